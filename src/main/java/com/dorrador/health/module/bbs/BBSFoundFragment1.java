/*
 * Shows one kind of forum post list, chosen by the type passed to newInstance, with
 * pull-to-refresh and load-more paging of 20 posts per request. initData reads the type, shows the
 * spinner and calls onRefresh, which asks for page 1. Reaching the list end calls
 * onLoadMoreRequested, which asks for currentPage + 1. getData's success callback either replaces
 * or appends the adapter rows and updates dataList the same way, so a clicked position finds the
 * same post that is passed to ArticleDetailActivity.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.BBSFoundBean;
import com.dorrador.health.bean.response.BBSFoundResponse;
import com.dorrador.health.databinding.FragmentBbsFound1Binding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 *
 */
public class BBSFoundFragment1 extends MyBaseFragment<FragmentBbsFound1Binding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The adapter holds the rows on screen, while the click handler reads dataList by position, so
     * every change to one must be matched in the other.
     */
    BindMultiAdapter<BBSFoundBean> adapter = new BindMultiAdapter();
    List<BBSFoundBean> dataList = new ArrayList<>();
    /**
     * The last page index the server returned. It changes only in onSuccess, so after a failed
     * load-more the next attempt asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Sent as the "type" parameter on every request. It stays 0 until initData copies it from the
     * arguments.
     */
    private int type = 0;//推荐关注标记

    /**
     * The "parm1" key must match the key initData reads.
     */
    public static BBSFoundFragment1 newInstance(int type) {
        Bundle args = new Bundle();
        BBSFoundFragment1 fragment = new BBSFoundFragment1();
        args.putInt("parm1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_found1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);
        // Binds load-more to this RecyclerView, so onLoadMoreRequested fires when the user scrolls
        // near the last row.
        adapter.setOnLoadMoreListener(this, mBinding.rvBbsFound);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rvBbsFound.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBbsFound.setAdapter(adapter);
        /*点击事件*/
        adapter.setOnBindItemClickListener((view, position, data) ->
                ArticleDetailActivity.start(getContext(),true,dataList.get(position).getId(),dataList.get(position).getTitle(),dataList.get(position).getThumbnail(),"1"));
    }

    @Override
    protected void initData() {
        // The type must be read before the first request, because getData sends it.
        // setRefreshing(true) only shows the spinner and does not call the listener, which is why
        // onRefresh is called directly.
        type = getArguments().getInt("parm1");
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    //获取论坛基础数据
    private void getData(int page) {
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/list")
                .clazz(BBSFoundResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .addParm("type", type)
                .post(new OnRequestCallBack<BBSFoundResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFoundResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // Any missing or empty list ends load-more; on page 1 it also clears the
                        // shown items.
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                            // The branch follows the server's pageIndex, not the page that was
                            // asked for. For example, a reply with pageIndex 1 replaces all rows
                            // and resets currentPage to 1, while a reply with pageIndex 3 appends
                            // its rows and sets currentPage to 3.
                            if (data.data.pageIndex == 1) {
                                currentPage=1;
                                adapter.setNewData(data.data.dataList);
                                // dataList is a new copy, so later addAll calls change only this
                                // list and not the list object handed to setNewData.
                                dataList = new ArrayList<>(data.data.dataList);
                            } else {
                                currentPage=data.data.pageIndex;
                                adapter.addData(data.data.dataList);
                                adapter.loadMoreComplete();
                                // 保留所有已加载的页，点击位置与列表位置对应
                                dataList.addAll(data.data.dataList);
                            }
                        } else {
                            // Here page is the page that was asked for, so an empty refresh clears
                            // the screen but an empty load-more leaves the loaded rows in place.
                            if (page == 1) {
                                adapter.setNewData(null);
                            }
                            // Tells the adapter there is no more data, so it stops asking for
                            // further pages until the next refresh.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // Puts the load-more footer into its failed state. currentPage is
                        // unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                        showTip(msg);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with currentPage 2 this asks for page 3.
        getData(currentPage + 1);
    }

}
