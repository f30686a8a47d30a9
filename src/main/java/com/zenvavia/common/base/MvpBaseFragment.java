/*
 * Fragment base that creates a presenter on each onCreateView, before the superclass builds the
 * view, and detaches it in onDestroyView.
 */
package com.zenvavia.common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class MvpBaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends BaseFragment<B> {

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
        if (mPresenter != null) {
            // The reference is kept after detaching, and the next onCreateView replaces it with a
            // fresh presenter from createPresenter.
            mPresenter.onDetached();
        }
    }

    protected abstract P createPresenter();

}
