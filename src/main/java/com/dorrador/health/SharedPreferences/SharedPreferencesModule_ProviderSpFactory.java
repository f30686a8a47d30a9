/*
 * Dagger factory that builds an Sp on each get() call. It pulls SharedPreferences from its
 * provider and hands it to the module's providerSp method.
 */
package com.dorrador.health.SharedPreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProviderSpFactory implements Factory<Sp> {
  private final SharedPreferencesModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProviderSpFactory(
      SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Sp get() {
    // A null result from providerSp throws a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.providerSp(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same effect as calling the constructor.
   */
  public static Factory<Sp> create(
      SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProviderSpFactory(module, sharedPreferencesProvider);
  }
}
