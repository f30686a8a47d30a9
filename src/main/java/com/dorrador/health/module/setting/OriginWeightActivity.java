/*
 * Shows the user's weight reports as a paged list with pull-to-refresh and load-more, fetched by a
 * POST of user id and page number. A refresh always reloads page 1. Load-more asks for currentPage
 * + 1, and currentPage moves forward only when that page returns rows. Tapping a row hands the
 * record, with action 1, to the channels keyed by MineRecordActivity and MineMessageActivity, then
 * closes this screen. The first load starts in initView with the refresh spinner already showing.
 */
package com.dorrador.health.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.bean.response.OriginWeightResponse;
import com.dorrador.health.databinding.ActivityOriginWeightBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.mine.MineMessageActivity;
import com.dorrador.health.module.mine.MineRecordActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class OriginWeightActivity extends MyBaseActivity<ActivityOriginWeightBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    BindMultiAdapter<OriginWeightBean> adapter = new BindMultiAdapter<>();
    /**
     * Replaced by the most recent non-empty page received, not accumulated across pages.
     */
    List<OriginWeightBean> dataList = new ArrayList<>();
    /**
     * Number of the last page that returned rows; load-more requests the one after it.
     */
    private int currentPage = 1;
    private int type = 0;


    /**
     * Starts this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OriginWeightActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_origin_weight;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // Load-more is attached to the RecyclerView with a custom loading footer and an empty view
        // shown when the list has no rows.
        adapter.setOnLoadMoreListener(this, mBinding.rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(new EmptyViewModel(this, "暂无体重记录", R.drawable.noresult).getEmptyView());

        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(adapter);

        adapter.setOnBindItemClickListener((v, position, model) -> {
            // The chosen record goes with action 1 to the screen that opened this one, MineRecordActivity
            // or MineMessageActivity, and this screen finishes right away.
            ChannelManager.key(MineRecordActivity.class).onDo(1, model);
            ChannelManager.key(MineMessageActivity.class).onDo(1, model);
            finish();
        });


        // Calling onRefresh directly does not show the spinner, and setRefreshing(true) alone does
        // not call the listener, so both are done here.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every refresh requests page 1, which replaces the list and resets currentPage.
        getData(1);
    }

    private void getData(int page) {
        addSubscription(MyRequestHelper
                .getInstance()
                .baseUrl("https://app.example/user/body/getReportList")
                .clazz(OriginWeightResponse.class)
                .addParm("id", UserUtils.getUserId())
                .addParm("page", page)
                .post(new OnRequestCallBack<OriginWeightResponse>() {
                    @Override
                    public void onSuccess(int code, String message, OriginWeightResponse response) {
                        // The spinner is stopped on every response, for refreshes and load-more
                        // alike.
                        mBinding.srl.setRefreshing(false);
                        if (response.data != null && response.data.size() > 0) {
                            // Page 1 replaces all rows. For example, after pages 1 to 3 a
                            // pull-to-refresh leaves only page 1's rows, with currentPage 1.
                            if (page == 1) {
                                currentPage = 1;
                                adapter.setNewData(response.data);
                            } else {
                                // Later pages are appended and recorded. For example, with
                                // currentPage 2, load-more asks for page 3, and if rows come back
                                // currentPage becomes 3.
                                currentPage = page;
                                adapter.addData(response.data);
                                adapter.loadMoreComplete();
                            }
                            dataList = response.data;
                        } else {
                            // An empty or null page ends load-more. This also happens on a
                            // refresh, where the earlier rows are cleared first.
                            if (page == 1) {
                                currentPage = 1;
                                adapter.setNewData(new ArrayList<>());
                            }
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mBinding.srl.setRefreshing(false);
                        // A failed refresh only shows the message. A failed load-more is marked so
                        // the footer can retry, and because currentPage did not change the retry
                        // asks for the same page.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                        showTip(message);
                    }
                }));
    }



    @Override
    public void onLoadMoreRequested() {
        // For example, with currentPage 2 this requests page 3.
        getData(currentPage + 1);
    }

}
