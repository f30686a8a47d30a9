/*
 * Shows a horizontally scrolling bar chart of BodyMessageModel records. It inflates a data-binding
 * layout whose RecyclerView is fed by ShareWalkRecordAdapter. setData gives the adapter the bar
 * area height, selects and scrolls to the last record, and reports it through OnWalkItemListener.
 * Tapping a bar moves the check flag from the previous selection to the tapped item, reports that
 * item, and scrolls it to the screen centre. mLastCheckedPosition is the state that setData and
 * choosePos share.
 */
package com.dorrador.health.module.share.style;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.LayoutWalkRecordChartviewBinding;

import java.util.ArrayList;
import java.util.List;

public class ShareBarChartView extends LinearLayout {

    /**
     * Fallback height in dp, converted to pixels in init and used until the first layout pass
     * reports the real height.
     */
    private static final int DEFALUT_VIEW_HEIGHT = 250;
    /**
     * The M view height.
     */
    private int mViewHeight;
    /**
     * The M data.
     */
    private List<BodyMessageModel> mData;
    /**
     * The Adapter.
     */
    private ShareWalkRecordAdapter mAdapter;
    /**
     * The M binding.
     */
    private LayoutWalkRecordChartviewBinding mBinding;
    /**
     * The Manager.
     */
    private LinearLayoutManager manager;
    /**
     * The M last checked position.
     */
    private int mLastCheckedPosition;
    /**
     * The On walk item listener.
     */
    private OnWalkItemListener onWalkItemListener;

    public ShareBarChartView(Context context) {
        super(context);
        init();
    }

    public ShareBarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 用于定位
     *
     * @param manager
     * @param n
     */
    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // Puts item n at the start edge with no offset; stacking from the end then lays the items
        // out from the end of the list.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * @param clkView item的view
     *                将点击的item滚动到屏幕中间
     */
    public void moveToMiddle(View clkView) {
        int itemWidth = clkView.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // This is the distance that brings the item's centre to the screen's centre, measured
        // against screen width rather than the list's own width. For a 1080px screen, a 100px item
        // whose left is 700 gives 700 - (540 - 50) = 210, a scroll of 210px toward the end.
        int scrollWidth = clkView.getLeft() - (screenWidth / 2 - itemWidth / 2);
        mBinding.rv.scrollBy(scrollWidth, 0);
    }

    /**
     * Init.
     */
    private void init() {
        // Bars need a height before layout has run, so if setData is called before the first
        // layout, the adapter receives this 250dp value in pixels.
        mViewHeight = DensityUtil.dp2px(getContext(),DEFALUT_VIEW_HEIGHT);
        initView();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewHeight = getHeight();
                // The listener removes itself after its first callback, so later size changes are
                // not picked up and mViewHeight keeps the first measured height.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mData = new ArrayList<>();
    }

    /**
     * Choose pos.
     *
     * @param position the position
     */
    private void choosePos(int position) {
        BodyMessageModel bean = mAdapter.getItem(position);
        // Tapping the selected item again does nothing, so the listener fires only when the
        // selection changes. The previous item is unchecked by its stored index, which must still
        // be valid in the adapter's current data.
        if (position != mLastCheckedPosition) {
            BodyMessageModel lastBean = mAdapter.getItem(mLastCheckedPosition);
            bean.check.set(true);
            lastBean.check.set(false);
            if (onWalkItemListener != null)
                onWalkItemListener.onItemClick(bean);
            mLastCheckedPosition = position;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_walk_record_chartview, null, false);
        manager = new LinearLayoutManager(getContext());
        mBinding.rlLoading.setVisibility(View.GONE);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rv.setLayoutManager(manager);
        mAdapter = new ShareWalkRecordAdapter(getContext(), R.layout.item_share_walk_record_chartview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            choosePos(position);
            moveToMiddle(view);
        });
        mBinding.rv.setAdapter(mAdapter);
        addView(mBinding.getRoot());
    }

    /**
     * Sets data.
     *
     * @param datas the datas
     */
    public void setData(List<BodyMessageModel> datas) {
        // A null or empty list is ignored, leaving whatever data and selection were shown before.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        // The height must be set before setNewData, so that bars bound during the refresh use it.
        mAdapter.setZTHeight(mViewHeight);
        // Selection starts at the last record; for example, five records give index 4, which
        // choosePos later compares against tapped positions.
        mLastCheckedPosition = datas.size() - 1;
        mAdapter.setNewData(datas);
        setTargetAndLine();
        moveToPosition(manager, mLastCheckedPosition);
        //将最后一个设置为选中
        BodyMessageModel lastBean = datas.get(mLastCheckedPosition);
        lastBean.check.set(true);
        if (onWalkItemListener != null)
            onWalkItemListener.onItemClick(lastBean);
    }

    /**
     * Sets target and line.
     */
    private void setTargetAndLine() {
        // These casts require tvTarget's parent in the layout to be a LinearLayout and viewLine's
        // parent to be a FrameLayout; otherwise a ClassCastException is thrown.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mBinding.tvTarget.getLayoutParams();
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mBinding.viewLine.getLayoutParams();
        lp1.gravity = Gravity.CENTER_VERTICAL;
        lp2.gravity = Gravity.CENTER_VERTICAL;
        mBinding.tvTarget.setLayoutParams(lp1);
        mBinding.viewLine.setLayoutParams(lp2);
        mBinding.viewLine.setVisibility(VISIBLE);
    }

    /**
     * Sets on walk item listener.
     *
     * @param onWalkItemListener the on walk item listener
     */
    public void setOnWalkItemListener(OnWalkItemListener onWalkItemListener) {
        this.onWalkItemListener = onWalkItemListener;
    }

    /**
     * On walk item listener interface.
     */
    public interface OnWalkItemListener {
        /**
         * On item click.
         *
         * @param model the model
         */
        void onItemClick(BodyMessageModel model);
    }

}
