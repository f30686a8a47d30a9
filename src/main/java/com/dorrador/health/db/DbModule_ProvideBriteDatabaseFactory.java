/*
 * Supplies a BriteDatabase by taking a SqlBrite and an SQLiteOpenHelper from their providers and
 * passing both to DbModule.provideBriteDatabase. The factory keeps no instance of its own, so each
 * get call asks the providers and the module again.
 */
package com.dorrador.health.db;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBriteDatabaseFactory
    implements Factory<BriteDatabase> {
  private final DbModule module;
  private final Provider<SqlBrite> sqlBriteProvider;
  private final Provider<SQLiteOpenHelper> openHelperProvider;

  public DbModule_ProvideBriteDatabaseFactory(
      DbModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> openHelperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.openHelperProvider = openHelperProvider;
  }

  @Override
  public BriteDatabase get() {
    // A null result from the module becomes a NullPointerException with this message, instead of
    // reaching the code that asked for the database.
    return Preconditions.checkNotNull(
        module.provideBriteDatabase(
            sqlBriteProvider.get(), openHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BriteDatabase> create(
      DbModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> openHelperProvider) {
    return new DbModule_ProvideBriteDatabaseFactory(module, sqlBriteProvider, openHelperProvider);
  }
}
