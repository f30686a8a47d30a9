/*
 * Base activity that registers itself with ChannelManager and builds its content from either a
 * supplied View or a layout ID. It then binds ButterKnife and calls the subclass hooks in a fixed
 * order. It also adds slide and fade transitions to navigation, a lazily created progress dialog,
 * toast tips, status-bar tinting and a login-gated launcher. Rx subscriptions collected during its
 * life are all unsubscribed in onDestroy, together with view unbinding and closing the dialog.
 */
package com.quavovex.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavovex.R;
import com.quavovex.channel.ChannelManager;
import com.quavovex.channel.IChannel;
import com.quavovex.component.ComponentHolder;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class CommonBaseActivity extends AppCompatActivity implements IChannel {

    protected String TAG = getClass().getSimpleName();
    protected Unbinder unbinder;
    protected SystemBarTintManager tintManager;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered under its class name before super.onCreate, so ChannelManager.key can reach
        // this activity during creation; onDestroy removes the entry.
        ChannelManager.register(this);
        super.onCreate(savedInstanceState);
        Log.e("location", "location: " + this.getClass().getName());
        callBeforeSetContentView();
        // A supplied View takes precedence over the layout ID; if it is null and the ID is 0, no
        // content is set and unbinder stays null.
        if (getContentView() != null) {
            setContentView(getContentView());
            unbinder = ButterKnife.bind(this);
        } else if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            unbinder = ButterKnife.bind(this);
        }
        initView(savedInstanceState);
        initData();

    }

    @Override
    public void onDo(int code, Object... objects) {

    }

    protected abstract View getContentView();

    protected abstract int getContentViewLayoutID();

    /**
     * 用于处理需要系统栏背景为同一颜色时的情况
     */
    protected void setSystemBarTint(boolean translucentStatus) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19), hence the guard; the tint
        // manager is still created on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(translucentStatus);
        }
        // Each call replaces tintManager with a new instance, and one flag switches both status
        // and navigation tint.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(translucentStatus);
        tintManager.setNavigationBarTintEnabled(translucentStatus);
        tintManager.setTintResource(R.color.colorPrimaryDark);
    }

    protected void setSystemBarTintColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(color);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void showTip(String tip) {
        ToastUtil.toast(tip);
    }

    protected abstract void callBeforeSetContentView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch through this activity, including toActivity, gets the slide-left
        // transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the activity shown next; only the exit animation is
        // applied.
        overridePendingTransition(0, R.anim.alpha_right_out);
    }

    public void loading(boolean isLoading) {
        // The dialog is created on first use and reused afterwards; touches outside it do not
        // close it.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (isLoading) {
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }


    public void showTip(String tip, int duration) {
        // duration is not passed on; this shows the same toast as showTip(tip).
        showTip(tip);
    }

    @Override
    protected void onDestroy() {
        // Deregistered first. After unsubscribe, RxJava immediately unsubscribes any Subscription
        // later added to the same CompositeSubscription.
        ChannelManager.onDestroy(this);
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    public void addSubscription(Subscription sb) {
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(sb);
    }

    public void toActivity(Class clz, boolean isNeedLogin) {
        // Reads the "is_login" flag from the preferences held by the application component's Sp;
        // it is false when the flag is absent.
        boolean hasLogin = ComponentHolder.getAppComponent().getSp().getSharedPreferences().getBoolean("is_login", false);
        // Starts clz when no login is needed, or when login is needed and the flag is true. For
        // example, isNeedLogin true with no stored flag starts nothing.
        if (isNeedLogin && hasLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        } else if (!isNeedLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        }
    }
}
