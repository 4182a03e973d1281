/*
 * Wraps one android.hardware.Camera: setCameraFacing picks an index, open configures the camera
 * and publishes it, and the other calls act on it only while it is open. The camera sits in a
 * volatile field, and every method copies it to a local first so that the check and the use see
 * the same reference even if close runs on another thread. Preview size and frame rotation are
 * captured once in open and attached to every frame.
 */
package com.bytedance.smash.journeyapps.barcodescanner.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.bytedance.smash.google.zxing.client.android.camera.open.CameraOpener;
import com.bytedance.smash.journeyapps.barcodescanner.FrameData;
import com.bytedance.smash.journeyapps.barcodescanner.PreviewSize;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * One opened camera: its preview, torch, focus and zoom, and single preview frames on request.
 * Frames come with the rotation that turns them upright on the current display.
 */
public class CameraInstance {
    private final Context context;
    private volatile Camera camera;
    /**
     * -1 means no facing was matched. cameraIndex is the index actually opened and stays -1 until
     * open resolves one.
     */
    private int cameraIndexHint = -1;
    private int cameraIndex = -1;
    private int frameRotation;
    private PreviewSize previewSize;

    public CameraInstance(Context context) {
        this.context = context;
    }

    /**
     * Picks the first camera facing that way (Camera.CameraInfo.CAMERA_FACING_*) for the next open.
     * With no such camera the back one is used.
     */
    public void setCameraFacing(int facing) {
        // Reset first so that a facing with no camera leaves no stale choice from an earlier call.
        // Only the lowest matching index is kept.
        cameraIndexHint = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraIndexHint = i;
                break;
            }
        }
    }

    public void open() {
        cameraIndex = CameraOpener.findCameraIndex(cameraIndexHint);
        // An unresolved index and a failed open end in the same exception.
        Camera opened = cameraIndex == -1 ? null : CameraOpener.openCamera(cameraIndex);
        if (opened == null) {
            throw new RuntimeException("Failed to open camera");
        }
        Camera.Parameters parameters = opened.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            opened.setParameters(parameters);
        }
        // Read back after setParameters, so this is the size the camera actually uses.
        Camera.Size size = opened.getParameters().getPreviewSize();
        previewSize = new PreviewSize(size.width, size.height);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        int displayOrientation = computeRotation();
        // Back camera with orientation 90 and the display at ROTATION_0: both values are 90. Front
        // camera with orientation 270 at ROTATION_0: display 90, frame (360 - 90) % 360 = 270.
        frameRotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - displayOrientation) % 360 : displayOrientation;
        opened.setDisplayOrientation(displayOrientation);
        // Published last, so isOpen stays false until parameters, size and rotation are all set.
        camera = opened;
    }

    private int computeRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        int displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (displayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera the result is mirrored: orientation 270 with the display at 90
            // gives (270 + 90) % 360 = 0, then 0. In the back case the +360 keeps the value
            // non-negative: 90 - 270 + 360 = 180.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public boolean isOpen() {
        return camera != null;
    }

    public PreviewSize getPreviewSize() {
        return previewSize;
    }

    public void setSurface(SurfaceHolder holder) {
        Camera c = camera;
        if (c != null) {
            try {
                c.setPreviewDisplay(holder);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void startPreview() {
        Camera c = camera;
        if (c != null) {
            c.startPreview();
        }
    }

    /**
     * Hands the next preview frame to the listener once.
     */
    public void requestPreview(final PreviewDecodeListener listener) {
        Camera c = camera;
        if (c == null) {
            return;
        }
        try {
            // The callback fires for one frame only, so each frame needs a new request. It reads
            // previewSize when the frame arrives.
            c.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    PreviewSize size = previewSize;
                    if (data == null || size == null) {
                        listener.onPreviewError(new NullPointerException("No preview data received"));
                    } else {
                        listener.onPreviewFrame(new FrameData(data, size.width, size.height, frameRotation));
                    }
                }
            });
        } catch (RuntimeException e) {
            // Errors from registering the callback go to the listener, not to the caller.
            listener.onPreviewError(e);
        }
    }

    public void setTorch(boolean on) {
        Camera c = camera;
        if (c == null) {
            return;
        }
        Camera.Parameters parameters = c.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode is skipped silently, so asking for the torch can leave it off.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            c.setParameters(parameters);
        }
    }

    /**
     * A null area gives focus back to the camera's own choice.
     */
    public void setFocusArea(Camera.Area area) {
        Camera c = camera;
        if (c == null) {
            return;
        }
        Camera.Parameters parameters = c.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(area == null ? null : Collections.singletonList(area));
            c.setParameters(parameters);
        }
    }

    /**
     * Zooms to the smallest supported ratio that reaches the given factor, or the largest one.
     */
    public void setZoom(float factor) {
        Camera c = camera;
        if (c == null) {
            return;
        }
        Camera.Parameters parameters = c.getParameters();
        if (!parameters.isZoomSupported() || parameters.getZoomRatios() == null) {
            return;
        }
        List<Integer> ratios = parameters.getZoomRatios();
        int index = parameters.getMaxZoom();
        // Ratios are in hundredths. With ratios 100, 150, 200 and factor 1.4, the target is 140,
        // so index 1 (150) is chosen. A factor above every ratio keeps getMaxZoom.
        for (int i = 0; i < ratios.size() && i <= parameters.getMaxZoom(); i++) {
            if (ratios.get(i) >= factor * 100) {
                index = i;
                break;
            }
        }
        parameters.setZoom(index);
        c.setParameters(parameters);
    }

    public void autoFocus() {
        Camera c = camera;
        if (c == null) {
            return;
        }
        try {
            // Cancelling first restarts any focus scan in progress. Runtime errors are swallowed,
            // so this call does not throw for camera failures.
            c.cancelAutoFocus();
            c.autoFocus(null);
        } catch (RuntimeException e) {
            // Focus is retried on the next request.
        }
    }

    public void close() {
        Camera c = camera;
        // The field is cleared before release so that concurrent calls see a closed camera. The
        // one-shot callback is removed before the preview stops.
        camera = null;
        if (c != null) {
            c.setOneShotPreviewCallback(null);
            c.stopPreview();
            c.release();
        }
    }
}
