/*
 * Shows a paged, pull-to-refresh list of course articles for one category, used as the first page
 * of the course screen. initView sets up the list and sends the first request. Pull-to-refresh and
 * refreshPage restart at page 1, and the adapter's load-more callback asks for the next page.
 * These three paths share mCurrentPage and mIsFirst: handlerData replaces the rows on a first load
 * and appends otherwise, and a failed load-more steps the page back. Tapping a row opens its
 * article detail.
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

public class CourseAllFragment extends MyBaseFragment<FragmentCourseAllBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private CourseFragmentAdapter mAdapter;
    /**
     * Page last requested, starting at 1; after each successful response it is reset to the
     * server's page index.
     */
    private int mCurrentPage = 1;
    /**
     * True until a load succeeds, and true again after a refresh; it decides between replacing and
     * appending, and whether a failure rolls the page back.
     */
    private boolean mIsFirst = true;
    private String typeId;

    /**
     * The category id goes under "typeId" and is sent with every list request.
     */
    public static CourseAllFragment newInstance(String typeId, String type) {
        Bundle args = new Bundle();
        args.putString("value", type);
        args.putString("typeId", typeId);
        CourseAllFragment fragment = new CourseAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_all;
    }


    @Override
    public void onResume() {
        isEvery = false;
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        isEvery = true;
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        typeId = getArguments().getString("typeId");

        mBinding.courseAllRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.courseAllRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CourseFragmentAdapter(R.layout.course_rv_item);
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有文章哦~", R.drawable.noresult).getEmptyView());
        // Binding to the RecyclerView makes scrolling near the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.courseAllRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.courseAllRv.setAdapter(mAdapter);
        setListener();
        getData();
    }

    @Override
    protected void refreshPage() {
        loading(true);
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list directly; the detail screen gets the row's
            // id, title and thumbnail plus the fixed marker "3".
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
                        .addParm("typeId", typeId)
                        .post(new OnRequestCallBack<CourseContentResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, CourseContentResponse data) {
                                // Only a body code of 200 updates the list; the spinner and
                                // loading state are cleared either way.
                                if (data.code == 200) {
                                    handlerData(data);
                                }
                                if (mBinding.swipeRefresh.isRefreshing()) {
                                    mBinding.swipeRefresh.setRefreshing(false);
                                }
                                loading(false);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                if (mBinding.swipeRefresh.isRefreshing()) {
                                    mBinding.swipeRefresh.setRefreshing(false);
                                }
                                loading(false);
                                // A failed first load has nothing to undo. A failed load-more
                                // reverts the increment from onLoadMoreRequested, so the next
                                // scroll retries the same page: if page 3 fails, mCurrentPage goes
                                // back to 2 and the retry asks for 3 again.
                                if (!mIsFirst) {
                                    mCurrentPage--;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        })
        );
    }

    private void handlerData(CourseContentResponse data) {
        // With more than one page, a first load replaces the rows, and later loads append and end
        // the footer once mCurrentPage reaches the last page; for example, with totalPages 3,
        // appending page 3 calls loadMoreEnd. With one page or none, the rows are replaced and
        // loadMoreEnd(true) hides the footer.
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
            mAdapter.getData().clear();
            mAdapter.setNewData(data.data.getDataList());
            mAdapter.loadMoreEnd(true);
        }
        // Taking the page from the response keeps mCurrentPage aligned with what the server
        // actually returned.
        mCurrentPage = data.data.getPageIndex();
        mIsFirst = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError reverts it if this load fails.
        mCurrentPage++;
        getData();
    }

    @Override
    public void onRefresh() {
        mBinding.swipeRefresh.setRefreshing(true);
        mIsFirst = true;
        mCurrentPage = 1;
        getData();
    }
}
