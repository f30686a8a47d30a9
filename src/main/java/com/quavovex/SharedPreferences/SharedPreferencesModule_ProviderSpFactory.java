/*
 * Dagger factory that creates an Sp on demand by passing the SharedPreferences from its provider
 * to SharedPreferencesModule.providerSp.
 */
package com.quavovex.SharedPreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProviderSpFactory implements Factory<Sp> {
    private final SharedPreferencesModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SharedPreferencesModule_ProviderSpFactory(SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        // These asserts run only when assertions are enabled at runtime, so null arguments are not
        // otherwise rejected here.
        assert module != null;

        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public Sp get() {
        // Each call fetches the preferences and creates a new Sp, and DaggerAppComponent wraps
        // this factory in DoubleCheck to cache it. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.providerSp(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Sp> create(SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SharedPreferencesModule_ProviderSpFactory(module, sharedPreferencesProvider);
    }
}
