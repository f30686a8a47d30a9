/*
 * Login screen offering both phone-and-password login and WeChat authorization login. Phone login
 * posts the form values; a 200 reply goes to loginSuccess, which saves the user, broadcasts it on
 * RxBus, records the sign-in with analytics and then fetches the full profile before opening
 * MainActivity. WeChat login asks UMShareAPI for the profile, which arrives in authListener and is
 * passed to WechatPresenter. The presenter answers through LoginSuccess(): a user continues into
 * the same loginSuccess path, while a null user opens the bind screen. The area-code chooser only
 * updates the stored selection and its label.
 */
package com.dorrador.health.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.app.App;
import com.dorrador.health.base.MyMvpBaseActivity;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.LoginRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityLoginBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

import rx.Subscription;

public class LoginActivity extends MyMvpBaseActivity<ActivityLoginBinding, WechatPresenter> implements WechatViewContract.WechatLoginView {
    private static final String TAG = "LoginActivity";
    /**
     * Backing object for the layout binding. login() reads the phone and password from this object
     * rather than from the EditTexts.
     */
    private LoginModel loginModel;

    /**
     * Last WeChat profile received from authorization. LoginSuccess hands it to the bind screen
     * when no user comes back.
     */
    private WeChatMessage weChatMessage;
    private Timer timer;
    private int second = 60;
    private Handler handler = new Handler();

    private SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;

    /**
     * Current area-code choice. Its id preselects the chooser, and a new pick replaces both this
     * object and the label text.
     */
    private AreaCode mAreaCode = new AreaCode();


    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loginModel = new LoginModel();
        mBinding.setLoginModel(loginModel);
        mBinding.etLoginPhone.requestFocus();



        mBinding.btnLogin.setOnClickListener(v -> login(v));
        mBinding.tvSignIn.setOnClickListener(v -> toSignIn(v));
        mBinding.tvSetPwd.setOnClickListener(v -> toFindPwd(v));
        mBinding.btnBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvAreaCode.setOnClickListener(v -> onViewClicked());
        mBinding.tvWechat.setOnClickListener(v -> toWechatLogin());

    }
    /**
     * 登录
     *
     * @param view
     */
    public void login(View view) {
        // The phone is checked before the password. Each failure sets an error on its own field
        // and returns without sending a request.
        if (TextUtils.isEmpty(loginModel.getPhoneNum())) {
            mBinding.etLoginPhone.setError("请输入手机号");
            return;
        }
        LoginRequest request = new LoginRequest();
        if (TextUtils.isEmpty(loginModel.getLoginPass())) {
            mBinding.etLoginPassword.setError("请输入密码");
            return;
        }
        request.setPassWord(loginModel.getLoginPass());
        request.setAccount(loginModel.getPhoneNum());
        loading(true);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().login(request), new ApiCallBack<UserBean>() {
            @Override
            public void onSuccess(ApiResponse<UserBean> userBeanApiResponse) {
                loading(false);
                // Known codes are shown either as field errors or as tips. Any other code shows
                // the server's own message.
                switch (userBeanApiResponse.code) {
                    case 200:
                        showTip("登录成功");
                        loginSuccess(userBeanApiResponse.data);
                        break;
                    case 20150:
                        mBinding.etLoginPhone.setError("用户不存在");
                        break;
                    case 20140:
                        showTip("账号或密码为空");
                        break;
                    case 20220:
                        mBinding.etLoginPassword.setError("密码错误");
                        break;
                    case 20300:
                        showTip("验证码输入错误");
                        break;
                    default:
                        showTip(userBeanApiResponse.message);
                        break;

                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                Log.d(TAG, "http:" + msg);
                showTip("登录失败");
            }
        });

        addSubscription(sb);
    }

    /**
     * Shared by phone login and WeChat login. updateUserInfo() runs last and takes its id from
     * UserUtils.getUserId().
     */
    private void loginSuccess(UserBean bean) {
        UserUtils.saveUserToSp(bean);
        RxBus.getDefault().post(bean);
        MobclickAgent.onProfileSignIn("PHONE", loginModel.getPhoneNum());
        updateUserInfo();
    }

    private void updateUserInfo() {
        InfoRequest request = new InfoRequest();
        request.setId(UserUtils.getUserId());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request), new ApiCallBack<UserBean>() {
            @Override
            public void onSuccess(ApiResponse<UserBean> userBeanApiResponse) {
                loading(false);
                // Only a 200 reply saves the profile, syncs app data and opens MainActivity. This
                // screen then finishes, so pressing back does not return to it.
                if (userBeanApiResponse.code == 200) {
                    UserUtils.saveUserInfo(userBeanApiResponse.data);
                    App.syncData();
                    toActivity(MainActivity.class, true);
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
    }

    public void toSignIn(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    public void toFindPwd(View view) {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    /**
     * 点击返回按钮，返回上一界面
     *
     * @param view
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected WechatPresenter createPresenter() {
        return new WechatPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public void onViewClicked() {
        // A new chooser is built on every click, preselecting the current id.
        new AreaCodeModule(this).choose(mAreaCode.id).show(new AreaCodeModule.OnSelectAreaCodeLitener() {
            @Override
            public void onSelect(AreaCode code) {
                mAreaCode = code;
                mBinding.tvAreaCode.setText(mAreaCode.name);
            }
        });

    }

    /**
     * 微信登录
     */
    public void toWechatLogin() {
        // The result is delivered to authListener through the activity result that
        // onActivityResult forwards to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }


    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged, the values may hold access tokens
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + key + "\n";
            }
            Log.e(TAG, temp);
            weChatMessage = new WeChatMessage();
            weChatMessage.setCity(data.get("city"));
            weChatMessage.setCountry(data.get("country"));
            weChatMessage.setHeadimgurl(data.get("profile_image_url"));
            weChatMessage.setLanguage(data.get("language"));
            weChatMessage.setNickname(data.get("name"));
            weChatMessage.setOpenid(data.get("openid"));
            weChatMessage.setProvince(data.get("province"));
            // The gender "男" maps to 1; any other value, including a missing one, maps to 2.
            weChatMessage.setSex("男".equals(data.get("gender")) ? 1 : 2);
            weChatMessage.setUnionid(data.get("unionid"));
            weChatMessage.setPrivilege(new ArrayList<>());
            // The success tip below appears as soon as the request starts, before the presenter
            // answers through LoginSuccess().
            mPresenter.wechatLogin(weChatMessage);
            showTip("授权成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showTip("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showTip("授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the authorization result on to UMShareAPI so that authListener receives its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void LoginSuccess(UserBean bean) {
        // A null user with a stored profile opens WeChatBindActivity with that profile. A null
        // user with no profile shows the failure tip.
        if (bean == null) {
            if (weChatMessage == null) {
                showTip("授权失败");
            } else {
                WeChatBindActivity.start(this, weChatMessage);
            }
        } else {
            loginSuccess(bean);
        }
    }


}
