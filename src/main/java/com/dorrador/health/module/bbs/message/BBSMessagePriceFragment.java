/*
 * Loads the list of likes the user has received, in one request to the getThumbsUpList endpoint,
 * and shows it with row dividers. Pull-to-refresh and the first load both go through getData,
 * which fills the adapter and reports the row count through RefreshBbsUtil. onRefresh is public,
 * so a host can force a reload, as BBSMessageFragment does for its code 8.
 */
package com.dorrador.health.module.bbs.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.rv.EmptyViewModel;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSMessagePriceAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BBSPriceMsgResponse;
import com.dorrador.health.databinding.FragmentCommonListBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;

/**
 * 消息
 */
public class BBSMessagePriceFragment extends MyBaseFragment<FragmentCommonListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private BBSMessagePriceAdapter mAdapter;

    public static BBSMessagePriceFragment newInstance() {
        Bundle args = new Bundle();
        BBSMessagePriceFragment fragment = new BBSMessagePriceFragment();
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
        // The adapter is created before the refresh listener is set, so a refresh callback finds
        // it in place.
        mAdapter = new BBSMessagePriceAdapter(R.layout.item_bbs_msg_price);
        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setEmptyView(new EmptyViewModel(getContext(), "暂无更多点赞!", R.drawable.defaultpage_nolike).getEmptyView());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is shown by hand because calling onRefresh directly does not start the
        // layout's indicator.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void getData() {
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.example/comm/getThumbsUpList")
                .clazz(BBSPriceMsgResponse.class).post(new OnRequestCallBack<BBSPriceMsgResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BBSPriceMsgResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // Replaces any earlier rows; an empty list shows the empty view set in
                        // initView.
                        mAdapter.setNewData(data.data);
                        // A non-empty list passes its size on; otherwise the no-argument form is
                        // used.
                        if (data.data != null && data.data.size() > 0) {
                            RefreshBbsUtil.msgPriceToRefresh(data.data.size());
                        } else {
                            RefreshBbsUtil.msgPriceToRefresh();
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
