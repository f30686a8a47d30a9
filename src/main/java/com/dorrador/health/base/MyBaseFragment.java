/*
 * Fragment base that inflates its data binding and holds page refreshes back until the fragment is
 * actually shown. refresh marks needToFresh. onHiddenChanged, setUserVisibleHint and onResume
 * track isVisibleToUser and call refreshPage when a refresh is pending. onPause marks the page not
 * visible, so a refresh asked for while paused waits for the next show.
 */
package com.dorrador.health.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvavia.common.base.BaseFragment;

import java.io.Serializable;

public abstract class MyBaseFragment<B extends ViewDataBinding> extends BaseFragment<B> implements Serializable {
    protected B mBinding;
    protected boolean needToFresh;
    protected boolean isVisibleToUser;
    /**
     * When true, every show through setUserVisibleHint or onResume calls refreshPage even with
     * nothing pending; onHiddenChanged ignores this flag.
     */
    protected boolean isEvery;

    @Override
    protected View getContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getContentViewLayoutID(), null, false);
        if (mBinding != null) {
            return mBinding.getRoot();
        }
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    public void loading(boolean isShow) {
        if (isShow) {
            showLoading(true);
        } else {
            hideLoading();
        }
    }

    protected void registerRefreshPage() {
    }

    protected void refreshPage() {
    }

    /**
     * Example: called while hidden, it only sets needToFresh, and the later onHiddenChanged(false)
     * runs refreshPage once and clears the flag.
     */
    protected void refresh() {
        needToFresh = true;
        if (isVisibleToUser) {
            refreshPage();
            needToFresh = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            if (needToFresh) {
                refreshPage();
                needToFresh = false;
            }

            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once resumed; a hint that arrives earlier is picked up by onResume through
        // getUserVisibleHint.
        if (isVisibleToUser && isResumed()) {
            if (isEvery || needToFresh) {
                refreshPage();
                needToFresh = false;
            }

            // The parameter shadows the field, so this. is needed to update the fragment's own
            // state.
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (isEvery || needToFresh) {
                refreshPage();
                needToFresh = false;
            }
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

}
