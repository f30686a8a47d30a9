/*
 * Shows today's steps, distance, calories and progress toward the user's target, plus a weekly bar
 * chart. When logged in, onResume binds to StepService, first asking for the body-sensor
 * permission on Android M and later. The service's callback then feeds each new count into
 * setupData, and onPause unbinds. When logged out it asks a running service to close and shows
 * zero steps. setupData uploads the count once per resume, an RxBus subscription redraws the
 * figures when a UserBean is posted, and scrolling reports a title colour to the parent
 * ScaleFragment.
 */
package com.dorrador.health.module.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentWalk1Binding;
import com.dorrador.health.module.main.presenter.WalkPresenter;
import com.dorrador.health.module.main.walkrecord.WalkRecordActivity;
import com.dorrador.health.module.scale.ICheckScrollState;
import com.dorrador.health.module.scale.OnScrollChangeCallback;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.service.StepService;
import com.dorrador.health.step.UpdateUiCallBack;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.ServiceUtil;
import com.dorrador.health.util.TimeUtils;
import com.dorrador.health.util.UserUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 计步页面
 */
public class WalkFragment1 extends MyBaseFragment<FragmentWalk1Binding> implements WalkContract.View, ICheckScrollState {
    private static final String TAG = "WalkFragment1";

    private final int type = 1;
    private final int WEEK = 0;
    private final int MONTH = 1;
    private OnScrollChangeCallback onScrollChangeCallback;
    WalkContract.Presenter mPresenter;

