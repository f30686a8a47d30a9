/*
 * Shows the signed-in user's body measurements and routes the measure and body-info buttons. These
 * are weight, BMI band and gauge, metabolic rate, bone mass, visceral fat, weight change, target
 * weight, and three percentage rings. The locally cached UserBean is rendered first through
 * bindDataToView, then the presenter fetches fresh data and returns it through
 * getUserInfoCallBack, which caches and re-renders it. Rendering runs on every onResume and on
 * every UserBean posted to RxBus. The ButterKnife binding injects the views, and initView creates
 * the presenter, so both must exist before any rendering path runs.
 */
package com.dorrador.health.module.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.dorrador.health.R;
import com.dorrador.health.base.BaseActivity;
import com.dorrador.health.base.BaseFragment;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.body.BodyMessageActivity;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.CircleProgressView2;
import com.dorrador.health.widgets.VerticalTextTextView;
import com.dorrador.health.widgets.WeightView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * description：wifi称页面
 *
 */
public class WeightWifiFragment extends BaseFragment implements WeightContract.View {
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
    @BindView(R.id.btn_body_msg_history)
    Button btnBodyMsgHistory;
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
    /**
     * Created in initView; the result of its getUserInfo call comes back through
     * getUserInfoCallBack.
     */
    private WeightPresenter presenter;

    public static WeightWifiFragment newInstance() {
        // The arguments bundle is empty, and nothing in this fragment reads it.
        Bundle args = new Bundle();

        WeightWifiFragment fragment = new WeightWifiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter has to exist before the bus subscription, because any UserBean event leads
        // into initUserInfo, which calls presenter.getUserInfo.
        presenter = new WeightPresenter(this);
        rigisterBus();
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the cached user is rendered again and, if one exists, a
        // fresh copy is requested.
        initUserInfo();
    }

