/*
 * Loads a paged list of notices from the comm/list endpoint into a pull-to-refresh RecyclerView
 * that pages further as the user scrolls. The notice type comes from the "parm1" argument set by
 * newInstance, and initData reads it and starts the first refresh. onRefresh asks for page 1 and
 * onLoadMoreRequested asks for currentPage + 1. Both go through getData, whose callback either
 * replaces or appends rows and moves currentPage forward.
 */
package com.dorrador.health.module.notice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.NoticeBean;
import com.dorrador.health.bean.response.NoticeResponse;
import com.dorrador.health.databinding.FragmentBbsFoundBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends MyBaseFragment<FragmentBbsFoundBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    BindMultiAdapter<NoticeBean> adapter = new BindMultiAdapter<>();
    /**
     * Mirrors the adapter's rows in the same order, replaced on page 1 and appended on later
     * pages, so the position from the click listener indexes into it.
     */
    List<NoticeBean> dataList=new ArrayList<>();
    /**
     * Last page loaded with rows, taken from the server's pageIndex; a failed or empty load-more
     * leaves it unchanged, so the next attempt asks for the same page again.
     */
    private int currentPage = 1;
    private int type=0;

    public static NoticeFragment newInstance(int param1) {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        args.putInt("parm1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_found;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.srl.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this, mBinding.rvBbsFound);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rvBbsFound.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBbsFound.setAdapter(adapter);
        // Opens the article detail for the tapped notice, with its id, title and thumbnail read
        // from dataList at the clicked position.
        adapter.setOnBindItemClickListener((v, position, model) -> {
            ArticleDetailActivity.start(getContext(),false,dataList.get(position).getId(),dataList.get(position).getTitle(),dataList.get(position).getThumbnail(),"1");
        });
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("parm1");
        // Shows the spinner by hand, because calling onRefresh directly does not show the
        // SwipeRefreshLayout's own indicator.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    private void getData(int page) {
        // Requests 20 notices per page for the given page number and the type read in initData.
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/list")
                .clazz(NoticeResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .addParm("type", type)
                .post(new OnRequestCallBack<NoticeResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, NoticeResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // A missing or empty list is treated as no more data; on page 1 it also clears the list.
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {

                            // Branches on the page number the server reports, not the one
                            // requested; for example, a load-more for page 3 that returns
                            // pageIndex 3 sets currentPage to 3 and appends the rows.
                            if (data.data.pageIndex == 1) {
                                currentPage = 1;
                                adapter.setNewData(data.data.dataList);
                                dataList = new ArrayList<>(data.data.dataList);
                            } else {
                                currentPage = data.data.pageIndex;
                                adapter.addData(data.data.dataList);
                                adapter.loadMoreComplete();
                                dataList.addAll(data.data.dataList);
                            }

                        } else {
                            // An empty page 1 means there are no notices, so the list is cleared;
                            // an empty later page keeps the existing rows and only ends load-more.
                            if (page == 1) {
                                currentPage = 1;
                                adapter.setNewData(new ArrayList<>());
                                dataList = new ArrayList<>();
                            }
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // A failed refresh only stops the spinner, while a failed load-more also
                        // marks the load-more footer as failed.
                        if (page != 1) {
                            adapter.loadMoreFail();
                        }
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
        getData(currentPage + 1);
    }

}
