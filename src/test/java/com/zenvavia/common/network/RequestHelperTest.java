/*
 * Runs RequestHelper.getInstance() against an in-process HttpServer on a free loopback port. The
 * server's one handler records the request path and answers every request with whatever the test
 * put in body. The post helper sends one request and then waits, idling Robolectric's main looper,
 * until a callback fills result. Each test then compares one string built from that callback's
 * arguments. Setting ServerInterceptor.PROPERTY to the local address must send a request meant for
 * another host to this server instead.
 */
package com.zenvavia.common.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * RequestHelper against a local server: how answers reach the callback, and the health.server
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {
    private HttpServer server;
    private String body;
    private String path;
    private String result;

    @Before
    public void start() throws Exception {
        // System properties are shared by the whole process, so clearing this before and after
        // each test keeps one test's redirect out of the next.
        System.clearProperty(ServerInterceptor.PROPERTY);
        // Port 0 lets the OS pick a free port, and local() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            // The handler reads body on each request, so every test must set body before it calls
            // post.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private String post(String url) throws InterruptedException {
        // This reset makes the loop below wait for this request's callback, not for a value left
        // by an earlier one.
        result = null;
        RequestHelper.getInstance().interfac(url).clazz(ApiResponse.class).addParm("id", 7)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        result = "ok " + code + " " + msg + " " + data.data;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        result = "error " + code + " " + msg;
                    }
                });
        // The loop runs at most 500 rounds of 10 ms, about 5 seconds. Idling the main looper runs
        // any tasks queued on it, such as a callback posted there. On timeout, result stays null
        // and the assertion fails.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private String local() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void successGoesToOnSuccess() throws Exception {
        body = "{\"code\":200,\"message\":\"done\",\"success\":true,\"data\":\"x\"}";
        assertEquals("ok 200 done x", post(local() + "/user/info"));
    }

    @Test
    public void errorCodeGoesToOnError() throws Exception {
        body = "{\"code\":20220,\"message\":\"wrong password\",\"success\":false}";
        assertEquals("error 20220 wrong password", post(local() + "/user/login"));
    }

    @Test
    public void badBodyIsAJsonError() throws Exception {
        body = "<html>oops";
        // A body that is not JSON must give JSON_ERROR's ordinal as the code, plus the fixed
        // Chinese message.
        assertEquals("error " + RequestErrorType.JSON_ERROR.ordinal() + " 数据解析错误", post(local() + "/user/login"));
    }

    @Test
    public void healthServerTakesTheRequest() throws Exception {
        System.setProperty(ServerInterceptor.PROPERTY, local());
        body = "{\"code\":200,\"message\":\"m\",\"data\":1}";
        // The expected 1.0 shows that the JSON number 1 reaches the callback as a floating-point
        // value, not as the integer 1.
        assertEquals("ok 200 m 1.0", post("https://api.example/user/update?x=1"));
        // The host api.example is never contacted. The local server saw the request path without
        // its query string, since getPath leaves the query out.
        assertEquals("/user/update", path);
    }
}
