/*
 * Adapts ZXing's ResultPointCallback to a BaseViewfinderView. Each candidate point the decoder
 * reports while scanning is passed unchanged to the view given at construction, which collects it.
 */
package com.zenvavia.zxing.callback;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zenvavia.zxing.view.BaseViewfinderView;

public final class ViewfinderResultPointCallback implements ResultPointCallback {
    private final BaseViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(BaseViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
