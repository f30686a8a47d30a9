/*
 * Declares the database operations used on top of a BriteDatabase: insert, update and delete by
 * table name with optional where clauses and arguments, and a query that runs raw SQL and returns
 * entities of a given class.
 */
package com.dorrador.health.db;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public interface IDB {

    BriteDatabase getBriteDatabase();

    public long add(String table, ContentValues values);

    /**
     * @param selection     Where
     * @param selectionArgs Param
     */
    void update(@NonNull String table,
                @NonNull ContentValues values,
                @Nullable String selection,
                @Nullable String... selectionArgs);

    public <T> List<T> find(Class entityClass, String sql);

    /**
     * @param whereClause where clause
     * @param whereArgs   params
     */
    public void delete(String table, String whereClause, String... whereArgs);

}
