/*
 * Shows one body record on a share card. newInstance stores the record in the arguments bundle
 * under "parm1", and initData reads it back and binds it. Both a tap on the root view and the onDo
 * callback start sharing the bound layout through ShareModule.
 */
package com.dorrador.health.module.share.style;

import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.FragmentShareStyleOneBinding;
import com.dorrador.health.module.share.ShareModule;

public class ShareStyleOneFragment extends MyBaseFragment<FragmentShareStyleOneBinding> {
    public static ShareStyleOneFragment newInstance(BodyMessageModel param1) {
        Bundle args = new Bundle();
        ShareStyleOneFragment fragment = new ShareStyleOneFragment();
        args.putSerializable("parm1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_share_style_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.root.setOnClickListener(v -> {
            new ShareModule(getActivity(), mBinding).startShare();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // This relies on the fragment having been created through newInstance, the only shown code
        // that puts this key into the arguments.
        BodyMessageModel bodyMessageModel = (BodyMessageModel) getArguments().getSerializable("parm1");
        mBinding.setVariable(9, bodyMessageModel);
        mBinding.tvName.setText(bodyMessageModel.getName());
    }

    @Override
    public void onDo(int responseCode, Object... param) {
        super.onDo(responseCode, param);
        new ShareModule(getActivity(), mBinding).startShare();

    }
}
