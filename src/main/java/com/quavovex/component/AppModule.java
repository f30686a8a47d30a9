/*
 * Dagger module that hands out the Context given to its constructor, the same instance on every
 * call.
 */
package com.quavovex.component;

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
    public Context providerContext() {
        return mContext;
    }
}
