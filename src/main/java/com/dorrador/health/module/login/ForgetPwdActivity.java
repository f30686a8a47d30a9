/*
 * Forgot-password screen. It reads the phone, code and two password fields and hands them to
 * ForgetPwdPresenter, which calls back through success(), countDown() and toLoad(). The send-code
 * button starts the code request, and the title's left menu item acts as submit once the local
 * checks pass. After a successful send, a 60-second timer locks the send button, and onDestroy
 * cancels that timer.
 */
package com.dorrador.health.module.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityForgetPwdBinding;

/**
 * 忘记密码的界面
 */
public class ForgetPwdActivity extends MyBaseActivity<ActivityForgetPwdBinding> implements ForgetContract.View {
    private ForgetPwdPresenter mPresenter;
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPresenter = new ForgetPwdPresenter(this);
        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {
                // Submits only when all four fields are non-empty and both new passwords match
                // exactly. The presenter itself checks only the phone format.
                if (TextUtils.isEmpty(getPhone())
                        || TextUtils.isEmpty(getAuthCode())
                        || TextUtils.isEmpty(getNewPwd())
                        || TextUtils.isEmpty(getNewPwdAgain())) {
                    showTip("请填写完整的信息!");
                } else if (!getNewPwd().equals(getNewPwdAgain())) {
                    showTip("两次密码不一致");
                } else {
                    mPresenter.commit();
                }
            }

            @Override
            public void onMenuRightClick(View v) {

            }
        });

        mBinding.btnForgetSendCode.setOnClickListener(v -> sendCode(v));


    }


    /**
     * 发送验证码
     *
     * @param view
     */
    public void sendCode(View view) {
        mPresenter.sendCode(2);
    }

    @Override
    public String getPhone() {
        return mBinding.etForgetPhone.getText().toString();
    }

    @Override
    public String getAuthCode() {
        return mBinding.etForgetCode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return mBinding.etForgetNewPwd.getText().toString();
    }

    @Override
    public String getNewPwdAgain() {
        return mBinding.etForgetNewPwdAgain.getText().toString();
    }

    @Override
    public void success() {
        showTip("修改密码成功");
        finish();
    }

    @Override
    public void countDown() {
        // The button stays disabled for the whole countdown, so no further code can be requested
        // until onFinish re-enables it.
        mBinding.btnForgetSendCode.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 58,400 ms shows 58.
                mBinding.btnForgetSendCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mBinding.btnForgetSendCode.setEnabled(true);
                mBinding.btnForgetSendCode.setText(R.string.get_registe_code);
            }
        };
        timer.start();
        // The timer is kept only so that onDestroy can cancel it. Otherwise a tick arriving after
        // the activity is destroyed would still write to the binding.
        mTimer = timer;
    }

    @Override
    public void toLoad(boolean b) {
        loading(b);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
