/*
 * Handler that turns decode-result messages into a DecodeResultCallback call. On a
 * decode_succeeded message, it takes the Result from message.obj and an optional bitmap from the
 * message's data bundle.
 */
package com.zenvavia.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.Result;
import com.zenvavia.zxing.R;
import com.zenvavia.zxing.callback.DecodeResultCallback;

public class DecodeQrCodeBitmapHandler extends Handler {
    private DecodeThread decodeThread;
    private Activity activity;
    private DecodeResultCallback decodeResultCallback;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so create this on
     * the thread that should receive results.
     */
    public DecodeQrCodeBitmapHandler(DecodeResultCallback decodeResultCallback) {
        this.decodeResultCallback = decodeResultCallback;

    }

    @Override
    public void handleMessage(Message message) {
        Log.e("BitmapQrCodeDecoder", "handleMessage: " + message.what);
        if (message.what == R.id.decode_succeeded) {
            Log.e("BitmapQrCodeDecoder", "handleMessage: success");
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            if (bundle != null) {
                // Stays null when the bundle lacks this key, and the callback then receives that
                // null.
                barcode = bundle.getParcelable("barcode_bitmap");
            }
            decodeResultCallback.onDecodeResult((Result) message.obj, barcode);


        } else if (message.what == R.id.decode_failed) {

        }
    }
}
