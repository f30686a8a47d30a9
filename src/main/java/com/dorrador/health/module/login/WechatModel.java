/*
 * Builds the two WeChat network calls through MyRequestHelper. The login call sends each WeChat
 * profile field as its own parameter. The bind call sends the phone account, the area code and the
 * whole WeChatMessage as one parameter. Both parse the reply as UserBean and return the
 * Subscription, so the caller can register it and cancel it later.
 */
package com.dorrador.health.module.login;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.MyRequestHelper;

import rx.Subscription;

/**
 * describe: 登录model层
 */
public class WechatModel {


    /***
     * 微信登录
     */
    public Subscription wechatLogin(WeChatMessage weChatMessage, OnRequestCallBack<UserBean> onRequestCallBack) {
        // Each profile getter becomes a separate named parameter, and the parsed UserBean reaches
        // onRequestCallBack through post.
        return MyRequestHelper.getInstance()
                .interfac("https://api.health.example/wechat/login")
                .clazz(UserBean.class)
                .addParm("openid", weChatMessage.getOpenid())
                .addParm("unionid", weChatMessage.getUnionid())
                .addParm("headimgurl", weChatMessage.getHeadimgurl())
                .addParm("language", weChatMessage.getLanguage())
                .addParm("nickname", weChatMessage.getNickname())
                .addParm("sex", weChatMessage.getSex())
                .addParm("country", weChatMessage.getCountry())
                .addParm("province", weChatMessage.getProvince())
                .addParm("city", weChatMessage.getCity())
                .addParm("privilege", weChatMessage.getPrivilege())
                .post(onRequestCallBack);
    }

    /**
     * 微信绑定手机号
     **/
    public Subscription wechatBind(String account, String areaCode, WeChatMessage weChatMessage,
                                   OnRequestCallBack<UserBean> onRequestCallBack) {
        // Unlike the login call, the profile is sent as a single object parameter rather than
        // field by field, next to the typed account and chosen area code.
        return MyRequestHelper.getInstance()
                .interfac("https://api.health.example/wechat/bind")
                .clazz(UserBean.class)
                .addParm("account", account)
                .addParm("areaCode", areaCode)
                .addParm("weChatMessage", weChatMessage)
                .post(onRequestCallBack);
    }

}
