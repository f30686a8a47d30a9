/*
 * Shows a paged list of either the users the current user follows or the user's fans, chosen by a
 * boolean passed in the start intent, with pull-to-refresh and load-more. Tapping a row opens that
 * user's page, and tapping a row's child view sends a follow or unfollow request. On success,
 * every row for that user is updated in place without reloading. The isstatus flag allows only one
 * follow request in flight at a time. Once any toggle succeeds, leaving the screen posts a refresh
 * through RefreshBbsUtil.
 */
package com.dorrador.health.module.bbs.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.rv.EmptyViewModel;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BBSFollowAndFanceBean;
import com.dorrador.health.bean.model.BBSFollowAndFanceResponse;
import com.dorrador.health.bean.response.FollowBean;
import com.dorrador.health.databinding.ActivityBbsFollowAndFanceBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BBSFollowAndFanceActivity extends MyBaseActivity<ActivityBbsFollowAndFanceBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The adapter holds the only copy of the loaded rows, and isStatus edits those rows in place.
     */
    private BindMultiAdapter<BBSFollowAndFanceBean> mAdapter = new BindMultiAdapter<>();

    /**
     * True while a follow or unfollow request is pending; both callbacks clear it, so further taps
     * are ignored until the request answers.
     */
    private boolean isstatus = false;
    /**
     * Last page index the server returned; load-more asks for the page after it.
     */
    private int currentPage = 1;
    private boolean isFollowPage;//是否是关注列表
    /**
     * Stays true once any toggle has succeeded, for the rest of the screen's life.
     */
    private boolean isSuccessClick = false;

    /**
     * The flag travels under "parm1", the same key initView reads; true opens the follow list,
     * false the fan list.
     */
    public static void start(Context context, boolean isFollowPage) {
        Intent starter = new Intent(context, BBSFollowAndFanceActivity.class);
        starter.putExtra("parm1", isFollowPage);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bbs_follow_and_fance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra defaults to false, so the fan list is shown.
        isFollowPage = getIntent().getBooleanExtra("parm1", false);

        mBinding.tvTitle.getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvTitle.setTittle(isFollowPage ? "我的关注" : "我的粉丝");
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.srl.setOnRefreshListener(this);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setEmptyView(new EmptyViewModel(this, isFollowPage ? "暂无关注~" : "暂无粉丝~", R.mipmap.defaultpage_nofans).getEmptyView());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested as the
        // user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setOnBindItemClickListener((v, position, model) -> {
            // Opens the tapped user's own page, keyed by the row's id.
            BBSMeActivity.start(v.getContext(), ((BBSFollowAndFanceBean) model).getId());
        });
        mAdapter.setOnBindItemChildClickListener((view, position, model) -> {
            BBSFollowAndFanceBean bean = ((BBSFollowAndFanceBean) model);
            if (UserUtils.isLogined()) {
                // Status 0 sends a follow. Status 1, or any other value, sends an unfollow. A
                // logged-out user is sent to login and no request is made.
                if (bean.getStatus() == 0) {
                    getFollowAdd(bean.getId(), position);
                } else if (bean.getStatus() == 1) {
                    getFollowDel(bean.getId(), position);
                } else {
                    getFollowDel(bean.getId(), position);
                }
            } else {
                LoginActivity.start(this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is shown by hand because onRefresh is called directly here rather than by a
        // swipe.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the refresh event is posted while this screen is already finishing.
        if (isSuccessClick) {
            RefreshBbsUtil.followToRefresh(5);
        }
    }

    private void getFollowAdd(String attention, int position) {
        // Drops the tap if another follow request is still pending.
        if (isstatus) return;
        isstatus = true;
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs-api.example/follow/add")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // true marks the user as followed, which sets status 1 on each matching
                        // row.
                        isStatus(mAdapter.getData(), true, attention);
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
        if (isstatus) return;
        isstatus = true;
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs-api.example/follow/del")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .addParm("focus", "")
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // false sets status 0 on each row for this user, so the next tap on those
                        // rows sends a follow again.
                        isStatus(mAdapter.getData(), false, attention);
                        isstatus = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        isstatus = false;
                    }
                }));

    }

    // Updates the follow status of every entry for the same user as the clicked one
    private void isStatus(List<BBSFollowAndFanceBean> datas, boolean type, String id) {
        // Set first, so back triggers a refresh.
        isSuccessClick = true;
        if (datas != null) {
            // One user can appear in several rows, so every row with the same id is changed, not
            // just the tapped position. Example: an unfollow of id "42" sets each "42" row to
            // status 0.
            for (BBSFollowAndFanceBean e : datas) {
                if (id.equals(e.getId())) {
                    int status = 0;
                    if (type) {
                        status = 1;
                    }
                    e.setStatus(status);
                }
            }
            // Refreshes the whole list because more than one row may have changed.
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    private void getData(int page) {
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs-api.example/follow/getlist")
                .clazz(BBSFollowAndFanceResponse.class)
                .addParm("status", isFollowPage ? 1 : 0)
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .post(new OnRequestCallBack<BBSFollowAndFanceResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFollowAndFanceResponse response) {

                        mBinding.srl.setRefreshing(false);
                        // An empty or missing page clears the list only on a refresh, and in every
                        // case tells the adapter there is nothing more to load.
                        if (response.data == null || response.data.dataList == null || response.data.dataList.size() <= 0) {
                            if (page == 1) {
                                currentPage = 1;
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            // The page number comes from the response, not from the request. A
                            // first page replaces the list; a later page is appended and advances
                            // currentPage. Example: with currentPage 2, load-more asks for 3, and
                            // a reply with pageIndex 3 appends its rows and sets currentPage to 3.
                            if (response.data.pageIndex == 1) {
                                currentPage = 1;
                                mAdapter.setNewData(response.data.dataList);
                            } else {
                                currentPage = response.data.pageIndex;
                                mAdapter.addData(response.data.dataList);
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // Only a failed load-more marks the footer as failed, so the user can
                        // retry it. A failed refresh just stops the spinner and shows the message.
                        if (page > 1) {
                            mAdapter.loadMoreFail();
                        }
                        showTip(msg);
                    }

                }));

    }

    @Override
    public void onLoadMoreRequested() {
        getData(currentPage + 1);
    }
}
