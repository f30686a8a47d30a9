/*
 * Hosts a VisitorHomeFragment for one visitor and controls how the user leaves the weighing flow.
 * The visitor arrives as the "parm1" extra and is passed straight to the fragment. On Wi-Fi
 * devices a back press posts select=0 to the visitor state endpoint and closes the screen only
 * after that succeeds. This matches the select=1 sent before the history list opens this screen.
 * On other devices back behaves normally.
 */
package com.dorrador.health.module.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.ActivityVisitorWeightBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.visitor.fragment.VisitorHomeFragment;
import com.dorrador.health.util.DeviceUtils;

public class VisitorWeightActivity extends MyBaseActivity<ActivityVisitorWeightBinding> {

    public static void start(Context context, VisitorModel model) {
        Intent starter = new Intent(context, VisitorWeightActivity.class);
        starter.putExtra("parm1", model);
        context.startActivity(starter);
    }

    /**
     * Package-visible. It is set in initView and used by both the fragment factory and the back
     * handler.
     */
    VisitorModel model;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_visitor_weight;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        model = (VisitorModel) getIntent().getSerializableExtra("parm1");
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // one only on a fresh start avoids a second copy in R.id.root.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.root, VisitorHomeFragment.newInstance(model)).commit();
    }

    @Override
    public void onBackPressed() {
        if (DeviceUtils.isWifiDevice()) {
            changeVisitorState(model);
        } else {
            super.onBackPressed();
        }
    }

    private void changeVisitorState(VisitorModel model) {
        // With no model, or with an empty id, this returns without a request, so a back press on a
        // Wi-Fi device then leaves the screen open.
        if (model == null || TextUtils.isEmpty(model.getId())) return;
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://visitor-api.example/visitor/editState")
                .clazz(ApiResponse.class)
                .addParm("id", model.getId())
                .addParm("select", 0)
                .post(new OnRequestCallBack<ApiResponse>() {

                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        loading(false);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        // On failure the screen stays open, and the user must press back again to
                        // retry.
                        showTip(msg);
                    }
                }));
    }
}
