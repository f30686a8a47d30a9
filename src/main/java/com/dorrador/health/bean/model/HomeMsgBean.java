/*
 * Home-screen message row with an icon and text, bound to item_home_msg; tapping it shows its own
 * text as a toast.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class HomeMsgBean implements BaseBindModel {
    //图标,文字
    public int res;
    public String text;

    public HomeMsgBean(int res, String text) {
        this.res = res;
        this.text = text;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_home_msg;
    }

    @Override
    public void onDo(View view) {
        ToastUtil.toast(text);
    }
}
