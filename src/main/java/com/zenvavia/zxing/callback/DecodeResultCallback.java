/*
 * Receives a decoded ZXing Result and an accompanying Bitmap, which callers may pass as null.
 */
package com.zenvavia.zxing.callback;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface DecodeResultCallback {

    /**
     * 收到解码
     *
     * @param result Result
     */
    void onDecodeResult(Result result, Bitmap resultBitmap);
}
