/*
 * Shows a paged list of essay material for one type. It loads eight items per page from the artMat
 * list endpoint, filtered by the type passed to newInstance. initView reads that type, sets up the
 * list and sends the first request. Pull-to-refresh, refreshPage and load-more all lead into
 * getData and share one page counter. handlerData uses mIsFirst and the server's page totals to
 * decide whether to replace or append rows and when to stop load-more. Tapping a row opens the
 * article detail screen.
 */
package com.dorrador.health.module.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.EssayFragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.EssayContentBean;
import com.dorrador.health.bean.response.EssayContentResponse;
import com.dorrador.health.databinding.FragmentCourseAllBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

public class EssayAllFragment1 extends MyBaseFragment<FragmentCourseAllBinding> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    
    private EssayFragmentAdapter mAdapter;
    private int                  mCurrentPage = 1;
    /**
     * True while the next response should replace the rows. It is set again by each refresh and
     * cleared after a handled success.
     */
    private boolean              mIsFirst     = true;
    /**
     * Type filter read from the "value" argument in initView and sent as typeId with every
     * request.
     */
    private String               typeId;
    
    /**
     * Stores the type under "value", the key initView reads back. The fragment must be created
     * here, since initView reads its arguments.
     */
    public static EssayAllFragment1 newInstance (String type) {
        Bundle args = new Bundle();
        args.putString("value", type);
        EssayAllFragment1 fragment = new EssayAllFragment1();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected int getContentViewLayoutID () {
        return R.layout.fragment_course_all;
    }
    
    @Override
    protected void refreshPage () {
        // Base-class reload hook: shows the loading indicator and restarts from page 1 as a
        // replacing load. The callbacks hide the indicator.
        loading(true);
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }
    
    @Override
    protected void initView (Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read before getData runs at the end of this method, so the first request already carries
        // the filter.
        typeId = getArguments().getString("value");
        isEvery = true;
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.courseAllRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.courseAllRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new EssayFragmentAdapter(R.layout.course_rv_item);
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有素材哦~", R.drawable.noresult).getEmptyView());
        // Makes this fragment the load-more listener; scrolling to the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.courseAllRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.courseAllRv.setAdapter(mAdapter);
        setListener();
        getData();
    }
    
    private void setListener () {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is an index into the adapter's current data, so it names the tapped row's
            // item.
            EssayContentBean essayContentBean = mAdapter.getData().get(position);
            ArticleDetailActivity.start(getContext(), false, essayContentBean.getId(), essayContentBean.getTitle(), essayContentBean.getThumbnail(), "2");
        });
    }
    
    private void getData () {
        // Sends the current page, a fixed page size of 8 and the type filter. The values are
        // captured when the request is built.
        addSubscription(MyRequestHelper
                .getInstance()
                .clazz(EssayContentResponse.class)
                .interfac("https://app.example/artMat/list")
                .addParm("pageindex", mCurrentPage)
                .addParm("pagesize", 8)
                .addParm("typeId", typeId)
                .post(new OnRequestCallBack<EssayContentResponse>() {
                    @Override
                    public void onSuccess (int code, String msg, EssayContentResponse data) {
                        // Rows change only for a body code of 200, but the spinner and loading
                        // indicator are cleared in every success case.
                        if (data.code == 200) {
                            handlerData(data); // 处理数据
                        }
                        if (mBinding.swipeRefresh.isRefreshing()) {
                            mBinding.swipeRefresh.setRefreshing(false);
                        }
                        loading(false);
                    }
                    
                    @Override
                    public void onError (int code, String msg) {
                        showTip(msg);
                        // After a failed load-more, the page is lowered again so a retry asks for
                        // the same page, and the adapter shows its failed state. A failed first
                        // load changes neither.
                        if (!mIsFirst) {
                            mCurrentPage--;
                            mAdapter.loadMoreFail();
                        }
                        if (mBinding.swipeRefresh.isRefreshing()) {
                            mBinding.swipeRefresh.setRefreshing(false);
                        }
                        loading(false);
                    }
                })
        );
    }
    
    private void handlerData (EssayContentResponse data) {
        // With several pages, a first load replaces the rows and later loads append. With 4 total
        // pages, a page 4 response matches the total and ends load-more, while pages 2 and 3
        // complete it.
        if (data.data.getTotalPages() > 1) {
            if (mIsFirst) {
                mAdapter.getData().clear();
                mAdapter.setNewData(data.data.getDataList());
            } else {
                mAdapter.addData(data.data.getDataList());
                if (mCurrentPage == data.data.getTotalPages()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // With one page or none, the rows are replaced and load-more ends with its footer
            // hidden.
            mAdapter.getData().clear();
            mAdapter.setNewData(data.data.getDataList());
            mAdapter.loadMoreEnd(true);
        }
        // The server's page index becomes the counter, so the next increment starts from the page
        // it returned.
        mCurrentPage = data.data.getPageIndex();
        mIsFirst = false;
    }
    
    @Override
    public void onLoadMoreRequested () {
        // Raises the page before the request. onError lowers it again if the request fails.
        mCurrentPage++;
        getData();
    }
    
    @Override
    public void onRefresh () {
        // Sets the spinner on explicitly, so the callbacks' isRefreshing check switches it off
        // afterwards.
        mBinding.swipeRefresh.setRefreshing(true);
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }
}
