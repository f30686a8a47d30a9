/*
 * Provides the second page of the BBSFragment pager: newInstance attaches an empty argument
 * Bundle, the content layout is fragment_bbs_follow, and both setup hooks do nothing.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.BaseFragment;

public class BBSFollowFragment extends BaseFragment {

    public static BBSFollowFragment newInstance() {
        Bundle args = new Bundle();
        BBSFollowFragment fragment = new BBSFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
