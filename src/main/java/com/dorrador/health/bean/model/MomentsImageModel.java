/*
 * Image row model bound to item_moments_image, holding only a url; clicks on it do nothing.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class MomentsImageModel implements BaseBindModel {

    public String url;
    public MomentsImageModel(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_moments_image;
    }

    @Override
    public void onDo(View view) {

    }
}
