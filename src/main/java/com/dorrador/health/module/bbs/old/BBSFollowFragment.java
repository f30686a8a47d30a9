/*
 * Shows a paged list of posts from the islist endpoint, filtered by a status value, and lets the
 * user follow or unfollow a post's creator and like or unlike a post. Pull-to-refresh and
 * load-more both go through getData: refresh asks for page 1, and load-more asks for currentPage +
 * 1. Follow and like taps send a request, and on success the adapter's row objects are changed in
 * place and the list is redrawn. Each kind of action has its own boolean flag, so a second tap of
 * that kind is dropped until the first request finishes. The status filter is changed only through
 * showPopupwind, which a parent screen calls.
 */
package com.dorrador.health.module.bbs.old;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSTweetAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.BBSFollowResponse;
import com.dorrador.health.bean.response.FollowBean;
import com.dorrador.health.databinding.FragmentBbsFollowBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.AreaItemDecoration;
import com.dorrador.health.widgets.BBSFollowPopupWindow;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.List;

@Deprecated
public class BBSFollowFragment extends MyBaseFragment<FragmentBbsFollowBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Single adapter that every callback reads from and writes to. The child-click handler also
     * reads rows from it rather than from the adapter it is passed.
     */
    private BBSTweetAdapter adapter;
    /**
     * Last page index the server reported for a non-empty page. Load-more asks for this plus one.
     */
    private int currentPage = 1;
    /**
     * Filter sent as the status parameter on every list request. It starts at "0", and
     * showPopupwind can set it to "0" or "2".
     */
    private String status = "0";
    // Guards against sending a second like request while one is pending
    private boolean isthum = false;
    // Guards against sending a second follow request while one is pending
    private boolean isstatus = false;

    /**
     * Stores an empty argument bundle; the fragment takes no parameters.
     */
    public static BBSFollowFragment newInstance() {
        Bundle args = new Bundle();
        BBSFollowFragment fragment = new BBSFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.srl.setOnRefreshListener(this);
        adapter = new BBSTweetAdapter();
        adapter.setOnLoadMoreListener(this, mBinding.rvBbsFollow);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rvBbsFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBbsFollow.addItemDecoration(new AreaItemDecoration(getContext(), 3));
        mBinding.rvBbsFollow.setAdapter(adapter);

        // Handles taps on the follow and like views inside a row. Both actions send a guest to the
        // login screen instead of sending a request.
        mBinding.rvBbsFollow.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseadapter, View view, int position) {
                super.onItemChildClick((BaseQuickAdapter<?, ?>) BBSFollowFragment.this.adapter, view, position);
                int Id = view.getId();
                String Id1 = ((BBSFollowBean)BBSFollowFragment.this.adapter.getItem(position)).getCreator();
                int isLike = ((BBSFollowBean) BBSFollowFragment.this.adapter.getItem(position)).getIsLike();
                // This local is the row's follow state and hides the status filter field inside
                // this method.
                int status = ((BBSFollowBean)BBSFollowFragment.this.adapter.getItem(position)).getStatus();
                switch (Id) {
                    case R.id.siv_follow:
                        if (UserUtils.isLogined()) {
                            // A row status of 0 follows the creator. Status 1, and any other
                            // value, unfollows.
                            if(status == 0){
                                getFollowAdd(Id1, position);
                            }else if(status == 1){
                               getFollowDel(Id1,position);
                            }else{
                                getFollowDel(Id1,position);
                            }
                        }else{
                            LoginActivity.start(getContext());
                        }
                        break;
                    case R.id.siv_getRes:
                        // Likes are keyed by the post's own id, so Id1 is reassigned here from the
                        // creator id to the post id.
                        Id1 = ((BBSFollowBean)BBSFollowFragment.this.adapter.getItem(position)).getId();
                        if (UserUtils.isLogined()) {
                            // The row's current like state is passed as select: 1 when already
                            // liked, 0 otherwise.
                            if(isLike == 1){
                                getThumbsUpForDyn(Id1, 1, position);
                            }else{
                                getThumbsUpForDyn(Id1, 0, position);
                            }
                        }else{
                            LoginActivity.start(getContext());
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Shows the refresh spinner, because calling onRefresh directly does not trigger the
        // layout's own indicator.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    private void getData(int page) {
        // Requests 20 posts per page for the given page and the current status filter.
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.health.example/comm/islist")
                .clazz(BBSFollowResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .addParm("status", status)
                .post(new OnRequestCallBack<BBSFollowResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFollowResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // An empty or missing page ends load-more; on page 1 it also clears the
                        // rows.
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                            // Whether rows are replaced or appended depends on the pageIndex the
                            // server returns, not on the page that was requested.
                            if (data.data.pageIndex == 1) {
                                currentPage = 1;
                                adapter.setNewData(data.data.dataList);
                                adapter.loadMoreComplete();
                            } else {
                                currentPage=data.data.pageIndex;
                                adapter.addData(data.data.dataList);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (page == 1) {
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                        // Runs even after loadMoreComplete. For example, pageIndex 3 with
                        // totalPages 3 switches the footer to its end state, so no page 4 is
                        // requested.
                        if (data.data != null && data.data.pageIndex == data.data.totalPages) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // Marks the load-more footer as failed, which lets the user retry the same
                        // page.
                        adapter.loadMoreFail();
                        showTip(msg);
                    }
                }));
    }


    private void getFollowAdd(String attention, int position) {
        // The flag is cleared in both callbacks. A tap made while a follow or unfollow is pending
        // is dropped, not queued.
        if (isstatus)
            return;
        isstatus = true;
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.health.example/follow/add")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // On success every loaded post by this creator is marked followed, not
                        // only the tapped row.
                        isStatus(BBSFollowFragment.this.adapter.getData(), true, attention);
                        isstatus = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        isstatus = false;
                    }
                }));

    }

    private void getFollowDel(String attention, int position) {
        if (isstatus)
            return;
        isstatus = true;
        // Same guard and flow as getFollowAdd, but it calls the delete endpoint with an empty
        // focus parameter. Matching rows are then set to 0.
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.health.example/follow/del")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .addParm("focus", "")
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        isStatus(BBSFollowFragment.this.adapter.getData(), false, attention);
                        isstatus = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        isstatus = false;
                    }
                }));

    }

    /**
     * Opens the filter popup below the given view. BBSFragment calls this when its second tab is
     * reselected.
     */
    public void showPopupwind(View view) {

        BBSFollowPopupWindow popipwindow = new BBSFollowPopupWindow(getContext(), status);
        // A true choice needs a logged-in user and sets the filter to "0". A guest is sent to
        // login, and the list is not reloaded. A false choice sets the filter to "2".
        popipwindow.setViewOnclick(type -> {
            if (type) {
                if (!UserUtils.isLogined()) {
                    LoginActivity.start(getContext());
                    return;
                } else {
                    status = "0";
                }
            } else {
                status = "2";
            }
            // Reloads from page 1, so the page-1 branch of getData replaces the rows and resets
            // currentPage.
            getData(1);
        });
        popipwindow.showAsDropDown(view);

    }

    private void getThumbsUpForDyn(String Id, int select, int postion) {
        if (isthum)
            return;
        isthum = true;
        // The row object is captured when the user taps. The success callback updates that object
        // even if the list has changed since.
        final BBSFollowBean item = adapter.getItem(postion);
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.health.example/comm/thumbsUpForDyn")
                .clazz(ApiResponse.class)
                .addParm("Id", Id)
                .addParm("select", select)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        isthum = false;
                        // The local like state and count are flipped without reading the response.
                        // For example, a liked post with count "12" becomes unliked with 11, and
                        // an unliked post with "12" becomes liked with 13.
                        int like = item.getIsLike();
                        int nber = 0;
                        String number = item.getLikeNum();
                        if (like == 1) {
                            item.setIsLike(0);
                            if (!TextUtils.isEmpty(number)) {
                                nber = Integer.valueOf(number);
                                nber = nber - 1;
                            }
                        } else {
                            item.setIsLike(1);
                            if (!TextUtils.isEmpty(number)) {
                                nber = Integer.valueOf(number);
                                nber = nber + 1;
                            }
                        }
                        // When the stored count is empty, nber stays 0, so the count is written as
                        // 0 in both directions.
                        item.setLikeNum(nber);
                        BBSFollowFragment.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        isthum = false;
                        showTip(msg);
                    }
                }));

    }

    // Applies the new follow state to every post by the same creator
    private void isStatus(List<BBSFollowBean> datas , boolean type,String id){
        if(datas == null)
            return;
        for (BBSFollowBean bean: datas) {
            if(id.equals(bean.getCreator())) {
                // type true writes status 1 and false writes 0. These are the values the click
                // handler later reads to choose between follow and unfollow.
                int status =0;
                if(type){
                    status = 1;
                }
                bean.setStatus(status);
            }
        }
        // Redraws the whole list, because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 has loaded, this asks for page 3.
        getData(currentPage + 1);
    }
}