    public static WalkFragment1 newInstance() {
        Bundle args = new Bundle();
        WalkFragment1 fragment = new WalkFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_walk1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //状态栏高度
        mBinding.vStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));

        mPresenter = new WalkPresenter(this);

        rigisterBus();
        mBinding.sv.setOnScrollListener(scrollY -> {
            Log.d(TAG, "initView: " + scrollY);
            changeTitleBgColor(scrollY);
        });
    }

    /**
     * 根据页面是否滚动，通知父页面标题栏颜色
     */
    @Override
    public void checkScrollState() {
        // Less than 10 pixels of scroll counts as the top, so the parent gets colour 0, which is
        // transparent; further down it gets the blue.
        if (mBinding.sv.getScrollY() < 10) {
            ((ScaleFragment) getParentFragment()).onScrolled(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScrolled(Color.parseColor("#5ba7ff"));
        }
    }

    private void changeTitleBgColor(int scrollY) {
        // Unlike checkScrollState, only an exact scroll of 0 clears the colour, and it calls the
        // parent's onScroll rather than onScrolled.
        if (scrollY == 0) {
            ((ScaleFragment) getParentFragment()).onScroll(0);
        } else {
            ((ScaleFragment) getParentFragment()).onScroll(Color.parseColor("#5ba7ff"));
        }
    }

    @Override
    protected void initData() {
        initChart();
        if (getArguments() != null) {
            // newInstance stores an empty Bundle, so getSerializable returns null here unless a
            // caller adds this key.
            onScrollChangeCallback = (OnScrollChangeCallback) getArguments().getSerializable("onScrollChangeCallback");
        }
    }

    /**
     * Last count seen from the service, kept so the RxBus handler can redraw without asking the
     * service again.
     */
    int currentStepCount;
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works when the binder is StepService's own StepBinder, that is, a
            // local bind.
            StepService stepService = ((StepService.StepBinder) service).getService();
            int stepCount = stepService.getStepCount();
            currentStepCount = stepCount;
            setupData(getTargetStep(), stepCount);

            // From here on, each count the service reports replaces currentStepCount and redraws
            // every figure.
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    currentStepCount = stepCount;
                    setupData(getTargetStep(), stepCount);
                }
            });
        }
    };

    private boolean isBind = false;

    @Override
    public void onResume() {
        super.onResume();
        // isBind stops a second resume from binding again. If the permission is denied, no bind
        // happens, so the next resume asks again.
        if (!isBind && UserUtils.isLogined()) {
            // 获取传感器权限后再调用服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.BODY_SENSORS")
                        .onGranted(permissions -> {
                            setupService();
                        })
                        .onDenied(permissions -> {
                            showTip("允许权限才能计步！");
                        })
                        .start();
            } else {
                setupService();
            }
        }

        if (!UserUtils.isLogined()) {
            //未登录时就把服务停了
            if (ServiceUtil.isServiceWork(getActivity(), "com.dorrador.health.service.StepService")) {
                Log.d(TAG, "监测到服务在运行");
                Intent i = new Intent(getActivity(), StepService.class);
                // The extra asks StepService to close itself; resetting isBind lets the next
                // logged-in resume bind again.
                i.putExtra("EXTRA_String_Close", true);
                getActivity().startService(i);
                isBind = false;
            }
            //根据未登录时，更新ui
            setupData(null, 0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // isBind holds bindService's return value, so unbindService is only called after a bind
        // that succeeded.
        if (isBind) {
            //解绑服务
            getActivity().unbindService(conn);
            isBind = false;
        }

        // Clearing the flag lets the next resume upload the step count once more.
        hasaddStep = false;
    }

    private void setupService() {
        Intent intent = new Intent(getActivity(), StepService.class);
        // startService also starts the service, so it keeps running after this fragment unbinds in
        // onPause.
        isBind = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        getActivity().startService(intent);
    }

    /**
     * 登录成功后刷新步数显示
     */
    private void rigisterBus() {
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
                // Recomputes with the target from the newly saved user and the last count the
                // service reported.
                setupData(getTargetStep(), currentStepCount);
            }
        });
        addSubscription(sb);
    }

    private Subscription sb;

    private void setupData(Integer tagertStep, Integer stepCount) {
        //页面未添加或已分离时不更新
        if (!isAdded() || isDetached()) {
            return;
        }
        //有可能出现空指针
        if (mBinding.tvFinishPercent == null || mBinding.tvKm == null || mBinding.tvCalorie == null
                || mBinding.circleProgressView == null || mBinding.tvBushu == null) {
            return;
        }


        //未登录或未获取到目标步数时，进度显示空
        if (tagertStep == null) {
            mBinding.tvFinishPercent.setText("");
        } else {
            //目标步数
            int target = tagertStep == 0 ? 1 : tagertStep;
            //完成进度
            int progress = stepCount * 100 / target;
            mBinding.tvFinishPercent.setText(String.format(getString(R.string.walk_finish_progress), progress) + "%");
        }

        //公里
        double km = stepCount / 1333.0;
        mBinding.tvKm.setText(NumberUtil.keepOneDecimals(km));
        //卡路里
        double calorie = km * 60 * 1.036;
        mBinding.tvCalorie.setText(NumberUtil.keepOneDecimals(calorie));

        //进度条
        tagertStep = tagertStep == null || tagertStep == 0 ? 1 : tagertStep;
        int complete = stepCount * 100 / tagertStep;
        mBinding.circleProgressView.setProgress(complete);

        //步数
        mBinding.tvBushu.setText(String.valueOf(stepCount));

        //上报步数
        uploadStep(currentStepCount);
    }

    private boolean hasaddStep;

    private void uploadStep(int currentStepCount) {
        // Only the first call per resume uploads; later counts are shown but not sent until
        // onPause clears hasaddStep.
        if (!hasaddStep && UserUtils.isLogined()) {
            double km = currentStepCount / 1333.0;
            mPresenter.addStep(currentStepCount, (float) km);
            hasaddStep = true;
        }
        // When logged out nothing is sent, and the chart is rebuilt directly, as the presenter's
        // callback would do after an upload.
        if (!hasaddStep && !UserUtils.isLogined()) {
            addStepCallback();
        }
    }

    @Override
    public void getActiverecordCallback(List<Float> list) {
    }

    @Override
    public void addStepCallback() {
        // Rebuilding the chart refreshes the target, the week's date range and the totals after an
        // upload.
        initChart();
    }

    private int targetValue;

    private void initChart() {

        //目标线
        targetValue = getTargetStep();
        // Read once per build; getTargetStep returns 0 when there is no user or the stored target
        // does not parse.
        mBinding.tvTarget.setTopText(String.valueOf(targetValue));

        //日期
        Map<Integer, Date> map = TimeUtils.getWeekSE(0);
        mBinding.tvTitle.setRightText(String.format("%s~%s", getyyyyMMdd(map.get(1)), getyyyyMMdd(map.get(7))));

        //设置目标步数
        mBinding.barChartView.setData(targetValue, type);

        //当前周回调
        mBinding.barChartView.setOnWalkCurWeekCallBack((allStepNum, average) -> {
            //总计
            mBinding.tvTotal.setTopText(String.valueOf(allStepNum));
            //平均
            mBinding.tvAverage.setTopText(String.valueOf(allStepNum / average));
        });

        //跳转到计步详情
        mBinding.tvTitle.setOnClickListener(v -> {
            // Opens the walk record screen with the target as read when the chart was last built.
            WalkRecordActivity.start(getContext(), targetValue);
        });
    }

    private String getyyyyMMdd(Date date) {
        return DateUtil.getFormatDate(date, "yyyy.MM.dd");
    }

    /**
     * 获取目标步数
     */
    private Integer getTargetStep() {
        //目标步数
        int target = 0;
        // Falls back to 0 when no user is stored or the target is missing or not a number, because
        // parse exceptions are caught and ignored.
        if (UserUtils.getUserInfo() != null) {
            try {
                //获取可能出现空指针
                target = Integer.parseInt(UserUtils.getUserInfo().getTargetStepNum());
            } catch (Exception e) {
            }
            Log.d(TAG, "getTargetStep:" + target);
        }
        return target;
    }

}
