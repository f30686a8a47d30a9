// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean): the share/sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
