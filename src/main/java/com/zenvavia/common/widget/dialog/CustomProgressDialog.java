/*
 * Builds its whole window in the constructor: no title, a bare ProgressBar as content and a
 * transparent background, so only the spinner shows.
 */
package com.zenvavia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator on a transparent, untitled dialog.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        this(context, true);
    }

    /**
     * @param cancelable whether back dismisses the dialog
     */
    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        // Touches outside the dialog do not dismiss it, even when cancelable is true.
        setCanceledOnTouchOutside(false);
    }
}
