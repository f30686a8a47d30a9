/*
 * Declares the two view callbacks through which SmsPresenter reports, as true or false, how an SMS
 * code send or check request ended.
 */
package com.dorrador.health.module.sms;

import com.zenvavia.common.base.IBaseView;

public interface SmsContract {

    /**
     * 验证短信验证码的回调
     */
    interface CheckSmsCodeCallbackView extends IBaseView {
        void onCheckSmsCodeCallback(boolean success);
    }

    /**
     * 发送短信验证码的回调
     */
    interface SendSmsCodeCallbackView extends IBaseView {
        void onSendSmsCodeCallback(boolean success);
    }

}
