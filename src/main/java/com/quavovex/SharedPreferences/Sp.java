package com.quavovex.SharedPreferences;

import android.content.SharedPreferences;

/**
 * The older base classes' preference store: the app's Sp.
 */
public class Sp extends com.dorrador.health.SharedPreferences.Sp {
    public Sp(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
