/*
 * Base activity for the app's screens: it registers with ChannelManager and ActivityController on
 * create and removes itself on destroy, owns the progress dialog behind showLoading and
 * hideLoading, and gathers Rx subscriptions so they are cancelled on destroy. It also resets every
 * screen to portrait on resume and fixes the font scale at 1.0 whenever resources are requested.
 * destroy() closes the screen after a 600 ms delay.
 */
package com.zenvavia.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.channel.IChannel;
import com.zenvavia.common.utils.ActivityController;
import com.zenvavia.common.utils.StatusbarUtil;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class CommonActivity extends AppCompatActivity implements IBaseView, IChannel {
    /**
     * Created in onCreate from provideProgressDialog or CustomProgressDialog and replaced on every
     * showLoading; hideLoading and its delayed task act on whichever dialog is current.
     */
    private Dialog mProgressDialog;
    /**
     * Unsubscribed but not replaced in onDestroy; an already unsubscribed CompositeSubscription
     * unsubscribes anything added to it right away.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the simple name of the runtime subclass, not of CommonActivity.
     */
    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate, and onDestroy undoes both before
        // super.onDestroy.
        ChannelManager.register(this);
        ActivityController.addActivity(this);

        super.onCreate(savedInstanceState);

        mCompositeSubscription = new CompositeSubscription();
        if (mProgressDialog == null) {
            mProgressDialog = provideProgressDialog();
            if (mProgressDialog == null) {
                // 初始化progressDialog窗口
                initProgressDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        ChannelManager.onDestroy(this);
        ActivityController.removeActivity(this);
        removeAllSubscription();
        hideLoading();
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // 禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.fontScale = 1.0f;
        // A fresh Configuration with fontScale 1.0 is applied on every call, so the system font
        // size setting does not scale text in these screens.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so any orientation a subclass requested is reset to portrait; a
        // failure is ignored and the resume continues.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                // 忽略设置屏幕方向失败的异常
            }
        }
        super.onResume();
    }

    /**
     * * 初始化进度窗口
     */
    private void initProgressDialog() {
        mProgressDialog = new CustomProgressDialog(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * * findViewById
     * *
     * * @param resId
     * *            res id
     * * @param <V>
     * *            view 范型
     * *
     * * @return view
     */
    protected <V extends View> V $(int resId) {
        // The result is cast to whatever View type the caller assigns; a mismatch surfaces as
        // ClassCastException at the call site.
        return super.findViewById(resId);
    }

    /**
     * * 延时600毫秒后finish
     */
    public void delayFinish() {
        // One item is emitted on a new thread, delayed 600 ms and delivered on the main thread,
        // where finish() runs. The subscription is not added to the composite, so
        // removeAllSubscription does not cancel it.
        Observable.<Integer>create(subscriber -> {
            subscriber.onNext(0);

        })
                .delay(600, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        finish();
                    }
                });
    }

    /**
     * * 设置状态栏背景状态
     *
     * @param colorResId 状态栏颜色值资源id
     */
    public void setStatusBarColor(int colorResId) {
        StatusbarUtil.setColor(this, getResources().getColor(colorResId), 0);

    }


    @Override
    public void showLoading(boolean isCancelable) {
        // Each call dismisses a showing dialog and replaces it with a new one from
        // provideProgressDialog(), or with a CustomProgressDialog when that gives null.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = provideProgressDialog();
        if (mProgressDialog == null) {
            initProgressDialog();
        }
        // A dialog that exists but is not showing is still replaced above; nothing is shown once
        // the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed() || mProgressDialog == null) {
            return;
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setCancelable(isCancelable);
            try {
                mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog == null) {
            return;
        }
        // While finishing or destroyed, the dialog is dismissed at once instead of through the
        // delayed path.
        if (isFinishing() || isDestroyed()) {
            if (mProgressDialog.isShowing()) {
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Otherwise dismissal waits 500 ms on a Timer thread and is posted back to the UI thread,
        // so a dialog shown at time t and hidden right away stays visible until about t+500. The
        // task reads mProgressDialog when it runs, so it dismisses the dialog current at that
        // moment, and skips it if the activity finished meanwhile.
        if (mProgressDialog.isShowing()) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cancelling the Timer inside its only task ends the Timer's background thread
                    // after this single run.
                    timer.cancel();
                    runOnUiThread(()->{
                        if (isFinishing() || isDestroyed() || mProgressDialog == null) {
                            return;
                        }
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    });

                }
            };
            timer.schedule(task, 500);
        }
    }

    @Override
    public void showTip(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showTip(String msg, int imageResource) {
        ToastUtil.toast(msg,imageResource);
    }

    @Override
    public void destroy() {
        // Unlike CommonFragment.destroy, this closes the screen, after delayFinish's 600 ms delay.
        delayFinish();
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
    public void onDo(int code, Object... params) {

    }
}
