/*
 * Finishes a WeChat sign-in by linking a phone number to it. The WeChat profile comes in the
 * launching Intent, the user picks an area code and types a number, and the Complete button hands
 * the request to WechatPresenter. The presenter reads the account, area code and profile back
 * through this view's getters. On success it calls BindSuccess, which saves the user, posts it on
 * RxBus and opens MainActivity.
 */
package com.dorrador.health.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvavia.common.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorrador.health.R;
import com.dorrador.health.base.MyMvpBaseActivity;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityWeChatBindBinding;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;

@SuppressWarnings("ConstantConditions")
public class WeChatBindActivity extends MyMvpBaseActivity<ActivityWeChatBindBinding, WechatPresenter> implements WechatViewContract.WechatBindView {

    /**
     * Starts as a default AreaCode until the user picks one, so getAreaCode sends whatever value
     * that default holds when no choice is made.
     */
    private AreaCode mAreaCode = new AreaCode();

    public static void start(Context context, WeChatMessage weChatMessage) {
        Intent starter = new Intent(context, WeChatBindActivity.class);
        // The key "parm1" must match the one read back in getWeChatMessage, and WeChatMessage
        // travels as a Serializable extra.
        starter.putExtra("parm1", weChatMessage);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_we_chat_bind;
    }

    @Override
    protected WechatPresenter createPresenter() {
        return new WechatPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mBinding.tvAreaCode.setOnClickListener(v -> onViewClicked());
        // No check happens here: the presenter tests the phone field itself and calls PhoneError
        // when it is empty.
        mBinding.btnComplete.setOnClickListener(v -> mPresenter.wechatBind());
    }

    //选择手机区域代码
    public void onViewClicked() {
        // Passes the current id so the picker can preselect it; the callback replaces the whole
        // AreaCode and updates the label to its name.
        new AreaCodeModule(this).choose(mAreaCode.id).show(areaCode -> {
            mAreaCode = areaCode;
            mBinding.tvAreaCode.setText(mAreaCode.name);
        });
    }

    @Override
    public String getAccount() {
        return mBinding.etLoginPhone.getText().toString();
    }

    @Override
    public String getAreaCode() {
        return mAreaCode.value;
    }

    @Override
    public WeChatMessage getWeChatMessage() {
        return (WeChatMessage) getIntent().getSerializableExtra("parm1");
    }

    @Override
    public void BindSuccess(UserBean userBean) {
        //保存用户信息
        UserUtils.saveUserToSp(userBean);
        // Posting the user lets subscribers, such as the step screen's RxBus handler, redraw for
        // the newly logged-in account.
        RxBus.getDefault().post(userBean);
        //友盟绑定用户
        MobclickAgent.onProfileSignIn("PHONE", getAccount());

        toActivity(MainActivity.class, true);
        finish();
    }

    @Override
    public void PhoneError() {
        mBinding.etLoginPhone.setError("请输入手机号");
    }
}
