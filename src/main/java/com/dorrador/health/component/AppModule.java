/*
 * Dagger module that keeps the Context given at construction and supplies that same instance
 * wherever the graph needs a Context.
 */
package com.dorrador.health.component;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    public Context providerContext(){
        return mContext;
    }
}
