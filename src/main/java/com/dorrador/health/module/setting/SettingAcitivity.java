/*
 * Builds the settings screen: each row in the bound layout gets a click listener that opens
 * another screen, asks for confirmation in a two-button dialog, or calls a server endpoint.
 * initView only wires the listeners and initData only fills the version label, and both read
 * mBinding, which the base class must set first. The target, score, rank and account-binding rows
 * check the login state and send logged-out users to LoginActivity instead. The weight reset and
 * logout run asynchronous requests whose subscriptions go to addSubscription. Their callbacks
 * clear the loading indicator and show tips, and logout also clears the stored user and closes the
 * screen.
 */
package com.dorrador.health.module.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.tencent.bugly.beta.Beta;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivitySettingBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.mine.MineAccountBindingActivity;
import com.dorrador.health.module.mine.MineTargetActivity;
import com.dorrador.health.module.rank.RankActivity;
import com.dorrador.health.module.score.ScoreActivity;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.SystemUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

import rx.Subscription;

public class SettingAcitivity extends MyBaseActivity<ActivitySettingBinding> {

    /**
     * Starts this screen with a plain explicit intent and no extras, so callers need to pass only
     * a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingAcitivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void initData() {

        // Prefixes the installed version name with "v", so a version name of 2.3.1 shows as v2.3.1
        // on the update row.
        mBinding.tvUpdate.setRightText("v" + SystemUtil.getAppVersionName(this));
    }


    private void initListener() {

        mBinding.tvEditPassword.setOnClickListener(view -> {
            toActivity(EditPasswordActivity.class, true);
        });

        mBinding.tvMineEquipment.setOnClickListener(view -> {
            toActivity(MyDeviceActivity.class, true);
        });

        mBinding.tvWeightUnit.setOnClickListener(view -> {
            toActivity(WeightUnitActivity.class, true);
        });

        mBinding.tvCleanWeight.setOnClickListener(v -> {
            // The reset runs only after the user taps the right-hand 继续 button; the left button
            // just closes the dialog.
            DialogUtil.createDoubleButtonDialog(this, "体重数据清零", "在接收不到体重等数据的时候可以使用该功能对数据进行重置，是否继续？", "取消", "继续", new SimpleDialogTip.ICallback() {
                @Override
                public void leftCallback(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void rightCallback(Dialog dialog) {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so only the loading
                    // indicator from cleanWeight remains on screen.
                    cleanWeight();
                }
            }).show();
        });

        //我的目标
        mBinding.tvMyTarget.setOnClickListener(v -> {
            onTvMyTargetClicked();
        });

        //当前积分
        mBinding.tvMyScore.setOnClickListener(v -> {
            onTvMyScoreClicked();
        });

        //积分排名
        mBinding.tvRank.setOnClickListener(v -> {
            onTvRankClicked();
        });

        //我的账号绑定
        mBinding.tvAccountBinding.setOnClickListener(v -> {
            onAccountBindingClicked();
        });

        //意见反馈
        mBinding.tvFeedback.setOnClickListener(v -> {

            toActivity(AdviceActivity.class, true);
        });

        //检查升级
        mBinding.tvUpdate.setOnClickListener(v -> {
            // The upgrade check runs on tap through Bugly's Beta API, not through any logic in
            // this class.
            Beta.checkUpgrade(true, false);
        });

        //退出登录
        mBinding.btnLogout.setOnClickListener(view -> {

            // Login state is read straight from the "is_login" flag in shared preferences and
            // defaults to false when the key is absent, so a fresh install shows the 尚未登录 tip
            // instead of the dialog.
            boolean isLogined = ComponentHolder.getAppComponent().getSp().getSharedPreferences().getBoolean("is_login", false);
            if (isLogined) {

                DialogUtil.createDoubleButtonDialog(this, "提示", "是否退出登录?", "取消", "确定", new SimpleDialogTip.ICallback() {
                    @Override
                    public void leftCallback(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightCallback(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                }).show();


            } else {
                showTip("尚未登录");
            }

        });
    }


    /**
     * Posts the user id with select set to 3 to the update endpoint. Only success or failure
     * decides the tip, and the response body is not read. loading(true) here is matched by
     * loading(false) in both callbacks, so the indicator is cleared on either outcome.
     */
    private void cleanWeight() {
        loading(true);
        Subscription subscription = MyRequestHelper.getInstance()
                .clazz(ApiResponse.class)
                .interfac("https://api.example/user/update")
                .addParm("id", UserUtils.getUserId())
                .addParm("select", 3)
                .post(new OnRequestCallBack<ApiResponse>() {

                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        loading(false);
                        showTip("清除成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                });

        // The subscription is handed to the base class through addSubscription rather than kept in
        // a field here.
        this.addSubscription(subscription);
    }


    //我的目标
    public void onTvMyTargetClicked() {

        // The four handlers below share one pattern: the destination opens only when UserUtils
        // reports a login, and otherwise the login screen opens instead.
        if (UserUtils.isLogined()) {
            MineTargetActivity.start(getContext());

        } else {
            LoginActivity.start(getContext());
        }
    }

    //我的积分
    public void onTvMyScoreClicked() {

        if (UserUtils.isLogined()) {
            ScoreActivity.start(getContext());

        } else {
            LoginActivity.start(getContext());
        }
    }

    //积分排名
    public void onTvRankClicked() {

        if (UserUtils.isLogined()) {
            RankActivity.start(getContext());

        } else {
            LoginActivity.start(getContext());
        }
    }


    //我的账户绑定
    public void onAccountBindingClicked() {

        if (UserUtils.isLogined()) {
            MineAccountBindingActivity.start(getContext());

        } else {
            LoginActivity.start(getContext());
        }
    }


    /**
     * Calls the logout API. In any success callback, the stored user info is removed and
     * "user_logout" is posted on RxBus before the response code is checked, so the local logout
     * happens whatever code the server returns.
     */
    private void logout() {
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().logout(), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                UserUtils.removeUserInfo();
                RxBus.getDefault().post("user_logout");
                // Only code 200 opens the login screen and shows the 退出成功 tip. Code 553 just
                // closes this screen, and any other code leaves it open with the user already
                // cleared locally.
                if (userBeanApiResponse.code == 200) {
                    loading(false);
                    LoginActivity.start(SettingAcitivity.this);
                    showTip("退出成功");
                    finish();
                }
                if (userBeanApiResponse.code == 553) {
                    loading(false);
                    finish();
                }

            }

            @Override
            public void onError(String msg) {
                // A failed request skips the cleanup above, so stored user info stays in place and
                // the user remains logged in locally.
                showTip("退出失败");
            }
        });
        addSubscription(subscription);
    }
}
