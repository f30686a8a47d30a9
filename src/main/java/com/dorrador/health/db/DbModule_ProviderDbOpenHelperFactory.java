/*
 * Supplies the SQLiteOpenHelper from DbModule.providerDbOpenHelper, the type the BriteDatabase
 * factory expects from its open-helper provider; get calls the module each time and throws a
 * NullPointerException on null.
 */
package com.dorrador.health.db;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProviderDbOpenHelperFactory
    implements Factory<SQLiteOpenHelper> {
  private final DbModule module;

  public DbModule_ProviderDbOpenHelperFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public SQLiteOpenHelper get() {
    return Preconditions.checkNotNull(
        module.providerDbOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DbModule module) {
    return new DbModule_ProviderDbOpenHelperFactory(module);
  }
}
