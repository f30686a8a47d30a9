/*
 * Runs the WeChat login and phone-bind flows between the view and WechatModel. Each method casts
 * the shared view to the interface it needs, shows loading and registers the model's Subscription
 * with the view. The callbacks hide loading and show the server message. On success they pass the
 * response's data field, not the wrapper, to the view.
 */
package com.dorrador.health.module.login;

import android.text.TextUtils;

import com.zenvavia.common.base.BasePresenter;
import com.zenvavia.common.base.IBaseView;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.bean.response.UserBean;

/**
 * describe: 登录逻辑处理
 */
public class WechatPresenter extends BasePresenter {

    private WechatModel model;

    public WechatPresenter(IBaseView iBaseView) {
        super(iBaseView);
        model = new WechatModel();
    }

    public void wechatLogin(WeChatMessage weChatMessage) {
        // The cast throws ClassCastException if this presenter was built with a view that does not
        // implement WechatLoginView.
        WechatViewContract.WechatLoginView view = (WechatViewContract.WechatLoginView) mView;
        view.showLoading(true);
        view.addSubscription(model.wechatLogin(weChatMessage, new OnRequestCallBack<UserBean>() {
            @Override
            public void onSuccess(int code, String msg, UserBean response) {
                view.hideLoading();
                view.showTip(msg);
                view.LoginSuccess(response.data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.hideLoading();
                mView.showTip(msg);
            }
        }));
    }

    public void wechatBind() {
        // The view must implement WechatBindView; WeChatBindActivity does, and passes itself in
        // createPresenter.
        WechatViewContract.WechatBindView view = (WechatViewContract.WechatBindView) mView;
        // An empty phone stops here, before loading shows or a request starts; the area code is
        // not checked.
        if (TextUtils.isEmpty(view.getAccount())) {
            //手机号为空
            view.PhoneError();
            return;
        }
        view.showLoading(true);
        view.addSubscription(model.wechatBind(view.getAccount(), view.getAreaCode(), view.getWeChatMessage(), new OnRequestCallBack<UserBean>() {
            @Override
            public void onSuccess(int code, String msg, UserBean response) {
                view.hideLoading();
                view.showTip(msg);
                view.BindSuccess(response.data);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showTip(msg);
            }
        }));
    }

}
