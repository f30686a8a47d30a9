/*
 * Base for data-binding fragments. It inflates the subclass's layout into a binding of type B,
 * keeps that binding in mBinding and hands its root to CommonBaseFragment. It also gives empty
 * defaults for the view, data and loading hooks, so subclasses override only what they need.
 */
package com.dorrador.health.base;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavovex.base.CommonBaseFragment;

import java.io.Serializable;

import rx.subscriptions.CompositeSubscription;

/**
 * fragment基类
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends CommonBaseFragment implements Serializable {

    protected B mBinding;

    @Override
    protected View getContentView() {
        // Inflated with no parent and not attached, so the base class decides where the returned
        // root is placed.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getContentViewLayoutID(), null, false);
        // Returns null when no binding was produced, so the caller gets no content view in that
        // case.
        return mBinding != null ? mBinding.getRoot() : null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    // The rest of IBaseView, for the fragments whose contract view extends it.
    public void removeAllSubscription() {
        // clear() unsubscribes every held subscription but leaves the composite usable for later
        // ones.
        subscriptions.clear();
    }

    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

    public void showLoading(boolean isShow) {
    }

    public void hideLoading() {
    }

    public Dialog provideProgressDialog() {
        return null;
    }

    public void destroy() {
    }
}
