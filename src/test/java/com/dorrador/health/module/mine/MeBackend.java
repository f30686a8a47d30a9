package com.dorrador.health.module.mine;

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
import com.zenvavia.common.utils.ToastUtil;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.Assume;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for the Me-tab screens: starts the backend stand-in, gives the app an AppComponent
 * whose Retrofit and Sp reach it, and signs users in as the login screen stores them.
 */
public class MeBackend {
    public final BackendServer server;
    public final Sp sp;

    public MeBackend() {
        server = BackendServer.start(0);
        System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
        sp = new Sp(RuntimeEnvironment.getApplication().getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        SPUtil.init(RuntimeEnvironment.getApplication());
        ToastUtil.init(RuntimeEnvironment.getApplication());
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

    /** Sends one request through MyRequestHelper and returns the reply; fails on an error reply. */
    @SuppressWarnings("unchecked")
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

    /**
     * Skips the calling test while the app's data-binding mapper (android.databinding.DataBinderMapper,
     * which needs every binding class of the app) is not in the build yet.
     */
    public static void assumeDataBinding() {
        try {
            Class.forName("android.databinding.DataBinderMapper");
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("data-binding mapper not in the build yet", false);
        }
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
