package com.dorrador.health.app;

import android.app.Application;

import com.dorrador.health.bean.response.AdviserResponse;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;

import org.greenrobot.eventbus.EventBus;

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
     * Asks the server to bring the signed-in user's records over from the old system and keeps the
     * user's id there from its answer; then checks whether the user is a coach (see checkAdviser).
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
                        UserUtils.saveNewUserId((String) response.data);
                        checkAdviser();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        checkAdviser();
                    }
                });
    }

    /** Caches whether the signed-in user is a coach and tells the Me tab ("check") to show its entry and ID. */
    @SuppressWarnings("unchecked")
    private static void checkAdviser() {
        MyRequestHelper.getInstance()
                .baseUrl("https://api.example/adviser/adviser/isAdviser")
                .clazz(AdviserResponse.class)
                .addParm("id", UserUtils.getUserId())
                .post(new OnRequestCallBack<ApiResponse<AdviserResponse>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<AdviserResponse> response) {
                        if (response.data != null) {
                            UserUtils.saveAdviserResponse(response.data);
                        }
                        EventBus.getDefault().post("check");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        EventBus.getDefault().post("check");
                    }
                });
    }
}
