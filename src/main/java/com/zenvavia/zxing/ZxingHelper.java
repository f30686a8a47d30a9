package com.zenvavia.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.zenvavia.zxing.callback.DecodeResultCallback;
import com.zenvavia.zxing.decoding.DecodeQrCodeBitmapHandler;
import com.zenvavia.zxing.decoding.DecodeThread;
import com.zenvavia.zxing.view.BaseZxingScanView;
import com.zenvavia.zxing.view.HandlerProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a scan screen: asks for the camera, shows its preview on the screen's surface and decodes
 * preview frames until one holds a QR code. Results go to the screen's handler, which hands them
 * to the DecodeResultCallback; the screen then calls onDecodeResult here. decodeBitmap reads the
 * code in a picture instead of the camera.
 */
public class ZxingHelper implements SurfaceHolder.Callback {
    private static final String TAG = "ZxingHelper";
    private static final int REQUEST_CAMERA = 0x5c;

    private final Activity activity;
    private final BaseZxingScanView scanView;
    private final HandlerProvider handlerProvider;
    private final DecodeQrCodeBitmapHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** decodes the preview frames, one after the other */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "DecodeFrame"));
    private Camera camera;
    /** preview size of the open camera, read once it previews; its parameters are never changed */
    private Camera.Size previewSize;
    private boolean hasSurface;
    private boolean scanning;

    public ZxingHelper(Activity activity, BaseZxingScanView scanView, DecodeResultCallback decodeResultCallback,
                       HandlerProvider handlerProvider) {
        this.activity = activity;
        this.scanView = scanView;
        this.handlerProvider = handlerProvider;
        this.handler = new DecodeQrCodeBitmapHandler(decodeResultCallback);
    }

    public Handler provideHandler() {
        return handler;
    }

    /**
     * Reads the QR code in a picture; the result reaches the screen like a camera result.
     */
    public void decodeBitmap(Bitmap bitmap) {
        new DecodeThread(handlerProvider.provideHandler(), bitmap).start();
    }

    public void onResume() {
        scanning = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        startCamera();
    }

    public void onPause() {
        scanning = false;
        closeCamera();
        if (!hasSurface) {
            scanView.provideSurfaceView().getHolder().removeCallback(this);
        }
    }

    public void onDestroy() {
        closeCamera();
        decodeExecutor.shutdown();
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && scanning) {
            startCamera();
        }
    }

    /**
     * A code was read (result set): the frame shows its picture and scanning stops. No result:
     * scanning goes on.
     */
    public void onDecodeResult(Result result, Bitmap barcode) {
        if (result == null) {
            requestFrame();
            return;
        }
        scanning = false;
        if (barcode != null) {
            scanView.provideViewFinderView().drawResultBitmap(barcode);
        }
    }

    public void drawViewFinder() {
        scanView.provideViewFinderView().drawViewfinder();
    }

    private void startCamera() {
        SurfaceHolder holder = scanView.provideSurfaceView().getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewSize = camera.getParameters().getPreviewSize();
            drawViewFinder();
            requestFrame();
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Decodes the next preview frame on the decode thread; a frame without a code asks for the next.
     */
    private void requestFrame() {
        if (camera == null || !scanning) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = previewSize;
            decodeExecutor.execute(() -> {
                Result result = DecodeThread.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false), scanView.provideResultPointCallback());
                if (result != null) {
                    Message.obtain(handlerProvider.provideHandler(), R.id.decode_succeeded, result).sendToTarget();
                } else {
                    mainHandler.post(this::requestFrame);
                }
            });
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (scanning) {
                openCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
