/*
 * Shows an image above a text by inflating a layout into itself and filling both views once from
 * XML attributes in init. Missing attributes give no image, gray 14sp text and centered gravity.
 * After that the setters and getters work directly on the two inflated views.
 */
package com.zenvavia.common.widget.tv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.R;
import com.zenvavia.common.utils.DensityUtils;

/**
 * 图片在上 文本在下的 自定义控件
 */

public class VerticalImageTextView extends LinearLayout {

    /**
     * In sp; used as it is when no size attribute is given.
     */
    private final int DEFAULT_TEXT_SIZE = 14;

    private ImageView mIvTop;
    private TextView mTvBottom;

    public VerticalImageTextView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public VerticalImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public VerticalImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 加载 自定义控件布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_vertical_iv_tv, this);

        mIvTop = view.findViewById(R.id.custom_view_it_iv_top);
        // Found on this because the layout is attached to this view when inflated.
        mTvBottom = findViewById(R.id.custom_view_it_tv_bottom);

        // If attrs is null, as from the one-argument constructor, every read below returns its
        // default.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalImageTextView);

        /**
         * top icon
         */
        mIvTop.setImageResource(a.getResourceId(R.styleable.VerticalImageTextView_vit_topIcon, 0));


        /**
         * bottom text
         */
        CharSequence topText = a.getText(R.styleable.VerticalImageTextView_vit_bottomText);
        int topTextColor = a.getColor(R.styleable.VerticalImageTextView_vit_bottomTextColor, Color.GRAY);
        // The pixel size from getLayoutDimension goes through px2sp, because setTextSize(float)
        // takes sp. The default is already sp.
        float topTextSize = a.hasValue(R.styleable.VerticalImageTextView_vit_bottomTextSize)
                ? DensityUtils.px2sp(context,
                a.getLayoutDimension(R.styleable.VerticalImageTextView_vit_bottomTextSize, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        // The text is centered unless vit_bottomTextGravity is set.
        int topTextGravity = a.getInt(R.styleable.VerticalImageTextView_vit_bottomTextGravity, Gravity.CENTER);

        if (mTvBottom != null) {
            mTvBottom.setText(topText);
            mTvBottom.setTextSize(topTextSize);
            mTvBottom.setTextColor(topTextColor);
            mTvBottom.setGravity(topTextGravity);
        }

        a.recycle();
    }

    /**
     * Takes a drawable resource id and replaces the image set from XML.
     */
    public void setTopIcon(int res) {
        mIvTop.setImageResource(res);
    }

    public String getBottomText() {
        return mTvBottom.getText().toString();
    }

    public void setBottomText(String text) {
        mTvBottom.setText(text);
    }

}
