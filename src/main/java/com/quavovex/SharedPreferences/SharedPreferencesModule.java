/*
 * Supplies, through Dagger, one private-mode SharedPreferences file built from the injected
 * Context and one Sp built on it; the component's DoubleCheck caching is what makes each a single
 * instance.
 */
package com.quavovex.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class SharedPreferencesModule {
    private static final String PREFERENCE_NAME = "SP_file_name";

    @Singleton
    @Provides
    public SharedPreferences providerSharedPreferences(Context context){
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    public Sp providerSp(SharedPreferences sharedPreferences){
        return new Sp(sharedPreferences);
    }
}
