/*
 * Home message row model with an icon resource and text, bound through item_home_msg; a click
 * shows the text as a toast through ToastUtil.
 */
package com.dorrador.health.bean.response;

import android.view.View;

import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class HomeMsgBean1 implements BaseBindModel {
    public int res;
    public String text;

    public HomeMsgBean1(int res, String text) {
        this.res = res;
        this.text = text;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_home_msg;
    }

    @Override
    public void onDo(View v) {
        ToastUtil.toast(text);
    }
}
