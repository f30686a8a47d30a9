/*
 * Shows a paged list of forum posts, filtered by the type passed to newInstance, with
 * pull-to-refresh and load-more of 20 items per page. Taps on an item's child views follow or
 * unfollow its creator, delete the post after confirmation, or toggle its like. Each request's
 * result is patched into the adapter's own items, which are then redrawn, and RefreshBbsUtil is
 * notified so other screens can refresh. The isstatus and isthum flags drop a second follow or
 * like request while one is still pending, and isSuccessClick records that such a request
 * succeeded.
 */
package com.dorrador.health.module.bbs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.zenvavia.common.widget.rv.decoration.CustomItemDividerDecoration;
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
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BBSFollowFragment1 extends MyBaseFragment<FragmentBbsFollowBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private BBSTweetAdapter adapter;
    /**
     * Last page merged into the list; load-more asks for currentPage + 1, and a failed request
     * leaves it unchanged so the same page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Set while a like request is in flight and cleared in both callbacks, so taps made meanwhile
     * are ignored.
     */
    private boolean  isthum = false;
    /**
     * One flag shared by follow and unfollow, so only one of either can be pending at a time.
     */
    private boolean  isstatus = false;
    /**
     * Read from the "parm1" argument in initData and sent as the "status" parameter of every list
     * request.
     */
    private int mType;
    /**
     * Set true after a successful like or follow change; exposed through the getter and setter at
     * the end of the class.
     */
    private boolean isSuccessClick = false;

    public static BBSFollowFragment1 newInstance(int type) {
        Bundle args = new Bundle();
        BBSFollowFragment1 fragment = new BBSFollowFragment1();
        args.putInt("parm1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);
        adapter = new BBSTweetAdapter();
        // Binds load-more to this RecyclerView; the adapter calls onLoadMoreRequested when the
        // user reaches the end.
        adapter.setOnLoadMoreListener(this, mBinding.rvBbsFollow);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(new EmptyViewModel(getContext(), "这里没有动态哦~", R.drawable.noresult).getEmptyView());
        mBinding.rvBbsFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBbsFollow.addItemDecoration(new CustomItemDividerDecoration(getContext(), 1, true));
        mBinding.rvBbsFollow.setAdapter(adapter);

        mBinding.rvBbsFollow.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int itemViewId = view.getId();
                // Creator, like state and follow state are read from the tapped item before the
                // switch; the like branch then reuses Id for the post id.
                String Id =	((BBSFollowBean)adapter.getItem(position)).getCreator();
                int isLike = ((BBSFollowBean)BBSFollowFragment1.this.adapter.getItem(position)).getIsLike();
                int status =  ((BBSFollowBean)BBSFollowFragment1.this.adapter.getItem(position)).getStatus();
                switch (itemViewId) {
                    case R.id.siv_follow:
                        if (UserUtils.isLogined()) {
                            // Status 0 sends a follow; 1 and every other value send an unfollow.
                            if (status == 0) {
                                getFollowAdd(Id, position);
                            } else if (status == 1) {
                                getFollowDel(Id, position);
                            } else {
                                getFollowDel(Id, position);
                            }
                        } else {
                            // Without a login, tapping follow or like opens the login screen and
                            // sends no request.
                            LoginActivity.start(getContext());
                        }
                        break;
                    case R.id.btn_del:
                        attemptDelPost((BBSFollowBean)baseQuickAdapter.getData().get(position));
                        break;
                    case R.id.siv_getRes:
                        Id = ((BBSFollowBean)adapter.getItem(position)).getId();
                        if (UserUtils.isLogined()) {
                            // The select parameter carries the item's current like state: 1 when
                            // liked, 0 for any other value.
                            if (isLike == 1) {
                                getThumbsUpForDyn(Id,1,position);
                            } else {
                                getThumbsUpForDyn(Id,0,position);
                            }
                        } else {
                            LoginActivity.start(getContext());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // mType must be read before the first refresh, because getData sends it with each request.
        mType = getArguments().getInt("parm1");
        // Shows the refresh spinner for the initial load; getData hides it on success or error.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    private Date doubleClickTime;

    /**
     * Two calls within one second scroll the list to the top. The first call stores a fresh Date
     * and schedules a Timer to clear it after 1000 ms; a second call inside that window finds it
     * set, clears it and scrolls.
     */
    protected synchronized void doubleClickJumpTop() {
        if (doubleClickTime == null) {
            final Date mark = new Date();
            doubleClickTime = mark;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (BBSFollowFragment1.this) {
                        // Compares by identity so a timer left from an earlier tap cannot clear
                        // the mark of a newer one; the lock matters because the timer runs on its
                        // own thread.
                        if (doubleClickTime == mark) doubleClickTime = null;
                    }
                    // Cancelling ends the timer's thread once its single task has run.
                    timer.cancel();
                }
            }, 1000);
        } else {
            doubleClickTime = null;
            if (mBinding.rvBbsFollow != null)
                mBinding.rvBbsFollow.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    //添加关注
    private void getFollowAdd(String attention, int position){
        if (isstatus){return;}
        isstatus = true;
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs.example/follow/add").clazz(FollowBean.class).addParm("attention",attention)
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // On success, every item by this creator is marked followed through
                        // isStatus.
                        isStatus(adapter.getData(),true, attention);
                        isstatus = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        isstatus = false;
                    }
                }));
    }
    //取消关注
    private void getFollowDel(String attention, int position){
        if (isstatus){return;}
        isstatus = true;
        // The same request shape as follow, plus an empty "focus" parameter.
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs.example/follow/del").clazz(FollowBean.class).addParm("attention",attention)
                .addParm("focus","")
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        isStatus(adapter.getData(),false, attention);
                        isstatus = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        isstatus = false;
                    }
                }));
    }

    private void getThumbsUpForDyn(String Id, int select, int postion) {
        if (isthum){return;}
        isthum = true;
        // Captured at tap time, so the callback updates this object even if the list changes while
        // the request is pending.
        final BBSFollowBean item = adapter.getItem(postion);
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs.example/comm/thumbsUpForDyn")
                .clazz(ApiResponse.class)
                .addParm("Id", Id)
                .addParm("select", select)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        isSuccessClick = true;
                        isthum = false;
                        // Flips the like state and moves the count by one; with isLike 1 and
                        // likeNum "5", the item becomes isLike 0 with count 4. An empty count
                        // string gives 0, and a non-numeric one makes Integer.valueOf throw.
                        int like = item.getIsLike();
                        String number = item.getLikeNum();
                        int nber  = 0;
                        if (like == 1) {
                            item.setIsLike(0);
                            if(!TextUtils.isEmpty(number)){
                                nber = Integer.valueOf(number) -1;
                            }
                        } else {
                            item.setIsLike(1);
                            if(!TextUtils.isEmpty(number)){
                                nber = Integer.valueOf(number) +1;
                            }
                        }
                        item.setLikeNum(nber);
                        adapter.notifyDataSetChanged();
                        // RefreshBbsUtil.thumbsUpToRefresh(1) is called only when the post's
                        // creator is the logged-in user.
                        if (item.getCreator().equals(UserUtils.getUserId())){
                            RefreshBbsUtil.thumbsUpToRefresh(1);
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        isthum = false;
                        showTip(msg);
                    }
                }));
    }
    private void attemptDelPost(final BBSFollowBean post) {
        if (post == null) return;
        // Asks for confirmation; the left button only dismisses, and the right button dismisses
        // and then deletes the post, sent as a one-element id list.
        Dialog dialog = DialogUtil.createDoubleButtonDialog(getContext(), "删除动态", "确定要删除这条动态吗?", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                delPost(Arrays.asList(post.getId()));
            }
        });
        dialog.show();
    }

    private void getData(int pageIndex) {
        // Requests one page of 20 items of type mType; page 1 replaces the list and later pages
        // are appended.
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://bbs.example/comm/islist")
                .clazz(BBSFollowResponse.class)
                .addParm("pageindex", pageIndex)
                .addParm("pagesize", 20)
                .addParm("status", mType)
                .post(new OnRequestCallBack<BBSFollowResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFollowResponse data) {
                        mBinding.srl.setRefreshing(false);
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                            // Uses the page index the server returns, not the one requested; a
                            // returned page 1 resets currentPage and replaces the list.
                            if (data.data.pageIndex == 1) {
                                currentPage = 1;
                                // The old items are cleared before setNewData installs the
                                // returned list.
                                adapter.getData().clear();
                                adapter.setNewData(data.data.dataList);
                                adapter.loadMoreComplete();
                            } else {
                                // The server's page index becomes currentPage, so the next
                                // load-more asks for the page after it.
                                currentPage = data.data.pageIndex;
                                adapter.addData(data.data.dataList);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A missing or empty page 1 clears the whole list; any missing or
                            // empty page stops load-more.
                            if (pageIndex == 1) {
                                adapter.getData().clear();
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                        // Reaching the last page ends load-more even after a non-empty page; with
                        // pageIndex 3 and totalPages 3 the items are appended and no further
                        // request is made.
                        if (data.data != null && data.data.pageIndex == data.data.totalPages) {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        // Marks load-more as failed so the user can retry; currentPage is not
                        // changed by the error.
                        adapter.loadMoreFail();
                        showTip(msg);
                    }
                }));
    }

    /**
     * Sets the follow state on every item by the given creator, because one author can have
     * several posts in the list. True gives 1 and false gives 0.
     */
    private void isStatus(List<BBSFollowBean> datas, boolean type, String id){
        // The flag is set before the null check, so it turns true even when there is no list to
        // update.
        isSuccessClick = true;
        if (datas == null) {
            return;
        }
        int status =0;
        for (BBSFollowBean bean : datas) {
            if(id.equals(bean.getCreator())){
                if(type){
                    status = 1;
                } else {
                    status =0;
                }
                bean.setStatus(status);
            }
        }
        adapter.notifyDataSetChanged();
        // After the redraw, RefreshBbsUtil.followToRefresh(1) is called so other screens can
        // refresh.
        RefreshBbsUtil.followToRefresh(1);
    }

    private void delPost(List<String> postId) {
        // A loading indicator covers the request and is hidden in both callbacks.
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://bbs.example/comm/delDynamic").clazz(ApiResponse.class).addParm("ids", postId).post(new OnRequestCallBack<ApiResponse>() {
            @Override
            public void onSuccess(int code, String msg, ApiResponse response) {
                loading(false);
                showTip(msg);
                // The deleted item is not removed from the adapter here;
                // RefreshBbsUtil.delToRefresh() is called instead.
                RefreshBbsUtil.delToRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                loading(false);
                showTip(msg);
            }
        }));
    }

    @Override
    public void onLoadMoreRequested() {
        getData(currentPage + 1);
    }

    /**
     * Shows the jump-to-top button only while the list rests away from the first item; it is
     * hidden while dragging or when the first visible item is at position 0.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItemPosition == 0) mBinding.ivJumpTop.setVisibility(View.GONE);
                else mBinding.ivJumpTop.setVisibility(View.VISIBLE);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mBinding.ivJumpTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets other code check whether a like or follow change has succeeded and reset that flag
     * through setSuccessClick.
     */
    public boolean isSuccessClick() {
        return isSuccessClick;
    }

    public void setSuccessClick(boolean successClick) {
        isSuccessClick = successClick;
    }

}
