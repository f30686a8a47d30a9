/*
 * Subscriber base whose completion and error handlers do nothing, so subclasses need only
 * implement onNext.
 */
package com.zenvavia.common.network;

import rx.Subscriber;

public abstract class WrapSubscriber<T> extends Subscriber<T> {
    private String TAG = "http";

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
