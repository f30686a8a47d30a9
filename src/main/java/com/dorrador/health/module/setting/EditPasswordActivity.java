/*
 * Changes the account password. The title bar's left menu first checks that all three fields are
 * filled and that the new password matches its confirmation. It then sends the stored account and
 * token with the old and new passwords. On code 200 it opens the login screen and closes. Codes
 * 21006 and 20220 get their own tips, and a network error shows a generic failure.
 */
package com.dorrador.health.module.setting;

import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.SetPwdRequest;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivityEditPasswordBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.login.LoginActivity;

import rx.Subscription;

public class EditPasswordActivity extends MyBaseActivity<ActivityEditPasswordBinding> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListenter();
    }

    @Override
    protected void initData() {

    }

    private void initListenter() {
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View mMenuLeft) {
                String currPass = mBinding.etCurrPassword.getText().toString();
                String newPass = mBinding.etNewPassword.getText().toString();
                String reNewPass = mBinding.etNewPasswordAgain.getText().toString();
                // Empty fields are checked first, so the mismatch tip appears only once every
                // field has text.
                if (currPass.isEmpty() || newPass.isEmpty() || reNewPass.isEmpty()) {
                    showTip("请输入密码");
                    return;
                }
                if (!newPass.equals(reNewPass)) {
                    showTip("两次密码不一致");
                    return;
                }

                commitePass(currPass, newPass);
            }

            @Override
            public void onMenuRightClick(View mMenuRight) {

            }
        });
    }



    private void commitePass(String currPass, String newPass) {
        loading(true);
        SetPwdRequest request = new SetPwdRequest();
        // The account comes from the "USER" preference and the token from "tokenid". Each falls
        // back to "-1" when missing and is sent as read.
        request.setAccount(ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("USER", "-1"));
        request.setOldPassWord(currPass);
        request.setPassWord(newPass);
        request.setToken(ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("tokenid", "-1"));
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().setpwd(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // After a successful change the login screen is started and this screen is
                // finished, so the user signs in again.
                if (userBeanApiResponse.code == 200) {
                    showTip("修改成功");
                    LoginActivity.start(EditPasswordActivity.this);
                    finish();
                }
                // Codes other than 200, 21006 and 20220 only hide the loading state, with no tip.
                if (userBeanApiResponse.code == 21006) {
                    showTip("密码长度应为6-18位");
                }
                if (userBeanApiResponse.code == 20220) {
                    showTip("密码错误");
                }

            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip("修改失败");
            }
        });
        addSubscription(subscription);
    }
}
