/*
 * Forum home screen: a ViewPager with two tabs, each a BBSFollowFragment1 created with 3 and 2 and
 * titled 推荐 and 关注, plus two controls that open the publish dialog. When the user switches tabs,
 * the tab being left is asked whether it had a successful click; if so, the tab being entered is
 * refreshed and the flag is cleared. Reselecting a tab scrolls its list back to the top. onDo
 * receives codes sent through RefreshBbsUtil: PUBLISH opens the publish dialog, and HOME1 or HOME2
 * refreshes tab 0 or tab 1.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.utils.SPUtil;
import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.adapter.FragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentBbs1Binding;
import com.dorrador.health.widgets.dialog.BBSPublishDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 论坛首页
 *
 */

public class BBSFragment1 extends MyBaseFragment<FragmentBbs1Binding> {
    /**
     * The order of this list matches tab positions; refreshOtherTab, onTabReselected and onDo all
     * reach a tab's fragment by index 0 or 1.
     */
    private List<Fragment> fragments;
    private BBSPublishDialog bbsPublishDialog;
    private List<String> tabs;
    /**
     * Set from outside through setViewUpdateBack; within this class it is read only by the null
     * check in the posted guide check.
     */
    private ViewUpdateBack viewUpdateBack;

    public static BBSFragment1 newInstance() {
        Bundle args = new Bundle();
        BBSFragment1 fragment = new BBSFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.fragment_bbs1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Gives the status bar placeholder the same height as the system status bar, so the
        // content starts below it.
        mBinding.statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mContext)));
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(BBSFollowFragment1.newInstance(3));
        fragments.add(BBSFollowFragment1.newInstance(2));
        tabs = Arrays.asList("推荐", "关注");
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        mBinding.vpHome.setAdapter(adapter);
        // Creates one tab per adapter page, titled from tabs. This must run before any getTabAt
        // call can return a tab.
        mBinding.tl.setupWithViewPager(mBinding.vpHome);
        mBinding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Compares tabs by identity. Selecting 关注 (index 1) checks 推荐 (index 0) and may
                // refresh 关注, and the reverse happens when 推荐 is selected.
                if (tab == mBinding.tl.getTabAt(1)) {
                    refreshOtherTab(0, 1);
                } else if (tab == mBinding.tl.getTabAt(0)) {
                    refreshOtherTab(1, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((BBSFollowFragment1) fragments.get(tab.getPosition())).doubleClickJumpTop();
                mBinding.tl.getTabAt(1);

            }
        });


        //切换到关注时界面，关注提示框
        mBinding.tl.post(() -> {
            // Posted so that it runs after the tabs are laid out, when getTabCount returns the two
            // tabs. isBBSGuide defaults to true when nothing has been saved yet.
            if (mBinding.tl.getTabCount() == 2) {
                boolean mIsGuide = (boolean) SPUtil.get("isBBSGuide", true);
                if (mIsGuide) {
                    if (viewUpdateBack != null) {

                    }
                }
            }
        });

        /*点击发布按钮跳转发布动态*/
        mBinding.tvPublish.setOnClickListener(view -> showBBSPublishDialog());
        /*点击发布图标跳转发布动态*/
        mBinding.ivPublish.setOnClickListener(view -> showBBSPublishDialog());
    }

    /*来源页有成功点击时刷新目标页，并重置点击状态*/
    private void refreshOtherTab(int from, int to) {
        // For example, a successful click on 推荐 followed by a switch to 关注 calls
        // refreshOtherTab(0, 1): tab 1 reloads and tab 0's flag is reset, so a later switch does
        // not reload it again.
        if (fragments.get(from) instanceof BBSFollowFragment1) {
            if (((BBSFollowFragment1) fragments.get(from)).isSuccessClick()) {
                ((BBSFollowFragment1) fragments.get(to)).onRefresh();
                ((BBSFollowFragment1) fragments.get(from)).setSuccessClick(false);
            }
        }
    }

    /**
     * Reads the tab's view from the private mView field of TabLayout.Tab through reflection. If
     * the field read throws IllegalAccessException, the method returns null.
     */
    public View getTabView(int index) {
        TabLayout.Tab tab = mBinding.tl.getTabAt(index);
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);// 允许访问私有变量
        // 获取TabView对象
        View tabView = null;
        try {
            tabView = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return tabView;
    }

    public void setViewUpdateBack(ViewUpdateBack viewUpdateBack) {
        this.viewUpdateBack = viewUpdateBack;
    }

    /**
     * Callback that receives a title view and a content view.
     */
    public interface ViewUpdateBack {
        void back(View titleView, View contentView);
    }

    private void showBBSPublishDialog() {
        // Each call builds a new dialog and replaces the stored reference.
        bbsPublishDialog = new BBSPublishDialog(getActivity());
        bbsPublishDialog.show();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // PUBLISH is sent by RefreshBbsUtil.toPushlish(Activity) after the publish page closes.
        if (code == RefreshBbsUtil.PUBLISH) {//点击底部加号触发
            showBBSPublishDialog();
        } else {
            switch (code) {
                case RefreshBbsUtil.HOME1:
                    // The check for null and at least two entries lets codes that arrive before
                    // initFragment has run be ignored.
                    if (fragments != null && fragments.size() > 1 && fragments.get(0) instanceof BBSFollowFragment1) {
                        ((BBSFollowFragment1) fragments.get(0)).onRefresh();
                    }
                    break;
                case RefreshBbsUtil.HOME2:
                    if (fragments != null && fragments.size() > 1 && fragments.get(1) instanceof BBSFollowFragment1) {
                        ((BBSFollowFragment1) fragments.get(1)).onRefresh();
                    }
                    break;
            }
        }
    }
}