    /**
     * description: rxbus监听user信息改变
     */
    private void rigisterBus() {
        // The event payload is not rendered itself; onNext calls initUserInfo, which rereads the
        // cached user and starts a new fetch.
        Subscription sb = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava 1 an onError call ends the subscription, so after a failure
                        // no further UserBean events reach this fragment.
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
     * description: 初始化用户信息
     */
    private void initUserInfo() {
        // Cached data is drawn immediately, and a request is made only when a user is cached; with
        // no cached user the placeholder state is drawn and nothing is fetched.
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

    @Override
    public void getUserInfoCallBack(UserBean user) {
        // Clears the spinner that onButMeasureClicked may have started, then saves the fresh user
        // so that later initUserInfo calls render it.
        loading(false);
        UserUtils.saveUserInfo(user);
        bindDataToView(user);

        //开启dialog
        MainActivity activity = (MainActivity) getActivity();
        // getActivity returns null once the fragment is detached, so a late callback skips the
        // dialog; the cast above requires the host to be MainActivity.
        if (activity != null) {
            activity.tipDialog();
        }
    }

    /**
     * description: 数据绑定到view
     */
    private void bindDataToView(UserBean user) {

        // Each metric is filled on its own; when NumberUtil.strToFloat returns 0 for a value, the
        // empty_value placeholder is shown, so a zero reading and a missing one look the same.
        if (user != null) {
            Log.d(TAG, "bindDataToView: " + user.toString());

            //体重单位 0:公斤(kg)
            int weightunit = user.getWeightUnit();
            // Weight visibility depends on a non-empty string rather than a non-zero number,
            // unlike most fields below.
            if (!TextUtils.isEmpty(user.getWeight())) {
                llHasWeight.setVisibility(View.VISIBLE);
                tvNoneWeight.setVisibility(View.GONE);
                tvUnit.setVisibility(View.VISIBLE);


                // With unit 1 a weight of "60.5" is shown as "121.0".
                tvCurrentWeight.setText(changeKg(user.getWeight(), weightunit));

            } else {
                llHasWeight.setVisibility(View.GONE);
                tvNoneWeight.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.GONE);

            }

            String unit = null;
            // Any unit other than 0 is treated as 斤; this unit string is also appended to the
            // target weight further down.
            if (user.getWeightUnit() == 0) {
                tvUnit.setText("体重/kg");
                unit = "kg";
            } else {
                tvUnit.setText("体重/斤");
                unit = "斤";
            }

            if (NumberUtil.strToFloat(user.getBmi()) != 0) {
                vttBmi.setBottomText(String.valueOf(user.getBmi()));
            } else {
                vttBmi.setBottomText(R.string.empty_value);

            }

            //bmi数值  正常指数 24以下 18.5以上  偏胖24-27.9  偏瘦18.5以下
            float bmi = NumberUtil.strToFloat(user.getBmi());
            // The bands are half-open: 18.5 falls in 正常范围, 24 in 轻度肥胖, 28 in 重度肥胖, and 32 or more
            // in 极度肥胖. A bmi of 0 only resets the text and keeps the colour and background set
            // earlier.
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
            // The gauge maximum equals the lower edge of the top BMI band.
            weightView.setMaxValue(32);
            weightView.setCurrentValue(bmi);


            if (NumberUtil.strToFloat(user.getBmr()) != 0) {
                vttDaixielv.setBottomText(String.valueOf(user.getBmr() + "千卡"));

            } else {
                vttDaixielv.setBottomText(R.string.empty_value);

            }

            if (NumberUtil.strToFloat(user.getBoneMass()) != 0) {
                vttGuzhong.setBottomText(String.valueOf(user.getBoneMass() + "kg"));
            } else {
                vttGuzhong.setBottomText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(user.getVisceralFat()) != 0) {
                vttNeizhangzhifang.setBottomText(user.getVisceralFat());
            } else {
                vttNeizhangzhifang.setBottomText(R.string.empty_value);

            }

            // Weight change uses an emptiness check rather than a zero check, so a change of "0"
            // is still shown and goes through changeKg.
            if (!TextUtils.isEmpty(user.getChangeWeight())) {
                vttWeightChange.setTopText(changeKg(user.getChangeWeight(), weightunit));
            } else {
                vttWeightChange.setTopText(R.string.empty_value);

            }

            if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                // For example, a target of "55" with unit 1 becomes "110.0斤".
                vttTargetWeight.setTopText(changeKg(String.valueOf(user.getTargetWeight()), weightunit)+unit);
            } else {
                vttTargetWeight.setTopText(R.string.empty_value);

            }

            if (NumberUtil.strToFloat(user.getBfr()) != 0) {
                vttTizhilv.setTopText(String.valueOf(user.getBfr() + "%"));
                // The ring is parsed from the same string as its label; the else branch sets it to
                // 0 so that an earlier value does not stay drawn.
                cpvTizhilv.setPercent(NumberUtil.strToFloat(user.getBfr()));
            } else {
                cpvTizhilv.setPercent(0);
                vttTizhilv.setTopText(R.string.empty_value);

            }

            if (NumberUtil.strToFloat(user.getMuscleMass()) != 0) {
                vttJirou.setTopText(String.valueOf(user.getMuscleMass() + "%"));
                cpvJirou.setPercent(NumberUtil.strToFloat(user.getMuscleMass()));
            } else {
                cpvJirou.setPercent(0);
                vttJirou.setTopText(R.string.empty_value);
            }


            if (NumberUtil.strToFloat(user.getWaterRate()) != 0) {
                vttShuifen.setTopText(String.valueOf(user.getWaterRate() + "%"));
                cpvShuifen.setPercent(NumberUtil.strToFloat(user.getWaterRate()));
            } else {
                cpvShuifen.setPercent(0);
                vttShuifen.setTopText(R.string.empty_value);
            }


        } else {
            // With a null user the no-weight layout is shown, every metric is blanked, the gauge
            // is emptied, and the badge takes the lowest band's text and style.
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
            weightView.setPercent(0);
            tvWeightState.setText("体重过低");
            tvWeightState.setTextColor(getResources().getColor(R.color.white));
            tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);

        }
    }

    /**
     * description: 换算单位
     */
    private String changeKg(String kg, int unit) {
        // Only unit 0 returns the input unchanged; any other unit doubles it as a float, e.g.
        // "60.5" gives "121.0". On that path a non-numeric string makes Float.parseFloat throw
        // NumberFormatException, and null makes it throw NullPointerException.
        if (unit== 0) {   //0:kg
            return kg;
        } else {
            return String.valueOf(Float.parseFloat(kg) * 2);
        }
    }


    /**
     * The binding wires this click, but the handler does nothing.
     */
    @OnClick(R.id.ll_has_weight)
    public void onLlHasWeightClicked() {

    }

    @OnClick(R.id.but_measure)
    public void onButMeasureClicked() {
        // The login check comes first, then device binding; a refresh starts only for a logged-in
        // user with a bound device. The cast requires the host activity to extend BaseActivity.
        if (!UserUtils.isLogined()) {
            //启动登录页面
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            if (!DeviceUtils.isBindDevice()) {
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
                        // When the user comes back from device setup, onResume renders this screen
                        // again.
                        MyDeviceActivity.start(getContext());
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            } else {
                loading(true);
                presenter.getUserInfo();

            }

        }
    }

    @OnClick(R.id.btn_body_msg)
    public void onBtnBodyMsgClicked() {
        // Uses the same login gate as the measure button, but no bound device is required.
        if (!UserUtils.isLogined()) {
            //启动登录页面
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            BodyMessageActivity.start(getActivity(), null);
        }
    }


    @OnClick(R.id.btn_body_msg_history)
    public void onBtnBodyMsgHistoryClicked() {

        // Same login gate; logged-in users go straight to the history screen.
        if (!UserUtils.isLogined()) {
            //启动登录页面
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            BodyMessageHistoryActivity.start(getContext());

        }
    }


}
