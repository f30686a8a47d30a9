/*
 * Declares the two view interfaces WechatPresenter casts its view to. One receives the user after
 * a WeChat login. The other supplies the phone, area code and WeChat profile for binding and
 * receives the bind result or the empty-phone prompt.
 */
package com.dorrador.health.module.login;

import com.zenvavia.common.base.IBaseView;
import com.dorrador.health.bean.response.UserBean;

/**
 * describe: 登录view
 */
public class WechatViewContract {

    interface WechatLoginView extends IBaseView {
        //登录成功后通办进入主页面
        void LoginSuccess(UserBean userBean);
    }

    interface WechatBindView extends IBaseView {
        //获取手机号
        String getAccount();

        //区域编码
        String getAreaCode();

        //微信信息
        WeChatMessage getWeChatMessage();

        //绑定成功
        void BindSuccess(UserBean userBean);

        //手机号码为空时提示
        void PhoneError();
    }


}
