/*
 * Runs the app's Initialization once per process start, after the MultiDexApplication base setup
 * completes.
 */
package com.dorrador.health.app;

import android.support.multidex.MultiDexApplication;

public class HealthApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        new Initialization(this).init();
    }
}
