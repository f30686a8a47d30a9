package com.zenvavia.common.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvavia.common.R;

/**
 * Glide loads into image views. Avatars are cropped to a circle and fall back to the default head.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /**
     * @param placeholder shown while loading and when the load fails; 0 for none
     */
    public static void load(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    public static void loadAvator(ImageView view, String url) {
        Glide.with(view).load(url).apply(avatarOptions()).into(view);
    }

    public static void loadAvator(ImageView view, int resId) {
        Glide.with(view).load(resId).apply(avatarOptions()).into(view);
    }

    private static RequestOptions avatarOptions() {
        return new RequestOptions().circleCrop()
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head);
    }
}
