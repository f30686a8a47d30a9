/*
 * Shows the user's latest weight, a BMI gauge, the body-type state, the change since the last
 * weighing and target progress, plus a two-column grid of four shortcuts. Data flows from the
 * locally stored user in UserUtils into bindDataToView at once. WeightPresenter then fetches fresh
 * data, and getUserInfoCallBack saves and rebinds it. A refresh starts on onResume, on each
 * UserBean posted to RxBus, and on a tap of the weight view. The body-type colour chosen during
 * binding is kept in stateColor and sent to the parent ScaleFragment as the scroll view moves, so
 * this fragment must be hosted inside a ScaleFragment.
 */
package com.dorrador.health.module.main;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.zenvavia.common.widget.rv.BindMultiAdapter;
import com.zenvavia.common.widget.rv.OnBindItemChildClickListener;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.ScaleMenuModel;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentWeight1Binding;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity2;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.module.mine.MineTargetActivity;
import com.dorrador.health.module.scale.ICheckScrollState;
import com.dorrador.health.module.scale.OnScrollChangeCallback;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.module.visitor.VisitorActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Implements the presenter's view callbacks and the scroll-state check that the parent triggers.
 */
public class WeightWifiFragment1 extends MyBaseFragment<FragmentWeight1Binding> implements WeightContract.View, ICheckScrollState {

