// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.EasyRecyclerView), written from the project's callers:
// a RecyclerView inside a SwipeRefreshLayout, with a progress view shown until the adapter first reports data.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final FrameLayout mProgressView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to FrameLayout, whereas the library also reads its progress, empty
     * and error layouts and the list's padding from them.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressView = new FrameLayout(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecycler.addItemDecoration(itemDecoration);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void setProgressView(@LayoutRes int progressView) {
        mProgressView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(progressView, mProgressView);
    }

    /** Sets the adapter and shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Any data change shows the list here, even when the adapter holds no items,
                // whereas the library shows its empty view when the adapter is empty and one is
                // set.
                showRecycler();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showRecycler();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showRecycler();
            }
        });
        if (mProgressView.getChildCount() > 0) {
            mProgressView.setVisibility(VISIBLE);
            mPtrLayout.setVisibility(GONE);
        }
    }

    /** Hides the progress view, shows the list and ends a running refresh. */
    public void showRecycler() {
        mProgressView.setVisibility(GONE);
        mPtrLayout.setVisibility(VISIBLE);
        mPtrLayout.setRefreshing(false);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColor(int... colRes) {
        mPtrLayout.setColorSchemeColors(colRes);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }
}
