/*
 * Full-screen message centre with three tabs (notices, new followers and likes) in a ViewPager
 * tied to a TabLayout. start passes the tab index as the "page" extra, which initFragment reads to
 * choose the first page shown.
 */
package com.dorrador.health.module.bbs.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrador.health.R;
import com.dorrador.health.adapter.HomeFragmentAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityBbsMessageBinding;
import com.dorrador.health.module.notice.NoticeFragment;
import com.dorrador.health.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends MyBaseActivity<ActivityBbsMessageBinding> {
    private List<Fragment> fragments;
    private HomeFragmentAdapter mAdapter;

    public static void start(Context context, int selectPage) {
        Intent starter = new Intent(context, MessageActivity.class);
        starter.putExtra("page", selectPage);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bbs_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initFragment();
    }

    private void initFragment() {
        // Defaults to 0 when no extra is given.
        int page = getIntent().getIntExtra("page", 0);

        // This order sets the tab indices: 0 is notices, 1 is new followers and 2 is likes, unlike
        // BBSMessageFragment, where likes is page 0.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NoticeFragment.newInstance(1));
        fragments.add(BBSMessageFanceFragment.newInstance());
        fragments.add(BBSMessagePriceFragment.newInstance());

        List<String> tabs = Arrays.asList(" 通知", "新粉丝", "点赞");

        mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        // A limit of 3 keeps every page alive, so switching tabs does not rebuild and reload the
        // pages.
        mBinding.vpOrder.setOffscreenPageLimit(tabs.size());
        mBinding.vpOrder.setAdapter(mAdapter);
        mBinding.tlTitle.setupWithViewPager(mBinding.vpOrder);

        // Out-of-range values fall back to the first tab; for example, start(context, 5) opens
        // notices.
        if (page >= 0 && page < fragments.size()) {
            mBinding.vpOrder.setCurrentItem(page);
        } else {
            mBinding.vpOrder.setCurrentItem(0);
        }

        TabLayoutUtil.reflex(mBinding.tlTitle);
    }
}
