/*
 * Shows a paged, pull-to-refresh list of course articles filtered by one course type within a
 * category, one instance per type tab of the course screen. The type id comes from the "value"
 * argument and the category from "typeId", and both are sent with every list request. The first
 * load, pull-to-refresh and refreshPage all restart at page 1 and replace the rows, while
 * load-more advances mCurrentPage and appends. mIsFirst tells handlerData which of these applies.
 * Tapping a row opens its article detail.
 */
package com.dorrador.health.module.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.CourseFragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.CourseContentBean;
import com.dorrador.health.bean.response.CourseContentResponse;
import com.dorrador.health.databinding.FragmentCourseAllBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

public class CourseAllFragment1 extends MyBaseFragment<FragmentCourseAllBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private CourseFragmentAdapter mAdapter;
    private int mCurrentPage = 1;
    /**
     * Cleared only after a successful handlerData, so a failed first load leaves it true and the
     * page is not rolled back.
     */
    private boolean mIsFirst = true;
    /**
     * Course type id from the "value" argument; the course screen sets it to one entry of its id
     * list.
     */
    private String courseTypeId;
    private String typeId;

    public static CourseAllFragment1 newInstance(String typeId, String type) {
        Bundle args = new Bundle();
        args.putString("value", type);
        args.putString("typeId", typeId);
        CourseAllFragment1 fragment = new CourseAllFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        courseTypeId = getArguments().getString("value");
        isEvery = true;
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        typeId = getArguments().getString("typeId");

        mBinding.courseAllRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.courseAllRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CourseFragmentAdapter(R.layout.course_rv_item);
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有文章哦~", R.drawable.noresult).getEmptyView());
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mBinding.courseAllRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.courseAllRv.setAdapter(mAdapter);
        setListener();
        getData();
    }

    @Override
    protected void refreshPage() {
        // Same reset as onRefresh, but it shows the loading state instead of the swipe spinner.
        loading(true);
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is looked up by position in the adapter's data, which handlerData fills in
            // the order the server returns.
            CourseContentBean courseContentBean = mAdapter.getData().get(position);
            ArticleDetailActivity.start(
                    getContext(),
                    false,
                    courseContentBean.getId(),
                    courseContentBean.getTitle(),
                    courseContentBean.getThumbnail(),
                    "3"
            );
        });
    }

    private void getData() {
        addSubscription(
                MyRequestHelper.getInstance()
                        .clazz(CourseContentResponse.class)
                        .interfac("https://backend.example/course/courseList")
                        .addParm("pageindex", mCurrentPage)
                        .addParm("pagesize", 8)
                        .addParm("courseTypeId", courseTypeId)
                        .addParm("typeId", typeId)
                        .post(new OnRequestCallBack<CourseContentResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, CourseContentResponse data) {
                                // A response whose body code is not 200 leaves the rows and the
                                // paging state as they were.
                                if (data.code == 200) {
                                    handlerData(data);
                                }
                                if (mBinding.swipeRefresh.isRefreshing()) {
                                    mBinding.swipeRefresh.setRefreshing(false);
                                }
                                loading(false);
                            }

                            // On failure the message is shown and the spinner and loading state
                            // are cleared. A failed load-more steps mCurrentPage back and marks
                            // the footer failed.
                            @Override
                            public void onError(int code, String msg) {
                                showTip(msg);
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

    private void handlerData(CourseContentResponse data) {
        if (data.data.getTotalPages() > 1) {
            if (mIsFirst) {
                mAdapter.getData().clear();
                mAdapter.setNewData(data.data.getDataList());
            } else {
                mAdapter.addData(data.data.getDataList());
                // With totalPages 4, appending page 4 calls loadMoreEnd and shows the end footer;
                // pages 2 and 3 call loadMoreComplete, so further scrolling loads more.
                if (mCurrentPage == data.data.getTotalPages()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // With one page or none, the whole list is replaced and loadMoreEnd(true) hides the
            // footer, so no more pages are requested.
            mAdapter.getData().clear();
            mAdapter.setNewData(data.data.getDataList());
            mAdapter.loadMoreEnd(true);
        }
        // Syncing to the server's page index means the next increment in onLoadMoreRequested
        // starts from the page actually delivered.
        mCurrentPage = data.data.getPageIndex();
        mIsFirst = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; the onError rollback restores it if this page fails.
        mCurrentPage++;
        getData();
    }

    @Override
    public void onRefresh() {
        mBinding.swipeRefresh.setRefreshing(true);
        // Turns the spinner on here, so the isRefreshing check in the success or error callback
        // clears it.
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }
}
