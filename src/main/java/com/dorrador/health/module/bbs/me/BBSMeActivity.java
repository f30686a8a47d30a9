/*
 * Shows one user's forum page by placing a single BBSMeFragment, built for the user id passed in
 * the start intent, inside a view pager. Paging by swipe is turned off.
 */
package com.dorrador.health.module.bbs.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityBbsMeBinding;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;

public class BBSMeActivity extends MyBaseActivity<ActivityBbsMeBinding> {

    private ArrayList<Fragment> fragments;
    private CommonFragmentViewPagerAdapter mAdapter;
    private String mUserId;

    /**
     * The user id travels under "parm1", the key initView reads back.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, BBSMeActivity.class);
        starter.putExtra("parm1", userId);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bbs_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initFragment relies on mUserId, so it must be read before the fragment is built.
        mUserId = getIntent().getStringExtra("parm1");
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(BBSMeFragment.newInstance(mUserId));
        mAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.vp.setAdapter(mAdapter);
        // Swiping is turned off, so the shown page changes only through code.
        mBinding.vp.setScrollable(false);
        mBinding.vp.setCurrentItem(0);
        mBinding.vp.setOffscreenPageLimit(4);
    }
}
