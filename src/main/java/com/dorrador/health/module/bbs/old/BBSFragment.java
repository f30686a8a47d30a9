/*
 * Hosts the forum screen: a ViewPager with two tabs, plus a post button. The first tab shows the
 * article list of type 0, and the second shows the follow feed. Reselecting the second tab opens
 * that feed's filter popup, anchored to the tab bar.
 */
package com.dorrador.health.module.bbs.old;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.dorrador.health.R;
import com.dorrador.health.adapter.FragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentBbsBinding;
import com.dorrador.health.module.bbs.publish.PublishTweetActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BBSFragment extends MyBaseFragment<FragmentBbsBinding> {
    private List<String> tabs;

    public static BBSFragment newInstance() {
        Bundle args = new Bundle();
        BBSFragment fragment = new BBSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Posting needs a logged-in user. Guests are sent to the login screen instead.
        mBinding.btnBbsPost.setOnClickListener(v->onViewClicked());
        initFragment();
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked() {
        if(UserUtils.isLogined()){
            PublishTweetActivity.start(getContext());
        }else{
            LoginActivity.start(getContext());
        }
    }

    private void initFragment() {
        // The order of the fragments must match the order of the titles in tabs, because the
        // adapter pairs them by index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BBSFoundFragment.newInstance(0));
        fragments.add(BBSFollowFragment.newInstance());
        tabs = Arrays.asList("发现", "动态");
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        mBinding.vpHome.setAdapter(adapter);
        mBinding.tlBbs.setupWithViewPager(mBinding.vpHome);
        mBinding.tlBbs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The follow-feed filter opens only on a reselect, meaning a tap on a tab that is
                // already selected. The instanceof check guards the cast before showPopupwind is
                // called.
                if(tab == mBinding.tlBbs.getTabAt(1) && fragments.get(1) instanceof BBSFollowFragment){
                    BBSFollowFragment fragment = (BBSFollowFragment) fragments.get(1);
                    fragment.showPopupwind(mBinding.tlBbs);
                }
            }
        });
    }

}
