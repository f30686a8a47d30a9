/*
 * Wraps SelectSexDialog: show() opens it, and each tap closes it and passes the chosen label to
 * the callback.
 */
package com.dorrador.health.widgets.dialog;

import android.content.Context;

import com.dorrador.health.R;
import com.dorrador.health.widgets.SelectSexDialog;

/**
 * Description : 性别选择
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class SexPickModule {
    private Context mContext;
    private SelectSexDialog dialog = null;
    private OnSexPickCallback mOnSexPickCallback;

    public SexPickModule(Context mContext, OnSexPickCallback callback) {
        this.mContext = mContext;
        this.mOnSexPickCallback = callback;
        init();
    }

    private void init() {
        dialog = new SelectSexDialog(mContext, R.style.dialog);
        dialog.setOnSexClickListner(sex -> {

            // The 取消 (cancel) label is filtered out, so only a real choice reaches the callback.
            if (!sex.equals("取消") && mOnSexPickCallback != null)
                mOnSexPickCallback.onSexPick(sex);
            dialog.dismiss();
        });
    }

    public void show() {
        // Does nothing while the dialog is already showing.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public interface OnSexPickCallback {
        void onSexPick(String sex);
    }
}
