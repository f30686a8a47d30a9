package com.dorrador.health.module.setting.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;
import com.dorrador.health.http.HttpModule;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;
import com.google.gson.Gson;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.network.RequestHelper;
import com.zenvavia.common.network.ServerInterceptor;
import com.zenvavia.common.utils.SPUtil;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for the device screens: the backend stand-in, an AppComponent whose Retrofit and Sp
 * reach it, and users signed in as the login screen stores them.
 */
public class DevicesBackend {
    public final BackendServer server;
    public final Sp sp;

    public DevicesBackend() {
        server = BackendServer.start(0);
        System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
        SPUtil.init(RuntimeEnvironment.getApplication());
        sp = new Sp(RuntimeEnvironment.getApplication().getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        HttpModule http = new HttpModule("http://localhost/", false);
        Retrofit retrofit = http.providerRetrofit(http.providerOkHttpClient(), http.providerConverterFactory(), http.providerCallAdapterFactory());
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public Retrofit getRetrofit() { return retrofit; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
    }

    public void stop() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop();
    }

    /** Sends one request as the signed-in user and returns the reply; fails on an error reply. */
    public ApiResponse call(String path, Object... params) {
        Object[] result = new Object[2];
        RequestHelper helper = MyRequestHelper.getInstance().interfac("https://api.example/" + path).clazz(ApiResponse.class);
        for (int i = 0; i < params.length; i += 2) helper.addParm((String) params[i], params[i + 1]);
        helper.post(new OnRequestCallBack<ApiResponse>() {
            public void onSuccess(int code, String msg, ApiResponse data) { result[0] = data; result[1] = "ok"; }
            public void onError(int code, String msg) { result[1] = "error " + code + " " + msg; }
        });
        waitFor(() -> result[1] != null);
        assertEquals(path, "ok", result[1]);
        return (ApiResponse) result[0];
    }

    /** Registers the account and stores the signed-in user as the login screen does. */
    public UserBean login(String account, String password) {
        sp.saveNormalInfo("tokenid", "");
        call("user/reg", "account", account, "passWord", password);
        Object data = call("user/login", "account", account, "passWord", password).data;
        Gson gson = new Gson();
        UserBean user = gson.fromJson(gson.toJson(data), UserBean.class);
        UserUtils.saveUserToSp(user);
        return user;
    }

    /** Runs the main looper while the backend answers, until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
