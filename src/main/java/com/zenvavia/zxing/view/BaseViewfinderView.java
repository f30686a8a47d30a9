/*
 * Contract for a viewfinder that can be redrawn, can show a decoded barcode Bitmap, and collects
 * candidate ResultPoints such as those ViewfinderResultPointCallback forwards.
 */
package com.zenvavia.zxing.view;

import android.graphics.Bitmap;

import com.google.zxing.ResultPoint;

public interface BaseViewfinderView {
    /**
     * Draw viewfinder.
     */
    void drawViewfinder();

    /**
     * Draw Result Bitmap
     *
     * @param barcode
     */
    public void drawResultBitmap(Bitmap barcode);

    void addPossibleResultPoint(ResultPoint point);


}
