/*
 * Lists the current user's own posts with pull-to-refresh and paged loading, and lets the user
 * delete a post or toggle its like. Refresh asks for page 1 and load-more asks for currentPage +
 * 1. The pageIndex the server returns decides whether rows replace or extend the list, and it also
 * updates currentPage. Deleting asks for confirmation, then sends the id and calls RefreshBbsUtil.
 * Liking sends the row's current state, flips the row locally on success and calls RefreshBbsUtil
 * with code 4.
 */
package com.dorrador.health.module.bbs.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSTweetAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.BBSFollowResponse;
import com.dorrador.health.databinding.ActivityBbsdynamicBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.AreaItemDecoration;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * 我的动态
 */
public class BBSDynamicActivity extends MyBaseActivity<ActivityBbsdynamicBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private BBSTweetAdapter mAdapter;
    /**
     * Last page shown, taken from the server's pageIndex. A failed load-more leaves it unchanged,
     * so the next attempt asks for the same page again.
     */
    private int currentPage = 1;//当前页

    /**
     * Set while a like request is in flight. Further taps are ignored until either callback clears
     * it.
     */
    private boolean isthum = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, BBSDynamicActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bbsdynamic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.srl.setOnRefreshListener(this);

        mAdapter = new BBSTweetAdapter();
        // Rows here are the user's own posts, so the follow button is hidden and the delete button
        // shown.
        mAdapter.setHideFollowBtn(true);
        mAdapter.setShowDelBtn(true);

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "你还没有发表过动态哦~", R.mipmap.defaultpage_nopost).getEmptyView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rv.addItemDecoration(new AreaItemDecoration(getContext(), 3.0F));
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);
        // Id and isLike are read on every child click, but only the like button uses them.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String Id = mAdapter.getItem(position).getId();
            int isLike = mAdapter.getItem(position).getIsLike();
            switch (view.getId()) {
                case R.id.btn_del:
                    attemptDelPost(mAdapter.getItem(position));
                    break;
                case R.id.siv_getRes:
                    // Sends the row's current like state: 1 when isLike is 1, and 0 for any other
                    // value.
                    getThumbsUpForDyn(Id,isLike==1?1: 0,position);
                    break;
                default:
                    break;
            }
        });
        // Loads page 1 as soon as the view is set up.
        onRefresh();
    }

    /**
     * 获取动态列表
     */
    private void getPostList(final int page) {
        // Asks for 10 rows per page, with status 1, for the logged-in user's id.
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/islist")
                .clazz(BBSFollowResponse.class)
                .addParm("pageindex", page)
                .addParm("pagesize", 10)
                .addParm("status",1)
                .addParm("Id", UserUtils.getUserId())
                .post(new OnRequestCallBack<BBSFollowResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFollowResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // With no rows, a page-1 request clears the list so the adapter's empty
                        // view shows. Any page with no rows stops further load-more.
                        if (data.data == null || data.data.dataList == null || data.data.dataList.size() <= 0) {
                            if (page == 1) {
                                mAdapter.setNewData(null);
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            // Rows replace the list when pageIndex is 1 and are appended
                            // otherwise, going by the returned pageIndex rather than the requested
                            // page.
                            if (data.data.pageIndex == 1) {
                                currentPage = 1;
                                mAdapter.setNewData(data.data.dataList);
                            } else {
                                currentPage = data.data.pageIndex;
                                mAdapter.addData(data.data.dataList);
                                mAdapter.loadMoreComplete();
                            }
                        }
                        // Worked example: with totalPages 3, page 3 arrives, its rows are appended
                        // and currentPage becomes 3. Load-more then ends, so page 4 is never
                        // requested. A single-page result ends load-more right after the first
                        // refresh.
                        if (data.data != null && data.data.pageIndex == data.data.totalPages) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // A failed refresh (page 1) only stops the spinner and keeps the old rows.
                        // A failed load-more marks the footer as failed.
                        if (page > 1) {
                            mAdapter.loadMoreFail();
                        }
                        showTip(msg);
                    }
                }));
    }

    /**
     * 删除动态
     */
    private void attemptDelPost(BBSFollowBean post) {
        // A null post does nothing and shows no dialog.
        if (post == null) return;
        DialogUtil.createDoubleButtonDialog(getContext(), "删除动态", "确定要删除这条动态吗?", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                // Only the right button deletes; the left one just closes the dialog.
                delPost(Arrays.asList(post.getId()));
            }
        }).show();
    }

    /**
     * 删除动态请求
     */
    private void delPost(List<String> postId) {
        // The ids parameter is a list, and here it always holds one id. On success the row is not
        // removed here; only RefreshBbsUtil.delToRefresh is called.
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/delDynamic")
                .clazz(ApiResponse.class)
                .addParm("ids", postId)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        showTip(msg);
                        loading(false);
                        RefreshBbsUtil.delToRefresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

    /**
     * 点赞
     */

    private  void  getThumbsUpForDyn(String Id,int select,int postion){
        if(isthum){
            return;
        }
        isthum=true;
        // The bean is taken when the request starts, so the success handler flips that same row
        // even if positions have shifted by then.
        final BBSFollowBean item = mAdapter.getItem(postion);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/thumbsUpForDyn")
                .clazz(ApiResponse.class)
                .addParm("Id",Id)
                .addParm("select",select)
                .post(new OnRequestCallBack<ApiResponse>(){
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        isthum=false;
                        int like=item.getIsLike();
                        String number=item.getLikeNum();
                        // Worked example: isLike 1 with likeNum "5" becomes isLike 0 and 4, while
                        // isLike 0 with "5" becomes 1 and 6. An empty likeNum sets the count to 0
                        // either way.
                        int nber=0;
                        if(like==1) {
                            item.setIsLike(0);
                            if(!TextUtils.isEmpty(number)){
                                nber=Integer.valueOf(number)-1;
                            }
                        }

                        else {
                            item.setIsLike(1);
                            if(!TextUtils.isEmpty(number)){
                                nber=Integer.valueOf(number)+1;
                            }
                        }

                        item.setLikeNum(nber);
                        // Redraws the whole list, not only the changed row.
                        mAdapter.notifyDataSetChanged();
                        // Passes 4, the same code onDo answers by calling onRefresh.
                        RefreshBbsUtil.thumbsUpToRefresh(4);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        isthum=false;
                        showTip(msg);
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one loaded, so currentPage 2 requests page 3.
        getPostList(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        getPostList(1);
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // Code 4 reloads from page 1. Other codes are handled only by the base class.
        if (code == 4) {
            onRefresh();
        }
    }
}
