/*
 * Supplies an IDB by passing the BriteDatabase from its provider to DbModule.provideDb; it stores
 * nothing between calls, so each get asks the provider and the module again.
 */
package com.dorrador.health.db;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDbFactory implements Factory<IDB> {
  private final DbModule module;
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbModule_ProvideDbFactory(DbModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    this.module = module;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public IDB get() {
    // A null result from provideDb becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDb(briteDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDB> create(DbModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbModule_ProvideDbFactory(module, briteDatabaseProvider);
  }
}
