/*
 * Changes the stored user's account phone number. The code button sends a PIN request for the
 * entered number with select 2; on code 200 it disables itself and runs a 60-second countdown that
 * re-enables it. The title's left menu submits the number, the current password and the code. A
 * success flag with code 200 writes the new number into the stored user_info and leaves. The
 * countdown runs on a Timer whose ticks are posted through a Handler, and onDestroy cancels it.
 */
package com.dorrador.health.module.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.ChangemblRequest;
import com.dorrador.health.bean.request.PinRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivityChangePhonenumBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

public class ChangePhoneNumActivity extends MyBaseActivity<ActivityChangePhonenumBinding> {
    /**
     * Loaded in commite on each submit; updateUserBean depends on that load having happened.
     */
    private UserBean userBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phonenum;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                // The left title menu is the submit action of this screen.
                commite();
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });

        mBinding.tvGetCode.setOnClickListener(v -> {
            String phoneNum = mBinding.tvPhoneNum.getText().toString();
            pin(phoneNum, 2);
        });
    }

    private void commite() {
        userBean = (UserBean) ComponentHolder.getAppComponent().getSp().getObjectFromShare("user_info");
        if (userBean == null) {
            return;
        }

        final String password = mBinding.etCurrPassword.getText().toString();
        final String phoneNum = mBinding.tvPhoneNum.getText().toString();
        final String code = mBinding.etCode.getText().toString();

        // Only emptiness is checked; the number format, password and code are left to the server.
        if (password.isEmpty() || phoneNum.isEmpty() || code.isEmpty()) {
            showTip("输入错误");
            loading(false);
        } else {

            ChangemblRequest changemblRequest = new ChangemblRequest();
            changemblRequest.setId(userBean.getId());
            changemblRequest.setAccount(phoneNum);
            changemblRequest.setPassWord(password);
            changemblRequest.setRegisNum(code);
            loading(true);
            Subscription sb = HttpUtil.request(HttpUtil.getApi().changembl(changemblRequest), new ApiCallBack<String>() {
                @Override
                public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                    loading(false);
                    // The success flag is checked before the code: within it, 200 saves and
                    // leaves, the three listed codes each show their own tip, and any other code
                    // shows nothing.
                    if (userBeanApiResponse.success) {
                        switch (userBeanApiResponse.code) {
                            case 200:
                                showTip("修改成功");
                                updateUserBean(phoneNum);
                                onBackPressed();
                                break;
                            case 20140:
                                showTip("账号或密码为空");
                                break;
                            case 20220:
                                showTip("密码错误");
                                break;
                            case 20300:
                                showTip("验证码输入错误");
                                break;
                        }
                    }else{
                        showTip("修改失败");
                    }
                }

                @Override
                public void onError(String msg) {
                    loading(false);
                    showTip("修改失败");
                }
            });

            addSubscription(sb);
        }
    }

    /**
     * Reached only after commite has loaded userBean, so the stored object is rewritten with just
     * the account changed.
     */
    private void updateUserBean(String phoneNum) {
        userBean.setAccount(phoneNum);
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
    }

    // 获取验证码
    private void pin(String account, int select) {
        loading(true);
        PinRequest pinRequest = new PinRequest();
        pinRequest.setAccount(account);
        pinRequest.setSelect(select);

        Subscription sb = HttpUtil.request(HttpUtil.getApi().pin(pinRequest), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only 200 starts the countdown and disables the button; 20301 shows a
                // too-many-requests tip, and any other code leaves the button enabled with no tip.
                if (userBeanApiResponse.code == 200) {
                    startTimer();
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

    /**
     * Seconds left in the countdown; it is reset to 60 when the countdown ends.
     */
    private int second = 60;
    private Timer timer;
    private Handler handler = new Handler();

    /**
     * The first tick comes one second after scheduling, then one per second.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void run() {
                // TimerTask runs on the Timer's own thread, so the counter and view updates are
                // posted to this Handler, which was created on the main thread when the fields
                // were set up.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick turns 60 into 59 and shows the label with (59); the 60th
                        // tick reaches 0, which stops the timer and restores the plain label.
                        second--;
                        if (second == 0) {
                            timer.cancel();
                            // a cancelled Timer cannot schedule again
                            timer = null;
                            second = 60;
                            mBinding.tvGetCode.setEnabled(true);
                            mBinding.tvGetCode.setText("获取验证码");
                        } else {
                            mBinding.tvGetCode.setText("获取验证码(" + second + ")");
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so no more view updates are queued after the activity is destroyed.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }
}
