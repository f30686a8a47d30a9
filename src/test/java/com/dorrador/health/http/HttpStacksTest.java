package com.dorrador.health.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;
import com.sun.net.httpserver.HttpServer;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.network.ServerInterceptor;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Both HTTP stacks (the Retrofit client of HttpModule and MyRequestHelper) follow health.server
 * and send the stored token in rqs-header.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpStacksTest {
    private HttpServer server;
    private String path;
    private String header;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            header = exchange.getRequestHeaders().getFirst("rqs-header");
            byte[] bytes = "{\"code\":200,\"message\":\"ok\"}".getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Sp sp = new Sp(RuntimeEnvironment.getApplication().getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        sp.saveNormalInfo("tokenid", "tok-1");
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
    }

    @After
    public void stop() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop(0);
    }

    @Test
    public void retrofitClientGoesToHealthServerWithToken() throws Exception {
        OkHttpClient client = new HttpModule("http://localhost/", false).providerOkHttpClient();
        Request request = new Request.Builder().url("https://api.scale.example/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals("/user/login", path);
        assertEquals("{\"tokenid\":\"tok-1\"}", header);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestHelperGoesToHealthServerWithToken() throws Exception {
        String[] done = new String[1];
        MyRequestHelper.getInstance().interfac("https://app.example/home/getPics").clazz(ApiResponse.class)
                .post(new OnRequestCallBack<ApiResponse>() {
                    public void onSuccess(int code, String msg, ApiResponse data) { done[0] = msg; }
                    public void onError(int code, String msg) { done[0] = msg; }
                });
        for (int i = 0; i < 500 && done[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok", done[0]);
        assertEquals("/home/getPics", path);
        assertEquals("{\"tokenid\":\"tok-1\"}", header);
    }
}
