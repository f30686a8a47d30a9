/*
 * Draws a ring-shaped progress indicator in which a thick arc grows clockwise from the top and a
 * thinner arc fills the rest of the ring. Attributes give the two stroke widths, the two colours
 * and a starting progress on a 0 to 100 scale. setProgress animates progress from 0 to the
 * requested value over two seconds, redrawing each frame, and onDraw turns the current value into
 * arc angles.
 */
package com.dorrador.health.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dorrador.health.R;

public class CircleProgressView extends View {

    private float progress = 0f;
    // 进度条小半圆的宽度
    private int smallwidth = 10;
    // 进度条大半圆的宽度
    private int bigwidth = 20;

    private int smallColor;
    private int bigColor;
    private int padding = 10;
    private Paint smallPaint;
    private Paint bigPaint;
    private RectF mRectF;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        smallPaint = new Paint();
        bigPaint = new Paint();
        mRectF = new RectF();
    }

    public CircleProgressView(Context context) {
        super(context);
        smallPaint = new Paint();
        bigPaint = new Paint();
        mRectF = new RectF();
    }

    private void parseAttrs(AttributeSet attrs) {
        // Attributes are read by position within the CircleProgressView styleable array, not by
        // generated index constants.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        smallwidth = (int) ta.getDimension(4, smallwidth);
        bigwidth = (int) ta.getDimension(1, bigwidth);
        smallColor = ta.getColor(3, Color.GRAY);
        bigColor = ta.getColor(0, Color.GREEN);
        progress = ta.getInteger(2,0);
        // Starts the two-second fill animation as soon as the view is inflated.
        setProgress(progress);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.TRANSPARENT);
        // 1 分别设置两个画笔
        smallPaint = makePaint(smallPaint, smallwidth, smallColor);
        bigPaint = makePaint(bigPaint, bigwidth, bigColor);
        mRectF.left = 0 + padding;
        mRectF.top = 0 + padding;
        mRectF.right = width - padding;
        mRectF.bottom = height - padding;
        // 2 画小圆弧，再画大圆弧
        float d = progress * 360 / 100;
        if (d == 0) {
            canvas.drawArc(mRectF, -90, 360, false, smallPaint);
        } else {

            // padding is reused here as degrees of gap on each side. With d = 90 and padding 10,
            // the thick arc covers -90 to 0, the thin arc starts at 10 and sweeps 250 to end at
            // 260, leaving 10 degrees clear at both joins.
            canvas.drawArc(mRectF, -90 + d + padding, 360 - padding * 2 - d, false, smallPaint);
            canvas.drawArc(mRectF, -90, d, false, bigPaint);
        }
    }

    private Paint makePaint(Paint small, int width, int color) {
        small.setColor(color);
        small.setStrokeCap(Paint.Cap.ROUND);
        small.setStrokeWidth(width);
        small.setAntiAlias(true);
        small.setStyle(Paint.Style.STROKE);
        return small;
    }
    public void setProgress(float p){
        // Each call starts a new animation from 0, so the arc always refills from empty rather
        // than moving from the current value.
        ValueAnimator animator = ValueAnimator.ofFloat(0,p);
        animator.setDuration(2000);
        animator.addUpdateListener(animation -> {
            progress = (float)animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
    
}
