package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that keeps its left or right compound drawable next to the text and centres the pair,
 * instead of pinning the drawable to the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + side.getIntrinsicWidth() + getCompoundDrawablePadding();
            float shift = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
            canvas.translate(drawables[0] != null ? shift : -shift, 0);
        }
        super.onDraw(canvas);
    }
}
