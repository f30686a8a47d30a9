/*
 * Activity base that owns a presenter. The presenter is created before the superclass onCreate
 * runs, so it is already set at that point. After onDestroy it is detached and cleared.
 */
package com.zenvavia.common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

@Deprecated
public abstract class MvpBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B> {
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
