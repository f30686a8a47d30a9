/*
 * Draws a horizontally scrolling bar chart of walking records as a RecyclerView whose items are
 * bars, with a target label and a line laid over it. setData asks WalkRecordLoader for the records
 * of a chart type, and on success setWalkData turns them into WalkRecordBean rows. It then gives
 * WalkRecordAdapter the view height and target, picks the selected bar, places the target line and
 * scrolls to the selection. Later selection changes come from item clicks, or from the snap helper
 * after a scroll, and are reported through OnWalkItemListener. In CURRENT_WEEK mode snapping does
 * not change the selection, and the week's total is reported through OnWalkCurWeekCallBack.
 */
package com.dorrador.health.module.main.walkrecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.utils.DensityUtil;
import com.zenvavia.utils.ScreenUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.databinding.LayoutWalkRecordChartviewBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AngeBarChartView extends LinearLayout {

    private LayoutWalkRecordChartviewBinding mBinding;
    private WalkRecordAdapter mAdapter;
    private LinearLayoutManager manager;

    private WalkRecordLoader mLoader;
    private OnWalkCurWeekCallBack onWalkCurWeekCallBack;
    private OnWalkItemListener onWalkItemListener;

    /**
     * Starts at the 250dp default and is replaced by the measured height after the first layout;
     * setWalkData passes whichever value is current to the adapter and to the target-line math.
     */
    private int mViewHeight;
    /**
     * Index of the bar whose check flag is set; choosePos needs it to clear the previous
     * selection.
     */
    private int mLastCheckedPosition;
    private static final int DEFALUT_VIEW_HEIGHT = 250;

    public AngeBarChartView(Context context) {
        super(context);
        init();
    }

    public AngeBarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager  设置RecyclerView对应的manager
     * @param n 要跳转的位置
     */
    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // scrollToPositionWithOffset with offset 0 puts item n at the start edge, and
        // stack-from-end then lays the list out from its end.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * 使Item居中
     */
    public void moveToMiddle(View clkView) {
        int itemWidth = clkView.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Distance that moves the item's center to the screen's center. Example: a 1080px screen,
        // a 100px item and a left edge of 700px give 700 - (540 - 50) = 210, so the list scrolls
        // 210px and the left edge lands at 490px, centering the item at 540px.
        int scrollWidth = clkView.getLeft() - (screenWidth / 2 - itemWidth / 2);
        mBinding.rv.scrollBy(scrollWidth, 0);
    }

    private void init() {
        mViewHeight = DensityUtil.dp2px(getContext(), DEFALUT_VIEW_HEIGHT);
        initView();
        // One-shot listener: it records the real height once layout has happened, then removes
        // itself so later layouts don't overwrite the value.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewHeight = getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mLoader = new WalkRecordLoader();
    }

    private void choosePos(int position) {
        WalkRecordBean bean = mAdapter.getItem(position);
        // Choosing the bar that is already selected is ignored, so the listener fires only on an
        // actual change.
        if (position != mLastCheckedPosition) {
            WalkRecordBean lastBean = mAdapter.getItem(mLastCheckedPosition);
            bean.check.set(true);
            lastBean.check.set(false);
            if (onWalkItemListener != null) {
                onWalkItemListener.onItemClick(bean.getTotal(), bean.getAverage(), bean.getDate());
            }
            mLastCheckedPosition = position;
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_walk_record_chartview, null, false);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rv.setLayoutManager(manager);
        mAdapter = new WalkRecordAdapter(getContext(), R.layout.item_walk_record_chartview);
        // Outside CURRENT_WEEK mode, the clicked bar is also scrolled to the screen center.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            choosePos(position);
            if (!isCurWeek()) {
                moveToMiddle(view);
            }
        });
        // Empty header and footer views pad both ends of the list.
        mAdapter.addHeaderView(new View(getContext()));
        mAdapter.addFooterView(new View(getContext()));
        mBinding.rv.setAdapter(mAdapter);
        LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(mBinding.rv);
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only by a non-zero scroll, so an idle state after a touch without movement does
            // not reselect a bar.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    if (!isCurWeek()) {
                        View view = mLinearSnapHelper.findSnapView(manager);
                        if (view != null) {
                            // The snapped view's tag holds its adapter position, which becomes the
                            // new selection.
                            choosePos((Integer) view.getTag());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });
        addView(mBinding.getRoot());
    }

    private boolean isCurWeek() {
        return chartType == CURRENT_WEEK;
    }

    /**
     * Set by setWalkData and read by isCurWeek; until the first data arrives it stays 0 and
     * matches no ChartType.
     */
    private int chartType;

    public void setData(float targetValue, @ChartType int chartType) {
        // Loading is asynchronous: setWalkData runs from the success callback, while a failure
        // only shows a toast and leaves the loading indicator visible.
        mLoader.getDataList(chartType, new WalkRecordLoader.OnWalkRecordDataCallBack() {
            @Override
            public void onRecordData(ArrayList<ActiverRecordBean> list) {
                setWalkData(targetValue, chartType, list);
            }

            @Override
            public void onRecordFail(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    public void setWalkData(float targetValue, @ChartType int chartType, List<ActiverRecordBean> list) {
        mBinding.rlLoading.setVisibility(GONE);
        this.chartType = chartType;
        mAdapter.setChartType(chartType);
        mAdapter.setZTHeight(mViewHeight);
        mAdapter.setTargetValue(targetValue);
        List<WalkRecordBean> recordList = mLoader.getRecordList(chartType, list);
        mAdapter.setNewData(recordList);
        // In the current week the last bar the loader marked as checked is selected; other modes
        // select the final bar.
        if (chartType == CURRENT_WEEK) {
            mLastCheckedPosition = getChoosePos(recordList);
        } else {
            mLastCheckedPosition = recordList.size() - 1;
        }
        setTargetAndLine(targetValue);
        moveToPosition(manager, mLastCheckedPosition);

        // The initial selection is reported as though it were clicked, so listeners get values
        // without any user input.
        WalkRecordBean lastBean = recordList.get(mLastCheckedPosition);
        if (onWalkItemListener != null) {
            onWalkItemListener.onItemClick(lastBean.getTotal(), lastBean.getAverage(), lastBean.getDate());
        }
        if (isCurWeek())
            if (onWalkCurWeekCallBack != null)
                onWalkCurWeekCallBack.onCallBack(getAllStepNum(recordList), list.size());
    }

    /**
     * A later checked bar overrides an earlier one: with bars 2 and 4 checked it returns 4, and
     * with none checked it returns the last index.
     */
    private int getChoosePos(List<WalkRecordBean> recordList) {
        int pos = recordList.size() - 1;
        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i).check.get()) {
                pos = i;
            }
        }
        return pos;
    }

    private int getAllStepNum(List<WalkRecordBean> list) {
        int allStepNum = 0;
        for (WalkRecordBean bean : list) {
            allStepNum += bean.getTotal();
        }
        return allStepNum;
    }

    /**
     * 计算运动目标位置、虚线位置并添加到图表
     *
     * @param targetValue 当前目标步数
     */
    private void setTargetAndLine(float targetValue) {
        LayoutParams lp = (LayoutParams) mBinding.tvTarget.getLayoutParams();
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mBinding.viewLine.getLayoutParams();
        if (isCurWeek()) {
            // The unit height is getZTMaxHeight divided by maxAverage. The line's top is then
            // measured up from the bottom of the view, past that height, the item padding and the
            // date label height.
            int ztHeight = WalkRecordAdapter.getZTMaxHeight(mViewHeight, getContext(), isCurWeek()) / WalkRecordAdapter.maxAverage;
            int targetLineHeight = mViewHeight - ztHeight - DensityUtil.dp2px(getContext(), WalkRecordAdapter.itemPadding + WalkRecordAdapter.tvDateHeight);
            // Subtracting half of 30dp centers a label of that height on the line.
            lp.topMargin = targetLineHeight - DensityUtil.dp2px(getContext(), 30) / 2;
            lp2.topMargin = targetLineHeight;

            mBinding.tvTarget.setText(String.valueOf((int) targetValue));
            // Measuring with UNSPECIFIED specs gives the label's natural width after its text is
            // set; the adapter then sizes the bars to fit the screen width left beside the label.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mBinding.tvTarget.measure(width, height);
            mAdapter.setRvWidth(ScreenUtil.getScreenWidth(getContext()) - mBinding.tvTarget.getMeasuredWidth() - DensityUtil.dp2px(getContext(), WalkRecordAdapter.itemPadding * 4));
        } else {
            // Other modes just center the label and the line vertically.
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp2.gravity = Gravity.CENTER_VERTICAL;
        }
        mBinding.tvTarget.setLayoutParams(lp);
        mBinding.viewLine.setLayoutParams(lp2);
        mBinding.viewLine.setVisibility(VISIBLE);
    }

    public void setOnWalkItemListener(OnWalkItemListener onWalkItemListener) {
        this.onWalkItemListener = onWalkItemListener;
    }

    public interface OnWalkItemListener {
        void onItemClick(float total, int average, String date);
    }

    public void setOnWalkCurWeekCallBack(OnWalkCurWeekCallBack onWalkCurWeekCallBack) {
        this.onWalkCurWeekCallBack = onWalkCurWeekCallBack;
    }

    public interface OnWalkCurWeekCallBack {
        void onCallBack(int allStepNum, int curDay);
    }

    /**
     * Chart modes passed to setData and to the adapter. ChartType limits int parameters to these
     * values only at compile time, since the annotation is not kept at runtime.
     */
    public final static int CURRENT_WEEK = 0x00000001;
    public final static int DAY = 0x00000002;
    public final static int WEEK = 0x00000003;
    public final static int MONTH = 0x00000004;

    @IntDef({CURRENT_WEEK, DAY, WEEK, MONTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChartType {
    }
}
