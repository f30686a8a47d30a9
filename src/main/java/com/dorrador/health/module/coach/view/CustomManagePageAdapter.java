package com.dorrador.health.module.coach.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.List;

/**
 * Pages of the coach screens (client groups; a client's record, data and evaluation), in list order.
 */
public class CustomManagePageAdapter extends CommonFragmentViewPagerAdapter {

    public CustomManagePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
