/*
 * Shows the list of new followers and lets the user follow or unfollow each one back. initData
 * starts a pull-to-refresh load from the follow/getNew endpoint, which fills the adapter and
 * reports the row count through RefreshBbsUtil. Tapping a row's follow button either opens login
 * or posts follow/add or follow/del, depending on the row's status. On success, isStatus rewrites
 * that user's status and redraws the list. A single busy flag shared by both follow calls lets
 * only one follow request be in flight at a time.
 */
package com.dorrador.health.module.bbs.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.rv.EmptyViewModel;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSFanceMsgAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BBSFanceMsgResponse;
import com.dorrador.health.bean.response.FollowBean;
import com.dorrador.health.databinding.FragmentCommonListBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.UserUtils;

import java.util.List;

/**
 * 消息 新粉丝
 */
public class BBSMessageFanceFragment extends MyBaseFragment<FragmentCommonListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter holding the follower rows; it is created in initView, so it is null until the view
     * has been built.
     */
    private BBSFanceMsgAdapter mAdapter;

    public static BBSMessageFanceFragment newInstance() {
        Bundle args = new Bundle();
        BBSMessageFanceFragment fragment = new BBSMessageFanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new BBSFanceMsgAdapter(R.layout.item_bbs_msg_fance);
        // The whole list comes in one request, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "暂无新粉丝", R.drawable.defaultpage_nofans).getEmptyView());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.siv_follow:
                    String Id = mAdapter.getData().get(position).getId();
                    // Status 0 means the user is not yet followed back; any other value is treated
                    // as followed.
                    int status = mAdapter.getData().get(position).getStatus();
                    // Guests are sent to login instead of making a request.
                    if (UserUtils.isLogined()) {
                        // Status 0 posts follow/add; 1 or any other value posts follow/del, so
                        // both non-zero branches do the same thing.
                        if (status == 0) {
                            getFollowAdd(Id, position);
                        } else if (status == 1) {
                            getFollowDel(Id, position);
                        } else {
                            getFollowDel(Id, position);
                        }
                    } else {
                        LoginActivity.start(getContext());
                    }

                    break;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is shown by hand because calling onRefresh directly does not start the
        // layout's own indicator.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    /**
     * Busy flag shared by getFollowAdd and getFollowDel. It is set before posting and cleared in
     * both callbacks, so taps made while a request is pending are dropped.
     */
    private boolean isstatus = false;

    /**
     * 关注某人
     */
    private void getFollowAdd(String attention, int position) {
        if (isstatus) return;
        isstatus = true;

        addSubscription(MyRequestHelper.getInstance().interfac("https://api.example/follow/add")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .post(new OnRequestCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // The row is found again by id rather than by the tapped position, since a
                        // refresh during the request may have moved or removed it. A missing id
                        // gives -1, and isStatus then does nothing.
                        isStatus(mAdapter.getData(), true, indexOfFan(attention));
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
     * 取消关注/不再关注
     */
    private void getFollowDel(String attention, int position) {
        if (isstatus) return;
        isstatus = true;

        addSubscription(MyRequestHelper.getInstance().interfac("https://api.example/follow/del")
                .clazz(FollowBean.class)
                .addParm("attention", attention)
                .addParm("focus", "")
                .post(new OnRequestCallBack<FollowBean>() {

                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        isStatus(mAdapter.getData(), false, indexOfFan(attention));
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
     * Linear search by user id that returns the first match or -1; for example, ids [a, b, b]
     * searched for "b" give 1.
     */
    private int indexOfFan(String id) {
        List<BBSFanceMsgResponse> datas = mAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (id.equals(datas.get(i).getId())) return i;
        }
        return -1;
    }

    /**
     * A type of true sets status 1 and false sets 0. The position only picks which id to update,
     * and every row with that id is changed, so duplicate entries stay in step. A null list or an
     * out-of-range or negative position skips both the redraw and the broadcast.
     */
    private void isStatus(List<BBSFanceMsgResponse> datas, boolean type, int position) {

        if (datas != null && position >= 0 && datas.size() > position) {
            String id = datas.get(position).getId();
            for (BBSFanceMsgResponse bean : datas) {
                if (id.equals(bean.getId())) {
                    bean.setStatus(type ? 1 : 0);
                }
            }

            mAdapter.notifyDataSetChanged();

            // Tells other BBS screens that a follow state changed.
            RefreshBbsUtil.followToRefresh(5);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.example/follow/getNew")
                .clazz(BBSFanceMsgResponse.class).post(new OnRequestCallBack<BBSFanceMsgResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSFanceMsgResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // A null response clears the list, so the empty view set in initView
                        // shows.
                        mAdapter.setNewData(data != null ? data.data : null);

                        // With rows, the count is passed on; otherwise the no-argument form is
                        // used.
                        if (data != null && data.data != null && data.data.size() > 0) {
                            RefreshBbsUtil.msgFanceToRefresh(data.data.size());
                        } else {
                            RefreshBbsUtil.msgFanceToRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The spinner is stopped on failure too, so it does not keep running.
                        mBinding.srl.setRefreshing(false);
                        showTip(msg);
                    }
                }));
    }
}
