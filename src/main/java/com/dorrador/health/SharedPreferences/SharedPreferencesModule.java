/*
 * Dagger module that supplies one app-wide preferences file and wraps it in Sp, so building Sp
 * depends on the preferences provider.
 */
package com.dorrador.health.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class SharedPreferencesModule {
    private static final String PREFERENCE_NAME = "SP_file_name";

    @Provides
    @Singleton
    public SharedPreferences providerSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and @Singleton makes every injection share one
        // instance.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public Sp providerSp(SharedPreferences sharedPreferences) {
        return new Sp(sharedPreferences);
    }
}
