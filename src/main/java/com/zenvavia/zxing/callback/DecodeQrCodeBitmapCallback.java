/*
 * Reports a bitmap QR decode's start, its ZXing Result on success, or a failure message.
 */
package com.zenvavia.zxing.callback;

import com.google.zxing.Result;

public interface DecodeQrCodeBitmapCallback {
    /**
     * 开始解码
     */
    void onStart();

    /**
     * 解码成功
     */
    void onSuccess(Result result);

    /**
     * 解码失败
     */
    void onFail(String msg);
}
