/*
 * Registers an account by phone number with an SMS verification code, then signs in and loads the
 * profile before opening MainActivity. The user picks an area code and requests a code through
 * pin. After that, a once-a-second countdown keeps the request button disabled for 60 seconds.
 * signIn then checks the bound SignInModel and chains reg, login and updateUserInfo, each started
 * only after the previous reply has code 200. startTimer and onDestroy share the countdown Timer,
 * and onDestroy reports to PresenterAspect through a join point built once when the class loads.
 */
package com.dorrador.health.module.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.zenvavia.common.aspect.PresenterAspect;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.LoginRequest;
import com.dorrador.health.bean.request.PinRequest;
import com.dorrador.health.bean.request.RegRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivitySignInBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;

public class SignInActivity extends MyBaseActivity<ActivitySignInBinding> {
    public static final int RESULT_CODE = 10;
    /**
     * Built once in the static initializer and reused for every onDestroy call.
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;
    private final String TAG = "SignInActivity";
    private SignInModel model;
    private Timer timer;
    /**
     * Seconds left in the resend countdown; starts at 60 and is set back to 60 when the countdown
     * ends.
     */
    private int second = 60;
    /**
     * Created with the activity on the main thread, so work posted from the Timer's background
     * thread runs there and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Current area code choice; its id preselects the picker and its value is sent with each code
     * request.
     */
    private AreaCode mAreaCode = new AreaCode();

    static {
        initJoinPoints();
    }

    // join point passed to PresenterAspect when onDestroy runs
    private static void initJoinPoints() {
        Factory factory = new Factory("SignInActivity.java", SignInActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.dorrador.health.module.login.SignInActivity", "", "", "",
                        "void"), 57);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
            // The aspect is notified before super.onDestroy runs and before the countdown is
            // stopped.
            PresenterAspect.aspectOf().onDestoryTriggered(point);
            super.onDestroy();
            // Stops a countdown still running when the activity goes away, so the Timer thread
            // schedules no further ticks.
            if (timer!=null){
                timer.cancel();
                timer=null;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onDestroy as it is, without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.3f)
                .init();
        mBinding.btnSignIn.setOnClickListener(v -> signIn(v));
        mBinding.btnBack.setOnClickListener(v -> onBack(v));
        mBinding.tvGetCode.setOnClickListener(v -> getRegister(v));
        mBinding.tvAreaCode.setOnClickListener(v -> onViewClicked());
        model = new SignInModel();
        model.setProtocolCheck(true);
        mBinding.setSignInModel(model);
        mBinding.tvProtocol.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvProtocol.getPaint().setAntiAlias(true);
        mBinding.etLoginPhone.requestFocus();
    }


    /**
     * Requires phone, code and both passwords, then equal passwords, then the agreement box; the
     * first failed check shows a tip and stops. Unlike the account in the name-based flow, no
     * length rule applies here.
     */
    public void signIn(View view) {
        if (TextUtils.isEmpty(model.getPhoneNum())
                || TextUtils.isEmpty(model.getRegisteCode())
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

    public void onBack(View view) {
        onBackPressed();
    }
    //获取验证码--------------------------------------------
    public void getRegister(View view) {
        // A null or empty phone number does nothing and shows no tip.
        if (model.getPhoneNum()!=null&&model.getPhoneNum().length()>0){
            pin(model.getPhoneNum());
        }
    }
    public void onViewClicked() {
        // The picker opens with the current choice preselected; a selection replaces mAreaCode and
        // the label, so later pin calls send the new value.
        new AreaCodeModule(this)
                .choose(mAreaCode.id)
                .show(new AreaCodeModule.OnSelectAreaCodeLitener() {
                    @Override
                    public void onSelect(AreaCode areaCode) {
                        mAreaCode = areaCode;
                        mBinding.tvAreaCode.setText(mAreaCode.name);
                    }
                });
    }

    private void reg() {
        loading(true);
        RegRequest regRequest = new RegRequest();
        // The phone number doubles as the account name, and the SMS code goes along as the
        // registration number.
        regRequest.setAccount(model.getPhoneNum());
        regRequest.setPassWord(model.getPassword());
        regRequest.setRegisNum(model.getRegisteCode());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().reg(regRequest),
                new ApiCallBack<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        loading(false);
                        if(response.code != 200){
                            showTip(response.message);
                        }else{
                            showTip("注册成功");
                            // Signs in with the credentials just registered.
                            login(model.getPhoneNum(),model.getPassword());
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

    private void pin(String account) {
        loading(true);
        PinRequest pinRequest = new PinRequest();
        pinRequest.setAccount(account);
        // Select is fixed at 0 for every code request made here.
        pinRequest.setSelect(0);
        pinRequest.setAreaCode(mAreaCode.value);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().pin(pinRequest),
                new ApiCallBack<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        loading(false);
                        if(response.code == 200){
                            showTip("发送成功");
                            // The button is disabled only after a 200 reply, which blocks a second
                            // request until the countdown re-enables it; a failed send leaves it
                            // clickable.
                            startTimer();
                            mBinding.tvGetCode.setEnabled(false);
                        }else{
                            showTip(response.message);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        loading(false);
                        showTip(msg);
                    }
                });
        addSubscription(sb);
    }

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
                            // On 200 the user is saved, posted on RxBus and reported to analytics,
                            // then updateUserInfo loads the profile using the id just saved.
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
                        // A transport error shows a fixed failure tip, not the error message.
                        showTip("登录失败");
                    }
                });
        addSubscription(sb);
    }


    private void startTimer() {
        // A fresh Timer is needed after a finished countdown, because the tick handler cancels it
        // and clears the field.
        if (timer == null) {
            timer = new Timer();
        }
        // First tick after one second, then one per second. The count falls from 60 to 59 and the
        // label shows it. After 60 ticks it reaches 0: the timer is cancelled and the label and
        // button are restored, about a minute after the code was sent.
        timer.schedule(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                // Ticks arrive on the Timer thread; posting to handler moves the counter and view
                // changes onto the main thread, so second is only changed there.
                handler.post(() -> {
                    second--;
                    if (second == 0) {
                        timer.cancel();
                        // a cancelled Timer cannot be scheduled again
                        timer = null;
                        second = 60;
                        mBinding.tvGetCode.setEnabled(true);
                        mBinding.tvGetCode.setText("获取验证码");
                    } else {
                        mBinding.tvGetCode.setText("获取验证码(" + second + ")");
                    }
                });
            }
        }, 1000L, 1000L);
    }


    private void updateUserInfo() {
        InfoRequest request = new InfoRequest();
        request.setId(UserUtils.getUserId());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request),
                new ApiCallBack<UserBean>() {
                    @Override
                    public void onSuccess(ApiResponse<UserBean> response) {
                        loading(false);
                        // Only a 200 reply saves the profile, opens MainActivity with the sign_in
                        // extra and finishes this screen; other codes leave the user here without
                        // a tip.
                        if (response.code == 200) {
                            UserUtils.saveUserInfo(response.data);
                            Intent intent = new Intent(SignInActivity.this, MainActivity.class);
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
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
