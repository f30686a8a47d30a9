/*
 * List item model for a scale menu row. It holds an icon resource id, a title and a description,
 * set once in the constructor and bound through the item_scale_menu layout.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.zenvavia.common.widget.rv.BaseBindModel;
import com.dorrador.health.R;

public class ScaleMenuModel implements BaseBindModel {
    private int res;
    private String title, des;

    public ScaleMenuModel(int res, String title, String des) {
        this.res = res;
        this.title = title;
        this.des = des;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_scale_menu;
    }

    @Override
    public void onDo(View v) {

    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
