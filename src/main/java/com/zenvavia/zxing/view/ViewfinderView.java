/*
 * Draws the scan overlay. onDraw darkens everything outside a centred square, then shows either
 * the picture of the read code or the recent decoder points with a border. drawViewfinder returns
 * to the live state and drawResultBitmap freezes a result. addPossibleResultPoint feeds points
 * into a list guarded by its own lock.
 */
package com.zenvavia.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay of the camera preview: a square frame in the middle with the rest darkened, the points
 * the decoder reports, and the picture of the code once it is read.
 */
public class ViewfinderView extends View implements BaseViewfinderView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds at most the 20 newest points, since the oldest is dropped past 20. It is written by
     * addPossibleResultPoint and read by onDraw, always under this list's lock.
     */
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private Bitmap resultBitmap;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Square of two thirds of the shorter side, centred: a 1080 x 1920 view gives side 720 and
     * Rect(180, 600, 900, 1320).
     */
    private Rect frame() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = frame();
        // The style is reset on each pass because the border drawn at the end leaves the paint in
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        if (resultBitmap != null) {
            // A null source rect scales the whole bitmap into the frame, and returning skips both
            // the points and the border.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(0xFF00C853);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Scales view-sized point coordinates into the frame, and max(1, ...) avoids
                // dividing by zero before layout.
                canvas.drawCircle(frame.left + point.getX() * frame.width() / Math.max(1, getWidth()),
                        frame.top + point.getY() * frame.height() / Math.max(1, getHeight()), 6, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(frame, paint);
    }

    @Override
    public void drawViewfinder() {
        resultBitmap = null;
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        invalidate();
    }

    @Override
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > 20) {
                possibleResultPoints.remove(0);
            }
        }
        // postInvalidate lets this method run off the UI thread.
        postInvalidate();
    }
}
