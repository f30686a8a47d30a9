// Stand-in for LoggingInterceptor (com.ihsanbal.logging.LoggingInterceptor), written from the project's caller: an
// OkHttp interceptor that adds the builder's headers to every request and, when loggable, writes each request
// and response to logcat (BASIC: method, URL, code and time; HEADERS: also the headers; BODY: also the bodies).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder rb = chain.request().newBuilder();
        for (Map.Entry<String, String> h : builder.headers.entrySet()) rb.header(h.getKey(), h.getValue());
        Request request = rb.build();
        boolean log = builder.loggable && builder.level != Level.NONE;
        if (log) {
            StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.url());
            if (builder.level.ordinal() >= Level.HEADERS.ordinal()) sb.append('\n').append(request.headers());
            if (builder.level == Level.BODY && request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                sb.append('\n').append(buffer.readUtf8());
            }
            // Each request and each response goes to logcat as one plain entry, whereas the
            // library prints them as boxed, line-split blocks and pretty-prints JSON bodies.
            Log.println(builder.priority, builder.requestTag, sb.toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (log) {
            long ms = (System.nanoTime() - start) / 1000000;
            StringBuilder sb = new StringBuilder().append(response.code()).append(' ').append(response.message())
                    .append(" (").append(ms).append("ms) ").append(request.url());
            if (builder.level.ordinal() >= Level.HEADERS.ordinal()) sb.append('\n').append(response.headers());
            if (builder.level == Level.BODY) sb.append('\n').append(response.peekBody(1024 * 1024).string());
            Log.println(builder.priority, builder.responseTag, sb.toString());
        }
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Logcat priority, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
