/*
 * Shows the signed-in user's latest weight, BMI gauge, BMI state, weight change and target weight,
 * with a six-item menu and a measure entry point that starts a scale flow over Bluetooth. initView
 * builds the menu and wiring, initData and each UserBean event on RxBus reload the stored user
 * through initUserInfo into bindDataToView, and getUserInfoCallBack saves a freshly loaded user
 * before binding it. The BMI state picked in bindDataToView is kept in stateColor, which the
 * scroll handlers pass up to the parent ScaleFragment to tint its title bar.
 */
package com.dorrador.health.module.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.rv.BindMultiAdapter;
import com.zenvavia.common.widget.rv.OnBindItemChildClickListener;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.ScaleMenuModel;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.FragmentWeight1Binding;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity2;
import com.dorrador.health.module.coach.view.SelectWeighingActivity;
import com.dorrador.health.module.coach.view.UPWeighingActivity;
import com.dorrador.health.module.foodsport.view.BodyTestActivity;
import com.dorrador.health.module.foodsport.view.FoodLibraryActivity;
import com.dorrador.health.module.foodsport.view.SportLibraryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.scale.ICheckScrollState;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.module.visitor.VisitorActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class WeightBleFragment1 extends MyBaseFragment<FragmentWeight1Binding> implements WeightContract.View, ICheckScrollState {

    /**
     * Holds the six menu entries; their order of insertion in initView is what the position switch
     * in the click listener relies on.
     */
    private BindMultiAdapter<ScaleMenuModel> adapter = new BindMultiAdapter<>();
    /**
     * Tint handed to the parent's title bar once the page is scrolled; starts at the layout's
     * default and is replaced only when bindDataToView recognises one of the four BMI states.
     */
    private int stateColor = Color.parseColor("#52c6c8");

    public static WeightBleFragment1 newInstance() {
        Bundle args = new Bundle();
        WeightBleFragment1 fragment = new WeightBleFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        mBinding.vStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));

        mBinding.rvMenu1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvMenu1.setAdapter(adapter);
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_data, "数据分析", "查看身体数据"));
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_history, "历史数据", "查看历史数据"));
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_visitor, "游客模式", "记录游客体重"));
        adapter.addData(new ScaleMenuModel(R.mipmap.home_icon_food, "食物查询", "查看日常摄入"));
        adapter.addData(new ScaleMenuModel(R.mipmap.home_icon_sport, "运动热量", "查看运动数据"));
        adapter.addData(new ScaleMenuModel(R.mipmap.home_icon_bodytest, "身体评测", "查看身体数据"));
        adapter.setOnBindItemChildClickListener(new OnBindItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, int position, Object item) {
                // Positions map one-to-one to the addData calls above (0 is the first item added,
                // 5 the last), so adding or reordering menu items means updating this switch too.
                switch (position) {
                    case 0:
                        onBtnBodyMsgClicked();
                        break;
                    case 1:
                        onBtnBodyMsgHistoryClicked();
                        break;
                    case 2:
                        onBtnVisitorClicked();
                        break;
                    case 3:
                        jumpToFoodQuery();
                        break;
                    case 4:
                        jumpToSportQuery();
                        break;
                    case 5:
                        jumpToBodyTest();
                        break;
                }
            }
        });

        // Registered once per view setup so later user updates posted on the bus re-render this
        // page.
        rigisterBus();

        mBinding.weightView.setOnClickListener(v -> onButMeasureClicked());
        mBinding.tvOpen.setOnClickListener(v -> onButMeasureClicked());
        // Every scroll change reaches changeTitleBgColor, which only tells transparent (scrollY
        // exactly 0) from tinted.
        mBinding.sv.setOnScrollListener(scrollY -> {
            changeTitleBgColor(scrollY);
        });
        mBinding.rlStateBg1.setBackgroundResource(R.drawable.bg_7ce8c3_34c6dd);
    }


    private void jumpToSportQuery() {
        SportLibraryActivity.start(getActivity());
    }

    private void jumpToFoodQuery() {
        FoodLibraryActivity.start(getActivity());
    }

    private void jumpToBodyTest() {
        BodyTestActivity.start(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reselect control is found on the root view here instead of through mBinding, so its
        // listener is set after the view exists.
        view.findViewById(R.id.reSelectWeight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectWeighingActivity.start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Renders whatever user is stored locally; no network request is made from here.
        initUserInfo();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // 4: a scale was just bound, so start the Bluetooth sync (measuring) as the measure button does.
        if (code == 4 && getActivity() != null) onButMeasureClicked();
    }

    private void initUserInfo() {

        // A missing stored user still goes through bindDataToView, which then shows the empty
        // state.
        UserBean userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            bindDataToView(userInfo);
        } else {
            bindDataToView(null);
        }
    }

    private void bindDataToView(UserBean user) {

        // Guards against bus events or callbacks arriving after the fragment left its activity,
        // when getResources and the views would no longer be usable.
        if (!isAdded() || isDetached()) {
            return;
        }
        if (user != null) {
            BodyMessageModel bodyMessageModel = user.getBodyMessageModel();
            int weightUnit = user.getWeightUnit();
            // With a non-empty weight the value block is shown and converted by changeKg, e.g.
            // "60.5" with unit 1 shows "121.0"; an empty weight hides the block and shows the
            // placeholder text.
            if (!TextUtils.isEmpty(user.getWeight())) {
                mBinding.llHasWeight.setVisibility(View.VISIBLE);
                mBinding.tvNoneWeight.setVisibility(View.GONE);
                mBinding.tvUnit.setVisibility(View.VISIBLE);
                mBinding.tvCurrentWeight.setText(changeKg(user.getWeight(), weightUnit));
            } else {
                mBinding.llHasWeight.setVisibility(View.GONE);
                mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
                mBinding.tvUnit.setVisibility(View.GONE);
            }

            if (user.getWeightUnit() == 0) {
                mBinding.tvUnit.setText("体重/kg");
                mBinding.vttTargetProgress.setBottomText("目标体重/kg");
            } else {
                mBinding.tvUnit.setText("体重/斤");
                mBinding.vttTargetProgress.setBottomText("目标体重/kg");
            }

            // A BMI that parses to 0 shows the empty placeholder and leaves the label colours and
            // stateColor as they were; a state string matching none of the four branches also
            // leaves them unchanged.
            if (NumberUtil.strToFloat(user.getBmi()) == 0) {
                mBinding.tvWeightState.setText(R.string.empty_value);
            } else if ("偏瘦".equals(bodyMessageModel.getBmiState())) {
                mBinding.tvWeightState.setText(" 偏  瘦 ");
                mBinding.tvWeightState.setTextColor(Color.parseColor("#64DDB1"));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                stateColor = Color.parseColor("#64DDB1");
            } else if ("正常".equals(bodyMessageModel.getBmiState())) {
                mBinding.tvWeightState.setText(" 正  常 ");
                mBinding.tvWeightState.setTextColor(Color.parseColor("#64DDB1"));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                stateColor = Color.parseColor("#64DDB1");
            } else if ("偏胖".equals(bodyMessageModel.getBmiState())) {
                mBinding.tvWeightState.setText(" 偏  胖 ");
                mBinding.tvWeightState.setTextColor(Color.parseColor("#ff9f03"));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                stateColor = Color.parseColor("#ff9f03");
            } else if ("肥胖".equals(bodyMessageModel.getBmiState())) {
                mBinding.tvWeightState.setText(" 肥  胖 ");
                mBinding.tvWeightState.setTextColor(Color.parseColor("#f86a47"));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                stateColor = Color.parseColor("#f86a47");
            }

            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            // The gauge scale tops out at 32, so a BMI of 16 would sit at half of the gauge.
            mBinding.weightView.setMaxValue(32f);
            float bmi = NumberUtil.strToFloat(user.getBmi());
            mBinding.weightView.setCurrentValue(bmi);

            if (!TextUtils.isEmpty(user.getChangeWeight())) {
                mBinding.vttWeightChange.setTopText(changeKg(user.getChangeWeight(), weightUnit));
            } else {
                mBinding.vttWeightChange.setTopText(R.string.empty_value);
            }

            // A target weight that parses to 0 counts as not set and shows the placeholder; the
            // raw string is shown otherwise, without unit conversion.
            if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                mBinding.vttTargetProgress.setTopText(user.getTargetWeight());
            } else {
                mBinding.vttTargetProgress.setTopText(R.string.empty_value);
            }
        } else {
            // Empty state for no stored user: hides the weight block, clears the change text and
            // resets the gauge to 0 percent.
            mBinding.llHasWeight.setVisibility(View.GONE);
            mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
            mBinding.tvUnit.setVisibility(View.GONE);
            mBinding.vttWeightChange.setTopText(R.string.empty_value);
            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            mBinding.weightView.setPercent(0.0f);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogined()) {
            // The flag defaults to true, so a signed-in user with no bound scale is sent to scale
            // selection once; the flag is written false before the screen opens so later resumes
            // skip it.
            boolean firstTime = ComponentHolder.getAppComponent().getSp().getSharedPreferences().getBoolean("is_firstTime", true);
            if (firstTime && !DeviceUtils.isBindDevice()) {
                ComponentHolder.getAppComponent().getSp().saveNormalInfo("is_firstTime", false);
                SelectWeighingActivity.start(getActivity());
            }
        }
    }

    private void rigisterBus() {
        // Each UserBean posted on the bus makes the page re-read the stored user rather than use
        // the posted object, so the sender must save the user before posting.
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
                ToastUtil.toast("更新用户");
                initUserInfo();
            }
        });

        // The subscription is handed to the base fragment's addSubscription rather than kept here.
        addSubscription(sb);
    }

    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> list) {

    }

    @Override
    public void getUserInfoCallBack(UserBean user) {
        // Saves before binding so the stored copy and what is shown stay the same; the host is
        // cast to MainActivity, so this callback expects to run inside that activity.
        loading(false);
        UserUtils.saveUserInfo(user);

        bindDataToView(user);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.tipDialog();
        }
    }

    /**
     * Three checks in order: not signed in goes to login, no bound scale goes to scale selection,
     * and only a bound scale with Bluetooth on opens the weighing screen; Bluetooth off stops with
     * a toast.
     */
    public void onButMeasureClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }

        if (!DeviceUtils.isBindDevice()) {
            SelectWeighingActivity.start(getActivity());
        } else {
            if (!BleUtil.isBleOpen(mContext)) {
                ToastUtils.showShort("请打开蓝牙");
                return;
            }
            UPWeighingActivity.start(getActivity());
        }
    }

    /**
     * Unit 0 returns the string unchanged; any other unit doubles the parsed value, so "50"
     * becomes "100.0", and a non-numeric string makes Float.parseFloat throw
     * NumberFormatException.
     */
    private String changeKg(String kg, int weightUnit) {
        if (weightUnit == 0) {
            return kg;
        } else {
            return String.valueOf(Float.parseFloat(kg) * 2.0f);
        }
    }

    /**
     * 身体信息
     */
    public void onBtnBodyMsgClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }
        // Passes the stored user's body model and 0 to the body detail screen; the login check
        // above is what is relied on for a stored user being present.
        BodyMessageActivity1.start(getActivity(), UserUtils.getUserInfo().getBodyMessageModel(), 0);
    }

    /**
     * 历史数据
     */
    public void onBtnBodyMsgHistoryClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }
        BodyMessageHistoryActivity2.start(getContext());
    }

    /**
     * 游客模式
     */
    public void onBtnVisitorClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }
        VisitorActivity.start(getContext());
    }


    @Override
    public void checkScrollState() {
        // Uses a 10-pixel threshold instead of the exact zero used by changeTitleBgColor, so a
        // nearly top position still reports transparent (0) to the parent when it asks.
        if (mBinding.sv.getScrollY() < 10) {
            ((ScaleFragment) getParentFragment()).onScrolled(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScrolled(stateColor);
        }
    }

    private void changeTitleBgColor(int scrollY) {
        // Passes 0, the transparent colour value, only at the very top; any other offset passes
        // stateColor.
        if (scrollY == 0) {
            ((ScaleFragment) getParentFragment()).onScroll(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScroll(stateColor);
        }
    }
}
