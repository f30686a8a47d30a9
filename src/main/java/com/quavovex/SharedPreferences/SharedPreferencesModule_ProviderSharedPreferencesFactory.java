/*
 * Supplies SharedPreferences to the Dagger graph by resolving a Context from its provider on each
 * get() and passing it to the module's providerSharedPreferences. Nothing is cached here, so each
 * call returns whatever the module returns; create() is a static shortcut for the constructor.
 */
package com.quavovex.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for providerSharedPreferences. Every get() asks the module with the current
 * context.
 */
public final class SharedPreferencesModule_ProviderSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProviderSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // injected fields.
    return Preconditions.checkNotNull(
        module.providerSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProviderSharedPreferencesFactory(module, contextProvider);
  }
}
