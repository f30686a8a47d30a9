/*
 * Shows a paged list of articles from the list endpoint for one type value passed in at creation.
 * Refresh and load-more share getData, which asks for page 1 or currentPage + 1. Tapping a row
 * opens the article detail screen for that row's id, title and thumbnail.
 */
package com.dorrador.health.module.bbs.old;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.BBSFoundBean;
import com.dorrador.health.bean.response.BBSFoundResponse;
import com.dorrador.health.databinding.FragmentBbsFoundBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BBSFoundFragment extends MyBaseFragment<FragmentBbsFoundBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The adapter is created with the fragment, so it exists before initView attaches it.
     */
    BindMultiAdapter<BBSFoundBean> adapter = new BindMultiAdapter<>();
    /**
     * Starts empty and is pointed at the adapter's rows after each non-empty page.
     */
    List<BBSFoundBean> dataList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Article type sent with every list request. It is read from the arguments in initData, before
     * the first request.
     */
    private int type = 0;

    public static BBSFoundFragment newInstance(int type) {
        Bundle args = new Bundle();
        BBSFoundFragment fragment = new BBSFoundFragment();
        // The type is stored under the key parm1, which initData reads back.
        args.putInt("parm1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_found;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.srl.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mBinding.rvBbsFound);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rvBbsFound.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBbsFound.setAdapter(adapter);
        adapter.setOnBindItemClickListener((v, position, model) -> {
            // dataList is set to the adapter's rows by each non-empty page in getData, so position is
            // looked up across all loaded pages.
            ArticleDetailActivity.start(getContext(),true,dataList.get(position).getId(), dataList.get(position).getTitle(), dataList.get(position).getThumbnail(),"1");

        });
    }


    @Override
    protected void initData() {
        type = getArguments().getInt("parm1");
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    private void getData(int page) {
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.health.example/comm/list")
                .clazz(BBSFoundResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .addParm("type", type)
                .post(new OnRequestCallBack<BBSFoundResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFoundResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // No totalPages check is made here. Load-more stops only when a page comes
                        // back empty or missing.
                        if (data.data != null && data.data.dataList != null &&data.data.dataList.size() > 0) {
                            // The server's pageIndex decides between replacing and appending. Only
                            // the append path calls loadMoreComplete.
                            if (data.data.pageIndex == 1) {
                                currentPage = 1;
                                adapter.setNewData(data.data.dataList);
                            } else {
                                currentPage=data.data.pageIndex;
                                adapter.addData(data.data.dataList);
                                adapter.loadMoreComplete();
                            }
                            dataList=adapter.getData();
                        } else {
                            // An empty or missing page ends load-more; on page 1 it also clears
                            // the rows.
                            if (page == 1) {
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error message is shown, both spinners are stopped, and the footer is
                        // marked failed so the same page can be retried.
                        showTip(msg);
                        mBinding.srl.setRefreshing(false);
                        adapter.loadMoreFail();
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
