// Stand-in for the app's backend, written for local runs and tests: a small HTTP server on 127.0.0.1
// that answers the app's API paths (whatever host they were sent to) with the
// {code, message, success, data} envelope, keeping its state in memory for the life of the process.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private final HttpServer server;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    /** A failed call: answered with HTTP 200 and this code and message in the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        /** Returns the envelope's data (a JsonElement, a primitive, a list or null). */
        Object run(Call c);
    }

    /** One request: its JSON body and the user its token names. */
    static final class Call {
        final Store st;
        final JsonObject body;
        final String token;
        final JsonObject user;

        Call(Store st, JsonObject body, String token) {
            this.st = st;
            this.body = body;
            JsonObject u = st.byToken(token);
            if (u == null && !Store.s(body, "token").isEmpty()) {
                token = Store.s(body, "token");
                u = st.byToken(token);
            }
            this.token = u == null ? null : token;
            this.user = u;
        }

        /** The first non-empty value among the keys, "" when none. */
        String str(String... keys) {
            for (String k : keys) {
                String v = Store.s(body, k);
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        double num(String... keys) { return Store.num(str(keys)); }

        /** One page of a list, by pageindex and pagesize. */
        JsonObject paged(java.util.List<? extends JsonElement> all, int size) {
            return Store.page(all, integer("pageindex", 1), integer("pagesize", size));
        }

        int integer(String key, int def) {
            String v = str(key);
            return v.isEmpty() ? def : (int) Store.num(v);
        }

        JsonObject me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        String meId() { return Store.s(me(), "Id"); }

        /** The user named by the first id key present, else the caller. */
        JsonObject userArg(String... keys) {
            String id = str(keys);
            if (id.isEmpty()) return me();
            JsonObject u = st.user(id);
            if (u == null) throw new Fail(20150, "用户不存在");
            return u;
        }

        /** Like userArg, for changes: a logged-in caller may only name themselves. */
        JsonObject self(String... keys) {
            JsonObject u = userArg(keys);
            if (user != null && u != user) throw new Fail(20403, "无权操作其他用户");
            return u;
        }

        /** A JSON array parameter; a plain string counts as a one-element array. */
        JsonArray array(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            if (e != null && e.isJsonPrimitive()) {
                String v = e.getAsString().trim();
                if (v.startsWith("[")) return new JsonParser().parse(v).getAsJsonArray();
                for (String part : v.split(",")) if (!part.trim().isEmpty()) a.add(part.trim());
            }
            return a;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        AccountRoutes.register(routes);
        RecordRoutes.register(routes);
        SocialRoutes.register(routes);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    /** The pin last sent to the phone and not used yet (what the SMS shows), or null. */
    public String pin(String phone) {
        synchronized (store) {
            String[] p = store.pins.get(phone);
            return p == null ? null : p[0];
        }
    }

    /** Adds an entry (JSON) to the content of the data file held in memory, under the kind (as "articles"). */
    public void addContent(String kind, String json) {
        synchronized (store) {
            store.data.getAsJsonArray(kind).add(new JsonParser().parse(json));
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(6));
                }
                send(ex, file == null ? 404 : 200, file == null ? "image/png" : contentType(file), file == null ? new byte[0] : file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(ex, 404, envelope(404, "no such path: /" + path, null));
                return;
            }
            String text = readAll(ex.getRequestBody());
            JsonObject reply;
            synchronized (store) {
                try {
                    Call call = new Call(store, parse(text), token(ex.getRequestHeaders().getFirst("rqs-header")));
                    Object data = route.run(call);
                    reply = envelope(200, "操作成功", Store.tree(data));
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), null);
                }
            }
            sendJson(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", code == 200);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** The rqs-header holds {"tokenid":"..."}; a bare token is accepted too. */
    private static String token(String header) {
        if (header == null || header.trim().isEmpty()) return null;
        try {
            JsonElement e = new JsonParser().parse(header);
            if (e.isJsonObject()) return Store.s(e.getAsJsonObject(), "tokenid");
            if (e.isJsonPrimitive()) return e.getAsString();
        } catch (RuntimeException ignored) {
            // not JSON: taken as the token itself
        }
        return header.trim();
    }

    private static JsonObject parse(String text) {
        if (text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体不是JSON");
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "image/png";
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
