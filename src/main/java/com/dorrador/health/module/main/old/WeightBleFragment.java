/*
 * Shows the signed-in user's body metrics and drives measurement on a Bluetooth scale. initView
 * creates the presenter, subscribes to UserBean events and wires the buttons, and initData then
 * runs initUserInfo. initUserInfo draws the cached user at once and asks the presenter for a fresh
 * copy, which comes back through getUserInfoCallBack, is saved and is drawn again. A measure tap,
 * or onDo code 4, checks login, device binding and Bluetooth in that order, then syncBleData
 * connects to the stored scale. Each reading redraws from the cached user and uploads the
 * reading's weight and resistance.
 */
package com.dorrador.health.module.main.old;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentWeightBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.lsble.DeviceConnectCallbackImpl;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.main.WeightContract;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.module.visitor.VisitorActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 有蓝牙的版本
 */
@Deprecated
public class WeightBleFragment extends MyBaseFragment<FragmentWeightBinding> implements WeightContract.View {

    /**
     * Created in initView and used by initUserInfo, so initView must run before initData or any
     * UserBean event that leads to presenter.getUserInfo.
     */
    private WeightPresenter presenter;

    /**
     * One instance is reused by every syncBleData call to open the scale connection.
     */
    private LsBleModule mLsBleModule = new LsBleModule(getContext());

    /**
     * The argument bundle is empty; nothing in this fragment reads arguments.
     */
    public static WeightBleFragment newInstance() {
        Bundle args = new Bundle();
        WeightBleFragment fragment = new WeightBleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before rigisterBus, because a posted UserBean calls initUserInfo, which uses
        // presenter.
        presenter = new WeightPresenter(this);

        // The subscription goes to addSubscription, the same as the upload request.
        rigisterBus();

        // Tapping the BMI gauge starts the same login, binding and Bluetooth checks as a measure
        // button.
        mBinding.weightView.setOnClickListener((view) -> onButMeasureClicked());
        mBinding.btnBodyMsg.setOnClickListener((view) -> onBtnBodyMsgClicked());
        mBinding.btnBodyMsgHistory.setOnClickListener((view) -> onBtnBodyMsgHistoryClicked());
        mBinding.btnVisitor.setOnClickListener((view) -> onBtnVisitorClicked());
    }

    @Override
    protected void initData() {
        initUserInfo();
    }

    @Override
    public void onDo(int code, Object... objects) {
        // Only code 4 gets extra handling here (onBindSuccess); every other code reaches
        // super.onDo alone.
        super.onDo(code, objects);
        if (code == 4) {
            onBindSuccess();
        }
    }

    /**
     * 绑定成功了
     */
    private void onBindSuccess() {
        // Non-BLE devices get no action. A failed Bluetooth check plays the spoken prompt instead
        // of starting a connection.
        if (DeviceUtils.isBleDevice()) {
            //这里启动蓝牙同步
            if (!BleUtil.checkBle(getContext(), 2)) {
                playOpenBleVoice();
            } else {
                syncBleData();
            }
        }
    }


