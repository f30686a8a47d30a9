/*
 * Shows one visitor's body-measurement history and starts weighing for that visitor. The
 * VisitorModel arrives as the "parm1" extra through start(). initData stores the model and its id,
 * and getHistory sends that id together with the logged-in user's id. Every onResume reloads page
 * 1 into the adapter, so coming back from weighing or from a detail screen refreshes the list. On
 * Wi-Fi devices the weigh button first posts select=1 to the visitor state endpoint and opens
 * VisitorWeightActivity only after that succeeds; on other devices it opens the screen at once.
 */
package com.dorrador.health.module.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.VisitorBodyMsgHistoryBean;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.ActivityVisitorBodyMessageHistoryBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.ArrayList;
import java.util.List;

public class VisitorBodyMessageHistoryActivity extends MyBaseActivity<ActivityVisitorBodyMessageHistoryBinding> {

    /**
     * Stores the visitor under "parm1", the key initData reads back with getSerializableExtra.
     */
    public static void start(Context context, VisitorModel model) {
        Intent starter = new Intent(context, VisitorBodyMessageHistoryActivity.class);
        starter.putExtra("parm1", model);
        context.startActivity(starter);
    }

    /**
     * Holds the history rows and is filled only through setNewData in getHistory. It shows its
     * empty view once isUseEmpty(true) has been called.
     */
    private BindMultiAdapter<VisitorBodyMsgHistoryBean> mAdapter;
    private VisitorModel visitorModel;
    /**
     * Copied from visitorModel in initData and sent as visitor_id with every history request.
     */
    private String visitorId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_visitor_body_message_history;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only call, so only page 1 is ever requested, and the whole list is replaced
        // each time the screen resumes.
        getHistory(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // visitorModel is read when the button is tapped, so the listener sees the value initData
        // stored even though it is registered here.
        mBinding.btnGo.setOnClickListener(v -> {
            if (DeviceUtils.isWifiDevice()) {
                changeVisitorState(visitorModel);
            } else
                VisitorWeightActivity.start(v.getContext(), visitorModel);
        });
        mAdapter = new BindMultiAdapter<>();
        // Name, sex, height and birthday are copied from visitorModel onto the tapped record's
        // BodyMessageModel before the detail screen opens with 1 as its third argument.
        mAdapter.setOnBindItemClickListener((v, position, model) -> {
            BodyMessageModel bodyMessageModel = ((VisitorBodyMsgHistoryBean) model).getBodyMessageModel();
            bodyMessageModel.setName(visitorModel.getNickName());
            bodyMessageModel.setSex(visitorModel.getSex());
            bodyMessageModel.setHeight(visitorModel.getHeight());
            bodyMessageModel.setBirthday(visitorModel.getBirthday());
            BodyMessageActivity1.start(v.getContext(), bodyMessageModel, 1);
        });
        // The empty view is built here but appears only after getHistory calls isUseEmpty(true),
        // which happens on an empty result or on an error.
        mAdapter.setEmptyView(new EmptyViewModel(this, "暂无历史数据", R.drawable.defaultpage_noweightdata).getEmptyView());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, 1));
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing "parm1" extra leaves visitorModel null, and getId() then throws on the next
        // line.
        visitorModel = (VisitorModel) getIntent().getSerializableExtra("parm1");
        visitorId = visitorModel.getId();
    }

    private void changeVisitorState(VisitorModel model) {
        // With no model, or with an empty id, no request is sent and the tap has no visible
        // effect.
        if (model == null || TextUtils.isEmpty(model.getId())) return;
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://visitor-api.example/visitor/editState")
                .clazz(ApiResponse.class)
                .addParm("id", model.getId())
                .addParm("select", 1)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        loading(false);
                        // The weighing screen opens only after the server accepts the select=1
                        // change; on error the user stays here and sees a tip.
                        VisitorWeightActivity.start(VisitorBodyMessageHistoryActivity.this, model);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

    private void getHistory(int page) {
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://report-api.example/user/body/getReportList")
                .clazz(VisitorBodyMsgHistoryBean.class)
                .addParm("id", UserUtils.getUserId())
                .addParm("visitor_id", visitorId)
                .addParm("splitPerDay", 1)
                .addParm("page", page)
                .post(new OnRequestCallBack<VisitorBodyMsgHistoryBean>() {
                    @Override
                    public void onSuccess(int code, String msg, VisitorBodyMsgHistoryBean data) {
                        loading(false);
                        // A null or empty list hides both the top and bottom blocks and clears the
                        // adapter so that its empty view shows.
                        if (data.data == null || data.data.size() <= 0) {
                            mBinding.llTop.setVisibility(View.GONE);
                            mBinding.llBottom.setVisibility(View.GONE);
                            mAdapter.isUseEmpty(true);
                            mAdapter.setNewData(new ArrayList<>());
                            return;
                        }
                        mBinding.llTop.setVisibility(View.VISIBLE);
                        mBinding.llBottom.setVisibility(View.VISIBLE);
                        // The raw List cast hands the response items to an adapter typed for
                        // VisitorBodyMsgHistoryBean. The item click handler casts each item back
                        // to that type.
                        mAdapter.setNewData((List) data.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                        // Only llTop is hidden and the list is not replaced, so rows from an
                        // earlier successful load stay visible under the tip.
                        mAdapter.isUseEmpty(true);
                        mBinding.llTop.setVisibility(View.GONE);
                    }
                }));
    }
}
