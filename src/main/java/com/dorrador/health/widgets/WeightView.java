/*
 * Draws a circular gauge made of a 270-degree outer arc, an inner arc inside it and a filled dot
 * that moves along the outer arc to show progress. onSizeChanged works out the center and radii,
 * and onDraw paints all three parts with one shared Paint. The value setters turn the current
 * value and the maximum into a percentage. A ValueAnimator then turns that percentage into mDegree
 * frame by frame, starting again from zero on every call.
 */
package com.dorrador.health.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description : 自定义view
 * PackageName : com.dorrador.health.widgets
 */
public class WeightView extends View {
    private int mCenterX;
    private int mCenterY;

    private String TAG = getClass().getName();
    private Context mContext;
    private int mOuterCircleColor = Color.parseColor("#ffffff");//  背景色
    private float mOuterCircleWidth = 4;
    private int mInnerCircleColor = Color.parseColor("#ffffff");//  进度色
    private float mInnerCircleWidth = 2;
    private int mPointColor = Color.parseColor("#ffffff");//  圆点颜色
    private int mPointRadius = 12;
    private float mOuterCircleRadius = 0;//  外圆的半径
    private float mInnerCircleRadius = 0;//  内圆的半径
    private float mCircleDistance = 12;//  内外圆距离

    private Paint mPaint;
    private float mPercent;
    private float mStartDegree = 135;//  起始的角度
    private float mOverDegreee = 270;//  转动的角度
    private float mDegree;//  初始的时候进度
    private float mCurrentValue; //  当前值
    private float mMaxValue; //  最大值

    public WeightView(Context context) {
        this(context, null);
    }

    public WeightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        setPercent(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2;
        mCenterY = h / 2;
        // The radius depends on the width only. For example, w = 200 gives a center of 100 and an
        // outer radius of 100 - 12 - 4 = 84, then an inner radius of 84 - 12 - 2 = 70.
        mOuterCircleRadius = mCenterX - mPointRadius - mOuterCircleWidth;
        mInnerCircleRadius = mOuterCircleRadius - mCircleDistance - mInnerCircleWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawOuterCircle moves the canvas origin to the center, and the inner
        // arc and the dot are placed relative to that origin.
        drawOuterCircle(canvas);

        drawInnerCircle(canvas);

        drawPoint(canvas);
    }

    private void drawPoint(Canvas canvas) {
        // Rotating first to the arc start (135 degrees, measured clockwise from three o'clock) and
        // then by mDegree puts the point (mOuterCircleRadius, 0) on the outer arc at the current
        // progress.
        canvas.rotate(mStartDegree);
        canvas.rotate(mDegree);
        mPaint.setColor(mPointColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mOuterCircleRadius, 0, mPointRadius, mPaint);
    }

    private void updateColor() {

    }

    private void drawInnerCircle(Canvas canvas) {
        mPaint.setColor(mInnerCircleColor);
        mPaint.setStrokeWidth(mInnerCircleWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // The inner arc uses the outer radius inset by mCircleDistance, not mInnerCircleRadius, so
        // an outer radius of 84 draws it at 72.
        RectF rect = new RectF(
                -mOuterCircleRadius + mCircleDistance,
                -mOuterCircleRadius + mCircleDistance,
                mOuterCircleRadius - mCircleDistance,
                mOuterCircleRadius - mCircleDistance);
        canvas.drawArc(rect, mStartDegree, mOverDegreee, false, mPaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        mPaint.setColor(mOuterCircleColor);
        mPaint.setStrokeWidth(mOuterCircleWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // 将画布移动到中心
        canvas.translate(mCenterX, mCenterY);
        RectF rect = new RectF(-mOuterCircleRadius, -mOuterCircleRadius, mOuterCircleRadius, mOuterCircleRadius);
        // Sweeps 270 degrees from 135, so the arc runs from lower left over the top to lower right
        // and leaves the bottom quarter open.
        canvas.drawArc(rect, mStartDegree, mOverDegreee, false, mPaint);
    }

    public void setPercent(float percent) {
        this.mPercent = percent;
        updateColor();
        ValueAnimator anim = ValueAnimator.ofFloat(0, percent);
        anim.setDuration(2000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Percent maps straight onto the sweep: 50 gives 270 * 0.5 = 135 degrees, and 100
                // gives the full 270.
                mDegree = mOverDegreee * (value / 100f);
                invalidate();
            }
        });
        anim.start();
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        // The current value is capped at the maximum before dividing, so current 80 with max 100
        // gives 80 percent and current 150 gives 100.
        setPercent(Math.min(mCurrentValue, mMaxValue) / mMaxValue * 100);
    }

    public void setCurrentValue(float currentValue) {
        if (mMaxValue > 0 && currentValue > mMaxValue) {
            mCurrentValue = mMaxValue;
        } else {
            mCurrentValue = currentValue;
        }
        setPercent(mCurrentValue / mMaxValue * 100);
    }

    public void setAllColor(int color) {
        mOuterCircleColor = color;
        mInnerCircleColor = color;
        mPointColor = color;
        invalidate();
    }
}
