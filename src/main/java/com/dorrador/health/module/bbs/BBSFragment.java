/*
 * Hosts a two-page pager with a tab strip above it. initFragment creates the BBSFoundFragment and
 * BBSFollowFragment pages and their titles, gives the pager a FragmentAdapter and links the
 * TabLayout to it. setTab then gives each tab a custom view and keeps the selected tab's title
 * selected at size 18, with the others at 16. initView runs them in that order because setTab
 * reads tabs and the tabs that setupWithViewPager creates.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrador.health.R;
import com.dorrador.health.adapter.FragmentAdapter;
import com.dorrador.health.base.BaseFragment;
import com.dorrador.health.widgets.HorizontalScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BBSFragment extends BaseFragment {
    @BindView(R.id.vp_home)
    HorizontalScrollViewPager vpHome;
    @BindView(R.id.tl__bbs)
    TabLayout tabLayout;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.btn_bbs_post)
    ImageView btnMainShare;
    /**
     * Page titles, set in initFragment and null until then.
     */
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
        initFragment();
        setTab();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_bbs_post)
    public void onViewClicked() {
    }

    private void setTab() {
        // Iterates the two titles; tab i is the one setupWithViewPager created for page i.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            findTittle(tab.getCustomView()).setText(tabs.get(i));
            // The first tab starts selected, and the listener below is not yet attached, so its
            // look is set by hand.
            if (i == 0) {
                findTittle(tab.getCustomView()).setSelected(true);
                findTittle(tab.getCustomView()).setTextSize(18);

            }
        }
        //设置监听事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                findTittle(tab.getCustomView()).setSelected(true);
                findTittle(tab.getCustomView()).setTextSize(18);
                // Selecting a tab also moves the pager to the matching page.
                vpHome.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                findTittle(tab.getCustomView()).setSelected(false);
                // 16 is the unselected size, against 18 for the selected tab.
                findTittle(tab.getCustomView()).setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BBSFoundFragment.newInstance());
        fragments.add(BBSFollowFragment.newInstance());

        tabs = Arrays.asList("发现", "关注");
        // Uses the child fragment manager because the pages live inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        vpHome.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpHome);
    }


    /**
     * Looks up android.R.id.text1 inside tab_item. Callers use the result directly, so a custom
     * view without that id throws NullPointerException.
     */
    private TextView findTittle(View view) {
        return (TextView) view.findViewById(android.R.id.text1);
    }
}
