package com.dorrador.health.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager over fragments with optional tab titles (null for none); the same paging as
 * HomeFragmentAdapter, under the name the walk record and forum screens use.
 */
public class FragmentAdapter extends HomeFragmentAdapter {

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
