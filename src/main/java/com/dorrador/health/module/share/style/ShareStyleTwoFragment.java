/*
 * The report is stored as a Serializable argument under "parm1", so it is kept with the fragment's
 * arguments when the fragment is re-created. initData binds it to the layout. The root click and
 * onDo each build a new ShareModule from the activity and binding.
 */
package com.dorrador.health.module.share.style;

import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.FragmentShareStyleTwoBinding;
import com.dorrador.health.module.share.ShareModule;

/**
 * Share style two: the report given in "parm1" shown as the current figures; a tap or onDo shares
 * it as an image.
 */
public class ShareStyleTwoFragment extends MyBaseFragment<FragmentShareStyleTwoBinding> {
    public static ShareStyleTwoFragment newInstance(BodyMessageModel param1) {
        Bundle args = new Bundle();
        ShareStyleTwoFragment fragment = new ShareStyleTwoFragment();
        // This key must match the one initData reads.
        args.putSerializable("parm1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_share_style_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.root.setOnClickListener(v -> new ShareModule(getActivity(), mBinding).startShare());
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs the arguments set by newInstance: without them getArguments() returns null and
        // this line throws.
        mBinding.setModelNow((BodyMessageModel) getArguments().getSerializable("parm1"));
    }

    @Override
    public void onDo(int responseCode, Object... param) {
        super.onDo(responseCode, param);
        // Any responseCode starts a share; the code and params reach only the base class.
        new ShareModule(getActivity(), mBinding).startShare();
    }
}
