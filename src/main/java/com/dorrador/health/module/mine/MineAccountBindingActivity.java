/*
 * Shows the logged-in user's bound phone number, or a prompt to bind one, and opens the
 * phone-change screen from that row. The row text is refreshed on every resume, so a number
 * changed on that screen appears when the user comes back.
 */
package com.dorrador.health.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityAccountBindingBinding;
import com.dorrador.health.module.setting.ChangePhoneNumActivity2;
import com.dorrador.health.util.UserUtils;

public class MineAccountBindingActivity extends MyBaseActivity<ActivityAccountBindingBinding> {
    public static void start(Context context){
        Intent starter = new Intent(context, MineAccountBindingActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_binding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 更换手机号
        mBinding.tvPhone.setOnClickListener(view -> toActivity(ChangePhoneNumActivity2.class,true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume, not initView, so returning from the change screen shows the
        // new number. An empty or null phone falls back to the bind prompt.
        if (!TextUtils.isEmpty(UserUtils.getUserInfo().getPhone())){
            mBinding.tvPhone.setRightText(UserUtils.getUserInfo().getPhone());
        }else {
            mBinding.tvPhone.setRightText("去绑定");
        }
    }

    /**
     * When the target needs login and no user is logged in, this returns without navigating and
     * shows no message. Every other case starts the target with a plain intent that has no extras.
     */
    @Override
    public void toActivity(Class clz, boolean isNeedLogin) {
        boolean hasLogin = UserUtils.isLogined();
        if (isNeedLogin && hasLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        } else if ((isNeedLogin && !hasLogin)) {
            return;
        } else if (!isNeedLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        }
    }
}
