/*
 * Shows a body-composition measurement and delegates the detail rows to BodyMsgModule, which
 * inflates and binds its own layout inside llBodyMsg. initData reads the model from "parm1",
 * falling back to the user-info model, and reads the "parm2" visitor flag. It binds both to this
 * screen's layout and then hands the model to the module. The left title menu opens
 * BodyReportActivity with the same model.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.ActivityBodyMessage1Binding;
import com.dorrador.health.util.UserUtils;

public class BodyMessageActivity1 extends MyBaseActivity<ActivityBodyMessage1Binding> {

    private BodyMessageModel bodyMessageModel;
    /**
     * Defaults to 0 when the "parm2" extra is missing, and is only forwarded to the layout
     * binding.
     */
    private int userOrVistor;
    private BodyMsgModule bodyMsgModule;

    public static void start(Context context, BodyMessageModel model,int userOrVistor) {
        Intent starter = new Intent(context, BodyMessageActivity1.class);
        starter.putExtra("parm1", model);
        starter.putExtra("parm2", userOrVistor);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_message1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {
                BodyReportActivity.start(v.getContext(),bodyMessageModel);
            }

            @Override
            public void onMenuRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        userOrVistor = getIntent().getIntExtra("parm2", 0);
        bodyMessageModel= (BodyMessageModel) getIntent().getSerializableExtra("parm1");
        bodyMsgModule = new BodyMsgModule(this);
        if (bodyMessageModel==null){
            bodyMessageModel = UserUtils.getUserInfo().getBodyMessageModel();
        }
        mBinding.setUserOrVistor(userOrVistor);
        mBinding.setModel(bodyMessageModel);
        // A non-null parent makes the module attach the inflated rows directly to llBodyMsg.
        bodyMsgModule.bindDataToLayout(bodyMessageModel,R.layout.layout_body_msg,mBinding.llBodyMsg);
    }

}
