/*
 * Shows and edits two goals: the daily step target and the target weight. initView(Bundle) loads
 * the cached user, fills both labels and then installs the click listeners. Each card opens a
 * dialog filled in from freshly read user info. Confirming it passes a float and a select flag to
 * commite, where 1 means steps and 0 means weight. commite truncates the value to an int and sends
 * the matching request. On a 200 reply it updates userBean, refreshes that label and saves the
 * cache.
 */
package com.dorrador.health.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.UpdateTargetStepRequest;
import com.dorrador.health.bean.request.UpdateTargetWeighRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMineTargetBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.TargetStepDialog;
import com.dorrador.health.widgets.TargetWeightDialog;

import rx.Subscription;

public class MineTargetActivity extends MyBaseActivity<ActivityMineTargetBinding> {

    /**
     * Loaded in initView and updated by commite after each accepted save before being saved back
     * through UserUtils.
     */
    private UserBean userBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineTargetActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_target;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The labels are filled before the listeners are wired, so the screen shows the cached
        // goals first.
        initView();
        initListener();
    }

    private void initView() {
        userBean = UserUtils.getUserInfo();
        Log.d("userbean",""+UserUtils.getUserInfo().toString());
        mBinding.tvTargetStep.setText(userBean.getTargetStepNum()+"\u6b65");
        String unit = UserUtils.getWeightUnit();
        // The weight label is the stored target passed through changeKg with the user's weight
        // unit, followed by the unit text from UserUtils. For example, "60" with unit 1 shows as
        // "120.0" plus the unit.
        mBinding.tvTargetWeight.setText(changeKg(userBean.getTargetWeight(),userBean.getWeightUnit()) + unit);
    }

    private void initListener() {
        mBinding.cvTargetStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetStepDialog dialog = new TargetStepDialog(MineTargetActivity.this, R.style.MyDialog);
                // The dialog is filled in from a fresh UserUtils read rather than from the
                // userBean field.
                dialog.getText().setText(UserUtils.getUserInfo().getTargetStepNum()+"");
                dialog.setListener(new TargetStepDialog.OnSureClickListener() {
                    @Override
                    public void onClick(float step) {
                        dialog.dismiss();
                        // Select 1 sends the step request.
                        commite(step,1);
                    }
                });
                dialog.show();
            }
        });

        mBinding.cvTargetWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetWeightDialog dialog = new TargetWeightDialog(MineTargetActivity.this, R.style.MyDialog);
                dialog.getText().setText(UserUtils.getUserInfo().getTargetWeight()+"");
                // The weight dialog also receives the unit and current weight, so it can show them
                // next to the target being edited.
                dialog.setTvWeightUnit(UserUtils.getUserInfo().getWeightUnit());
                dialog.setTvCurWeight(UserUtils.getUserInfo().getWeight());
                dialog.setListener(new TargetWeightDialog.OnSureClickListener() {
                    @Override
                    public void onClick(float step) {
                        dialog.dismiss();
                        // Select 0 sends the target weight request.
                        commite(step,0);
                    }
                });
                dialog.show();
            }
        });
    }

    private void commite(float value,int select){
        loading(true);
        if(select == 0){
            UpdateTargetWeighRequest request = new UpdateTargetWeighRequest();
            request.setId(UserUtils.getUserId());
            request.setSelect(select);
            // The fraction is cut off before sending, so 65.8 is saved as 65.
            int weightValue = (int)value;
            request.setTargetWeight(weightValue);
            Subscription subscription = HttpUtil.request(HttpUtil.getApi().updateTargetWeigh(request), new ApiCallBack<String>() {
                @Override
                public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                    loading(false);
                    if (userBeanApiResponse.code == 200) {
                        showTip("\u4fdd\u5b58\u6210\u529f");
                        // The cached target is stored as float text, so 65 becomes "65.0". It is
                        // then reformatted through changeKg for the label.
                        userBean.setTargetWeight((float)weightValue+"");
                        String unit = UserUtils.getWeightUnit();
                        mBinding.tvTargetWeight.setText(changeKg(userBean.getTargetWeight(),userBean.getWeightUnit()) + unit);
                        UserUtils.saveUserInfo(userBean);
                    } else {
                        showTip("\u4fdd\u5b58\u5931\u8d25");
                    }
                }

                @Override
                public void onError(String msg) {
                    loading(false);
                }
            });
            addSubscription(subscription);
        }else{
            // The step value is truncated the same way, so 8000.0 becomes 8000.
            int stepValue = (int)value;
            UpdateTargetStepRequest request = new UpdateTargetStepRequest();
            request.setId(UserUtils.getUserId());
            request.setSelect(select);
            request.setTargetStepNum(stepValue);
            Subscription subscription = HttpUtil.request(HttpUtil.getApi().updateTargetStep(request), new ApiCallBack<String>() {
                @Override
                public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                    loading(false);
                    if (userBeanApiResponse.code == 200) {
                        showTip("\u4fdd\u5b58\u6210\u529f");
                        // Only a 200 reply updates the cached step target and the label. Other
                        // codes show the failure tip and change nothing.
                        userBean.setTargetStepNum(stepValue+"");
                        mBinding.tvTargetStep.setText(userBean.getTargetStepNum()+"\u6b65");
                        UserUtils.saveUserInfo(userBean);
                    } else {
                        showTip("\u4fdd\u5b58\u5931\u8d25");
                    }
                }

                @Override
                public void onError(String msg) {
                    loading(false);
                }
            });
            addSubscription(subscription);
        }
    }

    /**
     * Unit 0 returns the text unchanged. Any other unit doubles the parsed value, so "60" becomes
     * "120.0"; a target not set yet reads "0.0".
     */
    private String changeKg(String kg, int unit){
        if(unit == 0){
            return kg;
        }else{
            return String.valueOf((float)(NumberUtil.strToFloat(kg)*2));
        }
    }
}
