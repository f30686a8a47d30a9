/*
 * Shows the user's body-measurement history as a paged, expandable list with a weight line chart
 * as its header, and supports pull-to-refresh, load-more and long-press deletion. request(page)
 * fetches ten records per page. Its callback replaces the list when the server reports page 1 and
 * appends otherwise, and it keeps currentPage in step with the server's page index. The header
 * chart's load listener asks the presenter for week or month records, and getActiverecordCallback
 * feeds the converted values back into that chart. Deleting a record removes the adapter row at
 * position minus one, because the header occupies the first adapter position.
 */
package com.dorrador.health.module.body.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BodyMessageHistoryAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.DelBodyMsgHistoryRequest;
import com.dorrador.health.bean.request.GetBodyHistoryRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.BodyMessageHistoryBean;
import com.dorrador.health.bean.response.BodyMessageHistoryResponse;
import com.dorrador.health.bean.response.BodyMessageHistorySubBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityBodyMessageHistoryBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.WeightContract;
import com.dorrador.health.module.main.presenter.WeightPresenter;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.LineChartView;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyButtonViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 属于废弃代码
 * </pre>
 */
@Deprecated
public class BodyMessageHistoryActivity1 extends MyBaseActivity<ActivityBodyMessageHistoryBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WeightContract.View, BodyMessageHistoryAdapter.OnSubItemLongClickListener {
    /**
     * Starts with no data and is filled only by request results; refresh, load-more and delete all
     * act on this single adapter.
     */
    private BodyMessageHistoryAdapter mAdapter = new BodyMessageHistoryAdapter(null);
    /**
     * Highest page shown so far; load-more asks for the next one, and a response reporting page 1
     * resets it to 1.
     */
    private int currentPage = 1;
    //图表类型
    private final int type = 0;
    /**
     * type is fixed at 0 and passed as the first argument to every activerecord call; WEEK and
     * MONTH choose the period argument.
     */
    private final int WEEK = 0;
    private final int MONTH = 1;
    /**
     * Set in getHeader, so it stays null until initView has built the header;
     * getActiverecordCallback draws into it.
     */
    private LineChartView daychartview;
    private WeightPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, BodyMessageHistoryActivity1.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_message_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter has to exist before getHeader runs, because the chart's load listener
        // calls presenter.activerecord.
        presenter = new WeightPresenter(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mBinding.rv.setAdapter(mAdapter);
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnSubItemLongClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The header becomes adapter position 0, which shifts every data row down by one;
        // requestDel relies on this.
        mAdapter.addHeaderView(getHeader());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setEmptyView(new EmptyButtonViewModel(this, "暂无历史身体数据", "上    称", R.drawable.defaultpage_noweightdata, new EmptyButtonViewModel.onBtnBack() {
            @Override
            public void onBtnBack() {
                onBackPressed();
            }
        }).getEmptyView());

        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);
        // The spinner is shown and page 1 is requested straight away, so the list loads when the
        // screen opens without any swipe.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onClickColumnar: ");
        // A refresh always restarts at page 1, so the response handler replaces the data instead
        // of appending to it.
        request(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after pages 1 and 2 have loaded, currentPage is 2 and this asks for page 3.
        request(currentPage + 1);
    }

