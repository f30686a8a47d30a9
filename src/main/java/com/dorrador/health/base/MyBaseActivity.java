/*
 * Base for data-binding activities: it inflates the content view from getContentViewLayoutID into
 * mBinding and reports each resume and pause to the analytics SDK. loading maps a boolean onto the
 * base showLoading and hideLoading, and provideProgressDialog supplies a CustomProgressDialog.
 * toActivity checks the stored login flag before opening another screen, so a screen that needs a
 * login opens only for a logged-in user.
 */
package com.dorrador.health.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvavia.common.base.BaseActivity;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.dorrador.health.component.ComponentHolder;

public abstract class MyBaseActivity<B extends ViewDataBinding> extends BaseActivity<B> {


    protected B mBinding;


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics SDK gets a matching start and end
        // for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected View getContentView() {
        // Inflated with no parent and attachToRoot false. The binding is kept in mBinding so
        // subclasses can reach its views, and null is returned when no binding comes back.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getContentViewLayoutID(), null, false);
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

    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(this, true);
    }

    public void loading(boolean isShow) {
        if (isShow) {
            showLoading(true);
        } else {
            hideLoading();
        }
    }

    public void toActivity(Class clz, boolean isNeedLogin) {
        // Login state is the shared-preferences flag is_login, which reads as false when it was
        // never written.
        SharedPreferences sp = ComponentHolder.getAppComponent().getSp().getSharedPreferences();
        boolean hasLogin = sp.getBoolean("is_login", false);
        // Example: isNeedLogin false opens clz even when is_login is false, while isNeedLogin true
        // opens it only when the flag is true.
        if (isNeedLogin && hasLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        } else if (isNeedLogin && !hasLogin) {
            // login required but not logged in: do nothing
            return;
        } else if (!isNeedLogin) {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        }

    }

    /*设置沉浸式系统状态栏*/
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

}
