/*
 * Shows the user's height and original weight and lets them edit both, sending each change to the
 * server and caching the result locally. initData loads the cached UserBean, shows the height,
 * then asks the server for the original weight and falls back to the cached value if none comes
 * back. Tapping height opens a picker whose index becomes centimetres and goes to commite. Tapping
 * weight opens OriginWeightActivity; onDo with code 1 hands back an OriginWeightBean, which is
 * kept and submitted as the weight change. commite builds a full update request from cached fields
 * and, on a 200 reply, writes the change back, saves it and refreshes the rows.
 */
package com.dorrador.health.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.UpdateUserInfoRequest;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMineRecordBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.setting.OriginWeightActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.StringArrayPickerDialog;

import rx.Subscription;

public class MineRecordActivity extends MyBaseActivity<ActivityMineRecordBinding> {

    /**
     * Cached user info loaded in initData. commite reads its fields to fill every request and
     * writes accepted values back into it, so it must be set before any click handler runs.
     */
    private UserBean userBean;
    /**
     * Set only in onDo. commite attaches it to the request on the weight path, and a successful
     * save copies its weight into userBean.
     */
    private OriginWeightBean originWeightBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setViewClick();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be loaded before showHeight, which dereferences userBean straight away.
        userBean = UserUtils.getUserInfo();
        showHeight();
        getOriginWeightInfo();
    }

    private void showHeight() {
        // Height is stored as text that may carry a "cm" suffix, which is stripped for display, so
        // "175cm" shows as "175". A null height shows the add icon instead.
        if (userBean.getHeight() != null) {
            mBinding.ivAddHeight.setVisibility(View.GONE);
            mBinding.tvHeight.setText(userBean.getHeight().replace("cm", ""));
            mBinding.tvHeight.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAddHeight.setVisibility(View.VISIBLE);
            mBinding.tvHeight.setVisibility(View.GONE);
        }
    }

    private void showWeight(String weight) {
        // A null or empty weight shows the add icon rather than an empty label.
        if (weight == null || weight.length() == 0) {
            mBinding.ivAddWeight.setVisibility(View.VISIBLE);
            mBinding.tvWeight.setVisibility(View.GONE);
        } else {
            mBinding.ivAddWeight.setVisibility(View.GONE);
            mBinding.tvWeight.setText(weight);
            mBinding.tvWeight.setVisibility(View.VISIBLE);
        }

    }

    private void setViewClick() {
        mBinding.rlWeight.setOnClickListener(v -> OriginWeightActivity.start(MineRecordActivity.this));
        mBinding.rlHeight.setOnClickListener(v -> showHeightDialog());
    }

    private void showHeightDialog() {
        StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        // Builds 100 picker rows for heights 140 to 239, each with a fixed suffix. Row i always
        // stands for i + 140 centimetres.
        String[] datas = new String[100];
        if (userBean.getHeight() != null && !userBean.getHeight().isEmpty()) {
            Integer.parseInt(userBean.getHeight().replace("cm",""));
        }
        for (int i = 0; i < 100; i++) {
            datas[i] = i + 140 + "\u5398\u7c73";
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        // Preselects the stored height by inverting the row mapping, so "170cm" parses to 170 and
        // selects index 30.
        if (userBean.getHeight() != null && !userBean.getHeight().isEmpty()) {
            int old = Integer.parseInt(userBean.getHeight().replace("cm",""));
            dialog.getNumberPickerView().setPickedIndexRelativeToRaw(old - 140);
        }
        dialog.setTitle("\u8eab\u9ad8");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int index) {
                // Converts the chosen row back to centimetres, so index 35 is submitted as "175".
                commite(true, (index + 140) + "");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //提交数据到服务器
    private void commite(boolean isHeight, String value) {
        loading(true);
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setId(UserUtils.getUserId());
        // Starts from the cached height, so a weight-only save resends the current height instead
        // of resetting it. A null or empty height is sent as 0.
        request.setHeight(userBean.getHeight() == null || userBean.getHeight().isEmpty() ? 0 : Integer.parseInt(userBean.getHeight().replace("cm", "")));
        if (isHeight) {
            request.setHeight(value == null ? 0 : Integer.valueOf(value));
        } else {
            // On the weight path, the whole bean received in onDo is sent, and the height stays at
            // the cached value.
            request.originalWeight = this.originWeightBean;
        }
        request.setSelect(2);
        // Converts the cached sex text into a number. An empty value, or one equal to the fixed
        // string, gives 1; anything else gives 0.
        request.setSex(userBean.getSex().isEmpty() || userBean.getSex().equals("\u7537") ? 1 : 0);
        request.setBirthday(userBean.getBirthday());
        request.setNickName(userBean.getNickName());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().updateUnfo(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only code 200 counts as saved. Any other code shows the failure tip and leaves
                // the cache untouched.
                if (userBeanApiResponse.code == 200) {
                    if (isHeight) {
                        // After a save, the height is stored without the "cm" suffix, for example
                        // "175". showHeight displays both forms the same way.
                        userBean.setHeight(request.getHeight() + "");
                    }
                    // Sex is written back in its numeric form, "1" or "0", taken from the request.
                    userBean.setSex(request.getSex() + "");
                    userBean.setBirthday(request.getBirthday());
                    if (request.getPic() != null) {
                        userBean.setPic(request.getPic());
                    }
                    userBean.setNickName(request.getNickName());
                    if (request != null && request.originalWeight != null && request.originalWeight.weight != null) {
                        userBean.setOriginalWeight(Double.valueOf(request.originalWeight.weight));
                    }
                    // The cache is saved before the rows refresh, so later reads of UserUtils see
                    // the new values.
                    UserUtils.saveUserInfo(userBean);
                    showTip("\u4fdd\u5b58\u6210\u529f");

                    showHeight();
                    // The weight row refreshes only after a weight save. A height save leaves the
                    // weight row unchanged.
                    if (request.originalWeight != null) {
                        showWeight(request.originalWeight.weight);
                    }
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

    private void getOriginWeightInfo() {
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://api.example/record/getOriginalRecord")
                .clazz(OriginWeightBean.class)
                .post(new OnRequestCallBack<OriginWeightBean>() {
                    @Override
                    public void onSuccess(int code, String msg, OriginWeightBean data) {
                        loading(false);
                        // The nested body weight from the server record is preferred. If there is
                        // no data, the cached original weight is shown as text, so 60.5 shows as
                        // "60.5".
                        if (data != null && data.data != null) {
                            showWeight(data.data.getBodyMessageModel().getWeight());
                        } else {
                            showWeight(UserUtils.getUserInfo().getOriginalWeight() + "");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // Only code 1 is handled here. Its first argument is the chosen OriginWeightBean, and it
        // is submitted at once.
        if (code == 1) {
            originWeightBean = (OriginWeightBean) objects[0];
            commite(false, originWeightBean.weight);
        }
    }
}
