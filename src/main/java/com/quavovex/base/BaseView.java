/*
 * Contract for views: showing text tips and registering Rx subscriptions.
 */
package com.quavovex.base;

import rx.Subscription;

public interface BaseView<T> {

    void showTip(String tip);

    void showTip(String tip, int duration);

    void addSubscription(Subscription sb);
}
