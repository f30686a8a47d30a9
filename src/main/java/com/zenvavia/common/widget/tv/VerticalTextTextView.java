/*
 * Stacks two texts, one above the other, in a clickable view that inflates its layout into itself.
 * init reads the text, color, size and gravity of the top and bottom text once from XML
 * attributes, with the same rules for both. A missing attribute gives gray, 14sp or centered text,
 * and sizes set in XML are converted to sp. The getters and setters then read and replace the text
 * of the two inflated views directly.
 */
package com.zenvavia.common.widget.tv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.R;
import com.zenvavia.common.utils.DensityUtils;

public class VerticalTextTextView extends LinearLayout {

    private String TAG = getClass().getSimpleName();

    /**
     * In sp; used as it is when no size attribute is given.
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
        // Makes the whole view respond to clicks and focus, not only its children.
        setClickable(true);
        setFocusable(true);

        // 加载 布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_vertical_tv_tv, this);
        mTvTop = view.findViewById(R.id.custom_view_tt_tv_top);
        // Found on this because the layout was inflated with this as its root.
        mTvBottom = findViewById(R.id.custom_view_tt_tv_bottom);

        // With attrs null, as from the one-argument constructor, every attribute read falls back
        // to its default.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalTextTextView);

        /**
         * top text
         */
        CharSequence topText = a.getText(R.styleable.VerticalTextTextView_topText);
        int topTextColor = a.getColor(R.styleable.VerticalTextTextView_topTextColor, Color.GRAY);
        // getLayoutDimension yields pixels; px2sp converts them because setTextSize(float) takes
        // sp. The default is already sp.
        float topTextSize = a.hasValue(R.styleable.VerticalTextTextView_topTextSize)
                ? DensityUtils.px2sp(context,
                a.getLayoutDimension(R.styleable.VerticalTextTextView_topTextSize, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        // Both texts are centered unless their own gravity attribute is set.
        int topTextGravity = a.getInt(R.styleable.VerticalTextTextView_topTextGravity, Gravity.CENTER);

        if (mTvTop != null) {
            mTvTop.setText(topText);
            mTvTop.setTextSize(topTextSize);
            mTvTop.setTextColor(topTextColor);
            mTvTop.setGravity(topTextGravity);
        }


        /**
         * bottom text
         */
        CharSequence bottomText = a.getText(R.styleable.VerticalTextTextView_bottomText);
        // Each bottom attribute is read on its own, apart from the top one, so setting only
        // topTextSize leaves the bottom text at 14sp.
        int bottomTextColor = a.getColor(R.styleable.VerticalTextTextView_bottomTextColor, Color.GRAY);
        float bottomTextSize = a.hasValue(R.styleable.VerticalTextTextView_bottomTextSize)
                ? DensityUtils.px2sp(context,
                a.getLayoutDimension(R.styleable.VerticalTextTextView_bottomTextSize, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        int bottomTextGravity = a.getInt(R.styleable.VerticalTextTextView_bottomTextGravity, Gravity.CENTER);

        if (mTvBottom != null) {
            mTvBottom.setText(bottomText);
            mTvBottom.setTextSize(bottomTextSize);
            mTvBottom.setTextColor(bottomTextColor);
            mTvBottom.setGravity(bottomTextGravity);
        }

        a.recycle();
    }

    /**
     * toString drops any styling spans the text carried.
     */
    public String getTopText() {
        return mTvTop.getText().toString();
    }

    /**
     * Replaces only the text; the size, color and gravity set in init stay.
     */
    public void setTopText(String text) {
        mTvTop.setText(text);
    }

    public String getBottomText() {
        return mTvBottom.getText().toString();
    }

    public void setBottomText(String text) {
        mTvBottom.setText(text);
    }

}
