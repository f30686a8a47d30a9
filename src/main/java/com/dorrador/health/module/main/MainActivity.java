/*
 * Tab changes take one path: checking a radio button makes the listener set the pager page without
 * animation, and onDo only checks buttons, so it uses the same path. The "sign_in" extra is
 * checked on creation and on each later intent. Each check may open the profile prompt, which is
 * kept in one field so a second prompt is not stacked over a visible one.
 */
package com.dorrador.health.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMainBinding;
import com.dorrador.health.module.bbs.FoundFragment;
import com.dorrador.health.module.home.HomeFragment;
import com.dorrador.health.module.me.MeFragment;
import com.dorrador.health.module.mine.MineMessageActivity;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.TipDialog;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;

/**
 * Main screen: home, scale, discover and me tabs in a pager that cannot be swiped. Channel code 1
 * selects the scale tab and 2 the discover tab.
 */
public class MainActivity extends MyBaseActivity<ActivityMainBinding> {

    private TipDialog tipDialog;

    public static void start(Context context) {
        // Adds no flags or extras, so a caller that needs "sign_in" builds its own Intent.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The order of these adds fixes the page indices 0 to 3 that the radio listener maps to.
        ArrayList<Fragment> fragments = new ArrayList<>(4);
        fragments.add(HomeFragment.newInstance());
        fragments.add(ScaleFragment.newInstance());
        fragments.add(FoundFragment.newInstance());
        fragments.add(MeFragment.newInstance());
        mBinding.vpHome.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        mBinding.vpHome.setScrollable(false);
        // All pages stay alive, so the me page still receives refreshes while another tab shows.
        mBinding.vpHome.setOffscreenPageLimit(4);
        mBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_home:
                    // false skips the smooth scroll, so a tab change jumps straight to the page.
                    mBinding.vpHome.setCurrentItem(0, false);
                    break;
                case R.id.rb_scale:
                    mBinding.vpHome.setCurrentItem(1, false);
                    break;
                case R.id.rb_found:
                    mBinding.vpHome.setCurrentItem(2, false);
                    break;
                case R.id.rb_me:
                    mBinding.vpHome.setCurrentItem(3, false);
                    break;
            }
        });
        // Runs after the listener is set, so the check reaches it and the home button and page 0
        // agree from the start.
        mBinding.rg.check(R.id.rb_home);
        // Sends the launch intent through the same check as later intents, so a first start with
        // "sign_in" also shows the prompt.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new registration asks for the profile the body data needs.
        if (intent.getBooleanExtra("sign_in", false)) {
            tipDialog();
        }
    }

    @Override
    public void onDo(int code, Object... params) {
        super.onDo(code, params);
        // Any other code goes only to the base class.
        if (code == 1) {
            mBinding.rg.check(R.id.rb_scale);
        } else if (code == 2) {
            mBinding.rg.check(R.id.rb_found);
        }
    }

    /**
     * Asks a logged-in user without height or birthday to complete the profile, which the body
     * composition needs.
     */
    public void tipDialog() {
        UserBean user = UserUtils.getUserInfo();
        // && binds tighter than ||, so this returns when there is no user, when both height and
        // birthday are filled, or when a prompt is already showing. Example: a user with a height
        // but no birthday, and no dialog open, gets the prompt.
        if (user == null || !TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getBirthday())
                || tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        tipDialog = new TipDialog(this, "请先完善身高、生日等个人资料，以便准确计算身体数据");
        tipDialog.setListener(new TipDialog.OnSureClickListener() {
            @Override
            public void onClickSure() {
                // Both buttons dismiss the dialog; only the confirm button then opens the profile
                // screen.
                tipDialog.dismiss();
                MineMessageActivity.start(MainActivity.this);
            }

            @Override
            public void onCancle() {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }
}
