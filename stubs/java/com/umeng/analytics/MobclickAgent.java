// Stand-in for UMeng analytics' MobclickAgent (com.umeng.analytics): a no-op that sends nothing anywhere.
// It only remembers the application context for ContextUtil.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class MobclickAgent {

    public static void onResume(Context context) {
        ContextUtil.setContext(context);
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }
}
