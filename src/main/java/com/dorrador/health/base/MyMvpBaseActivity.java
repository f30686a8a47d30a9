/*
 * Deprecated base that adds a presenter to MyBaseActivity. createPresenter runs before
 * super.onCreate, so the presenter is already set for anything that call triggers, and onDestroy
 * detaches it and drops the reference.
 */
package com.dorrador.health.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zenvavia.common.base.BasePresenter;

@Deprecated
public abstract class MyMvpBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends MyBaseActivity<B> {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDetached();
            mPresenter = null;
        }
    }

    protected abstract P createPresenter();
}
