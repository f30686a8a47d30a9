package com.dorrador.health.widgets.image;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The common SimpleImageView under the app's widget package, also constructible from code.
 */
public class SimpleImageView extends com.zenvavia.common.image.SimpleImageView {

    public SimpleImageView(Context context) {
        super(context, null);
    }

    public SimpleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
