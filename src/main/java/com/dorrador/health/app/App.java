package com.dorrador.health.app;

import android.app.Application;

import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;

/**
 * App-wide access: the running Application and the data sync after a login or profile change.
 */
public class App {
    private static Application sInstance;

    static void init(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        return sInstance;
    }

    /**
     * Asks the server to bring the signed-in user's records over from the old system. The answer
     * needs no handling.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void syncData() {
        MyRequestHelper.getInstance()
                .baseUrl("https://app.example/user/userInfo/synchroDataFromOldSystem")
                .clazz(ApiResponse.class)
                .addParm("id", UserUtils.getUserId())
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse response) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
