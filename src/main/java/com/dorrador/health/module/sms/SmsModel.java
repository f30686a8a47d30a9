/*
 * Builds the two SMS code requests as Observables for SmsPresenter to subscribe to. Both post to
 * the same pin endpoint and differ only in the parameters they send.
 */
package com.dorrador.health.module.sms;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.http.MyRequestHelper;

import rx.Observable;

/**
 * 短信验证码请求
 */
public class SmsModel {
    public Observable<ApiResponse> sendSmsCode(int type, String phone, String areaCode) {
        return MyRequestHelper.getInstance()
                .interfac("https://api.health.example/user/pin")
                .clazz(ApiResponse.class)
                .addParm("phone", phone)
                .addParm("areaCode", areaCode)
                .addParm("type", type)
                .post();
    }

    /**
     * Posts to the same endpoint as sendSmsCode, but sends regNum instead of areaCode and type.
     */
    public Observable<ApiResponse> checkSmsCode(String phone, String regNum) {
        return MyRequestHelper.getInstance()
                .interfac("https://api.health.example/user/pin")
                .clazz(ApiResponse.class)
                .addParm("phone", phone)
                .addParm("regNum", regNum)
                .post();
    }
}
