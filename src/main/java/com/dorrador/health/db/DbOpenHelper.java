/*
 * Opens the SQLite file token.db at schema version 46 and, when the file is first created, builds
 * the step table from StepModel.CREATE_TABLE.
 */
package com.dorrador.health.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbOpenHelper extends SQLiteOpenHelper {
    private final static String DB_NAME = "token.db";
    private static final int VERSION = 46;

    public DbOpenHelper(Context context) {
        // A null CursorFactory makes SQLite use its default cursors.
        super(context, DB_NAME, null, VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StepModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
