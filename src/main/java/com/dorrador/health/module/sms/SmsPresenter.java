/*
 * Validates SMS form input, runs the SmsModel requests and reports each outcome to the view given
 * to the constructor. Each public method shows a tip and returns early on empty input. Otherwise
 * it subscribes through a LoadingDialogHttpSubscriber and hands the subscription to the view's
 * addSubscription, so the presenter keeps none itself. The true/false result reaches the view only
 * if it implements the matching SmsContract interface. Any other IBaseView still sees error tips
 * but gets no callback.
 */
package com.dorrador.health.module.sms;

import android.text.TextUtils;

import com.zenvavia.common.base.BasePresenter;
import com.zenvavia.common.base.IBaseView;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.LoadingDialogHttpSubscriber;
import com.zenvavia.common.network.OnRequestCallBack;

public class SmsPresenter extends BasePresenter {
    /**
     * Created once in the constructor and shared by both request methods.
     */
    private SmsModel smsModel;

    public SmsPresenter(IBaseView baseView) {
        super(baseView);
        smsModel = new SmsModel();
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(int type, String phone, String areaCode) {
        // An empty phone never reaches the network; the view only gets a tip, and no send callback
        // fires.
        if (TextUtils.isEmpty(phone)) {
            mView.showTip("请输入手机号码");
            return;
        }
        mView.addSubscription(
                smsModel.sendSmsCode(type, phone, areaCode)
                        .subscribe(
                                new LoadingDialogHttpSubscriber(mView, new OnRequestCallBack<ApiResponse>() {
                                    @Override
                                    public void onSuccess(int code, String msg, ApiResponse response) {
                                        // The instanceof check lets views that don't implement
                                        // SendSmsCodeCallbackView use this presenter without a
                                        // ClassCastException.
                                        if (mView instanceof SmsContract.SendSmsCodeCallbackView) {
                                            ((SmsContract.SendSmsCodeCallbackView) mView).onSendSmsCodeCallback(true);
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        // The server's message is shown first, and then the view
                                        // is told the send failed.
                                        mView.showTip(msg);
                                        if (mView instanceof SmsContract.SendSmsCodeCallbackView) {
                                            ((SmsContract.SendSmsCodeCallbackView) mView).onSendSmsCodeCallback(false);
                                        }
                                    }
                                })
                        )
        );
    }

    /**
     * 验证短信验证码
     */
    public void checkSmsCode(String phone, String regNum) {
        // Phone is checked before the code, so when both are empty only the phone tip is shown.
        if (TextUtils.isEmpty(phone)) {
            mView.showTip("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(regNum)) {
            mView.showTip("请输入验证码");
            return;
        }

        // Same flow as sendSmsCode: the subscription is handed to the view, and the subscriber
        // drives the loading dialog.
        mView.addSubscription(
                smsModel.checkSmsCode(phone, regNum)
                        .subscribe(
                                new LoadingDialogHttpSubscriber(mView, new OnRequestCallBack<ApiResponse>() {
                                    @Override
                                    public void onSuccess(int code, String msg, ApiResponse response) {
                                        // Only views implementing CheckSmsCodeCallbackView learn
                                        // the result. Others get nothing on success.
                                        if (mView instanceof SmsContract.CheckSmsCodeCallbackView) {
                                            ((SmsContract.CheckSmsCodeCallbackView) mView).onCheckSmsCodeCallback(true);
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        // On failure the view gets the server message as a tip and
                                        // then a false callback.
                                        mView.showTip(msg);
                                        if (mView instanceof SmsContract.CheckSmsCodeCallbackView) {
                                            ((SmsContract.CheckSmsCodeCallbackView) mView).onCheckSmsCodeCallback(false);
                                        }
                                    }
                                })
                        )
        );
    }
}
