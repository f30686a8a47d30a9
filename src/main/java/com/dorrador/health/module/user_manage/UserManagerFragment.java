/*
 * A fragment that only inflates fragment_user_manage. Its view and data setup hooks are empty, and
 * newInstance attaches an empty argument Bundle.
 */
package com.dorrador.health.module.user_manage;

import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;

public class UserManagerFragment extends MyBaseFragment {
    public static UserManagerFragment newInstance() {

        Bundle args = new Bundle();
        UserManagerFragment fragment = new UserManagerFragment();
        // Sets an empty Bundle so that getArguments on this fragment is not null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
