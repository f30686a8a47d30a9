/*
 * Keeps one process-wide manager, created by initManager and read by getManager, that caches open
 * databases by asset name. On a cache miss, getDatabase looks for the file under the app's
 * database path and copies the asset there only if no file exists yet. It then opens the file
 * read-only and caches it. closeDatabase removes the entry and closes it, so the next getDatabase
 * reopens it.
 */
package com.zenvavia.common.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens SQLite databases shipped in assets. The first getDatabase copies assets/<name> into the
 * app's database directory; later calls reuse the open database until closeDatabase.
 */
public class AssetsDatabaseManager {

    /**
     * Set once by initManager; later initManager calls keep the first instance.
     */
    private static AssetsDatabaseManager sInstance;

    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        // Keeps the application context, so the static instance does not hold on to the Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static void initManager(Context context) {
        if (sInstance == null) {
            sInstance = new AssetsDatabaseManager(context);
        }
    }

    /**
     * Null before initManager.
     */
    public static AssetsDatabaseManager getManager() {
        return sInstance;
    }

    /**
     * Read-only database, or null when the asset is missing or cannot be copied.
     */
    public SQLiteDatabase getDatabase(String name) {
        SQLiteDatabase db = databases.get(name);
        // A cached database that was closed elsewhere is reopened below instead of being returned.
        if (db != null && db.isOpen()) {
            return db;
        }
        File file = context.getDatabasePath(name);
        // A file that already exists is opened as it is; the asset is copied only when no file is
        // there.
        if (!file.exists() && !copyFromAssets(name, file)) {
            return null;
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(name, db);
        return db;
    }

    public void closeDatabase(String name) {
        // Removed before closing, so the next getDatabase opens a fresh handle.
        SQLiteDatabase db = databases.remove(name);
        if (db != null) {
            db.close();
        }
    }

    private boolean copyFromAssets(String name, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // Deletes the partial file so the next call copies again instead of opening a
            // truncated database.
            target.delete();
            return false;
        }
    }
}
