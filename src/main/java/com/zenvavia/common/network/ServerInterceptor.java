package com.zenvavia.common.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property "health.server" (for example
 * "http://127.0.0.1:8080"), keeping path and query. Unset, URLs stay as they are.
 */
public class ServerInterceptor implements Interceptor {
    public static final String PROPERTY = "health.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
