/*
 * Dialog subclass that adds no behavior: each of its three constructors passes its arguments
 * straight to the matching Dialog constructor, so theme, cancelability and the cancel listener
 * work as in the base class.
 */
package com.dorrador.health.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Description : 消息提示对话框
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class CommonMessageDialog extends Dialog {
    public CommonMessageDialog(@NonNull Context context) {
        super(context);
    }

    public CommonMessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonMessageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
