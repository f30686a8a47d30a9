/*
 * Builds a compound view of two stacked TextViews whose text, color, size and gravity come from
 * custom XML attributes read once in init. All three constructors call init. An instance built in
 * code has null attributes and gets the defaults: no text, gray, 14 sp and centered. After that,
 * the getters and setters reach the two TextViews directly.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

public class VerticalTextTextView extends LinearLayout {
    private String TAG = getClass().getSimpleName();
    /**
     * Size in sp, used when a size attribute is absent.
     */
    private final int DEFAULT_TEXT_SIZE = 14;
    private TextView mTvTop;
    private TextView mTvBottom;

    public VerticalTextTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VerticalTextTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VerticalTextTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 将布局文件转换为View，添加到本View中
        mTvTop = LayoutInflater.from(context).inflate(R.layout.layout_vertical_tv_tv, this)
                .findViewById(R.id.custom_view_tt_tv_top);
        // Found on this view because the inflate call above attached the layout here.
        mTvBottom = findViewById(R.id.custom_view_tt_tv_bottom);
        // With attrs null, as from the one-argument constructor, every read below returns its
        // default. defStyleAttr is not passed here, so no default style is applied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextTextView);

        CharSequence topText = a.getText(R.styleable.VerticalTextTextView_custom_view_tt_top_text);
        int topTextColor = a.getColor(R.styleable.VerticalTextTextView_custom_view_tt_top_text_color, Color.GRAY);
        // getLayoutDimension returns pixels, or -1/-2 for match_parent/wrap_content. A given value
        // is converted back before setTextSize, which takes sp; the default 14 is already sp.
        float topTextSize = a.hasValue(R.styleable.VerticalTextTextView_custom_view_tt_top_text_size)
                ? DensityUtil.px2sp(context, a.getLayoutDimension(R.styleable.VerticalTextTextView_custom_view_tt_top_text_size, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        // Gravity is read as a plain int, with Gravity.CENTER as the default.
        int topTextGravity = a.getInt(R.styleable.VerticalTextTextView_custom_view_tt_top_text_gravity, Gravity.CENTER);
        // The null check skips styling if the layout lacks this id, instead of failing.
        if (mTvTop != null) {
            mTvTop.setText(topText);
            mTvTop.setTextSize(topTextSize);
            mTvTop.setTextColor(topTextColor);
            mTvTop.setGravity(topTextGravity);
        }

        CharSequence bottomText = a.getText(R.styleable.VerticalTextTextView_custom_view_tt_bottom_text);
        int bottomTextColor = a.getColor(R.styleable.VerticalTextTextView_custom_view_tt_bottom_text_color, Color.GRAY);
        // The bottom size uses px2sp, as the top does, so the two sizes match.
        float bottomTextSize = a.hasValue(R.styleable.VerticalTextTextView_custom_view_tt_bottom_text_size)
                ? DensityUtil.px2sp(context, a.getLayoutDimension(R.styleable.VerticalTextTextView_custom_view_tt_bottom_text_size, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        int bottomTextGravity = a.getInt(R.styleable.VerticalTextTextView_custom_view_tt_bottom_text_gravity, Gravity.CENTER);

        if (mTvBottom != null) {
            mTvBottom.setText(bottomText);
            mTvBottom.setTextSize(bottomTextSize);
            mTvBottom.setTextColor(bottomTextColor);
            mTvBottom.setGravity(bottomTextGravity);
        }

        // Recycled only after the last read, since a recycled TypedArray must not be used again.
        a.recycle();

    }

    public String getTopText() {
        // Converting to String drops any styling spans that the text carried.
        return mTvTop.getText().toString();
    }

    public void setTopText(String text) {
        mTvTop.setText(text);
    }

    /**
     * Resolves a string resource id; passing a String instead selects the other overload.
     */
    public void setTopText(@StringRes int text) {
        mTvTop.setText(text);
    }

    public String getBottomText() {
        return mTvBottom.getText().toString();
    }

    public void setBottomText(String bottomText) {
        mTvBottom.setText(bottomText);
    }

    public void setBottomText(@StringRes int bottomText) {
        mTvBottom.setText(bottomText);
    }
}
