package com.dorrador.health.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Turns picked image files into base64 JPEG strings for upload.
 */
public class BitmapUtil {

    /**
     * Longest side of an encoded image; larger pictures are scaled down by powers of two.
     */
    private static final int MAX_SIDE = 1280;

    public interface OnConvertListener {
        /**
         * One string per readable file, in the order given; unreadable files are skipped.
         */
        void onConverted(List<String> result);
    }

    /**
     * Decodes and encodes on an io thread; the listener runs on the main thread.
     */
    public static void convertImageFileToString(ArrayList<String> files, OnConvertListener listener) {
        Observable.fromCallable(() -> {
            List<String> result = new ArrayList<>();
            for (String file : files) {
                String s = fileToBase64(file);
                if (s != null) {
                    result.add(s);
                }
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onConverted, Throwable::printStackTrace);
    }

    private static String fileToBase64(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
