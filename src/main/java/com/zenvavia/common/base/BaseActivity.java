/*
 * Data-binding base activity whose onCreate builds the binding, makes its root the content view
 * and then runs the subclass hooks in a fixed order. Subclasses supply either a ready View through
 * getContentView or a layout id, then set up views in initView before data in initData.
 */
package com.zenvavia.common.base;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.zenvavia.common.R;

public abstract class BaseActivity<V extends ViewDataBinding> extends CommonActivity {

    protected V mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after CommonActivity's setup but before any content view is set, so window features
        // can still be requested here.
        callBeforeSetContentView(savedInstanceState);
        // A non-null getContentView takes precedence over the layout id; with neither, creation
        // fails with IllegalStateException.
        if (getContentView() != null) {
            mBinding = DataBindingUtil.bind(getContentView());
        } else if (getContentViewLayoutID() != 0) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getContentViewLayoutID(), null, false);
        } else {
            throw new IllegalStateException(getString(R.string.error_layout_not_found));
        }
        // setContentView runs only when a binding was produced, while initView and initData run
        // either way.
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
        }
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * * 获取布局的ID
     * *
     * * @return 布局的ID
     */
    protected abstract int getContentViewLayoutID();

    /**
     * * 在setContentView(View)之前调用
     * <p>
     * * @param savedInstanceState
     * *            参数说明见对应的原方法onCreate(Bundle savedInstanceState)
     */
    protected void callBeforeSetContentView(Bundle savedInstanceState) {

    }

    /**
     * * 初始化一些View,在<code>setContentView()</code>之后调用
     * <p>
     * * @param savedInstanceState
     * *            参数说明见对应的原方法onCreate(Bundle savedInstanceState)
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * * 返回用于绑定的View,为null时使用getContentViewLayoutID()加载布局
     *
     * @return 用于绑定的View
     */
    protected View getContentView() {
        return null;
    }

    /**
     * * 调用完<code>initView()</code>方法之后调用,用于初始化数据.
     */
    protected abstract void initData();

    @Override
    public Dialog provideProgressDialog() {
        // Returning null makes CommonActivity fall back to its CustomProgressDialog.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // 返回
            case android.R.id.home:
                // The toolbar's home button goes through onBackClick, which finishes by default;
                // the super call below still runs for every item.
                onBackClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CommonActivity has already hidden the dialog before super; when the activity is
        // finishing, hideLoading takes its immediate-dismiss branch rather than the delayed one.
        hideLoading();
    }
}
