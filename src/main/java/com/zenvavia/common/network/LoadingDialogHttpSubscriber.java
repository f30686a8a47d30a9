/*
 * Shows the view's loading indicator when a request starts and hides it once the request ends,
 * whether it completes or fails, while result handling stays in DefaultHttpSubscriber. A null view
 * simply skips the indicator.
 */
package com.zenvavia.common.network;

import com.zenvavia.common.base.IBaseView;

public class LoadingDialogHttpSubscriber<T extends ApiResponse> extends DefaultHttpSubscriber<T> {
    private IBaseView mBaseView;

    public LoadingDialogHttpSubscriber(IBaseView baseView, OnRequestCallBack onRequestCallBack) {
        super(onRequestCallBack);
        mBaseView = baseView;
    }

    @Override
    public void onStart() {
        if (mBaseView != null) mBaseView.showLoading(true);
        super.onStart();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mBaseView != null) mBaseView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (mBaseView != null) mBaseView.hideLoading();
    }
}
