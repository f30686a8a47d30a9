// Stand-in for UMeng share's UMShareAPI (com.umeng.socialize): a plain sign-in service. No platform app is asked;
// a WeChat identity given beforehand with setIdentity(map) (keys as the platform reports them, e.g. openid, unionid,
// name, gender, city, province, country, language, profile_image_url) is handed to the listener's onComplete.
// With no identity given, the sign-in reports onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sIdentity;
    private static boolean sAuthorized;

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    /** The WeChat identity the next sign-in hands over; null means the user does not sign in. */
    public static synchronized void setIdentity(Map<String, String> identity) {
        sIdentity = identity == null ? null : new HashMap<>(identity);
        if (sIdentity == null) sAuthorized = false;
    }

    /** The options change nothing here, so they are not kept. */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return platform == SHARE_MEDIA.WEIXIN && sAuthorized;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = platform == SHARE_MEDIA.WEIXIN && sIdentity != null ? new HashMap<>(sIdentity) : null;
            if (data != null) sAuthorized = true;
        }
        listener.onStart(platform);
        if (data == null) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        synchronized (UMShareAPI.class) {
            if (platform == SHARE_MEDIA.WEIXIN) sAuthorized = false;
        }
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