    /**
     * 播放打开蓝牙的语音提示
     */
    private void playOpenBleVoice() {
        // Each call builds a new player, and the completion listener releases it once playback
        // ends, so each prompt frees its own player.
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.open_ble);
        mp.start();
        mp.setOnCompletionListener(mediaPlayer -> {
            //关闭音频控制器
            mediaPlayer.release();
        });

    }

    private void playGoScalesVoice() {
        // Same create, play and release-on-completion pattern as playOpenBleVoice.
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.go_scales);
        mp.start();
        mp.setOnCompletionListener(mediaPlayer -> {
            //关闭音频控制器
            mediaPlayer.release();
        });
    }

    private void syncBleData() {
        // Without a stored measure device there is nothing to connect to, so the user is told to
        // rebind and neither the voice nor the connection starts.
        if (LsBleModule.getMeasureDevice() == null) {
            ToastUtils.showLong("设备信息已过期，请重新绑定设备");
            return;
        }

        // The voice plays before the connect call, so it is heard even if the connection later
        // fails.
        playGoScalesVoice();

        // Callbacks may arrive off the main thread. Each handler returns when the fragment has no
        // activity, and otherwise posts its view work with runOnUiThread.
        mLsBleModule.startConnect(LsBleModule.getMeasureDevice().info, new DeviceConnectCallbackImpl() {
            @Override
            public void onDeviceConnectStateChange(final DeviceConnectState deviceConnectState, String macAddress) {
                super.onDeviceConnectStateChange(deviceConnectState, macAddress);
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onDeviceConnectStateChange: " + deviceConnectState.name());
                        // A failed connection and a disconnect get the same tip and label.
                        // CONNECTED_SUCCESS asks the user to step on, and any other state leaves
                        // the label unchanged.
                        if (DeviceConnectState.CONNECTED_FAILED.equals(deviceConnectState) || DeviceConnectState.DISCONNECTED.equals(deviceConnectState)) {
                            showTip("断开连接");
                            mBinding.tvOpen.setText("请打开手机蓝牙");
                        } else {
                            if (DeviceConnectState.CONNECTED_SUCCESS.equals(deviceConnectState)) {
                                mBinding.tvOpen.setText("请光脚上秤");
                            }
                        }
                    }
                });
            }

            /**
             * 蓝牙 A2
             * @param weightData_a2
             * */
            @Override
            public void onReceiveWeightDta_A2(WeightData_A2 weightData_a2) {
                // Each A2 reading redraws the view from the cached user, not from the reading, so
                // the new weight only reaches the server here.
                super.onReceiveWeightDta_A2(weightData_a2);
                Log.d(TAG, "onReceiveWeightDta_A2: " + weightData_a2);
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    //用户信息
                    bindDataToView(UserUtils.getUserInfo());
                    //上传数据
                    uploadBleDeviceData(weightData_a2.getWeight(), weightData_a2.getResistance_2());
                });
            }
        });
    }

    /**
     * 上传  蓝牙秤信息
     */
    private void uploadBleDeviceData(double weight, double resistance_2) {
        // The request carries only weight and the second resistance value, and both callbacks are
        // empty, so the reply changes nothing on screen.
        UploadBleDeviceDataRequest request = new UploadBleDeviceDataRequest();
        request.weight = weight;
        request.resistance = resistance_2;
        Subscription sb = HttpUtil.request(HttpUtil.getApi().uploadBleDeviceData(request), new ApiCallBack<String>() {

            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
            }

            @Override
            public void onError(String msg) {
            }
        });
        addSubscription(sb);
    }

    /**
     * 注册事件
     */
    private void rigisterBus() {
        // Every UserBean posted on the bus reloads the user through UserUtils; the posted bean's
        // own fields are not read. Stream errors show as a tip.
        Subscription sb = RxBus.getDefault().toObservable(UserBean.class).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showTip(e.toString());
            }

            @Override
            public void onNext(UserBean userBean) {
                initUserInfo();
            }
        });
        addSubscription(sb);
    }

    private void initUserInfo() {
        // With a cached user, the screen fills at once and the presenter fetches a fresh copy.
        // With none, every field resets to the placeholder and no request is made.
        UserBean user = UserUtils.getUserInfo();
        if (user != null) {
            bindDataToView(user);
            presenter.getUserInfo();
        } else {
            //未登陆
            bindDataToView(null);
        }
    }

    @Override
    public void getUserInfoCallBack(UserBean user) {
        // Stops the loading state, saves the user and redraws. The cast means the host activity is
        // expected to be MainActivity.
        loading(false);
        UserUtils.saveUserInfo(user);
        bindDataToView(user);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.tipDialog();
        }
    }

    /**
     * 视图赋值
     *
     * @param user
     */
    private void bindDataToView(UserBean user) {
        // Bus, BLE and presenter callbacks can arrive after the fragment has left its activity;
        // this guard skips the view work then.
        if (!isAdded() || isDetached()) return;
        if (user != null) {
            Log.d(TAG, "bindDataToView: " + user.toString());
            // This value is passed to changeKg, so every weight shown follows the same unit as the
            // labels below.
            int weightunit = user.getWeightUnit();//0为kg，否则为斤


            // An empty weight string hides the weight block and unit and shows the no-weight text;
            // the rest of the metrics are still drawn.
            if (!TextUtils.isEmpty(user.getWeight())) {
                mBinding.llHasWeight.setVisibility(View.VISIBLE);
                mBinding.tvNoneWeight.setVisibility(View.GONE);
                mBinding.tvUnit.setVisibility(View.VISIBLE);
                mBinding.tvCurrentWeight.setText(changeKg(user.getWeight(), weightunit));
            } else {
                mBinding.llHasWeight.setVisibility(View.GONE);
                mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
                mBinding.tvUnit.setVisibility(View.GONE);
            }

            String unit;
            if (user.getWeightUnit() == 0) {
                mBinding.tvUnit.setText("体重/kg");
                mBinding.vttTargetWeight.setBottomText("目标体重/kg");
                unit = "kg";
            } else {
                mBinding.tvUnit.setText("体重/斤");
                mBinding.vttTargetWeight.setBottomText("目标体重/斤");
                unit = "斤";
            }

            // A BMI that parses to 0 counts as absent and shows the placeholder instead of the raw
            // string.
            if (NumberUtil.strToFloat(user.getBmi()) != 0) {
                mBinding.vttBmi.setBottomText(String.valueOf(user.getBmi()));
            } else {
                mBinding.vttBmi.setBottomText(R.string.empty_value);
            }

            // Worked band: "23.4" falls in 18.5 to 24 and gets the normal style; "28" falls in 28
            // to 32, because each lower bound is inclusive.
            float bmi = NumberUtil.strToFloat(user.getBmi());
            // A BMI that strToFloat reports as 0 is also treated as empty above and shows the
            // placeholder. Text, color and background change only when one of these bands matches.
            if (bmi > 0 && bmi < 18.5) {
                mBinding.tvWeightState.setText("体重过低");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
            } else if (bmi >= 18.5 && bmi < 24) {
                mBinding.tvWeightState.setText("正常范围");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.colorPrimary));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
            } else if (bmi >= 24 && bmi < 28) {
                mBinding.tvWeightState.setText("轻度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_mild);
            } else if (bmi >= 28 && bmi < 32) {
                mBinding.tvWeightState.setText("重度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_severe);
            } else if (bmi >= 32) {
                mBinding.tvWeightState.setText("极度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_obese);
            } else if (bmi == 0) {
                mBinding.tvWeightState.setText(R.string.empty_value);
            }

            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            //满仓是32
            mBinding.weightView.setMaxValue(32);
            // The maximum of 32 equals the lower bound of the top BMI band, so any BMI in that
            // band is at or past the gauge maximum.
            mBinding.weightView.setCurrentValue(bmi);


            // BMR and bone mass get their unit text appended only when they parse to a non-zero
            // number.
            if (NumberUtil.strToFloat(user.getBmr()) != 0) {
                mBinding.vttDaixielv.setBottomText(String.valueOf(user.getBmr() + "千卡"));
            } else {
                mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getBoneMass()) != 0) {
                mBinding.vttGuzhong.setBottomText(String.valueOf(user.getBoneMass() + "kg"));
            } else {
                mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(user.getVisceralFat()) != 0) {
                mBinding.vttNeizhangzhifang.setBottomText(user.getVisceralFat());
            } else {
                mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            }
            // Weight change uses an emptiness check, not a zero check, so "0" is shown
            // (unit-converted) rather than replaced by the placeholder.
            if (!TextUtils.isEmpty(user.getChangeWeight())) {
                mBinding.vttWeightChange.setTopText(changeKg(user.getChangeWeight(), weightunit));
            } else {
                mBinding.vttWeightChange.setTopText(R.string.empty_value);
            }
            // Example: target "60" with weightunit 1 goes through changeKg to "120.0" and is shown
            // as "120.0斤".
            if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                mBinding.vttTargetWeight.setTopText(changeKg(String.valueOf(user.getTargetWeight()), weightunit) + unit);
            } else {
                mBinding.vttTargetWeight.setTopText(R.string.empty_value);
            }

            // Body fat, muscle and water each get the raw string plus "%" as text, and the parsed
            // float as the ring percent; a zero value resets the ring to 0.
            if (NumberUtil.strToFloat(user.getBfr()) != 0) {
                mBinding.vttTizhilv.setTopText(String.valueOf(user.getBfr() + "%"));
                mBinding.cpvTizhilv.setPercent(NumberUtil.strToFloat(user.getBfr()));
            } else {
                mBinding.cpvTizhilv.setPercent(0);
                mBinding.vttTizhilv.setTopText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(user.getMuscleMass()) != 0) {
                mBinding.vttJirou.setTopText(String.valueOf(user.getMuscleMass() + "%"));
                mBinding.cpvJirou.setPercent(NumberUtil.strToFloat(user.getMuscleMass()));
            } else {
                mBinding.cpvJirou.setPercent(0);
                mBinding.vttJirou.setTopText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(user.getWaterRate()) != 0) {
                mBinding.vttShuifen.setTopText(String.valueOf(user.getWaterRate() + "%"));
                mBinding.cpvShuifen.setPercent(NumberUtil.strToFloat(user.getWaterRate()));
            } else {
                mBinding.cpvShuifen.setPercent(0);
                mBinding.vttShuifen.setTopText(R.string.empty_value);
            }
        } else {
            //未登陆
            mBinding.llHasWeight.setVisibility(View.GONE);
            // Logged out: the weight block is hidden and every metric label shows the placeholder.
            // The gauge uses setPercent(0) here, while a logged-in user sets its value through
            // setCurrentValue.
            mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
            mBinding.tvUnit.setVisibility(View.GONE);

            mBinding.vttBmi.setBottomText(R.string.empty_value);
            mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            mBinding.vttWeightChange.setTopText(R.string.empty_value);
            mBinding.vttTargetWeight.setTopText(R.string.empty_value);
            mBinding.vttTizhilv.setTopText(R.string.empty_value);
            mBinding.vttJirou.setTopText(R.string.empty_value);
            mBinding.vttShuifen.setTopText(R.string.empty_value);

            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            mBinding.weightView.setPercent(0);
        }
    }


    /**
     * Unit 0 returns the string untouched without parsing. Any other unit parses it and doubles
     * it, so "60.5" becomes "121.0". A non-numeric string throws NumberFormatException only in
     * that branch.
     */
    private String changeKg(String kg, int unit) {
        if (unit == 0) {
            return kg;
        } else {
            return String.valueOf(Float.parseFloat(kg) * 2f);
        }
    }

    public void onButMeasureClicked() {
        // The order is login, then device binding, then the Bluetooth check. Redirecting to login
        // casts the host to MyBaseActivity.
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            if (!DeviceUtils.isBindDevice()) {
                // The left button only dismisses and the right one opens MyDeviceActivity. The
                // return means no Bluetooth check or sync runs until a device is bound.
                DialogUtil.createDoubleButtonDialog(getContext(),
                        "绑定设备",
                        "您还未绑定设备，是否去绑定？",
                        new SimpleDialogTip.ICallback() {
                            @Override
                            public void leftCallback(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void rightCallback(Dialog dialog) {
                                //去绑定
                                MyDeviceActivity.start(getContext());
                                dialog.dismiss();
                            }
                        }).show();
                return;
            }
            // Same check as onBindSuccess but with argument 1; success connects to the scale, and
            // failure plays the prompt to turn Bluetooth on.
            if (BleUtil.checkBle(getContext(), 1)) {
                syncBleData();
            } else {
                //播放语音提醒打开蓝牙
                playOpenBleVoice();
            }
        }
    }

    public void onBtnBodyMsgClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            // Passes the cached user's body message model, read from UserUtils at tap time, along
            // with 0.
            BodyMessageActivity1.start(getActivity(), UserUtils.getUserInfo().getBodyMessageModel(), 0);
        }
    }

    public void onBtnBodyMsgHistoryClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            // History needs only a context; the user data is not passed along.
            BodyMessageHistoryActivity.start(getContext());
        }
    }

    public void onBtnVisitorClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            //start activity
            VisitorActivity.start(getActivity());
        }
    }

    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> activerRecordBeans) {
    }
}
