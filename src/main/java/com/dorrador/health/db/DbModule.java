/*
 * Builds the database stack one provider at a time. The open helper and SqlBrite combine into a
 * BriteDatabase, and Db wraps that as IDB. @Singleton keeps one instance of each per component,
 * and the helper gets the Context passed to the constructor.
 */
package com.dorrador.health.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import rx.schedulers.Schedulers;

/**
 * Provides the local database: the token.db open helper wrapped by SqlBrite, behind IDB.
 */
@Module
public final class DbModule {
    private final Context mContext;

    public DbModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    public SQLiteOpenHelper providerDbOpenHelper() {
        return new DbOpenHelper(mContext);
    }

    @Provides
    @Singleton
    public SqlBrite provideSqlBrite() {
        return SqlBrite.create();
    }

    @Provides
    @Singleton
    public BriteDatabase provideBriteDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper) {
        // Schedulers.io() is the scheduler on which SqlBrite runs its query observables.
        return sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
    }

    @Provides
    @Singleton
    public IDB provideDb(BriteDatabase briteDatabase) {
        return new Db(briteDatabase);
    }
}
