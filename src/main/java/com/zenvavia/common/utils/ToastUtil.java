/*
 * Shows short toasts through the application context saved by init. Each toast method returns
 * early while that context is unset or the message is null. Otherwise it builds the toast inside a
 * Runnable given to runOnMain, which runs it inline on the main thread and posts it to a
 * main-looper Handler from any other thread.
 */
package com.zenvavia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts from anywhere. init(Context) must run once at app start; before that, toasts are
 * dropped. Calls from a background thread are posted to the main thread.
 */
public class ToastUtil {

    /**
     * Only ever the application context from init, never an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toast(String msg) {
        if (sContext == null || msg == null) {
            return;
        }
        runOnMain(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
    }

    public static void toast(int resId) {
        if (sContext == null) {
            return;
        }
        // Resolves the resource and goes through the String overload's null and thread checks.
        toast(sContext.getString(resId));
    }

    /**
     * A centred toast with an icon above the text.
     */
    public static void toast(String msg, int imageResource) {
        if (sContext == null || msg == null) {
            return;
        }
        runOnMain(() -> {
            LinearLayout layout = new LinearLayout(sContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(sContext);
            icon.setImageResource(imageResource);
            layout.addView(icon);
            TextView text = new TextView(sContext);
            text.setText(msg);
            layout.addView(text);
            // A Toast built with its constructor has no view until setView, so the custom layout
            // must be set before show.
            Toast toast = new Toast(sContext);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void runOnMain(Runnable r) {
        // When already on the main thread, the toast runs at once; otherwise it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
