package com.dorrador.health.module.guide;

import android.content.Intent;
import android.os.Bundle;

import com.zenvavia.common.utils.SPUtil;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityWelcomeBinding;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;

/**
 * Launcher: the guide on first run ("isGuide" not yet stored as false), then the main screen when
 * logged in, else the login screen.
 */
public class WelcomeActivity extends MyBaseActivity<ActivityWelcomeBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if ((boolean) SPUtil.get("isGuide", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (UserUtils.isLogined()) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}
