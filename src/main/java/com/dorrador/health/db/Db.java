/*
 * All calls go straight to the wrapped BriteDatabase, so reads and writes through IDB use the same
 * database object that getBriteDatabase hands out. The static getInt and getString readers look a
 * column up by name on every call.
 */
package com.dorrador.health.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * IDB over a BriteDatabase, plus the cursor readers the row classes use. find() maps rows with
 * the entity class's static RXMAPPER (a Func1&lt;Cursor, T&gt;, as Step has).
 */
public class Db implements IDB {
    private final BriteDatabase mDb;

    public Db(BriteDatabase db) {
        mDb = db;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so a
     * misspelled name fails at once instead of reading another column.
     */
    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Override
    public BriteDatabase getBriteDatabase() {
        return mDb;
    }

    @Override
    public long add(String table, ContentValues values) {
        // Returns the row id that the insert reports back.
        return mDb.insert(table, values);
    }

    @Override
    public void update(String table, ContentValues values, String selection, String... selectionArgs) {
        mDb.update(table, values, selection, selectionArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> find(Class entityClass, String sql) {
        List<T> list = new ArrayList<>();
        // try-with-resources closes the cursor on every path, including when the mapper lookup
        // throws before any row is read.
        try (Cursor cursor = mDb.query(sql)) {
            // getField finds only public fields, inherited ones included, and get(null) reads the
            // value of a static field.
            Func1<Cursor, T> mapper = (Func1<Cursor, T>) entityClass.getField("RXMAPPER").get(null);
            while (cursor.moveToNext()) {
                list.add(mapper.call(cursor));
            }
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException and IllegalAccessException both end here as an
            // IllegalArgumentException that keeps the cause.
            throw new IllegalArgumentException(entityClass + " has no static RXMAPPER", e);
        }
        // A query with no rows gives an empty list, not null.
        return list;
    }

    @Override
    public void delete(String table, String whereClause, String... whereArgs) {
        mDb.delete(table, whereClause, whereArgs);
    }
}
