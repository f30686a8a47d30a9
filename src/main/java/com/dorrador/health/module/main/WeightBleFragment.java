/*
 * Shows the stored user's weight and body-composition figures and lets a paired Bluetooth scale
 * refresh them. At startup and on event code 4 it checks for a BLE device and, if the Bluetooth
 * check passes, connects through LsBleModule. Each weight reading is handed to UserUtils, then
 * redrawn from the stored user on the UI thread and uploaded. The figures are also redrawn from
 * the stored user whenever a UserBean is posted on RxBus, and again after WeightPresenter returns
 * fresh user info. bindDataToView fills the views in every case, from a UserBean or from null.
 */
package com.dorrador.health.module.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvavia.common.event.RxBus;
import com.dorrador.health.util.NumberUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.dorrador.health.R;
import com.dorrador.health.base.BaseActivity;
import com.dorrador.health.base.BaseFragment;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.ApiCallBack;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.lsble.DeviceConnectCallbackImpl;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.module.body.BodyMessageActivity;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.CircleProgressView2;
import com.dorrador.health.widgets.VerticalTextTextView;
import com.dorrador.health.widgets.WeightView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 体重页面
 */

public class WeightBleFragment extends BaseFragment implements WeightContract.View {

    @BindView(R.id.tv_none_weight)
    TextView tvNoneWeight;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_current_weight)
    TextView tvCurrentWeight;
    @BindView(R.id.ll_has_weight)
    LinearLayout llHasWeight;
    @BindView(R.id.but_measure)
    Button butMeasure;
    @BindView(R.id.btn_body_msg)
    Button btnBodyMsg;
    @BindView(R.id.vtt_bmi)
    VerticalTextTextView vttBmi;
    @BindView(R.id.vtt_daixielv)
    VerticalTextTextView vttDaixielv;
    @BindView(R.id.vtt_guzhong)
    VerticalTextTextView vttGuzhong;
    @BindView(R.id.vtt_neizhangzhifang)
    VerticalTextTextView vttNeizhangzhifang;
    @BindView(R.id.weight_view)
    WeightView weightView;
    @BindView(R.id.tv_weight_state)
    TextView tvWeightState;
    @BindView(R.id.vtt_target_weight)
    VerticalTextTextView vttTargetWeight;
    @BindView(R.id.vtt_weight_change)
    VerticalTextTextView vttWeightChange;
    @BindView(R.id.cpv_tizhilv)
    CircleProgressView2 cpvTizhilv;
    @BindView(R.id.vtt_tizhilv)
    VerticalTextTextView vttTizhilv;
    @BindView(R.id.cpv_jirou)
    CircleProgressView2 cpvJirou;
    @BindView(R.id.vtt_jirou)
    VerticalTextTextView vttJirou;
    @BindView(R.id.cpv_shuifen)
    CircleProgressView2 cpvShuifen;
    @BindView(R.id.vtt_shuifen)
    VerticalTextTextView vttShuifen;
    @BindView(R.id.btn_body_msg_history)
    Button btnBodyMsgHistory;

    /**
     * Created in initView; initData and the bus callback use it, so initView must have run before
     * them.
     */
    private WeightPresenter presenter;
    /**
     * Holds the scale connection; syncBleData reads the stored measure device from it and starts
     * the connection with it.
     */
    private LsBleModule mLsBleModule;

    /**
     * Factory that attaches an empty arguments Bundle; nothing in this class reads arguments back.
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
        // Both objects are created here, ahead of initData, whose initUserInfo and onBindSuccess
        // depend on them.
        presenter = new WeightPresenter(this);
        mLsBleModule = new LsBleModule(getContext());
        rigisterBus();
    }

    @Override
    protected void initData() {
        // The stored user is drawn first so the screen is filled before any scale reading arrives.
        initUserInfo(); //初始化用户信息
        onBindSuccess();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        switch (code) {
            // Code 4 reruns the same device and Bluetooth check, and the sync, that initData runs
            // at startup.
            case 4:
                onBindSuccess();
                break;
        }
    }

    /**
     * Does nothing unless DeviceUtils reports a BLE device; then it either plays the voice prompt
     * to turn Bluetooth on or starts the sync.
     */
    private void onBindSuccess() {
        if (DeviceUtils.isBleDevice()) {
            if (!BleUtil.checkBle(getContext(), 2)) {
                playOpenBleVoice();
            } else {
                // 上传体重数据
                syncBleData();
            }
        }
    }

    /**
     * Plays the open_ble clip; the completion listener releases the player, so the MediaPlayer
     * made by each call is freed once its clip ends.
     */
    private void playOpenBleVoice() {
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.open_ble);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Same pattern as playOpenBleVoice with the go_scales clip, played just before the scale
     * connection starts.
     */
    private void playGoScalesVoice() {
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.go_scales);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Needs a stored measure device; without one it only shows a toast asking the user to bind the
     * device again. Otherwise it plays the prompt and connects, and results come back later
     * through the callback below rather than as a return value.
     */
    private void syncBleData() {

        if (mLsBleModule.getMeasureDevice() == null) {
            ToastUtils.showLong("设备信息已过期，请重新绑定设备");
        } else {

            playGoScalesVoice();

            mLsBleModule.startConnect(mLsBleModule.getMeasureDevice().info, new DeviceConnectCallbackImpl() {
                @Override
                public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String devMac) {
                    super.onDeviceConnectStateChange(deviceConnectState, devMac);
                    Log.d(TAG, "onDeviceConnectStateChange: " + deviceConnectState.name());
                    // Only a failed connection is reported to the user; success and the other
                    // states are only logged.
                    if (DeviceConnectState.CONNECTED_FAILED.equals(deviceConnectState)) {
                        showTip("断开连接");
                    } else if (DeviceConnectState.CONNECTED_SUCCESS.equals(deviceConnectState)) {

                    }

                }

                @Override
                public void onReceiveWeightDta_A2(final WeightData_A2 weightData) {
                    super.onReceiveWeightDta_A2(weightData);
                    Log.d(TAG, "onReceiveWeightDta_A2: " + weightData);
                    // The reading goes to UserUtils before the UI work, so the getUserInfo call
                    // posted below runs after this step.
                    UserUtils.bindBleDataToUser(weightData);
                    // The callback can arrive after the fragment has left its activity; then the
                    // reading is handed only to UserUtils and nothing is drawn or uploaded.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The redraw and the upload are posted to the main thread, where Android views
                    // must be changed.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindDataToView(UserUtils.getUserInfo());
                            uploadBleDeviceData(weightData.getWeight(), weightData.getResistance_2());
                        }
                    });
                }
            });


        }
    }

    /**
     * Sends one reading: the weight and the value from getResistance_2, which arrives as zhukang
     * and goes into the request's resistance field.
     */
    private void uploadBleDeviceData(double weight, double zhukang) {
        UploadBleDeviceDataRequest request = new UploadBleDeviceDataRequest();
        request.weight = weight;
        request.resistance = zhukang;
        // A successful response is ignored; only an error message is shown to the user.
        Subscription sb = HttpUtil.request(HttpUtil.getApi().uploadBleDeviceData(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
            }

            @Override
            public void onError(String msg) {
                showTip(msg);
            }
        });
        // Passed to addSubscription, as the bus subscription in rigisterBus is, so BaseFragment
        // receives both subscriptions this class creates.
        addSubscription(sb);
    }

    /**
     * Each UserBean posted on RxBus triggers initUserInfo; the posted object is not used, and the
     * stored user is read again instead.
     */
    private void rigisterBus() {
        Subscription sb = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Subscriber<UserBean>() {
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

    /**
     * With a stored user it draws that user at once and asks the presenter for a fresh copy, which
     * returns through getUserInfoCallBack; with none it clears the figures and requests nothing.
     */
    private void initUserInfo() {
        UserBean user = UserUtils.getUserInfo();
        if (user != null) {
            bindDataToView(user);
            presenter.getUserInfo();
        } else {
            bindDataToView(null);
        }
    }

    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> list) {

    }

    /**
     * Ends the loading state and stores the fresh user before drawing it, so later reads from
     * UserUtils match the screen. It then asks the host for its tip dialog, which requires the
     * host activity to be a MainActivity for the cast.
     */
    @Override
    public void getUserInfoCallBack(UserBean user) {
        loading(false);
        // 保存用户信息
        UserUtils.saveUserInfo(user);

        bindDataToView(user);
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.tipDialog();
        }
    }

    /**
     * Fills the figures from user, or resets them to empty_value when user is null. The weight
     * block depends only on getWeight being non-empty, while most other figures show only when
     * NumberUtil.strToFloat gives a nonzero value, so a stored weight of "0" still appears but a
     * BMI of "0" shows as empty.
     */
    private void bindDataToView(UserBean user) {
        if (user != null) {
            Log.d(TAG, "bindDataToView: " + user.toString());
            int weightunit = user.getWeightUnit(); // 体重单位（0:是KG/1:斤）
            //当前体重
            if (!TextUtils.isEmpty(user.getWeight())) {
                llHasWeight.setVisibility(View.VISIBLE);
                tvNoneWeight.setVisibility(View.GONE);
                tvUnit.setVisibility(View.VISIBLE);
                // No unit is appended here because tvUnit shows the unit as its label.
                tvCurrentWeight.setText(changeKg(user.getWeight(), weightunit));
            } else {
                llHasWeight.setVisibility(View.GONE);
                tvNoneWeight.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.GONE);
            }

            String unit;
            // Any unit value other than 0 is labelled and converted as 斤.
            if (user.getWeightUnit() == 0) {
                tvUnit.setText("体重/kg");
                unit = "kg";
            } else {
                tvUnit.setText("体重/斤");
                unit = "斤";
            }


            //BMI
            if (NumberUtil.strToFloat(user.getBmi()) != 0) {
                vttBmi.setBottomText(String.valueOf(user.getBmi()));
            } else {
                vttBmi.setBottomText(R.string.empty_value);
            }

            // The bands are below 18.5, 18.5 up to 24, 24 up to 28, 28 up to 32, and 32 or more,
            // each with its own label and background; 23.9 lands in the normal band and 24.0 in
            // the next. Exactly 0 shows empty_value, and a negative value matches no branch, so
            // the earlier state text stays.
            float bmi = NumberUtil.strToFloat(user.getBmi());
            if (bmi > 0 && bmi < 18.5) {
                tvWeightState.setText("体重过低");
                tvWeightState.setTextColor(getResources().getColor(R.color.white));
                tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
            } else if (bmi >= 18.5 && bmi < 24) {
                tvWeightState.setText("正常范围");
                tvWeightState.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
            } else if (bmi >= 24 && bmi < 28) {
                tvWeightState.setText("轻度肥胖");
                tvWeightState.setTextColor(getResources().getColor(R.color.white));
                tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_mild);
            } else if (bmi >= 28 && bmi < 32) {
                tvWeightState.setText("重度肥胖");
                tvWeightState.setTextColor(getResources().getColor(R.color.white));
                tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_severe);
            } else if (bmi >= 32) {
                tvWeightState.setText("极度肥胖");
                tvWeightState.setTextColor(getResources().getColor(R.color.white));
                tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_obese);
            } else if (bmi == 0) {
                tvWeightState.setText(R.string.empty_value);
            }

            weightView.setAllColor(getResources().getColor(R.color.white));
            // The gauge's maximum, 32, is also where the last BMI band starts.
            weightView.setMaxValue(32);
            weightView.setCurrentValue(bmi);

            //代谢率
            if (NumberUtil.strToFloat(user.getBmr()) != 0) {
                vttDaixielv.setBottomText(String.valueOf(user.getBmr() + "千卡"));
            } else {
                vttDaixielv.setBottomText(R.string.empty_value);
            }
            //骨重
            if (NumberUtil.strToFloat(user.getBoneMass()) != 0) {
                vttGuzhong.setBottomText(String.valueOf(user.getBoneMass() + "kg"));
            } else {
                vttGuzhong.setBottomText(R.string.empty_value);
            }
            //内脏脂肪
            if (NumberUtil.strToFloat(user.getVisceralFat()) != 0) {
                vttNeizhangzhifang.setBottomText(user.getVisceralFat());
            } else {
                vttNeizhangzhifang.setBottomText(R.string.empty_value);
            }

            //变化量
            if (!TextUtils.isEmpty(user.getChangeWeight())) {
                // The change uses the same unit rule as the current weight, so it is doubled when
                // the unit is 斤.
                vttWeightChange.setTopText(changeKg(user.getChangeWeight(), weightunit));
            } else {
                vttWeightChange.setTopText(R.string.empty_value);
            }
            //目标体重
            if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                // The target is converted and then given the unit suffix: "55" with unit 1 becomes
                // "110.0斤".
                vttTargetWeight.setTopText(changeKg(String.valueOf(user.getTargetWeight()), weightunit) + unit);
            } else {
                vttTargetWeight.setTopText(R.string.empty_value);
            }
            //脂肪率
            if (NumberUtil.strToFloat(user.getBfr()) != 0) {
                // One string drives both the label and the ring: "22.5" shows "22.5%" and sets the
                // ring to 22.5.
                vttTizhilv.setTopText(String.valueOf(user.getBfr() + "%"));
                cpvTizhilv.setPercent(NumberUtil.strToFloat(user.getBfr()));
            } else {
                cpvTizhilv.setPercent(0);
                vttTizhilv.setTopText(R.string.empty_value);
            }

            //肌肉率
            if (NumberUtil.strToFloat(user.getMuscleMass()) != 0) {
                vttJirou.setTopText(String.valueOf(user.getMuscleMass() + "%"));
                cpvJirou.setPercent(NumberUtil.strToFloat(user.getMuscleMass()));
            } else {
                cpvJirou.setPercent(0);
                vttJirou.setTopText(R.string.empty_value);
            }

            //水分
            if (NumberUtil.strToFloat(user.getWaterRate()) != 0) {
                vttShuifen.setTopText(String.valueOf(user.getWaterRate() + "%"));
                cpvShuifen.setPercent(NumberUtil.strToFloat(user.getWaterRate()));
            } else {
                cpvShuifen.setPercent(0);
                vttShuifen.setTopText(R.string.empty_value);
            }

        } else {
            // The figures are reset and the weight block is hidden, so values from an earlier user
            // do not stay visible.
            llHasWeight.setVisibility(View.GONE);
            tvNoneWeight.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.GONE);
            vttBmi.setBottomText(R.string.empty_value);
            vttDaixielv.setBottomText(R.string.empty_value);
            vttGuzhong.setBottomText(R.string.empty_value);
            vttGuzhong.setBottomText(R.string.empty_value);
            vttNeizhangzhifang.setBottomText(R.string.empty_value);

            vttWeightChange.setTopText(R.string.empty_value);
            vttTargetWeight.setTopText(R.string.empty_value);
            vttTizhilv.setTopText(R.string.empty_value);
            vttJirou.setTopText(R.string.empty_value);
            vttShuifen.setTopText(R.string.empty_value);
            cpvTizhilv.setPercent(0);
            cpvJirou.setPercent(0);
            cpvShuifen.setPercent(0);
            tvWeightState.setText(R.string.empty_value);

            weightView.setAllColor(getResources().getColor(R.color.white));
            weightView.setPercent(0);
        }
    }

    /**
     * Returns kg unchanged for unit 0; otherwise it doubles the parsed value to get 斤, so "60"
     * becomes "120.0". For any other unit, kg must parse as a float.
     */
    private String changeKg(String kg, int unit) {
        return unit == 0 ? kg : String.valueOf(Float.parseFloat(kg) * 2);
    }


    /**
     * The click is bound to this handler, but the handler does nothing.
     */
    @OnClick(R.id.ll_has_weight)
    public void onLlHasWeightClicked() {
    }

    /**
     * Checks run in order: login first, then a bound device, with a dialog that offers
     * MyDeviceActivity, then the Bluetooth check. The sync starts only when all three pass; a
     * failed Bluetooth check plays the open-Bluetooth voice prompt instead.
     */
    @OnClick(R.id.but_measure)
    public void onButMeasureClicked() {
        if (!UserUtils.isLogined()) {
            // The host activity must be a BaseActivity for this cast; the two handlers below use
            // the same login redirect.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else if (!DeviceUtils.isBindDevice()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("您还未绑定设备，是否去绑定？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyDeviceActivity.start(getContext());
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (BleUtil.checkBle(getContext(), 1)) {
            // 上传体重数据
            syncBleData();
        } else {
            playOpenBleVoice();
        }
    }

    @OnClick(R.id.btn_body_msg)
    public void onBtnBodyMsgClicked() {
        //跳转到身体体质页面
        if (!UserUtils.isLogined()) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            // The body screen is opened with null as its second argument.
            BodyMessageActivity.start(getActivity(), null);
        }
    }

    @OnClick(R.id.btn_body_msg_history)
    public void onBtnBodyMsgHistoryClicked() {
        //跳转到身体数据历史页面
        if (!UserUtils.isLogined()) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            BodyMessageHistoryActivity.start(getContext());
        }
    }
}
