/*
 * Registers a new account from an account name and a twice-typed password, then signs in with the
 * same credentials and loads the profile before opening MainActivity. signIn checks the bound
 * RegisterModel and calls reg. Each callback starts the next request: reg leads to login, and
 * login leads to updateUserInfo. Each step runs only after the previous reply reported code 200.
 * Every Subscription goes to addSubscription, and each callback turns the loading indicator off.
 */
package com.dorrador.health.module.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.dorrador.health.R;
import com.dorrador.health.app.App;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.DataHolder;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.LoginRequest;
import com.dorrador.health.bean.request.RegRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityRegisterBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class RegisterActivity extends MyBaseActivity<ActivityRegisterBinding> {
    /**
     * Backing object for the data-bound form; created in initView and read by signIn and reg, so
     * neither may run before initView.
     */
    private RegisterModel model;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.3f)
                .init();
        mBinding.btnSignIn.setOnClickListener(this::signIn);
        mBinding.btnBack.setOnClickListener(this::onBack);
        model= new RegisterModel();
        // The agreement box starts ticked, so a user who never touches it passes the protocol
        // check in signIn.
        model.setProtocolCheck(true);
        mBinding.setModel(model);
        mBinding.tvProtocol.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvProtocol.getPaint().setAntiAlias(true);
        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is left in DataHolder under the "url" key before the web view
                // starts, rather than passed in the intent.
                DataHolder.getInstance().save("url", "http://app.example/agreement/register/license");
                CommonWebViewActivity.startAct(v.getContext(),1,"用户协议");
            }
        });
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a tip: account length 6 to
     * 16, then all three fields non-empty, then matching passwords, then the agreement box. A
     * 5-character account, for example, fails the length check before the empty-field check is
     * reached.
     */
    public void signIn(View view) {
        if (model.getAccount().length()<6||model.getAccount().length()>16){
            showTip("请输入6-16位数字/字母的用户账号");
            return;
        }

        if (TextUtils.isEmpty(model.getAccount())
                || TextUtils.isEmpty(model.getPassword())|| TextUtils.isEmpty(model.getRePassword())){
            showTip("请填写完整的信息");
            return;
        }
        if (!TextUtils.isEmpty(model.getPassword())
                && !TextUtils.isEmpty(model.getRePassword())
                && model.getPassword().equals(model.getRePassword())) {
            if (model.isProtocolCheck()) {
                reg();
            } else {
                showTip("请阅读并同意用户协议");
            }
            return;
        }
        showTip("两次输入的密码不一致");
    }


    private void reg() {
        loading(true);
        RegRequest regRequest = new RegRequest();
        regRequest.setAccount(model.getAccount());
        regRequest.setPassWord(model.getPassword());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().reg(regRequest),
                new ApiCallBack<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        loading(false);
                        // Success is decided by the reply code, not the transport result; a
                        // non-200 code shows the server message and stays on this screen, while
                        // 200 signs in at once with the same account and password.
                        if(response.code != 200){
                            showTip(response.message);
                        }else{
                            showTip("注册成功");
                            login(model.getAccount(),model.getPassword());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        loading(false);
                        showTip(msg);
                    }
                });
        addSubscription(subscription);
    }


    /**
     * On code 200 the user is saved, posted on RxBus and reported to analytics before
     * updateUserInfo fetches the profile; a transport error shows a fixed failure tip rather than
     * its message.
     */
    private void login(String phoneNum, String password) {
        loading(true);
        LoginRequest request = new LoginRequest();
        request.setPassWord(password);
        request.setAccount(phoneNum);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().login(request),
                new ApiCallBack<UserBean>() {
                    @Override
                    public void onSuccess(ApiResponse<UserBean> response) {
                        loading(false);
                        if(response.code != 200){
                            showTip(response.message);
                        }else{
                            showTip("登录成功");
                            UserUtils.saveUserToSp(response.data);
                            RxBus.getDefault().post(response.data);
                            MobclickAgent.onProfileSignIn("PHONE",phoneNum);
                            updateUserInfo();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        loading(false);
                        showTip("登录失败");
                    }
                });
        addSubscription(sb);
    }


    /**
     * Runs only after login has saved the new user, so UserUtils.getUserId is read after that
     * save.
     */
    private void updateUserInfo() {
        InfoRequest request = new InfoRequest();
        request.setId(UserUtils.getUserId());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request),
                new ApiCallBack<UserBean>() {
                    @Override
                    public void onSuccess(ApiResponse<UserBean> response) {
                        loading(false);
                        // Only a 200 reply saves the profile and replaces this screen with
                        // MainActivity, flagged by the sign_in extra; any other code leaves the
                        // user here without a tip.
                        if (response.code == 200) {
                            UserUtils.saveUserInfo(response.data);
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            intent.putExtra("sign_in", true);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        loading(false);
                        showTip(msg);
                    }
                });
        addSubscription(subscription);
        // Called as soon as the info request is queued, without waiting for its reply.
        App.syncData();
    }



    public void onBack(View view) {
        onBackPressed();
    }
}
