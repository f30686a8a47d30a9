/*
 * Applies one shared list setup to an EasyRecyclerView and its adapter. It sets the refresh
 * colour, a linear layout and a divider of the given height, plus a progress view. It also adds
 * footer views for loading more, for no more data and for errors, and attaches the caller's
 * refresh and load-more listeners.
 */
package com.dorrador.health.util;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorrador.health.R;
import com.dorrador.health.widgets.DividerItemDecoration;

public class EasyRecyclerHelper {

  public static void setUp(EasyRecyclerView mEasyRecyclerView, final RecyclerArrayAdapter mAdapter,
      int decorationHeight, SwipeRefreshLayout.OnRefreshListener onRefreshListener,
      RecyclerArrayAdapter.OnLoadMoreListener onLoadMoreListener) {
    //设置下拉刷新颜色
    int color = ContextCompat.getColor(mEasyRecyclerView.getContext(), R.color.colorPrimary);
    // The same primary colour is passed for all four colour slots, so the refresh indicator shows
    // a single colour.
    mEasyRecyclerView.setRefreshingColor(color, color, color, color);
    //设置LayoutManager
    mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(mEasyRecyclerView.getContext()));
    //设置分割线
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(mEasyRecyclerView.getContext(), 1);
    dividerItemDecoration.setHeight(decorationHeight);
    mEasyRecyclerView.addItemDecoration(dividerItemDecoration);

    // 设置进度View
    mEasyRecyclerView.setProgressView(R.layout.view_progress);
    // 设置适配器（带进度View）
    mEasyRecyclerView.setAdapterWithProgress(mAdapter);

    // 设置加载更多时的View
    mAdapter.setMore(R.layout.view_more, onLoadMoreListener);
    // 设置所有数据加载完时显示的View
    mAdapter.setNoMore(R.layout.view_nomore);
    // 停止加载更多
    mAdapter.stopMore();
    // 设置错误View、设置点击错误提示时重新加载More
    mAdapter.setError(R.layout.view_error)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping the error footer resumes load-more, which gives onLoadMoreListener another
            // chance to fetch.
            mAdapter.resumeMore();
          }
        });
    mEasyRecyclerView.setRefreshListener(onRefreshListener);
  }
}
