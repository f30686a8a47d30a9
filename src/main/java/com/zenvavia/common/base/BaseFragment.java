package com.zenvavia.common.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.R;

/**
 * Data-binding fragment base, the fragment twin of BaseActivity: builds the view from
 * getContentView() or getContentViewLayoutID(), then calls initView and initData.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends CommonFragment {

    protected B mBinding;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // getContentView() may inflate, so it is called once.
        View view = getContentView();
        if (view != null) {
            mBinding = DataBindingUtil.bind(view);
        } else if (getContentViewLayoutID() != 0) {
            mBinding = DataBindingUtil.inflate(inflater, getContentViewLayoutID(), container, false);
            view = mBinding != null ? mBinding.getRoot() : inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            throw new IllegalStateException(getString(R.string.error_layout_not_found));
        }
        initView(savedInstanceState);
        initData();
        return view;
    }

    protected abstract int getContentViewLayoutID();

    /**
     * The view to bind; null means inflate getContentViewLayoutID().
     */
    protected View getContentView() {
        return null;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }
}
