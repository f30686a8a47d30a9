/*
 * Shows the signed-in user's weight and body-composition figures (BMI band, BMR, bone mass,
 * visceral fat, weight change, target weight, body-fat, muscle and water rates) and sends taps to
 * the login, device-binding, body-message, history and visitor screens. Figures come first from
 * the user cached in UserUtils, which bindDataToView draws at once. The presenter is then asked
 * for user info, and getUserInfoCallBack saves the UserBean it receives and binds it again. The
 * same refresh runs on every onResume and whenever a UserBean is posted on RxBus. Each tap handler
 * checks login first and sends a logged-out user to LoginActivity.
 */
package com.dorrador.health.module.main.old;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentWeightBinding;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.main.WeightContract;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.module.visitor.VisitorActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class WeightWifiFragment extends MyBaseFragment<FragmentWeightBinding> implements WeightContract.View {
    /**
     * Created in initView with this fragment as its view; initUserInfo and onWeightViewClicked
     * both call it, so it must exist before onResume or any bus event runs.
     */
    private WeightPresenter presenter;

    /**
     * Factory that attaches an empty arguments Bundle; the fragment reads nothing from it.
     */
    public static WeightWifiFragment newInstance() {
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
        // Built before the bus subscription so that a UserBean posted right away finds a non-null
        // presenter when initUserInfo runs.
        presenter = new WeightPresenter(this);
        rigisterBus();
        mBinding.weightView.setOnClickListener(v -> onWeightViewClicked());
        mBinding.btnBodyMsg.setOnClickListener(v -> onBtnBodyMsgClicked());
        mBinding.btnBodyMsgHistory.setOnClickListener(v -> onBtnBodyMsgHistoryClicked());
        mBinding.btnVisitor.setOnClickListener(v -> onBtnVisitorClicked());
        mBinding.tvOpen.setText("请打开手机WIFI");
    }


    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on each resume picks up changes made while another screen, such as login or
        // body-message, was in front.
        initUserInfo();
    }


    /**
     * The subscription is passed to the base fragment's addSubscription rather than kept in a
     * field here.
     */
    private void rigisterBus() {
        Subscription sb = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is shown to the user as a tip.
                        showTip(e.toString());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // The posted bean itself is ignored; the refresh rereads the cached user
                        // through initUserInfo.
                        initUserInfo();
                    }
                });
        addSubscription(sb);
    }

    /**
     * Cached data is drawn before any request so the screen is filled at once. The presenter is
     * asked only when a cached user exists; with none, every field falls back to placeholders and
     * nothing is requested.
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

    private void bindDataToView(UserBean user) {
        // Bus events and presenter callbacks can arrive after the fragment has left its activity,
        // and getResources on an unattached fragment throws IllegalStateException, so binding
        // stops here.
        if (!this.isAdded() || this.isDetached()) {
            return;
        }
        int weightunit;
        if (user != null) {
            weightunit = user.getWeightUnit();
            // Only an empty weight string hides the weight block; any non-empty value is shown.
            // When the unit is not 0 it must be numeric, because changeKg parses it.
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
            // Any unit other than 0 is treated as jin; unit also becomes the suffix for the target
            // weight below.
            if (user.getWeightUnit() == 0) {
                mBinding.tvUnit.setText("体重/kg");
                mBinding.vttTargetWeight.setBottomText("目标体重/kg");
                unit = "kg";
            } else {
                mBinding.tvUnit.setText("体重/斤");
                mBinding.vttTargetWeight.setBottomText("目标体重/斤");
                unit = "斤";
            }

            // The raw string is shown unchanged when it parses to a non-zero number, so "21.30"
            // stays "21.30". A value that parses to 0 shows the placeholder.
            if (NumberUtil.strToFloat(user.getBmi()) != 0) {
                mBinding.vttBmi.setBottomText(String.valueOf(user.getBmi()));
            } else {
                mBinding.vttBmi.setBottomText(R.string.empty_value);
            }

            float bmi = NumberUtil.strToFloat(user.getBmi());
            // A negative value matches no branch
            // and leaves the previous label, colour and background in place. A BMI of 0, the value
            // used when it is missing, shows the placeholder.
            if (bmi > 0 && bmi < 18.5) {
                mBinding.tvWeightState.setText("体重过低");
                mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.white)));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);

            } else if (bmi >= 18.5 && bmi < 24) {
                mBinding.tvWeightState.setText("正常范围");
                mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.colorPrimary)));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
            } else if (bmi >= 24 && bmi < 28) {
                mBinding.tvWeightState.setText("轻度肥胖");
                mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.white)));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_mild);
            } else if (bmi >= 28 && bmi < 32) {
                mBinding.tvWeightState.setText("重度肥胖");
                mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.white)));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_severe);
            } else if (bmi >= 32) {
                mBinding.tvWeightState.setText("极度肥胖");
                mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.white)));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_obese);
            } else if (bmi == 0) {
                mBinding.tvWeightState.setText(R.string.empty_value);
            }

            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            // The dial's maximum matches the start of the top BMI band, and the dial is given the
            // same float that picked the label above.
            mBinding.weightView.setMaxValue(32);
            mBinding.weightView.setCurrentValue(bmi);


            if (NumberUtil.strToFloat(user.getBmr()) != 0) {
                // BMR is shown as received, with a 千卡 suffix and no unit conversion.
                mBinding.vttDaixielv.setBottomText(String.valueOf(user.getBmr() + "千卡"));
            } else {
                mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getBoneMass()) != 0) {
                // Bone mass is always labelled kg, even when weights on this screen are shown in
                // jin.
                mBinding.vttGuzhong.setBottomText(String.valueOf(user.getBoneMass() + "kg"));
            } else {
                mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getVisceralFat()) != 0) {
                mBinding.vttNeizhangzhifang.setBottomText(user.getVisceralFat());
            } else {
                mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            }

            // This field checks only for an empty string, not for zero, so "0" is displayed (as
            // "0.0" in jin) rather than replaced by the placeholder.
            if (!TextUtils.isEmpty(user.getChangeWeight())) {
                mBinding.vttWeightChange.setTopText((changeKg(user.getChangeWeight(), weightunit)));
            } else {
                mBinding.vttWeightChange.setTopText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                // For a target of "60": with unit 0 the text is "60kg"; with unit 1, changeKg
                // gives "120.0", shown as "120.0斤".
                mBinding.vttTargetWeight.setTopText(changeKg(String.valueOf(user.getTargetWeight()), weightunit) + unit);
            } else {
                mBinding.vttTargetWeight.setTopText(R.string.empty_value);
            }
            // Each rate sets both the text and its circular view from the same parsed float. A
            // zero rate resets the circle to 0, so a figure from an earlier user does not remain.
            if (NumberUtil.strToFloat(user.getBfr()) != 0) {
                mBinding.vttTizhilv.setTopText(String.valueOf((user.getBfr() + "%")));
                mBinding.cpvTizhilv.setPercent(NumberUtil.strToFloat(user.getBfr()));
            } else {
                mBinding.cpvTizhilv.setPercent(0);
                mBinding.vttTizhilv.setTopText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getMuscleMass()) != 0) {
                mBinding.vttJirou.setTopText(String.valueOf((user.getMuscleMass() + "%")));
                mBinding.cpvJirou.setPercent(NumberUtil.strToFloat(user.getMuscleMass()));
            } else {
                mBinding.cpvJirou.setPercent(0);
                mBinding.vttJirou.setTopText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(user.getWaterRate()) != 0) {
                mBinding.vttShuifen.setTopText(String.valueOf((user.getWaterRate() + "%")));
                mBinding.cpvShuifen.setPercent(NumberUtil.strToFloat(user.getWaterRate()));
            } else {
                mBinding.cpvShuifen.setPercent(0);
                mBinding.vttShuifen.setTopText(R.string.empty_value);
            }
        } else {
            // With no user the dial is cleared through setPercent(0) rather than setCurrentValue.
            // The state label falls back to the low-weight text and style, not the placeholder
            // used when BMI is 0.
            mBinding.llHasWeight.setVisibility(View.GONE);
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
            mBinding.weightView.setPercent(0);
            mBinding.tvWeightState.setText("体重过低");
            mBinding.tvWeightState.setTextColor((getResources().getColor(R.color.white)));
            mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
        }
    }

    // Unit 0 is kilograms; otherwise the value is shown in jin (half-kilograms).
    private String changeKg(String kg, int unit) {
        // Unit 0 returns the input string untouched, so its formatting is kept. Any other unit
        // goes through float parsing, so "62.5" becomes "125.0" and "60" becomes "120.0".
        if (unit == 0) {
            return kg;
        }
        return String.valueOf(Float.parseFloat(kg) * 2);
    }


    @Override
    public void getUserInfoCallBack(UserBean user) {
        // Ends the loading state that onWeightViewClicked may have started. The user is saved
        // before binding so that a later initUserInfo reads this copy.
        loading(false);
        UserUtils.saveUserInfo(user);
        bindDataToView(user);
        // The host is cast to MainActivity; the null check only covers the case where the fragment
        // is no longer attached.
        MainActivity fragment = (MainActivity) getActivity();
        if (fragment != null) {
            fragment.tipDialog();
        }
    }

    /**
     * Checks run in order: not logged in goes to login, no bound device opens the binding prompt,
     * and only then is fresh user info requested behind a loading indicator.
     */
    public void onWeightViewClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else if (!DeviceUtils.isBindDevice()) {
            // The right button opens the device screen and the left one only closes the dialog;
            // both dismiss it.
            DialogUtil.createDoubleButtonDialog(getContext(), "绑定设备", "您还未绑定设备，是否去绑定？", new SimpleDialogTip.ICallback() {
                @Override
                public void leftCallback(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void rightCallback(Dialog dialog) {
                    MyDeviceActivity.start(getContext());
                    dialog.dismiss();
                }
            }).show();
        } else {
            loading(true);
            presenter.getUserInfo();
        }

    }

    public void onBtnBodyMsgClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            // Passes the body-message model from the cached user together with a fixed 0 to
            // BodyMessageActivity1.
            BodyMessageActivity1.start(getActivity(), UserUtils.getUserInfo().getBodyMessageModel(), 0);
        }
    }

    public void onBtnBodyMsgHistoryClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            BodyMessageHistoryActivity.start(getContext());
        }
    }

    public void onBtnVisitorClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
        } else {
            VisitorActivity.start(getActivity());
        }
    }

    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> list) {

    }
}
