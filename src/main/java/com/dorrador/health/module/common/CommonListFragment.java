/*
 * Base fragment for paged lists: it fills a RecyclerView with a subclass-supplied adapter,
 * optional header views, a layout manager, pull-to-refresh and load-more. initView must run first
 * because it builds the adapter and binds the list, swipe layout and load-more listener. initData
 * then calls onRefresh, which subscribes to the subclass's observable for page 1. The same request
 * runs again when the user pulls to refresh.
 */
package com.dorrador.health.module.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BaseListResponse;
import com.dorrador.health.databinding.FragmentCommonListBinding;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * T is the adapter type, E the item type, and M the response type whose payload is a List of E; M
 * is what providerObservable emits.
 */
public abstract class CommonListFragment<T extends BaseQuickAdapter, E, M extends BaseListResponse<List<E>>> extends MyBaseFragment<FragmentCommonListBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private T mAdapter;
    private List<M> mData;
    private List<View> mHeaderViewList;

    protected abstract T providerAdapter();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mHeaderViewList = new ArrayList<>();

        // The cast is unchecked, so a subclass that returns null must declare T as a type that
        // BindMultiAdapter can be assigned to.
        mAdapter = providerAdapter();
        if (mAdapter == null) {
            mAdapter = (T) new BindMultiAdapter();
        }

        // getHeaderView is called twice here, so an override should return the same views each
        // time. The base returns null, which means no headers are added.
        if (getHeaderView() != null) {
            mHeaderViewList.addAll(getHeaderView());
            for (View view : mHeaderViewList) {
                mAdapter.addHeaderView(view);
            }
        }

        mBinding.rv.setLayoutManager(providerLayoutManager());
        mBinding.rv.setAdapter(mAdapter);
        mBinding.srl.setOnRefreshListener(this);

        // With load-more on, the adapter calls onLoadMoreRequested as the RecyclerView scrolls
        // toward its end, and it shows CustomLoadMoreView while it waits.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);

    }

    @Override
    protected void initData() {
        super.initData();
        // The first load takes the same path as a pull-to-refresh, so it asks for page 1.
        onRefresh();
    }

    protected RecyclerView.LayoutManager providerLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    protected List<View> getHeaderView() {
        return null;
    }

    /**
     * Pages are numbered from 1, as onRefresh shows. Each call should return a new request for the
     * given page.
     */
    protected abstract Observable<M> providerObservable(int page);

    @Override
    public void onRefresh() {

        providerObservable(1).subscribe(new Subscriber<M>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: " + e.getMessage());
                e.printStackTrace();
                // This clears the refresh spinner when the request fails, so a failed pull does
                // not leave it spinning.
                mBinding.srl.setRefreshing(false);
            }

            @Override
            public void onNext(M tResponse) {
                Log.d(TAG, "onNext: " + tResponse);
                int code = tResponse.code;
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
