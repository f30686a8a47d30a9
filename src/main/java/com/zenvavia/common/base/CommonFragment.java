/*
 * Base fragment giving fragments the same view contract as CommonActivity: it registers with
 * ChannelManager in onCreate and, in onDestroyView, cancels its Rx subscriptions, unregisters and
 * hides loading. Loading is delegated to the host activity, while tips go straight to ToastUtil.
 */
package com.zenvavia.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.channel.IChannel;
import com.zenvavia.common.utils.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * * Fragment的基类
 */
public abstract class CommonFragment extends Fragment implements IBaseView, IChannel {
    private CompositeSubscription mCompositeSubscription;
    public String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ChannelManager.register(this);
        super.onCreate(savedInstanceState);

        // Unsubscribed in onDestroyView and recreated on demand when subscriptions are added
        // after that.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs after super.onDestroyView, the reverse of CommonActivity, which unregisters
        // before calling super.
        super.onDestroyView();
        removeAllSubscription();
        ChannelManager.onDestroy(this);
        hideLoading();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void removeAllSubscription() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription.clear();
            // Clearing the field is what lets a recreated view get a live composite instead of an
            // unsubscribed one.
            mCompositeSubscription = null;
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    @Override
    public void showLoading(boolean isCancelable) {
        // Forwarded only while attached; the host activity must implement IBaseView or the cast
        // throws ClassCastException.
        if (isAdded()) {
            ((IBaseView) getActivity()).showLoading(isCancelable);
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            ((IBaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showTip(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showTip(String msg, int imageUrl) {
        ToastUtil.toast(msg,imageUrl);
    }

    @Override
    public void onDo(int code, Object... objects) {

    }

}
