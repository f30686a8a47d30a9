/*
 * Supplies the networking graph to Dagger as singletons: an OkHttp client, a Gson converter
 * factory and an RxJava call adapter factory. The Retrofit provider combines these with the base
 * URL given at construction. The client runs its interceptors in the order they were added:
 * optional debug logging, then the token header, then the shared server interceptor. Connect,
 * write and read timeouts are each 50 seconds.
 */
package com.dorrador.health.http;

import android.text.TextUtils;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.dorrador.health.component.ComponentHolder;

import dagger.Provides;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public final class HttpModule {
    private final String baseUrl;

    private boolean DEBUG = false;

    public HttpModule(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;
        this.DEBUG = debug;
    }


    @Provides
    @Singleton
    public OkHttpClient providerOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (DEBUG) {

            // Added first, this logger is the outermost interceptor, so it records each request
            // before rqs-header is attached. It is present only when the module is built with
            // debug set to true.
            LoggingInterceptor.Builder b = new LoggingInterceptor.Builder()
                    .loggable(DEBUG)
                    .setLevel(Level.BASIC)
                    .log(4)
                    .request("http")
                    .response("http")
                    .addHeader("version", "2.8.6");

            builder.addInterceptor(b.build());
        }

        // Attaches the stored token as a JSON "rqs-header" on every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder b = chain.request().newBuilder();
                Map<String, Object> map = new HashMap<>();
                // Seeding an empty tokenid keeps the key present, so with no stored token the
                // header reads {"tokenid":""}, while a stored value such as abc gives
                // {"tokenid":"abc"}.
                map.put("tokenid", "");
                // Preferences are read on every request, so a token saved after the client is
                // built applies from the next call on.
                String tokenid = ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("tokenid", "");
                if (!TextUtils.isEmpty(tokenid)) {
                    map.put("tokenid", tokenid);
                }

                b.addHeader("rqs-header", new JSONObject(map).toString());
                return chain.proceed(b.build());
            }
        });
        builder.addInterceptor(new com.zenvavia.common.network.ServerInterceptor());
        OkHttpClient mOkHttpClient = builder
                .connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .build();
        return mOkHttpClient;
    }

    @Provides
    @Singleton
    public Converter.Factory providerConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    public CallAdapter.Factory providerCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    @Singleton
    @Provides
    public Retrofit providerRetrofit(OkHttpClient okHttpClient, Converter.Factory converFactory, CallAdapter.Factory callAdapterFactory) {
        // Retrofit rejects a malformed base URL or one whose path does not end in a slash, so a
        // bad value fails here rather than at the first call.
        Retrofit.Builder builder =new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(converFactory)
                .addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }

}
