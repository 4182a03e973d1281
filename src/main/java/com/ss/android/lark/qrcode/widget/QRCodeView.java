/*
 * Shows a camera preview and decodes QR codes from it one frame at a time. startScan opens the
 * camera and asks for a single frame. onPreviewFrame decodes that frame with DecodeTask on a
 * one-thread executor, then posts the outcome to the main thread. There, a failed decode asks for
 * the next frame and a success reports to the delegate. The scanning flag gates each step, so
 * stopScan, stopCamera and onDestroy also drop a result already in flight.
 */
package com.ss.android.lark.qrcode.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.ss.android.lark.qrcode.scan.DecodeTask;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A camera preview that decodes QR codes from its frames while scanning: each frame is decoded off
 * the main thread, and the next frame is asked for until one decodes.
 */
public class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    /**
     * onScanResult runs from a runnable posted to this view, so on the main thread;
     * onOpenCameraError runs on whatever thread called startScan.
     */
    public interface Delegate {
        void onScanResult(String result);

        void onOpenCameraError();
    }

    private final CameraPreview cameraPreview;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Not final because onPreviewFrame builds a new executor when onDestroy has shut this one
     * down.
     */
    private ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Camera camera;
    private Delegate delegate;
    private boolean scanning;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraPreview = new CameraPreview(context);
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Opens the camera if needed and asks for a frame to decode. */
    public void startScan() {
        if (camera == null) {
            // Camera.open throws when the camera is busy or not allowed, and can return null when
            // there is no back camera; both cases lead to onOpenCameraError.
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                if (delegate != null) {
                    delegate.onOpenCameraError();
                }
                return;
            }
            cameraPreview.setCamera(camera);
        }
        scanning = true;
        cameraPreview.startPreview();
        // A one-shot callback delivers a single frame, so frames never queue up while a decode
        // runs; the next frame is asked for only after the decode finishes.
        camera.setOneShotPreviewCallback(this);
    }

    public void stopScan() {
        scanning = false;
        if (camera != null) {
            // A decode already running still posts its outcome, but the cleared scanning flag
            // makes the posted runnable drop it.
            camera.setOneShotPreviewCallback(null);
        }
    }

    public void stopCamera() {
        stopScan();
        if (camera != null) {
            // The preview is stopped and detached before release, and camera becomes null so the
            // next startScan opens it again.
            cameraPreview.stopPreview();
            cameraPreview.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        decoder.shutdownNow();
        delegate = null;
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (camera != null) {
            try {
                camera.autoFocus(callback);
            } catch (RuntimeException e) {
                Log.w("QRCodeView", "auto focus failed", e);
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (!scanning || data == null || frameCamera == null) {
            return;
        }
        // The preview size is read on this thread and captured, since DecodeTask takes the width
        // and height along with the bytes.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        if (decoder.isShutdown()) {
            decoder = Executors.newSingleThreadExecutor();
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                String text = null;
                // Any exception from decoding counts as no code found, which asks for another
                // frame.
                try {
                    text = new DecodeTask(data, size.width, size.height, null, hints).decodeString();
                } catch (Exception ignore) {
                }
                final String result = text;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!scanning) {
                            return;
                        }
                        if (result != null) {
                            // Cleared before the callback so no further frame is asked for;
                            // another code needs a new startScan.
                            scanning = false;
                            if (delegate != null) {
                                delegate.onScanResult(result);
                            }
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(QRCodeView.this);
                        }
                    }
                });
            }
        });
    }
}
