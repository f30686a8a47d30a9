/*
 * Publishes a post that includes the user's weight progress. On start it fetches the user's
 * original weight record from one endpoint, and calls a second one when no record comes back or
 * its BMI is empty or at most 1. setData pairs that record with the current body data from
 * UserUtils, then shows the number of days since the record and the weight gained or lost.
 * attemptPost sends the text, both weight snapshots and type 1, and it refuses to post until
 * setData has filled both fields.
 */
package com.dorrador.health.module.bbs.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.databinding.ActivityPublishWeightInfoBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.SystemUtil;
import com.dorrador.health.util.UserUtils;

/**
 * 发布体重信息
 */
public class PublishWeightInfoActivity extends MyBaseActivity<ActivityPublishWeightInfoBinding> {
    /**
     * Both stay null until setData runs; attemptPost treats null as "no weight data yet".
     */
    private OriginWeightBean oldWeightBean;
    private OriginWeightBean newWeightBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, PublishWeightInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_weight_info;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                attemptPost();
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });

        // Switches the detail panel between visible and gone and changes the button label to
        // match.
        mBinding.llWeightInfo.btnOpenOrClose.setOnClickListener(view -> {
            int vis = mBinding.llWeightInfo.llWeightInfoDetail.getVisibility();
            if (vis == View.VISIBLE) {
                mBinding.llWeightInfo.llWeightInfoDetail.setVisibility(View.GONE);
                mBinding.llWeightInfo.btnOpenOrClose.setText("展开");
            } else {
                mBinding.llWeightInfo.llWeightInfoDetail.setVisibility(View.VISIBLE);
                mBinding.llWeightInfo.btnOpenOrClose.setText("收起");
            }
        });

        // Dash labels are shown until a record loads, and again after a request error.
        mBinding.llWeightInfo.setDay("第---天");
        mBinding.llWeightInfo.setChangeWeight("已减重---");


    }

    @Override
    protected void initData() {
        super.initData();
        // Requested once when the screen starts; the result only changes the display and fields in
        // setData.
        getOriginWeightInfo();
    }

    private void getOriginWeightInfo() {
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/record/getOriginalRecord")
                .clazz(OriginWeightBean.class)
                .post(new OnRequestCallBack<OriginWeightBean>() {
                    @Override
                    public void onSuccess(int code, String msg, OriginWeightBean data) {
                        loading(false);
                        if (data != null && data.data != null && data.data.getBodyMessageModel() != null) {
                            // A BMI that is empty or not above 1 counts as no usable record. For
                            // example "0.0" goes to requestNewApi and "22.5" goes to setData.
                            if (TextUtils.isEmpty(data.data.bmi) || new Double(data.data.bmi) <= 1) {
                                requestNewApi();
                            } else {
                                setData(data);
                            }
                        } else {
                            requestNewApi();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                        mBinding.llWeightInfo.setDay("第---天");
                        mBinding.llWeightInfo.setChangeWeight("已减重---");
                    }
                }));
    }

    private void requestNewApi() {
        // Uses baseUrl and sends the user id explicitly, unlike the other requests. If it returns
        // no body model, the screen keeps its current labels and the beans stay null, so posting
        // remains blocked.
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://app.example/user/body/getFirstRecord")
                .addParm("id", UserUtils.getUserId())
                .clazz(OriginWeightBean.class)
                .post(new OnRequestCallBack<OriginWeightBean>() {
                    @Override
                    public void onSuccess(int code, String msg, OriginWeightBean data) {
                        loading(false);
                        if (data != null && data.data != null && data.data.getBodyMessageModel() != null) {
                            setData(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                        mBinding.llWeightInfo.setDay("第---天");
                        mBinding.llWeightInfo.setChangeWeight("已减重---");
                    }
                }));
    }

    private void setData(OriginWeightBean data) {

        // Shows the weight section instead of the empty-state section.
        mBinding.llNoWeight.setVisibility(View.GONE);
        mBinding.llHasWeight.setVisibility(View.VISIBLE);

        oldWeightBean = data.data;
        BodyMessageModel oldModel = data.data.getBodyMessageModel();
        // Sex, height and birthday on the original record are overwritten with the current user
        // info before the record is shown and posted.
        oldModel.setSex(String.valueOf(UserUtils.getUserInfo().getTrueSex()));
        oldModel.setHeight(UserUtils.getUserInfo().getTrueHeight());
        oldModel.setBirthday(UserUtils.getUserInfo().getBirthday());
        // The current body data becomes the "now" snapshot posted as nowWeight.
        BodyMessageModel newModel = UserUtils.getUserInfo().getBodyMessageModel();

        newWeightBean = new OriginWeightBean(newModel);

        mBinding.llWeightInfo.setOldModel(oldModel);
        mBinding.llWeightInfo.setNewModel(newModel);

        // span in whole days (86400000 ms per day)
        long dateDiff = TimeUtils.getTimeSpanByNow(Long.parseLong(oldModel.getDate()), 86400000);
        mBinding.llWeightInfo.setDay("第" + dateDiff + "天");

        float weightNew = NumberUtil.strToFloat(newModel.getWeight());
        float weightOld = NumberUtil.strToFloat(oldModel.getWeight());

        // Equal weights take the gain branch and show a gain of zero. With new 70.0 and old 72.5,
        // the else branch shows a loss of 72.5 − 70.0 = 2.5, formatted by keepOneDecimals.
        if (weightNew >= weightOld) {
            mBinding.llWeightInfo.setChangeWeight("已增重：" + NumberUtil.keepOneDecimals(weightNew - weightOld) + "kg");
        } else {
            mBinding.llWeightInfo.setChangeWeight("已减重：" + NumberUtil.keepOneDecimals(weightOld - weightNew) + " kg");
        }
    }


    private void attemptPost() {
        SystemUtil.hideSoftInput(this, mBinding.etContent);
        // Checked before the text, so a user without a record is told to weigh in even when the
        // text is empty.
        if (oldWeightBean == null || newWeightBean == null) {
            showTip("没有体重数据可发布哦，先去称重吧~");
            return;
        }

        if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            showTip("请输入内容");
            return;
        }

        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/issue")
                .clazz(ApiResponse.class)
                .addParm("content", mBinding.etContent.getText().toString())
                .addParm("originalWeight", oldWeightBean)
                .addParm("nowWeight", newWeightBean)
                .addParm("type", 1)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse response) {
                        loading(false);
                        showTip(msg);
                        // Only a 200 result refreshes the board and closes the screen; other codes
                        // show the message and keep the text so the user can retry.
                        if (code == 200) {
                            RefreshBbsUtil.publishToRefresh();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

}
