package com.dorrador.health.component;

import android.content.Context;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.db.IDB;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide graph; DaggerAppComponent (built from AppModule, HttpModule,
 * DbModule and SharedPreferencesModule) implements it and ComponentHolder keeps the instance.
 */
public interface AppComponent {
    Context getContext();

    Retrofit getRetrofit();

    IDB getDb();

    Sp getSp();

    OkHttpClient getOkHttpClient();
}
