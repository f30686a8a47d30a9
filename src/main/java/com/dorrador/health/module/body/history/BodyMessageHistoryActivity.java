/*
 * Lists body-measurement history page by page in a swipe-refreshable list with a chart header, and
 * deletes a long-pressed record after confirmation. A refresh asks for page 1, and load-more asks
 * for currentPage + 1. The pageIndex in the response decides whether rows replace or extend the
 * adapter data, and it also updates currentPage. Each history group becomes an item whose sub
 * items are its record list. The chart header asks the presenter for week or month data, which
 * comes back through getActiverecordCallback and feeds the chart. A delete sends one id and
 * removes the row from the adapter on success.
 */
package com.dorrador.health.module.body.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.List;

@Deprecated
public class BodyMessageHistoryActivity extends MyBaseActivity<ActivityBodyMessageHistoryBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WeightContract.View, BodyMessageHistoryAdapter.OnSubItemLongClickListener {
    private LineChartView daychartview;
    private WeightPresenter presenter;
    /**
     * Passed as the first argument of both chart requests in getHeader.
     */
    private final int type = 0;
    /**
     * WEEK and MONTH are the range modes passed to the presenter's activerecord call.
     */
    private final int WEEK = 0;
    private final int MONTH = 1;


    /**
     * Created with no data; rows arrive only through setNewData and addData in request.
     */
    private BodyMessageHistoryAdapter mAdapter = new BodyMessageHistoryAdapter(null);

    /**
     * Set only from successful, non-empty responses, so a failed or empty page does not advance
     * it.
     */
    private int currentPage = 1;


