/*
 * Gives a ViewPager the fragments of a caller-supplied list by position. FragmentPagerAdapter
 * calls getItem only the first time a position is needed and reattaches the kept fragment after
 * that. The list is held by reference, so later changes to it also change getCount and getItem.
 */
package com.dorrador.health.widgets.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, all kept by the FragmentManager once created.
 */
public class CommonFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public CommonFragmentViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
