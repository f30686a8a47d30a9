/*
 * Deprecated fragment base that pairs a presenter with each created view: createPresenter runs in
 * onCreateView before the base inflates, and onDestroyView detaches it.
 */
package com.dorrador.health.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.base.BasePresenter;

@Deprecated
public abstract class MyMvpBaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends MyBaseFragment<B> {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field stays set after detaching, and the next onCreateView replaces it with a new
        // presenter.
        if(mPresenter != null){
            mPresenter.onDetached();
        }

    }

    protected abstract P createPresenter();
}
