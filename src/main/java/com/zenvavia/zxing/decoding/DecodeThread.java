package com.zenvavia.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenvavia.zxing.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the QR code in one bitmap off the main thread and reports to the handler:
 * decode_succeeded with the Result as obj and the bitmap under "barcode_bitmap", or decode_failed.
 */
public class DecodeThread extends Thread {
    private final Handler handler;
    private final Bitmap bitmap;

    public DecodeThread(Handler handler, Bitmap bitmap) {
        super("DecodeThread");
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result = decode(new RGBLuminanceSource(width, height, pixels), null);
        if (result == null) {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
            return;
        }
        Message message = Message.obtain(handler, R.id.decode_succeeded, result);
        Bundle bundle = new Bundle();
        bundle.putParcelable("barcode_bitmap", bitmap);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * Returns the QR code found in the picture, or null. The callback, if any, hears the points
     * found on the way.
     */
    public static Result decode(LuminanceSource source, ResultPointCallback callback) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (callback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
        }
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
