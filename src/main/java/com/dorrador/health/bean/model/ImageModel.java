/*
 * Image row model bound to item_select_image, holding one url; clicks are ignored.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

import java.util.ArrayList;
import java.util.List;

public class ImageModel implements BaseBindModel {

    public String url;

    /**
     * This form leaves url null.
     */
    public ImageModel() {
    }

    public ImageModel(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_select_image;
    }

    @Override
    public void onDo(View view) {

    }

    /**
     * Never returns null: null or empty input gives an empty list, otherwise one model per url in
     * the same order.
     */
    public static List<ImageModel> getImageModel(List<String> images) {
        List<ImageModel> mImageList = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String image : images) {
                mImageList.add(new ImageModel(image));
            }
        }
        return mImageList;
    }
}
