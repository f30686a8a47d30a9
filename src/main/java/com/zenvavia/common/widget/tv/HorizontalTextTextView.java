/*
 * Builds a clickable row by inflating a layout into itself and filling its left text, right text
 * and optional icons from XML attributes. Every constructor runs init once, so the child views and
 * their first text, size, color and gravity are set before any setter can be called. Sizes given
 * in XML are converted to sp before use. Missing attributes fall back to 14sp, gray text and right
 * alignment for the right text. After that the public setters and getters work directly on the
 * inflated child views.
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

public class HorizontalTextTextView extends LinearLayout {

    private String TAG = getClass().getSimpleName();

    /**
     * In sp, applied as it is when a size attribute is absent.
     */
    private final int DEFAULT_TEXT_SIZE = 14;

    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvLeftIcon;

    public HorizontalTextTextView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public HorizontalTextTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public HorizontalTextTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Lets the whole row take clicks and focus rather than only its children.
        setClickable(true);
        setFocusable(true);

        // 加载 布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_horizontal_tv_tv, this);
        mTvLeft = view.findViewById(R.id.custom_view_tt_tv_left);
        // Lookups on this work because the layout was inflated with this as the attached root.
        mTvRight = findViewById(R.id.custom_view_tt_tv_right);
        mIvLeftIcon = findViewById(R.id.custom_view_tt_iv_left);

        // With attrs null, as from the one-argument constructor, no attribute has a value, so
        // every read below returns its default.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.HorizontalTextTextView);

        /**
         * left text
         */
        CharSequence leftText = a.getText(R.styleable.HorizontalTextTextView_leftText);
        // getLayoutDimension returns pixels and setTextSize(float) takes sp, so a given value is
        // passed through px2sp first; the default 14 is already sp and is used as it is.
        float leftTextSize = a.hasValue(R.styleable.HorizontalTextTextView_leftTextSize)
                ? DensityUtils.px2sp(context,
                a.getLayoutDimension(R.styleable.HorizontalTextTextView_leftTextSize, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        int leftTextColor = a.getColor(R.styleable.HorizontalTextTextView_leftTextColor, Color.GRAY);

        if (mTvLeft != null) {
            mTvLeft.setText(leftText);
            mTvLeft.setTextSize(leftTextSize);
            mTvLeft.setTextColor(leftTextColor);
        }


        /**
         * right text
         */
        CharSequence topText = a.getText(R.styleable.HorizontalTextTextView_rightText);
        float topTextSize = a.hasValue(R.styleable.HorizontalTextTextView_rightTextSize)
                ? DensityUtils.px2sp(context,
                a.getLayoutDimension(R.styleable.HorizontalTextTextView_rightTextSize, DEFAULT_TEXT_SIZE))
                : DEFAULT_TEXT_SIZE;
        int topTextColor = a.getColor(R.styleable.HorizontalTextTextView_rightTextColor, Color.GRAY);
        // Without the attribute the right text is aligned to the right.
        int topTextGravity = a.getInt(R.styleable.HorizontalTextTextView_rightTextGravity, Gravity.RIGHT);

        if (mTvRight != null) {
            mTvRight.setText(topText);
            mTvRight.setTextSize(topTextSize);
            mTvRight.setTextColor(topTextColor);
            mTvRight.setGravity(topTextGravity);
        }

        // right icon
        int rightResourceId = a.getResourceId(R.styleable.HorizontalTextTextView_rightTextIcon, 0);

        // A resource id of 0 leaves the right text without an end drawable.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightResourceId, 0);

        // left icon
        int leftResourceId = a.getResourceId(R.styleable.HorizontalTextTextView_leftTextIcon, 0);

        // GONE rather than INVISIBLE, so a row without a left icon gives the icon no space.
        if (leftResourceId == 0) {
            mIvLeftIcon.setVisibility(GONE);
        } else {
            mIvLeftIcon.setImageResource(a.getResourceId(R.styleable.HorizontalTextTextView_leftTextIcon, 0));
        }

        a.recycle();
    }

    /**
     * Replaces any end drawable on the right text; 0 removes it.
     */
    public void setRightIcon(int res) {
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    /**
     * Sets a start drawable on the left text itself, which is separate from the left ImageView
     * filled from XML.
     */
    public void setLeftIcon(int res) {
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public String getLeftText() {
        return mTvLeft.getText().toString();
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setLeftText(int text) {
        mTvLeft.setText(text);
    }

    public String getRightText() {
        return mTvRight.getText().toString();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setRightText(int text) {
        mTvRight.setText(text);
    }

    /**
     * The value goes straight to setTextColor(int), so it is used as a color, not resolved as a
     * resource id.
     */
    public void setRightTextColor(int resources) {
        mTvRight.setTextColor(resources);
    }
}
