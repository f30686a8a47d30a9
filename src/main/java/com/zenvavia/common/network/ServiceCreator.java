package com.zenvavia.common.network;

import com.zenvavia.common.api.Api;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service RequestHelper sends through. Requests carry absolute URLs, so the
 * base URL is a placeholder. Subclasses add headers with provideHeader(), read on every request.
 */
public class ServiceCreator {
    private static final String BASE_URL = "http://localhost/";
    // One client shares its connection pool and threads with the clients derived from it.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new ServerInterceptor())
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .build();
    // Api answers Observable<String>: the raw body as text.
    private static final Converter.Factory STRING_CONVERTER = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    };
    private static ServiceCreator sInstance;
    private Api mApiService;

    protected ServiceCreator() {
    }

    public static synchronized ServiceCreator getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceCreator();
        }
        return sInstance;
    }

    public synchronized Api getApiService() {
        if (mApiService == null) {
            OkHttpClient client = CLIENT.newBuilder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                Map<String, String> header = provideHeader();
                if (header != null) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(builder.build());
            }).build();
            mApiService = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                    .addConverterFactory(STRING_CONVERTER)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(Api.class);
        }
        return mApiService;
    }

    /**
     * Headers added to every request; none by default.
     */
    protected Map<String, String> provideHeader() {
        return null;
    }
}
