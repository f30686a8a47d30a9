/*
 * Shows the account of the stored user_info object as the bound phone number and opens the change
 * screen on tap. Without a stored user it shows the empty view and hides the bind row. The view is
 * rebuilt in onResume, so a number that ChangePhoneNumActivity wrote into user_info shows up on
 * return.
 */
package com.dorrador.health.module.setting;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivityBindingPhoneBinding;

@Deprecated
public class BindingPhoneNumActivity extends MyBaseActivity<ActivityBindingPhoneBinding> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        UserBean userBean = (UserBean) ComponentHolder.getAppComponent().getSp().getObjectFromShare("user_info");
        if (null != userBean){
            mBinding.tvPhoneNum.setText(userBean.getAccount());
        }else{
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.llBindPhone.setVisibility(View.GONE);
        }

        // Set again on every resume, replacing the earlier listener.
        mBinding.llBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChangePhoneNumActivity.class,true);
            }
        });
    }

}
