/*
 * SurfaceView that shows a camera preview. setCamera and surfaceCreated both call startPreview, so
 * the preview begins when the second of the two arrives, in either order. The previewing flag
 * makes repeated starts do nothing, and surfaceDestroyed stops the preview.
 */
package com.ss.android.lark.qrcode.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview; the preview starts once both the camera and the surface are there.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        startPreview();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void startPreview() {
        // Does nothing until there is both a camera and a surface, or while a preview is already
        // running.
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setDisplayOrientation(OrientationHelper.getRotation(getContext()));
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            // Set only after every camera call succeeds, so after a failure previewing stays false
            // and a later call tries again.
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "start preview failed", e);
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignore) {
            }
        }
        // Cleared even when there is no camera or stopPreview threw, so the next start is not
        // blocked.
        previewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}
