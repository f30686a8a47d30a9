/*
 * Static helpers that each take the caller's Activity or Context: hiding the soft keyboard for a
 * view's window, putting plain text on the clipboard and reading the app's versionName.
 */
package com.dorrador.health.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard, clipboard and package helpers.
 */
public class SystemUtil {

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a view there is no window token to pass, so the call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip has no label, and it replaces whatever was on the clipboard before.
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * versionName from the manifest, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 read only the basic package info, which is enough for versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
