/*
 * Checks that DecodeThread decodes a QR code from a whole Bitmap. qrBitmap renders a 200x200
 * matrix from ZXing's QRCodeWriter into an ARGB bitmap. decode runs the thread to completion, then
 * idles the main looper so the DecodeQrCodeBitmapHandler callback can run, and the fields record
 * how often it fired and with what. A bitmap that holds a code must give exactly one call with the
 * text and the bitmap. A blank bitmap must give no call.
 */
package com.zenvavia.zxing.decoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DecodeThreadTest {

    private static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set bits become black pixels, stored row by row, so the index is y * width + x;
                // for example, x=3 in row 2 of a 200-wide matrix lands at 403.
                px[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private Result decoded;
    private Bitmap decodedBitmap;
    private int calls;

    private void decode(Bitmap bitmap) throws Exception {
        DecodeQrCodeBitmapHandler handler = new DecodeQrCodeBitmapHandler((result, resultBitmap) -> {
            calls++;
            decoded = result;
            decodedBitmap = resultBitmap;
        });
        DecodeThread thread = new DecodeThread(handler, bitmap);
        thread.start();
        // join waits until the decode has finished before the looper is idled, so whatever the
        // thread handed to the handler is already queued when idle runs it.
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQrCodeBitmapReachesTheCallbackWithItsText() throws Exception {
        Bitmap bitmap = qrBitmap("XFHL1234567");
        decode(bitmap);
        assertEquals(1, calls);
        assertNotNull(decoded);
        assertEquals("XFHL1234567", decoded.getText());
        assertEquals(bitmap, decodedBitmap);
    }

    @Test
    public void aBitmapWithoutACodeReportsNothing() throws Exception {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        decode(blank);
        assertEquals(0, calls);
        assertNull(decoded);
    }
}
