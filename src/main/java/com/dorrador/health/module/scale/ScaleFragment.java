/*
 * Hosts the home pager with a weight page and a walking page, and recolours its title bar as pages
 * report scrolling. initView sizes a status-bar spacer, wires the share button and builds the
 * pages; initData then attaches a listener that tells each newly selected page to recheck its
 * scroll state, so every page must implement ICheckScrollState. The weight page depends on the
 * device type: Wi-Fi picks one variant, anything else the BLE one. When onDo receives code 5 or 6
 * the same page list is refilled and a new adapter installed. Pages drive the title colour through
 * OnScrollChangeCallback: onScroll sets it at once, onScrolled animates to it.
 */
package com.dorrador.health.module.scale;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.adapter.HomeFragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentScaleBinding;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.WalkFragment1;
import com.dorrador.health.module.main.WeightBleFragment1;
import com.dorrador.health.module.main.WeightWifiFragment1;
import com.dorrador.health.module.reportshare.ShareTypeActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScaleFragment extends MyBaseFragment<FragmentScaleBinding> implements OnScrollChangeCallback {

    /**
     * Shared by initFragment, updateFragment and the page listener; index 0 is the weight page and
     * index 1 the walking page, in the same order as tabs.
     */
    private ArrayList<Fragment> fragments;
    private HomeFragmentAdapter adapter;
    private List<String> tabs;
    /**
     * Title colour animator, replaced by a new one on every onScrolled call.
     */
    ObjectAnimator visImageAlpha;

    public static ScaleFragment newInstance() {

        Bundle args = new Bundle();

        ScaleFragment fragment = new ScaleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_scale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the spacer exactly as tall as the system status bar; the RelativeLayout params
        // type requires the spacer's parent to be a RelativeLayout.
        mBinding.vStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        mBinding.btnMainShare.setOnClickListener(v -> onViewClicked());
        initFragment();
    }

    @Override
    protected void initData() {
        mBinding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled: position:" + position + "/positionOffset:" + positionOffset + "/positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // A page that does not implement ICheckScrollState would throw ClassCastException
                // at this cast.
                Log.d(TAG, "onPageSelected: " + position);
                ((ICheckScrollState) fragments.get(position)).checkScrollState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged: " + state);
            }
        });
    }

    /**
     * Sharing requires login: logged-in users go to the share type screen, everyone else to the
     * login screen.
     */
    public void onViewClicked() {
        if (UserUtils.isLogined()) {
            ShareTypeActivity.start(getContext());
        } else {
            LoginActivity.start(getContext());
        }

    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Wi-Fi is tested before BLE, and a device that is neither still gets the BLE weight page.
        if (DeviceUtils.isWifiDevice()) {
            fragments.add(WeightWifiFragment1.newInstance());
        } else if (DeviceUtils.isBleDevice()) {
            fragments.add(WeightBleFragment1.newInstance());
        } else {
            fragments.add(WeightBleFragment1.newInstance());
        }
        fragments.add(new WalkFragment1());
        // Tab titles follow the fragments order: weight first, then walking.
        tabs = Arrays.asList("体重", "步行");
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragments, tabs);
        mBinding.vpHome.setAdapter(adapter);
        mBinding.tlHome.setupWithViewPager(mBinding.vpHome);
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        switch (code) {
            case 5:
            case 6:
                // device bound or unbound: rebuild the pages
                updateFragment();
                break;
        }
    }

    /**
     * Repeats initFragment's device choice but clears and refills the existing list object, then
     * hands the pager a new adapter built on it.
     */
    private void updateFragment() {
        fragments.clear();
        if (DeviceUtils.isWifiDevice()) {
            fragments.add(WeightWifiFragment1.newInstance());
        } else if (DeviceUtils.isBleDevice()) {
            fragments.add(WeightBleFragment1.newInstance());
        } else {
            fragments.add(WeightBleFragment1.newInstance());
        }
        fragments.add(new WalkFragment1());
        tabs = Arrays.asList("体重", "步行");
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragments, tabs);
        mBinding.vpHome.setAdapter(adapter);
        mBinding.tlHome.setupWithViewPager(mBinding.vpHome);
    }

    @Override
    public void onScroll(int color) {
        mBinding.title.setBackgroundColor(color);
    }

    @Override
    public void onScrolled(int color) {
        // The cast holds only while the title background is a ColorDrawable, as setBackgroundColor
        // in onScroll installs; any other drawable type throws here.
        int currentColor = ((ColorDrawable) mBinding.title.getBackground()).getColor();
        // Animates from the current colour to the target over one second; ArgbEvaluator blends
        // each channel, so halfway from black to white gives mid grey, whereas plain int
        // interpolation of the packed value would pass through unrelated colours.
        visImageAlpha = ObjectAnimator.ofInt(mBinding.title, "backgroundColor", currentColor, color).setDuration(1000);
        visImageAlpha.setEvaluator(new ArgbEvaluator());
        visImageAlpha.start();

    }
}
