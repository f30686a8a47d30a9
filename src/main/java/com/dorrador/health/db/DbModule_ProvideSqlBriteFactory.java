/*
 * Supplies a SqlBrite from DbModule.provideSqlBrite with no inputs of its own; this is the type
 * the BriteDatabase factory takes from its SqlBrite provider.
 */
package com.dorrador.health.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final DbModule module;

  public DbModule_ProvideSqlBriteFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    return Preconditions.checkNotNull(
        module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBrite> create(DbModule module) {
    return new DbModule_ProvideSqlBriteFactory(module);
  }
}
