package com.zenvavia.common.base;

import android.app.Dialog;
import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * BaseView
 * 基础视图接口
 */
public interface IBaseView {
    /**
     * 设置一个订阅，便于进行资源释放
     *
     * @param subscription
     */
    void addSubscription(Subscription subscription);
    /**
     * 释放所有订阅
     *
     */
    void removeAllSubscription();

    /**
     * Holds the subscriptions passed to addSubscription, so unsubscribing this container ends all
     * of them at once.
     */
    CompositeSubscription getCompositeSubscription();

    /**
     * 显示加载圈
     *
     * @param isShow true:显示; false:隐藏
     */
    void showLoading(boolean isShow);

    /**
     * 隐藏加载圈
     *
     */
    void hideLoading();

    /**
     * 显示提示
     *
     * @param msg 提示信息
     */
    void showTip(String msg);

    /**
     * 显示提示
     *
     * @param msg      提示信息
     * @param duration 时长
     */
    void showTip(String msg, int duration);

    Context getContext();

    /**
     * Returns the dialog used for the loading indicator.
     */
    Dialog provideProgressDialog();

    void destroy();
}
