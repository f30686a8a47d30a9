package com.dorrador.health.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavovex.base.CommonBaseFragment;

import java.io.Serializable;

/**
 * fragment基类
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends CommonBaseFragment implements Serializable {

    protected B mBinding;

    @Override
    protected View getContentView() {
        // Inflated with no parent and not attached, so the layout's root params are ignored; if no
        // binding comes back, null is returned as the view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getContentViewLayoutID(), null, false);
        return mBinding != null ? mBinding.getRoot() : null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

}
