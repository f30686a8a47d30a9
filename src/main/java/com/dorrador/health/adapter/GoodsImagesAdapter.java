/*
 * Displays a list of image URLs, loading each one into the row's iv view with diet_bg passed to
 * ImageLoader as the default drawable.
 */
package com.dorrador.health.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;

import java.util.List;

public class GoodsImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The constructors only forward to the base adapter; convert expects each row layout to
     * contain a view with id iv.
     */
    public GoodsImagesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public GoodsImagesAdapter(@Nullable List<String> data) {
        super(data);
    }

    public GoodsImagesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(((ImageView) helper.getView(R.id.iv)), item, R.drawable.diet_bg);
    }
}