    public static void start(Context context) {
        Intent starter = new Intent(context, BodyMessageHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_message_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter = new WeightPresenter(this);

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rv.setAdapter(mAdapter);
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnSubItemLongClickListener(this);
        // Binding to the RecyclerView makes scrolling to the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The chart header sits in the adapter as a header view ahead of the data rows.
        mAdapter.addHeaderView(getHeader());
        mAdapter.setEnableLoadMore(true);
        // The empty view's button simply leaves the screen.
        mAdapter.setEmptyView(new EmptyButtonViewModel(this, "暂无历史身体数据", "上    称", R.drawable.defaultpage_noweightdata, new EmptyButtonViewModel.onBtnBack() {
            @Override
            public void onBtnBack() {
                onBackPressed();
            }
        }).getEmptyView());


        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);

        // The spinner is turned on by hand and onRefresh is called directly, because setRefreshing
        // alone does not call the refresh listener.
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void onRefresh() {
        Log.d(TAG, "onClickColumnar: " );
        // A refresh always restarts from page 1.
        request(1);
    }

    private void request(int pageIndex) {
        GetBodyHistoryRequest request = new GetBodyHistoryRequest();
        request.type = 0;
        // Each request asks for 10 rows of type 0.
        request.pagesize = 10;
        request.pageindex = pageIndex;
        addSubscription(HttpUtil.request(HttpUtil.getApi().getBodyHistory1(request), new ApiCallBack<BodyMessageHistoryResponse>() {

            @Override
            public void onSuccess(ApiResponse<BodyMessageHistoryResponse> res) {
                mBinding.srl.setRefreshing(false);
                // Rows change only when the call succeeded and returned at least one item.
                if (res.success && res.data != null && res.data.dataList != null && res.data.dataList.size() > 0) {
                    mAdapter.isUseEmpty(false);

                    // The branch uses the page number the server reports, not the one that was
                    // requested.
                    if (res.data.pageIndex == 1) {
                        //刷新
                        currentPage = 1;
                        // The backing list is replaced with the new page, so a refresh
                        // replaces rows instead of appending to them.
                        mAdapter.setNewData(new ArrayList<>(generateData(res.data.dataList)));
                    } else {
                        //加载更多
                        currentPage = res.data.pageIndex;
                        mAdapter.addData(generateData(res.data.dataList));
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // A successful empty first page clears the list, while a failed or empty later
                    // page keeps the existing rows. In every case load-more is ended and the empty
                    // view is enabled again.
                    if (pageIndex == 1 && res.success) {
                        mAdapter.setNewData(null);
                    }
                    mAdapter.loadMoreEnd();
                    mAdapter.isUseEmpty(true);
                }


            }

            @Override
            public void onError(String msg) {
                showTip(msg);
                mBinding.srl.setRefreshing(false);
                // Errors end load-more instead of marking it failed, and the message is shown as a
                // tip.
                mAdapter.loadMoreEnd();

            }
        }));
    }

    /**
     * Each group is changed in place so that its sub items are its record list, then copied into a
     * new list; null or empty input returns null.
     */
    private List<BodyMessageHistoryBean> generateData(List<BodyMessageHistoryBean> bodyMessageHistoryBeans) {
        if (bodyMessageHistoryBeans == null || bodyMessageHistoryBeans.size() == 0) {
            return null;
        }
        List<BodyMessageHistoryBean> list = new ArrayList<BodyMessageHistoryBean>();
        for (BodyMessageHistoryBean item : bodyMessageHistoryBeans) {
            item.setSubItems(item.getRecordList());
            list.add(item);
        }
        return list;
    }

    private View getHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_body_msg_history_header, null);
        daychartview = header.findViewById(R.id.daychartview);
        // The chart's target line comes from the user's target weight string, converted to a
        // float.
        daychartview.setTargetValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getTargetWeight()));

        daychartview.setLoadListener((isWeek, startTime, endTime, month) -> {
            if (isWeek) {
                // Week mode sends the start and end dates as yyyy-MM-dd strings, with no month or
                // year.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String s = sdf.format(startTime);
                String e = sdf.format(endTime);
                addSubscription(presenter.activerecord(type, WEEK, s, e, null, null));
            } else {
                // A null month sends no request.
                if (month != null) {
                    // Month mode splits the string on '-', parses the first part as the year and
                    // the second as the month, and sends no dates.
                    String[] strs = month.split("-");
                    Integer year = Integer.parseInt(strs[0]);
                    Integer m = Integer.parseInt(strs[1]);
                    addSubscription(presenter.activerecord(type, MONTH, null, null, m, year));
                }
            }
        });
        return header;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that loaded.
        request(currentPage + 1);
    }


    @Override
    public void getActiverecordCallback(List<ActiverRecordBean> activerecordCallback) {
        // The presenter turns the records into floats, which replace the chart data.
        List<Float> l = presenter.toFloat(activerecordCallback);
        daychartview.setDatas(l);

    }

    @Override
    public void getUserInfoCallBack(UserBean userBean) {

    }

    @Override
    public void onSubItemLongClick(int position, MultiItemEntity data) {
        // A null item is ignored; in the confirm dialog the left button only closes it, and the
        // right button closes it and starts the delete.
        if (data == null) {
            return;
        }
        DialogUtil.createDoubleButtonDialog(this, "删除记录", "确认删除这条历史记录吗？", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog v) {
                v.dismiss();
            }

            @Override
            public void rightCallback(Dialog v) {
                v.dismiss();
                // The long-pressed item is cast to a history sub bean to get the record id.
                requestDel(position, ((BodyMessageHistorySubBean) data).getId());
            }
        }).show();
    }

    private void requestDel(int position, String id) {
        loading(true);
        DelBodyMsgHistoryRequest request = new DelBodyMsgHistoryRequest();
        // Only one id is added to the request's id list.
        request.ids.add(id);

        addSubscription(HttpUtil.request(HttpUtil.getApi().delBodyMsgHistory(request), new ApiCallBack<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<ApiResponse<String>> res) {
                loading(false);
                if (res.success) {
                    showTip("删除成功");
                    // One is subtracted from the given position before removal; for example,
                    // position 3 removes adapter data index 2.
                    mAdapter.remove(position-1);
                } else {
                    showTip("删除失败");
                }
            }

            @Override
            public void onError(String msg) {
                // On error the loading indicator is hidden, the message is shown and the list is
                // left unchanged.
                loading(false);
                showTip(msg);
            }
        }));
    }
}
