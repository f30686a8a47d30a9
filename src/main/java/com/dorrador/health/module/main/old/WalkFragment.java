/*
 * Shows the user's step count against a target step number, with distance, calories, a progress
 * ring and a chart of past steps. Step counts come from a bound StepService: its callback stores
 * each count in currentStepCount and calls setupData, which refreshes the views and then calls
 * uploadStep. For a logged-in user, uploadStep sends the count through the presenter at most once
 * per resume; addStepCallback then rebuilds the chart loader. Logged-out users get a stopped
 * service, an empty display and chart data read locally through the presenter. A UserBean event on
 * RxBus re-renders the view with the current target.
 */
package com.dorrador.health.module.main.old;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentWalkBinding;
import com.dorrador.health.module.main.WalkContract;
import com.dorrador.health.module.main.presenter.WalkPresenter;
import com.dorrador.health.service.StepService;
import com.dorrador.health.step.UpdateUiCallBack;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.ServiceUtil;
import com.dorrador.health.util.TimeUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.DayChartView;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class WalkFragment extends MyBaseFragment<FragmentWalkBinding> implements WalkContract.View {

    public static WalkFragment newInstance() {
        Bundle args = new Bundle();
        WalkFragment fragment = new WalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_walk1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.vStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        // The presenter must exist before any service callback or chart load runs, since each of
        // them calls into mPresenter.
        mPresenter = new WalkPresenter(this);
        rigisterBus();
    }

    @Override
    protected void initData() {

    }

    private Subscription sb;

    private void rigisterBus() {
        final Subscription sb = RxBus.getDefault().toObservable(UserBean.class).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showTip(e.toString());
            }

            @Override
            public void onNext(UserBean userBean) {
                // The event's bean is not read; the target is fetched again through getTargetStep,
                // and the last count from the service is reused.
                setupData(getTargetStep(), currentStepCount);
            }
        });
        addSubscription(sb);
    }

    private void initChart() {
        if (UserUtils.getUserInfo() != null) {
            mBinding.daychartview.setTargetValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getTargetStepNum()));
        } else {
            mBinding.daychartview.setTargetValue(0);
        }
        mBinding.daychartview.setLoadListener(new DayChartView.LoadListener() {
            @Override
            public void load(boolean isWeek, Date startTime, Date endTime, String month) {
                // Cancels a pending remote chart request so that only the newest week or month
                // load can update the chart.
                if (sb != null && !sb.isUnsubscribed()) sb.unsubscribe();
                if (isWeek) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    final String s = sdf.format(startTime);
                    final String e = sdf.format(endTime);
                    // Logged-in users get records from the presenter's remote request, whose
                    // Subscription is kept in sb; otherwise the local list for the same range goes
                    // straight to the chart.
                    if (UserUtils.isLogined())
                        sb = mPresenter.activerecord(type, WEEK, s, e, null, null);
                    else
                        getActiverecordCallback(mPresenter.getStepList(s, e));
                } else {
                    if (month != null) {
                        // month is expected in year-dash-month form; the first part is parsed as
                        // the year and the second as the month, and a malformed string makes
                        // parseInt throw.
                        final String[] strs = month.split("-");
                        final Integer year = Integer.parseInt(strs[0]);
                        final Integer monthI = Integer.parseInt(strs[1]);
                        if (UserUtils.isLogined())
                            sb = mPresenter.activerecord(type, MONTH, null, null, monthI, year);
                        else {
                            // The local range runs from the first day, made by appending "-01", to
                            // the last day that TimeUtils gives for that month.
                            final String s = month + "-01";
                            final String e = TimeUtils.getMonthLastDay(month);
                            getActiverecordCallback(mPresenter.getStepList(s, e));
                        }
                    }
                }
            }
        });
    }

    /**
     * 歩数上报成功
     */
    @Override
    public void addStepCallback() {
        initChart();
    }

    @Override
    public void getActiverecordCallback(List<Float> list) {
        // A missing target (no user info) is drawn as 0.
        mBinding.daychartview.setTargetValue(getTargetStep() == null ? 0 : (float) getTargetStep());
        mBinding.daychartview.setDatas(list);
    }

    /**
     * Record type and period codes passed to the presenter's activerecord call.
     */
    private final int type = 1;//步伐类型
    private final int WEEK = 0, MONTH = 1;//按周、按月统计

    /**
     * 刷新UI
     *
     * @param tagertStep
     * @param stepCount
     */
    private void setupData(Integer tagertStep, Integer stepCount) {
        // Service and bus callbacks can arrive after the fragment has left its activity, so those
        // updates are dropped.
        if (!isAdded() || isDetached()) return;
        if (mBinding.tvTargetBushu == null || mBinding.tvFinishPercent == null || mBinding.tvKm == null || mBinding.tvCalorie == null || mBinding.circleProgressView == null || mBinding.tvBushu == null)
            return;
        // With no user info the target shows a placeholder and no percentage is shown.
        if (tagertStep == null) {
            mBinding.tvTargetBushu.setText(R.string.empty_value);
            mBinding.tvFinishPercent.setText("");
        } else {
            mBinding.tvTargetBushu.setText(String.valueOf(tagertStep));
            // Integer percent, e.g. 4500 steps with a 6000 target gives 450000 / 6000 = 75; a
            // target of 0 divides by 1 instead.
            int progress = stepCount * 100 / (tagertStep == 0 ? 1 : tagertStep);
            mBinding.tvFinishPercent.setText(String.format(getString(R.string.walk_finish_progress), progress) + "%");
        }
        // 1333 steps count as one kilometre, so 2666 steps give 2.0 km and 60 * 2.0 * 1.036 =
        // 124.32 kcal before formatting.
        double km = stepCount / 1333.0;//1333步=1千米;千米
        mBinding.tvKm.setText(NumberUtil.keepOneDecimals(km));
        double calorie = 60 * km * 1.036;//1:60 1公里=60千卡
        mBinding.tvCalorie.setText(NumberUtil.keepOneDecimals(calorie));

        // The ring uses the same guard as the percentage, so a null or 0 target becomes 1 and the
        // division cannot fail.
        tagertStep = tagertStep == null || tagertStep == 0 ? 1 : tagertStep;
        mBinding.circleProgressView.setProgress(stepCount * 100 / tagertStep);
        mBinding.tvBushu.setText(String.valueOf(stepCount));
        // Passes the stored currentStepCount, not the stepCount argument.
        uploadStep(currentStepCount);
    }

    private void setupService() {
        Intent intent = new Intent(getActivity(), StepService.class);
        // isBind records whether binding succeeded; startService is also called, so the service is
        // started as well as bound.
        isBind = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        getActivity().startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isBind && UserUtils.isLogined()) {
            // Devices on API 23 and later ask for the body-sensor permission at runtime before the
            // service is set up; if it is refused, only a tip is shown.
            if (Build.VERSION.SDK_INT >= 23) {
                AndPermission.with(this).runtime().permission("android.permission.BODY_SENSORS").
                        onGranted(permissions -> setupService()).
                        onDenied(permissions -> {
                            showTip("允许权限才能计步！");
                        }).start();
            } else {
                setupService();
            }
        }
        // For a logged-out user, a running StepService gets an intent with the close extra, and
        // the display is reset to no target and zero steps.
        if (!UserUtils.isLogined()) {
            boolean isServiceWork = ServiceUtil.isServiceWork(getActivity(), "com.dorrador.health.service.StepService");
            if (isServiceWork) {
                Log.d(TAG, "监测到服务在运行");
                Intent cloase = new Intent(getActivity(), StepService.class);
                cloase.putExtra("EXTRA_String_Close", true);
                getActivity().startService(cloase);
                isBind = false;
            }
            setupData(null, 0);
        }
    }

    private boolean isBind = false;

    @Override
    public void onPause() {
        super.onPause();
        // Unbinds on pause so the connection is not leaked, and clears hasaddStep so the next
        // reported count is uploaded again after resuming.
        if (isBind) {
            getActivity().unbindService(conn);
            isBind = false;
        }
        hasaddStep = false;
    }

    int currentStepCount;

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to StepService.StepBinder to reach the service object.
            StepService stepService = ((StepService.StepBinder) service).getService();
            // Draws the count the service already holds, then registers for later counts, each of
            // which goes through setupData.
            final int stepCount = stepService.getStepCount();
            currentStepCount = stepCount;
            setupData(getTargetStep(), stepCount);
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    currentStepCount = stepCount;
                    setupData(getTargetStep(), stepCount);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Returns null when there is no user info, and 0 when the stored target cannot be parsed as an
     * integer.
     */
    private Integer getTargetStep() {
        if (UserUtils.getUserInfo() != null) {
            int targetStep = 0;
            try {
                targetStep = Integer.parseInt(UserUtils.getUserInfo().getTargetStepNum());
            } catch (Exception e) {
            }
            Log.d(TAG, "getTargetStep:" + targetStep);
            return targetStep;
        }
        return null;
    }

    /**
     * True once the count has been sent for the current resume; onPause resets it.
     */
    private boolean hasaddStep;//增加步数

    private void uploadStep(int stepNum) {
        // Distance uses the same 1333 steps per kilometre as the display.
        if (!hasaddStep && UserUtils.isLogined()) {
            double distance = stepNum / 1333.0;
            mPresenter.addStep(stepNum, (float) distance);
            hasaddStep = true;
        }
        // Logged-out users never set hasaddStep, so each display refresh calls addStepCallback,
        // which re-runs initChart.
        if (!hasaddStep && !UserUtils.isLogined()) {
            addStepCallback();
        }
    }

    WalkContract.Presenter mPresenter;

    private static final String TAG = "WalkFragment1";
}