    private void request(final int page) {
        GetBodyHistoryRequest request = new GetBodyHistoryRequest();
        request.type = 0;
        request.pagesize = 10;
        request.pageindex = page;
        addSubscription(HttpUtil.request(HttpUtil.getApi().getBodyHistory1(request), new ApiCallBack<BodyMessageHistoryResponse>() {
            @Override
            public void onSuccess(ApiResponse<BodyMessageHistoryResponse> response) {
                mBinding.srl.setRefreshing(false);
                // A failed call, a missing body and an empty list are all handled as the end of
                // the data.
                if (!response.success || response.data == null || response.data.dataList == null || response.data.dataList.size() <= 0) {
                    // Only a successful but empty first page clears the list so that the empty
                    // view appears; a failed call or an empty later page keeps the rows already
                    // shown.
                    if (page == 1 && response.success) {
                        mAdapter.setNewData(null);
                    }
                    mAdapter.loadMoreEnd();
                    mAdapter.isUseEmpty(true);
                } else {
                    mAdapter.isUseEmpty(false);
                    // This branches on the page index the server returns, not on the page that was
                    // requested.
                    if (response.data.pageIndex == 1) {
                        currentPage = 1;
                        mAdapter.setNewData(new ArrayList<>(generateData(response.data.dataList)));
                    } else {
                        // For example, if the server answers with page 3, the next load-more asks
                        // for page 4.
                        currentPage = response.data.pageIndex;
                        mAdapter.addData(generateData(response.data.dataList));
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showTip(msg);
                mBinding.srl.setRefreshing(false);
                // Ending load-more on error stops the footer from retrying by itself; a
                // pull-to-refresh can still reload from page 1.
                mAdapter.loadMoreEnd();
            }
        }));
    }

    /**
     * Each bean is changed in place: its recordList becomes its expandable sub-items, which the
     * adapter shows beneath it. The beans are collected into a new list. Empty input gives null,
     * but request only calls this with a non-empty list.
     */
    private List<BodyMessageHistoryBean> generateData(List<BodyMessageHistoryBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return null;
        }
        List<BodyMessageHistoryBean> result = new ArrayList<>();
        for (BodyMessageHistoryBean bean : dataList) {
            bean.setSubItems(bean.getRecordList());
            result.add(bean);
        }
        return result;
    }

    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> list) {
        // The presenter turns the records into floats, and the chart redraws with them.
        List<Float> l = presenter.toFloat(list);
        daychartview.setDatas(l);
    }

    @Override
    public void getUserInfoCallBack(UserBean userBean) {

    }


    private View getHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_body_msg_history_header, null);
        daychartview = (LineChartView) view.findViewById(R.id.daychartview);
        // The stored user's target weight is parsed as a float and passed to the chart as its
        // target value.
        daychartview.setTargetValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getTargetWeight()));
        daychartview.setLoadListener(new LineChartView.LoadListener() {
            @Override
            public void load(boolean isWeek, Date startTime, Date endTime, String month) {
                // Week mode sends the range as two yyyy-MM-dd strings and leaves the month and
                // year arguments null.
                if (isWeek) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String s = sdf.format(startTime);
                    String e = sdf.format(endTime);
                    addSubscription(presenter.activerecord(type, WEEK, s, e, null, null));
                } else {
                    if (month != null) {
                        // The month string is split on "-"; the first part is parsed as the year
                        // and the second as the month. A null month sends no request.
                        String[] strs = month.split("-");
                        Integer year = Integer.parseInt(strs[0]);
                        Integer monthI = Integer.parseInt(strs[1]);
                        addSubscription(presenter.activerecord(type, MONTH, null, null, monthI, year));
                    }
                }
            }
        });
        return view;
    }

    /*====================================长按删除记录 START======================================*/
    @Override
    public void onSubItemLongClick(final int position, final MultiItemEntity data) {
        if (data == null) {
            return;
        }
        DialogUtil.createDoubleButtonDialog(this, "删除记录", "确认删除这条历史记录吗？", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                // The cast requires the long-pressed entity to be a BodyMessageHistorySubBean,
                // because the server deletes by its id.
                requestDel(position, ((BodyMessageHistorySubBean) data).getId());
            }
        }).show();
    }

    private void requestDel(final int pos, String id) {
        loading(true);
        DelBodyMsgHistoryRequest request = new DelBodyMsgHistoryRequest();
        // The request takes a list of ids; only this one record's id is added.
        request.ids.add(id);
        addSubscription(HttpUtil.request(HttpUtil.getApi().delBodyMsgHistory(request), new ApiCallBack<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<ApiResponse<String>> response) {
                loading(false);
                // On success only the local row is removed, so pages already loaded are not
                // fetched again; on failure the list stays unchanged.
                if (response.success) {
                    showTip("删除成功");
                    mAdapter.remove(pos - 1);//因为有header
                } else {
                    showTip("删除失败");
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        }));
    }
    /*===================================== 长按删除记录 END =======================================*/
}
