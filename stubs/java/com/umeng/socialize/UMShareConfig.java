// Stand-in for UMeng share's UMShareConfig (com.umeng.socialize): options handed to UMShareAPI.setShareConfig.
package com.umeng.socialize;

public class UMShareConfig {
    /** The sign-in never asks a platform, so this option is not kept. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
