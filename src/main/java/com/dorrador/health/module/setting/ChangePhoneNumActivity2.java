/*
 * Lets the user bind a phone number, or replace the one already on the account, using an SMS
 * verification code. When a number is already stored, a masked copy is shown. Tapping the code
 * button sends a code to the typed number and starts a 60-second countdown that keeps the button
 * disabled. The title bar's left menu submits the number, the code and an area code picked in
 * AreaCodeActivity, which comes back through onActivityResult with request code 1. On success the
 * cached user object is updated, a sync request is fired and the screen closes.
 */
package com.dorrador.health.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.PinRequest;
import com.dorrador.health.bean.request.SetPhoneRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivityChangePhonenum2Binding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class ChangePhoneNumActivity2 extends MyBaseActivity<ActivityChangePhonenum2Binding> {

    /**
     * Cached user read from shared storage under "user_info" in initData; updateUserBean writes
     * the new phone into it and stores it back under the same key.
     */
    private UserBean userBean;
    /**
     * Built once in initData and restarted for each code request; startCountDown does nothing
     * while this is null.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phonenum2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from writing to the binding after the
        // screen is destroyed.
        cancelTimer();
    }

    /**
     * Clearing the reference as well as cancelling makes any later startCountDown call a no-op.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {
        userBean = (UserBean) ComponentHolder.getAppComponent().getSp().getObjectFromShare("user_info");
        // The countdown runs 60,000 ms with a tick every 1,000 ms, so the button label counts down
        // from about 59 seconds before onFinish restores it.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms remaining shows as 59 and 999 ms shows
                // as 0.
                int second = (int) (millisUntilFinished / 1000);
                mBinding.tvGetCode.setText(second + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enabling the button only when the countdown ends is what allows another code
                // request.
                mBinding.tvGetCode.setEnabled(true);
                mBinding.tvGetCode.setText(getResources().getString(R.string.click_to_registe_code));
            }
        };
    }

    private void initView() {
        // A stored phone number selects the "change" title and shows the masked current number;
        // with none, the row is hidden and the "bind" title is used.
        String phone = UserUtils.getUserInfo().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mBinding.titleView.setTittle("更换手机号");
            mBinding.llPhone.setVisibility(View.VISIBLE);

            // The first 3 and last 4 characters are kept around a fixed mask, e.g. "13812345678"
            // gives "138*****5678". The length check ensures substring(length - 4) has at least 4
            // characters to take.
            if (!TextUtils.isEmpty(phone) && phone.length() > 3) {
                mBinding.tvPhone.setText(String.format("当前绑定的手机号为:%s*****%s",
                        phone.substring(0, 3),
                        phone.substring((phone.length() - 4))));
            }

        } else {
            mBinding.llPhone.setVisibility(View.GONE);
            mBinding.titleView.setTittle("绑定手机号");
        }
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View mMenuLeft) {
                // The left title-bar menu acts as the submit action.
                commite();
            }

            @Override
            public void onMenuRightClick(View mMenuRight) {

            }
        });


        // The button is disabled and the countdown started as soon as the request is sent,
        // whatever the server later answers. Only onFinish enables it again.
        mBinding.tvGetCode.setOnClickListener(v -> {
            String phoneNum = mBinding.tvPhoneNum.getText().toString();
            if (!TextUtils.isEmpty(phoneNum)) {
                mBinding.tvGetCode.setEnabled(false);
                pin(phoneNum, 3);//3:更换手机号验证码
                startCountDown();
            } else {
                showTip("请填写手机号");
            }
        });

        // Request code 1 is the case that onActivityResult handles.
        mBinding.tvAreaCode.setOnClickListener(view -> {
            Intent intent = new Intent(this, AreaCodeActivity.class);
            startActivityForResult(intent, 1);
        });
    }


    private void commite() {
        String phoneNum = mBinding.tvPhoneNum.getText().toString();
        String code = mBinding.etCode.getText().toString();
        // On empty input this shows a tip and hides the loading state without sending a request.
        if (phoneNum.isEmpty() || code.isEmpty()) {
            showTip("请填写完整的信息");
            loading(false);
            return;
        }

        SetPhoneRequest request = new SetPhoneRequest();
        request.setPhone(mBinding.tvPhoneNum.getText().toString());
        request.setRegNum(mBinding.etCode.getText().toString());
        String areaCode = mBinding.tvAreaCode.getRightText();
        // Takes the text between the first "+" and the last ")" of the area-code row. For example
        // "(+86)" gives start 2 and end 4, so the result is "86".
        request.setAreaCode(areaCode.substring(areaCode.indexOf("+") + 1, areaCode.lastIndexOf(")")));
        loading(true);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().setPhone(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // On code 200 the cache is updated, the sync is fired and the screen closes. Any
                // other code shows the server's message and leaves the form as it is.
                if (userBeanApiResponse.code == 200) {
                    showTip("修改成功");
                    // Uses the number captured before the request, not the field's current text.
                    updateUserBean(phoneNum);
                    syncNewApi();//新老接口同步
                    onBackPressed();
                } else showTip(userBeanApiResponse.message);
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        });
        addSubscription(sb);

    }

    /**
     * 老接口新接口同步
     */
    @SuppressWarnings("rawtypes")
    private void syncNewApi() {

        // Fire-and-forget POST with the user id. Both callbacks ignore the result, so a failed
        // sync does not affect the change that already succeeded.
        MyRequestHelper.getInstance()
                .baseUrl("https://app.example/user/userInfo/synchroDataFromOldSystem")
                .clazz(ApiResponse.class)
                .addParm("id", UserUtils.getUserId())
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String message, ApiResponse response) {
                        //不用处理
                    }

                    @Override
                    public void onError(int code, String message) {
                        //不用处理
                    }
                });
    }


    /**
     * Requests a code for the given account and select value. Code 200 keeps the button disabled,
     * and 20301 shows a tip about too many requests. Other codes show nothing, and a network error
     * shows a generic failure. The countdown keeps running in every case.
     */
    private void pin(String accout, int select) {

        loading(true);
        PinRequest pinRequest = new PinRequest();
        pinRequest.setAccount(accout);
        pinRequest.setSelect(select);

        Subscription sb = HttpUtil.request(HttpUtil.getApi().pin(pinRequest), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                if (userBeanApiResponse.code == 200) {
                    mBinding.tvGetCode.setEnabled(false);
                }

                if (userBeanApiResponse.code == 20301) {
                    showTip("请求验证次数过多，请改天再试！");
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip("发送失败");
            }
        });
        addSubscription(sb);
    }


    private void startCountDown() {
        if (countDownTimer != null) countDownTimer.start();
    }


    private void updateUserBean(String phoneNum) {
        // Persisting the updated object means later reads of "user_info" return the new number.
        userBean.setPhone(phoneNum);
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return no intent, so nothing is read in that case.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle mBundle = data.getExtras();
                    if (mBundle == null) return;

                    // The returned string becomes the row's right text, which commite later parses
                    // for the digits after "+".
                    mBinding.tvAreaCode.setRightText((String) data.getSerializableExtra("area_code"));
                }
                break;
        }
    }
}
