/*
 * Draws a circle with a dot that travels round it to show a percentage, with the percentage text
 * and an optional description centred inside. The constructor reads only the attributes present in
 * XML, keeps defaults for the rest, and starts the animation through setPercent. onSizeChanged
 * fixes the centre and radius, and onDraw runs drawCircle, drawPoint and drawText in that order,
 * since drawPoint leaves the canvas translated and rotated and drawText depends on that state. The
 * percentage text shows its final value at once while the dot animates there.
 */
package com.dorrador.health.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorrador.health.R;

public class CircleProgressView2 extends View {
    private String TAG = getClass().getName();
    //文字大小
    private float mPercentTextSize = 40;
    //文字颜色
    private int mPercentTextColor;
    private String mDes;
    private float mDesTextSize;
    private int mDesTextColor;
    //点半径
    private int mPointRadius = 12;
    //线颜色
    private int mLineColor;
    //点颜色
    private int mPointColor;
    //线宽
    private float mLineWidth;
    private float mPercent;
    private Paint mPaint;
    private float mCircleRadius = 0;
    private int mCenterX;
    private int mCenterY;
    private float mDegree;
    private Context mContext;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software rendering is set for this view before any drawing.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView2, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        // getIndexCount only covers attributes actually set, so absent ones keep field defaults,
        // such as a percent text size of 40 and a zero line width.
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.CircleProgressView2_line_color) {
                mLineColor = typedArray.getColor(index, Color.RED);
            } else if (index == R.styleable.CircleProgressView2_point_color) {
                mPointColor = typedArray.getColor(index, Color.RED);
            } else if (index == R.styleable.CircleProgressView2_percent) {
                mPercent = typedArray.getFloat(index, 0.0f);
            } else if (index == R.styleable.CircleProgressView2_des) {
                mDes = (String) typedArray.getText(index);
            } else if (index == R.styleable.CircleProgressView2_percent_text_size) {
                mPercentTextSize = typedArray.getDimension(index, 12.0f);
                Log.d(TAG, "CircleProgressView2: " + mPercentTextSize);
            } else if (index == R.styleable.CircleProgressView2_des_text_size) {
                mDesTextSize = typedArray.getDimension(index, 12.0f);
            } else if (index == R.styleable.CircleProgressView2_percent_text_color) {
                mPercentTextColor = typedArray.getColor(index, Color.BLACK);
            } else if (index == R.styleable.CircleProgressView2_des_text_color) {
                mDesTextColor = typedArray.getColor(index, Color.BLACK);
            } else if (index == R.styleable.CircleProgressView2_line_width) {
                mLineWidth = typedArray.getDimension(index, 1.0f);
            }
        }
        typedArray.recycle();
        mPaint = new Paint();
        setPercent(mPercent);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2;
        mCenterY = h / 2;
        // Radius leaves room for the dot at the left and right edges. Example: width 200 gives
        // centre x 100 and radius 100 - 12 = 88.
        mCircleRadius = mCenterX - mPointRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawPoint(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        // drawPoint left the canvas rotated by mDegree - 90; rotating by the opposite angle makes
        // the text upright while keeping the origin at the circle centre.
        canvas.rotate(-(mDegree-90.0f));


        // The float is turned into text before the percent sign is appended, so 75 shows as
        // "75.0%".
        String percentText = String.valueOf(mPercent + "%");
        mPaint.setColor(mPercentTextColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mPercentTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        mPaint.getTextBounds(percentText,0,percentText.length(),bounds);
        // With centred alignment and the origin at the circle centre, the percentage sits just
        // above centre with its baseline on the centre line.
        canvas.drawText(percentText,0, 0,mPaint);


        if (!TextUtils.isEmpty(mDes)) {
            mPaint.setColor(mDesTextColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mDesTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Rect bounds2 = new Rect();
            mPaint.getTextBounds(mDes,0,mDes.length(),bounds2);
            // The description's baseline is one text height below centre, placing it under the
            // percentage.
            canvas.drawText(mDes,0, bounds2.height() ,mPaint);
        }

    }

    private void drawPoint(Canvas canvas) {
        // The translation is left in place for drawText, which draws relative to the circle
        // centre.
        canvas.translate(mCenterX, mCenterY);
        // The first rotation moves angle 0 from the right-hand side to the top; the second turns
        // clockwise by the progress angle.
        canvas.rotate(-90);
        canvas.rotate(mDegree);
        mPaint.setColor(mPointColor);
        mPaint.setStyle(Paint.Style.FILL);
        // After the rotations, (mCircleRadius, 0) lies on the circle at the progress angle.
        // Example: 50 percent gives mDegree 180, putting the dot at the bottom.
        canvas.drawCircle(mCircleRadius, 0, mPointRadius, mPaint);
    }

    private void drawCircle(Canvas canvas) {
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mPaint);
    }

    public void setPercent(float percent) {
        // Stored immediately, so the text shows the final percentage while only the dot animates.
        mPercent = percent;
        ValueAnimator animator = ValueAnimator.ofFloat(0, percent);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps the animated 0 to percent value onto degrees, for example 25 ends at 90.
                mDegree = (float)animation.getAnimatedValue() / 100 * 360;
                invalidate();
            }
        });
        animator.start();
    }
}
