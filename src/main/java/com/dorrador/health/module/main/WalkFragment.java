/*
 * Shows today's walking figures: step count, a progress ring, percent of the target, distance,
 * calories, and a day chart that loads week or month records. While logged in, onResume asks for
 * body-sensor permission on API 23 and up, then binds and starts StepService. The service
 * connection and its update callback feed every new count into setupData. setupData redraws the
 * figures and calls uploadStep. When logged in, uploadStep sends the count once per resume; when
 * logged out, it calls addStepCallback directly to install the chart loader. A UserBean event on
 * RxBus redraws the figures with the current target.
 */
package com.dorrador.health.module.main;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvavia.common.event.RxBus;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.ServiceUtil;
import com.dorrador.health.util.TimeUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorrador.health.R;
import com.dorrador.health.base.BaseFragment;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.main.presenter.WalkPresenter;
import com.dorrador.health.service.StepService;
import com.dorrador.health.step.UpdateUiCallBack;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.CircleProgressView;
import com.dorrador.health.widgets.DayChartView;
import com.dorrador.health.widgets.Time24BarChartView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 功能：走路
 */
public class WalkFragment extends BaseFragment implements WalkContract.View {
    private final static String TAG = "WalkFragment";
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_bushu)
    TextView tvBushu;
    @BindView(R.id.tv_bushu_unit)
    TextView tvBushuUnit;
    @BindView(R.id.tv_finish_percent)
    TextView tvFinishPercent;
    @BindView(R.id.daychartview)
    DayChartView daychartview;
    @BindView(R.id.time_bar_chart)
    Time24BarChartView timeBarChart;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.tv_target_bushu)
    TextView tvTargetBushu;
    /**
     * Created on first use by getRxPermissions, which initView calls before onResume needs it.
     */
    RxPermissions rxPermissions;
    WalkContract.Presenter mPresenter;

    /**
     * Holds the pending chart record request so the next load can cancel it; the local variable of
     * the same name in rigisterBus does not write here.
     */
    private Subscription sb;

    public static WalkFragment newInstance() {
        Bundle args = new Bundle();
        WalkFragment fragment = new WalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_walk;
    }

    /**
     * True once a logged-in upload has run since the last onPause, which limits addStep to one
     * call per resume.
     */
    private boolean hasaddStep;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new WalkPresenter(this);
        rxPermissions = getRxPermissions();
        rigisterBus();
    }

    @Override
    protected void initData() {

    }

    private void rigisterBus() {
        Subscription sb = RxBus.getDefault().
                toObservable(UserBean.class).
                subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showTip(e.toString());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // The event's UserBean is not read; the target is reread from UserUtils
                        // and paired with the last count from the service.
                        setupData(getTargetStep(), currentStepCount);
                    }
                });
        addSubscription(sb);
    }

    private void initChart() {
        if (UserUtils.getUserInfo() != null) {
            // A non-numeric target text is handled by NumberUtil.strToFloat; with no user info the
            // chart target is 0.
            daychartview.setTargetValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getTargetStepNum()));
        } else {
            daychartview.setTargetValue(0);
        }
        daychartview.setLoadListener(new DayChartView.LoadListener() {
            @Override
            public void load(boolean isWeek, Date startTime, Date endTime, String month) {
                // Cancelling the earlier request keeps a slow reply for a previous range from
                // overwriting the chart for the new one.
                if (sb != null && !sb.isUnsubscribed()) {
                    sb.unsubscribe();
                }
                if (isWeek) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String s = sdf.format(startTime);
                    String e = sdf.format(endTime);
                    if (UserUtils.isLogined()) {
                        sb = mPresenter.activerecord(type, WEEK, s, e, null, null);
                    }else {
                        getActiverecordCallback(mPresenter.getStepList(s, e));
                    }
                } else {
                    if (month != null) {
                        // The month text is split on '-' into a year part and a month part;
                        // parseInt throws if either part is not numeric.
                        String[] strs = month.split("-");
                        Integer year = Integer.parseInt(strs[0]);
                        Integer monthI = Integer.parseInt(strs[1]);
                        if (UserUtils.isLogined()) {
                            sb = mPresenter.activerecord(type, MONTH, null, null, monthI, year);
                        }else {
                            // When logged out, the range runs from day 01 to the last day that
                            // TimeUtils.getMonthLastDay gives for that month, read from local
                            // storage.
                            String s = month + "-01";
                            String e = TimeUtils.getMonthLastDay(month);
                            getActiverecordCallback(mPresenter.getStepList(s, e));
                        }

                    }
                }
            }
        });
    }

    private RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        return rxPermissions;
    }

    /**
     * Passed unchanged to activerecord; WEEK and MONTH select which range arguments the presenter
     * uses.
     */
    private final int type = 1;
    private final int WEEK = 0;
    private final int MONTH = 1;

    @Override
    public void addStepCallback() {
        initChart();
    }

    @Override
    public void getActiverecordCallback(List<Float> list) {
        // getTargetStep returns null when there is no user info, so the chart falls back to a
        // target of 0.
        daychartview.setTargetValue(getTargetStep() == null ? 0 : getTargetStep());
        daychartview.setDatas(list);
    }

    private void setupData(Integer tagertStep, Integer stepCount) {
        // Step updates from the service can arrive at any time; this skips the view updates once
        // the fragment is detached.
        if (isDetached()) {
            return;
        }
        if (tagertStep == null) {
            tvTargetBushu.setText(R.string.empty_value);
            tvFinishPercent.setText("");
        } else {
            tvTargetBushu.setText(String.valueOf(tagertStep));
            // Integer percent of the target, with a target of 0 treated as 1: 4500 steps of 6000
            // gives 75, and 250 steps with target 0 gives 25000.
            int progress = stepCount * 100 / ((tagertStep == 0) ? 1 : tagertStep);
            tvFinishPercent.setText(String.format(getString(R.string.walk_finish_progress),
                    progress) + "%");
        }
        // 约1333步为一公里
        double km = stepCount / 1333.0;
        tvKm.setText(NumberUtil.keepOneDecimals(km));
        // Calories are km × 62.16: 4000 steps is about 3.0 km, which gives about 186.5.
        double calorie = km * 60 * 1.036;
        tvCalorie.setText(NumberUtil.keepOneDecimals(calorie));
        // The ring uses the same percent, and here null is also treated as 1, so the logged-out
        // call with 0 steps draws 0.
        if (tagertStep == null || tagertStep == 0) {
            tagertStep = 1;
        }
        circleProgressView.setProgress(stepCount * 100 / tagertStep);
        tvBushu.setText(String.valueOf(stepCount));
        // Passes the field rather than stepCount; on the service paths they match because the
        // field is set first.
        uploadStep(currentStepCount);
    }

    /**
     * On connect, reads the service's current count, shows it, and registers a callback so every
     * later count redraws the screen. Disconnect leaves isBind unchanged.
     */
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService stepService = ((StepService.StepBinder) service).getService();
            currentStepCount = stepService.getStepCount();
            setupData(getTargetStep(), currentStepCount);
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    currentStepCount = stepCount;
                    setupData(getTargetStep(), stepCount);
                }
            });
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Last count reported by StepService; it stays 0 until the service connects.
     */
    int currentStepCount;
    private boolean isBind = false;

    private void setupService() {
        Intent intent = new Intent(getActivity(), StepService.class);
        // isBind records whether bindService succeeded. The service is also started, so it keeps
        // running after onPause unbinds.
        isBind = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        getActivity().startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds only when not already bound and logged in; if the sensor permission is refused, a
        // tip is shown and no service is bound.
        if (!isBind && UserUtils.isLogined()) {
            if (Build.VERSION.SDK_INT >= 23) {
                rxPermissions.request(
                        Manifest.permission.BODY_SENSORS).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showTip(e.toString());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            setupService();
                        } else {
                            showTip("允许权限才能计步！");
                        }
                    }
                });
            } else {
                setupService();
            }
        }
        if (!UserUtils.isLogined()) {
            // The running service is found by its class name string; startService with the close
            // extra delivers the stop request, and the screen is reset to zero steps.
            if (ServiceUtil.isServiceWork(getActivity(), "com.dorrador.health.service.StepService")) {
                Log.d(TAG, "监测到服务在运行");
                Intent cloase = new Intent(getActivity(), StepService.class);
                cloase.putExtra("EXTRA_String_Close", true);
                getActivity().startService(cloase);
                isBind = false;
            }
            setupData(null, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unbindService throws if the connection is not bound, so it runs only while bound.
        // Clearing hasaddStep lets the next resume upload again.
        if (isBind) {
            getActivity().unbindService(conn);
            isBind = false;
        }
        hasaddStep = false;
    }

    /**
     * Returns null with no user info; otherwise the parsed target, or 0 when the text does not
     * parse, since any exception is swallowed.
     */
    private Integer getTargetStep() {
        Integer targetNum = null;
        if (UserUtils.getUserInfo() != null) {
            int integer = 0;
            try {
                integer = Integer.parseInt(UserUtils.getUserInfo().getTargetStepNum());
            } catch (Exception e) {
            }
            targetNum = integer;
            Log.d(TAG, "getTargetStep:" + targetNum);
        }
        return targetNum;
    }

    private void uploadStep(int stepNum) {
        if (!hasaddStep && UserUtils.isLogined()) {
            // Distance in km at 1333 steps per km: 2666 steps becomes 2.0.
            double distance = stepNum / 1333.0;
            mPresenter.addStep(stepNum, (float) distance);
            hasaddStep = true;
        }
        // hasaddStep is never set on this branch, so every logged-out setupData call reinstalls
        // the chart loader.
        if (!hasaddStep && !UserUtils.isLogined()) {
            addStepCallback();
        }

    }
}
