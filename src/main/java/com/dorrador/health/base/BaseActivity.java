package com.dorrador.health.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavovex.base.CommonBaseActivity;

/**
 * Activity base of the older screens, the activity twin of BaseFragment: the layout is inflated
 * through data binding into mBinding.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends CommonBaseActivity {

    protected B mBinding;

    @Override
    protected View getContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getContentViewLayoutID(), null, false);
        return mBinding != null ? mBinding.getRoot() : null;
    }

    @Override
    protected void callBeforeSetContentView() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
