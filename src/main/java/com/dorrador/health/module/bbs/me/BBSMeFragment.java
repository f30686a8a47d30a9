/*
 * Shows one user's forum profile: a collapsing header filled from a profile request, a paged list
 * of that user's posts, and follow, block, like and delete actions. initView builds the views and
 * the adapter. initData then reads the user id from the arguments and uses mAdapter, so it depends
 * on initView having run first. Each refresh sends two separate requests: one binds profile info
 * into both the fragment binding and the list-header binding, and the other loads page 1 of posts,
 * after which load-more advances currentPage. Follow and like requests are guarded by boolean
 * flags so that a second tap is dropped while one is pending, and changes are reported to other
 * screens through RefreshBbsUtil.
 */
package com.dorrador.health.module.bbs.me;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSTweetAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.BBSFollowResponse;
import com.dorrador.health.bean.response.FollowBean;
import com.dorrador.health.databinding.FragmentBbsMeBinding;
import com.dorrador.health.databinding.LayoutBbsMeHeadBodyInfoBinding;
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
 * 个人中心
 */
public class BBSMeFragment extends MyBaseFragment<FragmentBbsMeBinding> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Number of the last page that returned items. It is reset to 1 when page 1 arrives and
     * otherwise taken from the server's pageIndex, and load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    private BBSTweetAdapter mAdapter;
    private String mUserId;
    /**
     * Follow state last shown on the button: 0 means not followed, 1 followed and 2 mutual, as
     * stored by setFollowBtnStyle. clickFollow sends a follow only when this is 0 and an unfollow
     * for any other value.
     */
    private int status;
    /**
     * True when the profile's escape flag is 1. It picks the block-menu text and the action code
     * that clickMore passes on.
     */
    private boolean isShield = false;
    /**
     * Guard for a pending follow or unfollow request. It is set before the request and cleared in
     * both callbacks, so taps made meanwhile are ignored.
     */
    private boolean isstatus = false;
    /**
     * Guard for a pending like request, following the same set-then-clear pattern as isstatus.
     */
    private boolean isthum = false;

    /**
     * Stores the profile's user id under the key "parm1", which initData reads back.
     */
    public static BBSMeFragment newInstance(String userId) {
        Bundle args = new Bundle();
        BBSMeFragment fragment = new BBSMeFragment();
        args.putString("parm1", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sizes the spacer view to the device status bar height so the collapsing header content
        // starts below the status bar.
        mBinding.vStatusBar.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mContext)));
        mBinding.btnBack.setOnClickListener(v -> getActivity().finish());
        mBinding.ivToolbarMore.setOnClickListener(v -> clickMore());

        // Fades the small toolbar avatar in when the bar is nearly collapsed and out when it is
        // nearly expanded. Example: with a scroll range of 300 px, an offset below -252 fades it
        // in to alpha 255, an offset above -48 fades it to 0, and nothing changes in between.
        mBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int distance = 48;
            final ObjectAnimator visImageAlpha = ObjectAnimator.ofInt(mBinding.ivToolbarHeader, "imageAlpha", 255).setDuration(400);
            final ObjectAnimator goneImageAlpha = ObjectAnimator.ofInt(mBinding.ivToolbarHeader, "imageAlpha", 0).setDuration(400);
            if (verticalOffset < -(appBarLayout.getTotalScrollRange() - distance)) {
                if (!visImageAlpha.isRunning()) {
                    mBinding.ivToolbarHeader.setVisibility(View.VISIBLE);
                    visImageAlpha.start();
                }
            } else if (verticalOffset > -distance) {
                if (!goneImageAlpha.isRunning()) {
                    goneImageAlpha.start();
                }
            }
        });

        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.srl.setOnRefreshListener(this);

        // Every post here is requested for one user id, so per-item follow buttons are hidden.
        mAdapter = new BBSTweetAdapter();
        mAdapter.setHideFollowBtn(true);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the profile header visible alongside the empty view, so a user with no posts still
        // sees their info.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(getHeader());
        EmptyViewModel emptyViewModel = new EmptyViewModel(getContext(), "你还没有发表过动态哦~", R.mipmap.defaultpage_nopost);
        mAdapter.setEmptyView(emptyViewModel.getEmptyView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rv.addItemDecoration(new AreaItemDecoration(getContext(), 3.0f));
        mBinding.rv.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);
        // The like button sends the post's current isLike state (1 when liked, otherwise 0), while
        // the delete button first asks for confirmation.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String Id = mAdapter.getItem(position).getId();
            int isLike = mAdapter.getItem(position).getIsLike();
            switch (view.getId()) {
                case R.id.siv_getRes:
                    getThumbsUpForDyn(Id, isLike == 1 ? 1 : 0, position);
                    break;
                case R.id.btn_del:
                    attemptDelPost(mAdapter.getItem(position));
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        mUserId = getArguments().getString("parm1");
        // Compares the id with the logged-in user's id to choose between the controls for one's
        // own profile and those for another user's.
        if (UserUtils.getUserId().equals(mUserId)) {
            // 自己的个人中心
            mBinding.ivToolbarMore.setVisibility(View.GONE);
            // On one's own profile there is no menu or follow button, posts show delete buttons,
            // and the follow and fan counters open their lists (true for follows, false for fans).
            mBinding.btnFollow.setVisibility(View.GONE);
            mAdapter.setShowDelBtn(true);
            mBinding.vtvFollow.setOnClickListener(view -> BBSFollowAndFanceActivity.start(getContext(), true));
            mBinding.vtvFans.setOnClickListener(view -> BBSFollowAndFanceActivity.start(getContext(), false));
        } else {
            // On another user's profile the menu and follow button are shown and delete buttons
            // are hidden. The counters get no click handlers in this branch.
            mBinding.ivToolbarMore.setVisibility(View.VISIBLE);
            mBinding.btnFollow.setVisibility(View.VISIBLE);
            mAdapter.setShowDelBtn(false);
        }
        // The spinner is switched on manually because calling onRefresh directly does not start
        // the SwipeRefreshLayout indicator.
        mBinding.srl.setRefreshing(true);
        onRefresh();
        mBinding.btnFollow.setOnClickListener(view -> clickFollow());
    }

    /**
     * 刷新列表和个人信息
     */
    @Override
    public void onRefresh() {
        // The profile and page 1 of posts load in parallel. Only the post request turns the
        // spinner off.
        getFollowValue(mUserId);
        getPostList(mUserId, 1);
    }

    /**
     * 关注或取消关注
     */
    private void clickFollow() {
        String title;
        // Builds the dialog title from the follow state; that title is also inserted into the
        // confirmation message.
        if (status == 0) {
            title = "关注用户";
        } else {
            title = "取消关注";
        }
        DialogUtil.createDoubleButtonDialog(getContext(), title, String.format("确定要%s吗？", title), "取消", "确定", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                // status is read again at confirm time, so the request matches the state shown
                // when the user confirms.
                if (status == 0) {
                    getFollowAdd(mUserId);
                } else {
                    getFollowDel(mUserId);
                }
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * 个人信息接口
     */
    private void getFollowValue(final String Id) {
        // On success with data, binds the same info object into both bindings, updates the follow
        // button and block flag, and hides the toolbar avatar until the bar collapses again. A
        // response with null data changes nothing on screen.
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/follow/value")
                        .clazz(FollowBean.class)
                        .addParm("Id", Id)
                        .post(new OnRequestCallBack<FollowBean>() {
                            @Override
                            public void onSuccess(int code, String msg, FollowBean data) {
                                if (data.data != null) {
                                    mBinding.setInfo(data.data);
                                    headerBinding.setInfo(data.data);
                                    setFollowBtnStyle(data.data.getStatus());
                                    isShield = data.data.getEscape() == 1;
                                    mBinding.ivToolbarHeader.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showTip(msg);
                            }
                        })
        );
    }

    /**
     * 用户的帖子列表
     */
    private void getPostList(String userId, final int page) {
        // Requests 10 posts of the given page with status 1 for the user. Page 1 replaces the list
        // and later pages are appended.
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/comm/islist") // 接口
                        .clazz(BBSFollowResponse.class) // 返回类型
                        .addParm("pageindex", page)
                        .addParm("pagesize", 10)
                        .addParm("status", 1)
                        .addParm("Id", userId)
                        .post(new OnRequestCallBack<BBSFollowResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, BBSFollowResponse data) {
                                loading(false);
                                mBinding.srl.setRefreshing(false);
                                if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                                    if (data.data.pageIndex == 1) {
                                        currentPage = 1;
                                        mAdapter.setNewData(data.data.dataList);
                                    } else {
                                        // Example: a response with pageIndex 3 appends its items
                                        // and sets currentPage to 3, so the next load-more asks
                                        // for page 4.
                                        currentPage = data.data.pageIndex;
                                        mAdapter.addData(data.data.dataList);
                                        mAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // A response without items for page 1 clears the list
                                    // (showing the empty view below the header); on any page it
                                    // stops further load-more.
                                    if (page == 1) {
                                        mAdapter.setNewData(null);
                                    }
                                    mAdapter.loadMoreEnd();
                                }
                                // When the returned pageIndex equals totalPages, load-more is
                                // marked as ended even though items arrived, as on page 2 of 2.
                                if (data.data != null && data.data.pageIndex == data.data.totalPages) {
                                    // 到达最后一页
                                    mAdapter.loadMoreEnd();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                loading(false);
                                mBinding.srl.setRefreshing(false);
                                // Only a failed load-more marks the footer as failed so it can be
                                // retried. A failed refresh only shows the message.
                                if (page > 1) {
                                    mAdapter.loadMoreFail();
                                }
                                showTip(msg);
                            }
                        })
        );
    }

    /**
     * 添加关注
     */
    private void getFollowAdd(String attention) {
        // Returns early while a follow or unfollow is still pending.
        if (isstatus) {
            return;
        }
        isstatus = true;
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/follow/add")
                        .clazz(FollowBean.class)
                        .addParm("attention", attention)
                        .post(new OnRequestCallBack<FollowBean>() {
                            @Override
                            public void onSuccess(int code, String msg, FollowBean data) {
                                isstatus = false;
                                // Switches the button to state 1 locally without fetching the
                                // profile again, then notifies other screens with code 5.
                                setFollowBtnStyle(1);
                                RefreshBbsUtil.followToRefresh(5);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showTip(msg);
                                isstatus = false;
                            }
                        })
        );
    }

    /**
     * 取消关注
     */
    private void getFollowDel(String attention) {
        if (isstatus) {
            return;
        }
        // Marks the request as pending; both callbacks clear the flag.
        isstatus = true;
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/follow/del")
                        .clazz(FollowBean.class)
                        .addParm("attention", attention)
                        .addParm("focus", "")
                        .post(new OnRequestCallBack<FollowBean>() {
                            @Override
                            public void onSuccess(int code, String msg, FollowBean data) {
                                isstatus = false;
                                // Switches the button to state 0 locally, which also makes the
                                // next clickFollow send a follow.
                                setFollowBtnStyle(0);
                                RefreshBbsUtil.followToRefresh(5);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showTip(msg);
                                isstatus = false;
                            }
                        })
        );
    }

    /**
     * 按钮样式
     */
    private void setFollowBtnStyle(int status) {
        // Stores the state for clickFollow, then maps 0, 1 and 2 to a background color and label.
        // Any other value hides the button.
        this.status = status;
        int btnColor = 0;
        String btnText = "";
        switch (status) {
            case 0:
                btnColor = R.color.colorPrimary;
                btnText = "关注";
                break;
            case 1:
                btnColor = R.color.colorPressed;
                btnText = "已关注";
                break;
            case 2:
                btnColor = R.color.colorPressed;
                btnText = "相互关注";
                break;
            default:
                mBinding.btnFollow.setVisibility(View.GONE);
                break;
        }
        mBinding.btnFollow.setText(btnText);
        mBinding.btnFollow.setBackgroundResource(btnColor);
    }

    /**
     * 更多选项
     */
    private void clickMore() {
        // A one-element array holds the single menu text, so position 0 is the only selectable
        // item.
        final String[] item = new String[1];
        item[0] = isShield ? "取消屏蔽" : "屏蔽该用户";
        ViewAnimator animator = new ViewAnimator(getContext());
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), item, animator);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#565656"));
        dialog.itemTextColor(Color.parseColor("#565656"));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                dialog.dismiss();
                // Sends 0 to unblock when the user is already blocked and 1 to block otherwise,
                // reusing the item text as the dialog title.
                attemptShield(isShield ? 0 : 1, item[position]);
            }
        });
        dialog.show();
    }

    /**
     * 头像、背景图等
     */
    LayoutBbsMeHeadBodyInfoBinding headerBinding;

    /**
     * Keeps the header binding in a field so getFollowValue can bind profile info into it later.
     * It is inflated without a parent because the adapter attaches it as a header.
     */
    private View getHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_bbs_me_head_body_info, null, false);
        return headerBinding.getRoot();
    }

    /**
     * 删除动态
     */
    private void attemptDelPost(final BBSFollowBean post) {
        // Ignores a position with no item.
        if (post == null) {
            return;
        }
        DialogUtil.createDoubleButtonDialog(getContext(), "删除动态", "确定要删除这条动态吗?", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                // Sends a one-element id list. The post stays in this adapter; delPost only
                // reports the change through RefreshBbsUtil.delToRefresh.
                delPost(Arrays.asList(post.getId()));
            }
        }).show();
    }

    /**
     * 点赞
     */
    private void getThumbsUpForDyn(String Id, int select, int postion) {
        // Drops the tap while a like request is pending.
        if (isthum) {
            return;
        }
        isthum = true;
        // Captures the item before the request so the callback updates that same object.
        final BBSFollowBean item = mAdapter.getItem(postion);
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/comm/thumbsUpForDyn")
                        .clazz(ApiResponse.class)
                        .addParm("Id", Id)
                        .addParm("select", select)
                        .post(new OnRequestCallBack<ApiResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse data) {
                                isthum = false;
                                // 更新赞和点赞数
                                int like = item.getIsLike();
                                // Flips isLike and shifts the string count by one. Example: a
                                // liked post with "12" becomes unliked with 11, and an empty count
                                // leaves the value at 0.
                                String number = item.getLikeNum();
                                int nber = 0;
                                if (like == 1) {
                                    item.setIsLike(0);
                                    if (!TextUtils.isEmpty(number)) {
                                        nber = Integer.valueOf(number) - 1;
                                    }
                                } else {
                                    item.setIsLike(1);
                                    if (!TextUtils.isEmpty(number)) {
                                        nber = Integer.valueOf(number) + 1;
                                    }
                                }
                                item.setLikeNum(nber);
                                // Redraws the list with the changed item, then notifies other
                                // screens with code 4.
                                mAdapter.notifyDataSetChanged();
                                RefreshBbsUtil.thumbsUpToRefresh(4);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                isthum = false;
                                showTip(msg);
                            }
                        })
        );
    }

    /**
     * 屏蔽用户
     * action = 0 实际是 取消屏蔽
     * action = 1 实际是 屏蔽该用户
     */
    private void attemptShield(final int action, String des) {
        // Confirmation dialog titled with the menu text; only the right button calls shield.
        DialogUtil.createDoubleButtonDialog(getContext(), des, "确定" + des + "吗?", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                shield(action);
            }
        }).show();
    }


    /**
     * 删除动态实现
     */
    private void delPost(List<String> postId) {
        // Shows the loading indicator, which both callbacks hide again.
        loading(true);
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/comm/delDynamic")
                        .clazz(ApiResponse.class)
                        .addParm("ids", postId)
                        .post(new OnRequestCallBack<ApiResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse response) {
                                showTip(msg);
                                loading(false);
                                RefreshBbsUtil.delToRefresh();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                loading(false);
                                showTip(msg);
                            }
                        })
        );
    }

    /**
     * 屏蔽用户实现
     */
    private void shield(final int action) {
        // Sends the viewed user as attention, the logged-in user as focus and the action as
        // status. isShield is not changed here.
        loading(true);
        addSubscription(
                MyRequestHelper.getInstance().interfac("https://bbs.example/follow/escape")
                        .clazz(ApiResponse.class)
                        .addParm("attention", mUserId)
                        .addParm("focus", UserUtils.getUserId())
                        .addParm("status", action)
                        .post(new OnRequestCallBack<ApiResponse>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse response) {
                                loading(false);
                                showTip(msg);
                                RefreshBbsUtil.shieldToRefresh();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                loading(false);
                                showTip(msg);
                            }
                        })
        );
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that returned items. Because currentPage only
        // advances when items arrive, a failed load-more retries the same page.
        getPostList(mUserId, currentPage + 1);
    }

    /**
     * 刷新头部用来更新关注状态
     */
    public void refreshHeader() {
        // Public entry point that reloads only the profile info and follow state.
        getFollowValue(mUserId);
    }

    /**
     * 刷新该用户帖子列表
     */
    public void refreshList() {
        // Reloads page 1, which resets currentPage and replaces the whole list.
        getPostList(mUserId, 1);
    }
}
