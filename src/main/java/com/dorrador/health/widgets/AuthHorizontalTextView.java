/*
 * Compound row that inflates a layout holding a left and a right TextView into itself and styles
 * each side from XML attributes. initView reads text, size and colour for both sides from the
 * AuthHorizontalTextView styleable. Missing attributes fall back to 14sp and fixed colour
 * resources, and the TypedArray is recycled at the end. The public setters change either side
 * afterwards.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;

public class AuthHorizontalTextView extends LinearLayout {

    private TextView mLeftTextView;
    private TextView mRightTextView;

    public AuthHorizontalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AuthHorizontalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children directly under this
        // LinearLayout. The returned view is therefore this view, and the lookups search inside
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_horizontal_tv, this);
        mLeftTextView = view.findViewById(R.id.tv_left_content);
        mRightTextView = view.findViewById(R.id.tv_right_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthHorizontalTextView);
        CharSequence leftContent = typedArray.getText(R.styleable.AuthHorizontalTextView_leftContent);
        // When the attribute is absent, 14sp is used; sizes are applied in pixels.
        float leftTextSize = typedArray.getDimension(R.styleable.AuthHorizontalTextView_leftTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.f, getResources().getDisplayMetrics()));
        // Colour falls back to a resource colour when the attribute is absent.
        int leftTextColor = typedArray.getColor(R.styleable.AuthHorizontalTextView_leftTextColor, getResources().getColor(R.color.color_999999));

        mLeftTextView.setText(leftContent);
        // getDimension already returns pixels, so the size is applied as PX to avoid scaling it a
        // second time.
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        mLeftTextView.setTextColor(leftTextColor);

        CharSequence rightContent = typedArray.getText(R.styleable.AuthHorizontalTextView_rightContent);
        float rightTextSize = typedArray.getDimension(R.styleable.AuthHorizontalTextView_rightTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.f, getResources().getDisplayMetrics()));
        int rightTextColor = typedArray.getColor(R.styleable.AuthHorizontalTextView_rightTextColor, getResources().getColor(R.color.color_565656));

        mRightTextView.setText(rightContent);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        mRightTextView.setTextColor(rightTextColor);

        // Recycle only after every attribute has been read; the array must not be touched
        // afterwards.
        typedArray.recycle();
    }

    public void setLeftTextViewContent(String content) {
        mLeftTextView.setText(content);
    }

    /**
     * Unlike the XML path, this setTextSize takes its value in sp, not pixels.
     */
    public void setLeftTextViewTextSize(float textSize) {
        mLeftTextView.setTextSize(textSize);
    }

    /**
     * Expects a colour value, not a resource id.
     */
    public void setLeftTextViewTextColor(int textColor) {
        mLeftTextView.setTextColor(textColor);
    }

    public void setRightTextViewContent(String content) {
        mRightTextView.setText(content);
    }

    /**
     * Takes sp, like the left-side setter.
     */
    public void setRightTextViewTextSize(float textSize) {
        mRightTextView.setTextSize(textSize);
    }

    /**
     * Expects a colour value, not a resource id.
     */
    public void setRightTextViewTextColor(int textColor) {
        mRightTextView.setTextColor(textColor);
    }
}
