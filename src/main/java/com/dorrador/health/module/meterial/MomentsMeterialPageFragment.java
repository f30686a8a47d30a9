/*
 * Shows the materials of one category in a list, with pull-to-refresh and load-more paging at 20
 * items per request. newInstance stores the category id in the arguments. initView sets up the
 * list and its save and share buttons, and initData reads the id and requests page 1. getData's
 * callbacks pass each response to handlerData, which uses the shared mIsFirst flag to choose
 * between replacing and appending rows and updates currentPage for the next load-more. Save
 * downloads the item's pictures on a new thread; share opens ShareMomentsMeterialActivity with the
 * clicked item.
 */
package com.dorrador.health.module.meterial;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.MomentsMaterialAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import com.dorrador.health.bean.response.MomentsMeterialListResponse;
import com.dorrador.health.databinding.FragmentMomentsMeterialPageBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.image.ImageDownLoadCallBack;
import com.dorrador.health.util.image.ImageDownloadRunnable;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.ArrayList;

public class MomentsMeterialPageFragment extends MyBaseFragment<FragmentMomentsMeterialPageBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Category id read in initData; it is empty for the catch-all tab.
     */
    private String mTypeId;
    /**
     * Last page index reported by the server; load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    private MomentsMaterialAdapter mAdapter;
    /**
     * True while the next response should replace the list rather than append to it; refresh sets
     * it and handlerData clears it.
     */
    private boolean mIsFirst = true;

    /**
     * Put the id in the arguments rather than a field, so initData can read it after the fragment
     * is recreated.
     */
    public static MomentsMeterialPageFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        MomentsMeterialPageFragment fragment = new MomentsMeterialPageFragment();
        args.putString("parm1", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_moments_meterial_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        isEvery = true;
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.srl.setOnRefreshListener(this);
        mAdapter = new MomentsMaterialAdapter();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有素材哦~", R.drawable.noresult).getEmptyView());
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(getContext(), 1, 16));
        mBinding.rv.setAdapter(mAdapter);
        // One listener serves both child buttons, which are told apart by view id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_save) {
                MomentsMaterialBean bean = (MomentsMaterialBean) adapter.getData().get(position);
                // Save acts only when the item has pictures; otherwise the click does nothing and
                // shows no tip.
                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    loading(true);
                    // The download runs on a new thread so image fetching stays off the main
                    // thread; the callback clears the loading state and reports the result.
                    new Thread(new ImageDownloadRunnable(view.getContext(), bean.getPictures(), new ImageDownLoadCallBack() {
                        @Override
                        public void onSuccess(ArrayList<String> uriList) {
                            loading(false);
                            showTip("保存成功");
                        }

                        @Override
                        public void onFail() {
                            loading(false);
                            showTip("保存失败");
                        }
                    })).start();
                }
            } else if (view.getId() == R.id.btn_share) {
                MomentsMaterialBean item = mAdapter.getItem(position);
                // Share needs at least one picture, since the next screen is built around
                // selecting images.
                if (item == null || item.getPictures() == null || item.getPictures().size() <= 0) {
                    showTip("暂无图片素材可供转发");
                } else {
                    ShareMomentsMeterialActivity.start(getActivity(), mAdapter.getItem(position));
                }

            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // The id must be read before the first request, because getData sends mTypeId as typeId.
        mTypeId = getArguments().getString("parm1");
        // The refresh spinner shows during the first load; both callbacks in getData turn it off
        // again.
        mBinding.srl.setRefreshing(true);
        getData(1);
    }

    @Override
    protected void refreshPage() {
        loading(true);
        mIsFirst = true;
        currentPage = 1;
        getData(1);
    }


    /**
     * Requests one page of 20 items; the page number comes from the caller, so refresh and
     * load-more share this path.
     */
    private void getData(int page) {
        addSubscription(MyRequestHelper.getInstance().interfac("https://health-api.example/friends/list")
                .clazz(MomentsMeterialListResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .addParm("typeId", mTypeId)
                .post(new OnRequestCallBack<MomentsMeterialListResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, MomentsMeterialListResponse model) {
                        handlerData(model);
                        if (mBinding.srl.isRefreshing()) {
                            mBinding.srl.setRefreshing(false);
                        }
                        loading(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        // Only a failed load-more is reported to the adapter, which lets the user
                        // retry; a failed first load has no load-more in progress.
                        if (!mIsFirst) {
                            mAdapter.loadMoreFail();
                        }
                        if (mBinding.srl.isRefreshing()) {
                            mBinding.srl.setRefreshing(false);
                        }
                        loading(false);
                    }
                }));
    }

    /**
     * With 3 total pages, page 1 replaces the list, page 2 is appended with loadMoreComplete, and
     * page 3 equals totalPages and ends load-more; with one page or none, the list is replaced and
     * load-more ends at once.
     */
    private void handlerData(MomentsMeterialListResponse data) {
        if (data.data.getTotalPages() > 1) {
            if (mIsFirst) {
                mAdapter.getData().clear();
                mAdapter.setNewData(data.data.getDataList());
            } else {
                mAdapter.addData(data.data.getDataList());
                if (data.data.pageIndex == data.data.getTotalPages()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            mAdapter.getData().clear();
            mAdapter.setNewData(data.data.getDataList());
            // Passing true also hides the end-of-list footer, because a single page is the whole
            // list.
            mAdapter.loadMoreEnd(true);
        }
        // Taken from the server's pageIndex rather than the requested page, so the next load-more
        // follows what was actually returned.
        currentPage = data.data.pageIndex;
        mIsFirst = false;
    }

    @Override
    public void onRefresh() {
        mBinding.srl.setRefreshing(true);
        mIsFirst = true;
        currentPage = 1;
        getData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        getData(currentPage + 1);
    }
}
