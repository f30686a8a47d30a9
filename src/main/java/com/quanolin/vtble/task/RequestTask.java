package com.quanolin.vtble.task;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a weighing (JSON) to the scale maker's analysis server and hands back its JSON answer.
 * When the server cannot be reached the answer is {"code":201,"msg":"error"}, the network error
 * the scale reports when the phone is offline.
 */
public class RequestTask extends AsyncTask<Void, Void, String> {

    static final String SERVER_URL = "http://api.example/vtble/scale/analysis";

    private final String json;
    private final RequestCallback callback;

    public RequestTask(String json, RequestCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(SERVER_URL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "{\"code\":201,\"msg\":\"error\"}";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        callback.onResponse(response);
    }
}