    /**
     * Holds four fixed menu items; their positions 0 to 3 are what the click switch in initView
     * keys on, so reordering the addData calls changes which action each tile runs.
     */
    private BindMultiAdapter<ScaleMenuModel> adapter=new BindMultiAdapter<>();
    private WeightPresenter presenter;
    private OnScrollChangeCallback onScrollChangeCallback;
    /**
     * Colour of the current body-type state, starting at the 偏瘦 teal; bindDataToView overwrites it
     * for each of the five recognised states, and both scroll handlers pass it to the parent as
     * the title tint.
     */
    private int stateColor = Color.parseColor("#52c6c8");
    /**
     * The arguments bundle is empty, so initData finds no onScrollChangeCallback and the field
     * stays null.
     */
    public static WeightWifiFragment1 newInstance() {
        Bundle args = new Bundle();
        WeightWifiFragment1 fragment = new WeightWifiFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status-bar height so the content starts below the
        // system bar.
        mBinding.vStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        mBinding.rvMenu1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvMenu1.setAdapter(adapter);

        adapter.addData(new ScaleMenuModel(R.mipmap.weight_data,"数据分析","查看身体数据"));
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_history,"历史数据","查看历史数据"));
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_target,"目标体重","设置目标体重"));
        adapter.addData(new ScaleMenuModel(R.mipmap.weight_visitor,"游客模式","记录游客体重"));

        // Position follows addData order: 0 body data, 1 history, 2 target weight, 3 visitor mode;
        // any other position only shows the item's description as a tip.
        adapter.setOnBindItemChildClickListener((OnBindItemChildClickListener<ScaleMenuModel>) (v,position,model)->{
            switch(position){
                case 0:
                    onBtnBodyMsgClicked();
                    break;

                case 1:
                    onBtnBodyMsgHistoryClicked();
                    break;

                case 2:
                    MineTargetActivity.start(getContext());
                    break;

                case 3:
                    onBtnVisitorClicked();
                    break;

                default:
                    showTip(model.getDes());
                    break;
            }
        });

        // Must exist before rigisterBus, because any UserBean event leads to initUserInfo, which
        // calls the presenter.
        presenter = new WeightPresenter(this);

        rigisterBus();

        mBinding.weightView.setOnClickListener((v) -> onWeightViewClicked());
        mBinding.sv.setOnScrollListener((scrollY) -> changeTitleBgColor(scrollY));
    }

    /**
     * Called on each scroll: at the very top (scrollY 0) the parent gets 0, otherwise the current
     * stateColor; for example, scrollY 1 in the 标准 state sends #7d8ded. The cast throws
     * ClassCastException if the parent is not a ScaleFragment.
     */
    private void changeTitleBgColor(int scrollY) {
        if (scrollY == 0) {
            ((ScaleFragment) getParentFragment()).onScroll(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScroll(stateColor);
        }
    }

    @Override
    protected void initData() {
        if(getArguments()!=null){
            // getSerializable returns null when the key is missing, as it is with newInstance's
            // empty bundle.
            onScrollChangeCallback= (OnScrollChangeCallback) getArguments().getSerializable("onScrollChangeCallback");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the fragment resumes, first from stored data and then through the
        // presenter.
        initUserInfo();
    }

    private void rigisterBus(){
        // Every UserBean posted on the bus triggers a refresh; the event's own payload is ignored
        // and the stored user is read instead.
        Subscription sb = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Bus errors are only shown as a tip; after onError an Rx subscriber
                        // receives no further events, so later UserBean posts no longer refresh
                        // this screen.
                        showTip(e.toString());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        initUserInfo();
                    }
                });
        // Hands the subscription to the base fragment, which keeps it alongside its other
        // subscriptions.
        addSubscription(sb);
    }


    /**
     * Refreshes in two steps: it binds the cached user immediately, then asks the presenter for
     * fresh data, which arrives in getUserInfoCallBack. With no stored user, nothing is fetched
     * and the empty layout is shown.
     */
    private void initUserInfo() {
        UserBean user= UserUtils.getUserInfo();
        if (user != null) {
            bindDataToView(user);
            presenter.getUserInfo();
        } else {
            bindDataToView(null);
        }
    }


    private void bindDataToView(UserBean user) {
        // Guards against presenter callbacks and bus events that arrive while the fragment is not
        // attached; getResources on an unattached fragment throws IllegalStateException.
        if (isAdded() && !isDetached()) {
            if (user != null) {
                BodyMessageModel bodyMessageModel = user.getBodyMessageModel();
                int weightunit = user.getWeightUnit();
                // An empty weight string means there is no measurement yet: the weight block and
                // unit are hidden and the no-weight text is shown.
                if (!TextUtils.isEmpty(user.getWeight())) {

                    //有体重设备
                    mBinding.llHasWeight.setVisibility(View.VISIBLE);
                    //无体重设备
                    mBinding.tvNoneWeight.setVisibility(View.GONE);

                    mBinding.tvUnit.setVisibility(View.VISIBLE);
                    mBinding.tvCurrentWeight.setText(changeKg(user.getWeight(), weightunit));
                } else {

                    //有体重设备
                    mBinding.llHasWeight.setVisibility(View.GONE);
                    //无体重设备
                    mBinding.tvNoneWeight.setVisibility(View.VISIBLE);

                    mBinding.tvUnit.setVisibility(View.GONE);
                }

                // Unit 0 is kilograms; any other value is treated as jin, which matches the
                // doubling in changeKg.
                if (user.getWeightUnit() == 0) {

                    mBinding.tvUnit.setText("体重/kg");
                    mBinding.vttTargetProgress.setBottomText("目标完成度");


                } else {
                    mBinding.tvUnit.setText("体重/斤");
                    mBinding.vttTargetProgress.setBottomText("目标完成度");


                }
                bodyMessageModel.getBodyTypeState();

                // Matches the state exactly against five strings; any other value leaves the
                // previous text, background and stateColor unchanged.
                if ("偏瘦".equals(bodyMessageModel.getBodyTypeState())) {

                    mBinding.tvWeightState.setText(" 偏  瘦 ");
                    mBinding.tvWeightState.setTextColor(Color.parseColor("#52c6c8"));
                    mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                    mBinding.rlStateBg1.setBackgroundResource(R.mipmap.bg_2_);
                    stateColor = Color.parseColor("#52c6c8");
                } else if ("标准".equals(bodyMessageModel.getBodyTypeState())) {

                    mBinding.tvWeightState.setText(" 标  准 ");
                    mBinding.tvWeightState.setTextColor(Color.parseColor("#7d8ded"));
                    mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                    mBinding.rlStateBg1.setBackgroundResource(R.mipmap.bg_1_);
                    stateColor = Color.parseColor("#7d8ded");
                } else if ("轻度肥胖".equals(bodyMessageModel.getBodyTypeState())) {

                    mBinding.tvWeightState.setText("轻度肥胖");
                    mBinding.tvWeightState.setTextColor(Color.parseColor("#ff9f03"));
                    mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                    mBinding.rlStateBg1.setBackgroundResource(R.mipmap.bg_3_);
                    stateColor = Color.parseColor("#ff9f03");
                } else if ("中度肥胖".equals(bodyMessageModel.getBodyTypeState())) {

                    mBinding.tvWeightState.setText("中度肥胖");
                    mBinding.tvWeightState.setTextColor(Color.parseColor("#f86a47"));
                    mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                    mBinding.rlStateBg1.setBackgroundResource(R.mipmap.bg_4_);
                    stateColor = Color.parseColor("#f86a47");
                } else if ("重度肥胖".equals(bodyMessageModel.getBodyTypeState())) {

                    mBinding.tvWeightState.setText("重度肥胖");
                    mBinding.tvWeightState.setTextColor(Color.parseColor("#975cd2"));
                    mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
                    mBinding.rlStateBg1.setBackgroundResource(R.mipmap.bg_6_);
                    stateColor = Color.parseColor("#975cd2");
                }


                mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
                // The gauge spans 0 to 32 in BMI units; for example, a bmi string of "22.5" puts
                // the pointer at 22.5 of 32.
                mBinding.weightView.setMaxValue(32);
                //bmi
                float bmi = NumberUtil.strToFloat(user.getBmi());

                mBinding.weightView.setCurrentValue(bmi);

                //较上次对比
                if (!TextUtils.isEmpty(user.getChangeWeight())) {
                    // The change since the previous weighing goes through the same unit
                    // conversion; for example, "-1.2" in jin mode shows -2.4.
                    mBinding.vttWeightChange.setTopText(changeKg(user.getChangeWeight(), weightunit));
                } else {
                    mBinding.vttWeightChange.setTopText(R.string.empty_value);
                }

                //目标体重
                //与目标完成度
                if (NumberUtil.strToFloat(user.getTargetWeight()) != 0) {
                    // Progress is shown only when the target weight parses to a non-zero number,
                    // and it is read from the stored user, which getUserInfoCallBack saves just
                    // before binding.
                    mBinding.vttTargetProgress.setTopText(UserUtils.getUserInfo().getFormatTargetProgress());
                } else {
                    mBinding.vttTargetProgress.setTopText(R.string.empty_value);
                }
            } else {//没有用户数据

                //有体重设备
                mBinding.llHasWeight.setVisibility(View.GONE);
                //无体重设备
                mBinding.tvNoneWeight.setVisibility(View.VISIBLE);

                mBinding.tvUnit.setVisibility(View.GONE);

                mBinding.vttWeightChange.setTopText(R.string.empty_value);

                // With no user, the gauge is reset to zero and the state label switches to the
                // white low-weight style.
                mBinding.weightView.setPercent(0);

                mBinding.tvWeightState.setText("体重过低");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
            }
        }
    }


    /**
     * Returns the kilogram string unchanged for type 0; otherwise it parses the string and doubles
     * it (1 kg = 2 jin), so "60.5" becomes "121.0". A non-numeric string makes Float.parseFloat
     * throw NumberFormatException.
     */
    private String changeKg(String kg, int type) {

        if (type == 0) {
            return kg;
        } else {
            return String.valueOf(Float.parseFloat(kg) * 2);
        }

    }

    /**
     * Runs a manual refresh only after login and a bound device are confirmed. Without a device it
     * shows a dialog whose right button opens the device screen. It then shows the loading
     * indicator, which getUserInfoCallBack hides.
     */
    public void onWeightViewClicked() {

        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);

            return;
        }

        if (!DeviceUtils.isBindDevice()) {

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
            return;
        }

        loading(true);

        presenter.getUserInfo();
    }

    /**
     * Each menu action checks login first and sends a logged-out user to LoginActivity instead.
     */
    public void onBtnBodyMsgClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);

            return;
        }

        // Opens the body-data screen with the stored user's body model and 0 as the third
        // argument.
        BodyMessageActivity1.start(getActivity(),UserUtils.getUserInfo().getBodyMessageModel(),0);

    }

    public void onBtnBodyMsgHistoryClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);

            return;
        }

        BodyMessageHistoryActivity2.start(getContext());
    }

    public void onBtnVisitorClicked() {

        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);

            return;
        }

        VisitorActivity.start(getActivity());
    }



    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> list) {
    }

    /**
     * Order matters: loading(false) clears the indicator started in onWeightViewClicked, and the
     * user is saved before binding because bindDataToView reads target progress from
     * UserUtils.getUserInfo().
     */
    @Override
    public void getUserInfoCallBack(UserBean user) {

        loading(false);

        UserUtils.saveUserInfo(user);
        bindDataToView(user);

        MainActivity activity = (MainActivity) getActivity();
        // getActivity returns null once the fragment is detached, so tipDialog is skipped then.
        if (activity != null) {
            activity.tipDialog();
        }
    }


    /**
     * Uses a 10 px threshold rather than 0: below it the parent gets 0 through onScrolled,
     * otherwise it gets stateColor, so scrollY 25 sends the current state colour.
     */
    @Override
    public void checkScrollState() {
        if (mBinding.sv.getScrollY() < 10) {
            ((ScaleFragment) getParentFragment()).onScrolled(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScrolled(stateColor);
        }
    }
}
