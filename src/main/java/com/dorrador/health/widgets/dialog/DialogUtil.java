/*
 * Static factory methods for the app's dialogs. The share and add-visitor helpers just construct
 * those dialogs. The createDoubleButtonDialog overloads fill in defaults and lead into
 * createDialog, which builds a SimpleDialogTip from a title, a message, two button labels, a
 * cancelable flag and a callback. createDialogWithIcon uses SimpleDialogTip's icon constructor
 * instead.
 */
package com.dorrador.health.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenvavia.common.widget.dialog.SimpleDialogTip;

/**
 * Description : 对话框工具类
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class DialogUtil {
    public static ShareDialog createShareDialog(Context context, boolean isShowPrint, ShareDialog.OnShareClickListener listener) {
        return new ShareDialog(context, isShowPrint, listener);
    }

    public static AddVisitorDialog createAddVisitorDialog(Context context, AddVisitorDialog.OnAddVisitorCallback callback) {
        return new AddVisitorDialog(context, callback);
    }

    public static Dialog createDoubleButtonDialog(Context mContext, String title, String message, SimpleDialogTip.ICallback listener) {
        // Sets the button labels to 取消 (cancel) and 确定 (confirm).
        return DialogUtil.createDoubleButtonDialog(mContext, title, message, "取消", "确定", listener);
    }

    public static Dialog createDoubleButtonDialog(Context mContext, String message, String cancel, String confirm, SimpleDialogTip.ICallback listener) {
        // Passes an empty title and makes the dialog cancelable.
        return DialogUtil.createDoubleButtonDialog(mContext, "", message, cancel, confirm, true, listener);
    }

    public static Dialog createDoubleButtonDialog(Context mContext, String title, String message, String cancel, String confirm, SimpleDialogTip.ICallback listener) {
        // Cancelable is fixed to true here.
        return DialogUtil.createDialog(mContext, title, message, cancel, confirm, true, listener);
    }

    /**
     * The only public overload that lets the caller choose whether the dialog can be cancelled.
     */
    public static Dialog createDoubleButtonDialog(Context mContext, String title, String message, String cancel, String confirm, boolean cancelAble, SimpleDialogTip.ICallback listener) {
        return DialogUtil.createDialog(mContext, title, message, cancel, confirm, cancelAble, listener);
    }

    private static Dialog createDialog(Context mContext, String title, String message, String cancel, String confirm,
                                       boolean cancelAble, SimpleDialogTip.ICallback listener) {
        // Passes -1 for both the animation id and the gravity and leaves their handling to
        // SimpleDialogTip.
        return DialogUtil.createDialog(mContext, title, message, cancel, confirm, cancelAble, -1, -1, listener);
    }

    private static Dialog createDialog(Context mContext, String title, String message, String cancel, String confirm,
                                       boolean cancelAble, int animId, int gravity, SimpleDialogTip.ICallback listener) {
        SimpleDialogTip dialogTip = new SimpleDialogTip(mContext, title, message, cancel, confirm, cancelAble, animId, gravity, listener);
        return dialogTip;
    }

    public static Dialog createDialogWithIcon(Context mContext, Drawable icon, String message, String cancel, String confirm,
                                              SimpleDialogTip.ICallback listener) {
        // Takes a Drawable in place of a title and has no cancelable, animation or gravity
        // argument.
        SimpleDialogTip dialogTip = new SimpleDialogTip(mContext, icon, message, cancel, confirm, listener);
        return dialogTip;
    }
}
