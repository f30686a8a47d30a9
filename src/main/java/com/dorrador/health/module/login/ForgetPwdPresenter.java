/*
 * Presenter for password recovery. It validates the phone number from the view, sends either a
 * verification-code request or a reset request through HttpUtil, and maps the server's result
 * codes to tips on the view. Each request turns loading on before sending and turns it off in both
 * the success and the error callback. The resulting subscription is handed to the view through
 * addSubscription.
 */
package com.dorrador.health.module.login;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.request.FindPwdRequest;
import com.dorrador.health.bean.request.PinRequest;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.PhoneNumberCheckUtil;

public class ForgetPwdPresenter implements ForgetContract.Presenter {

    private ForgetContract.View mView;

    public ForgetPwdPresenter(ForgetContract.View view) {
        mView = view;
    }


    @Override
    public void sendCode(int select) {
        String phone = mView.getPhone();
        // After trimming, a phone longer than 11 characters is read as a 4-character area code
        // followed by the number. For example, "008613800000000" gives area "0086" and account
        // "13800000000". Shorter input keeps the default area "0086".
        if (PhoneNumberCheckUtil.checkPhoneAndArea(phone)) {
            String areaCode = "0086", truePhone = phone;
            phone = phone.trim();
            if (phone.length() > 11) {
                areaCode = phone.substring(0, 4);
                truePhone = phone.substring(4);
            }
            PinRequest pinRequest = new PinRequest();
            pinRequest.setAccount(truePhone);
            pinRequest.setAreaCode(areaCode);
            pinRequest.setSelect(select);
            mView.toLoad(true);
            mView.addSubscription(HttpUtil.request(HttpUtil.getApi().pin(pinRequest), new ApiCallBack<String>() {
                @Override
                public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                    mView.toLoad(false);
                    // "发送成功" shows only for code 200, which also starts the countdown.
                    if (userBeanApiResponse.code == 200) {
                        mView.showTip("发送成功");
                        mView.countDown();
                    } else if (userBeanApiResponse.code == 20301) {
                        mView.showTip("请求验证次数过多,请改天再试！");
                    } else {
                        mView.showTip("发送失败");
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.toLoad(false);
                    mView.showTip("发送失败");
                }
            }));
        } else {
            mView.showTip("手机号码格式不正确!");
        }

    }

    @Override
    public void commit() {
        String phone = mView.getPhone();
        if (PhoneNumberCheckUtil.checkPhoneAndArea(phone)) {
            String truePhone = phone;
            phone = phone.trim();
            // Unlike sendCode, only the number after the 4-character prefix is sent; the reset
            // request carries no area code.
            if (phone.length() > 11) {
                truePhone = phone.substring(4);
            }
            FindPwdRequest request = new FindPwdRequest();
            request.setAccount(truePhone);
            request.setPassWord(mView.getNewPwd());
            request.setRegisNum(mView.getAuthCode());
            request.setToken("");
            mView.toLoad(true);
            mView.addSubscription(HttpUtil.request(HttpUtil.getApi().findPwd(request), new ApiCallBack() {
                @Override
                public void onSuccess(ApiResponse response) {
                    mView.toLoad(false);
                    handleResult(response.code);
                }

                @Override
                public void onError(String msg) {
                    mView.toLoad(false);
                    mView.showTip("请求失败");
                }
            }));
        } else {
            mView.showTip("手机号码格式不正确!");
        }
    }

    /**
     * Only 200 reaches success(), which closes the screen. Codes 21006, 20300 and 20150 show the
     * password-length, wrong-code and unknown-user tips, and any other code shows an unknown-error
     * tip.
     */
    private void handleResult(int code) {
        switch (code) {
            case 200:
                mView.success();
                break;
            case 21006:
                mView.showTip("密码长度应为6-18位");
                break;
            case 20300:
                mView.showTip("验证码输入错误");
                break;
            case 20150:
                mView.showTip("用户不存在");
                break;
            default:
                mView.showTip("未知错误");
                break;
        }
    }
}
