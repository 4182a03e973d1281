/*
 * Hosts a full-size SurfaceView and drives a CameraInstance through resume and pause, both on the
 * main thread. resume opens the camera, attaches the surface if it exists, applies the stored
 * focus area, computes the framing rects, and then tells listeners previewSized, starts the
 * preview and tells them previewStarted. surfaceHolder is tracked from the surface callbacks, so
 * whichever arrives first, the surface or the camera, is joined to the other. A non-null
 * cameraInstance means the camera was opened and not yet closed.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.bytedance.smash.journeyapps.barcodescanner.camera.CameraInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the camera preview. resume opens the camera and starts the preview, pause closes it; the
 * state listeners hear about each step.
 */
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    public interface StateListener {
        void previewSized();

        void previewStarted();

        void previewStopped();

        void cameraError(Exception error);

        void cameraClosed();
    }

    /**
     * Each notification loops over a copy, so a listener may add another listener during a
     * callback.
     */
    private final List<StateListener> stateListeners = new ArrayList<>();
    private CameraInstance cameraInstance;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * -1 leaves CameraInstance's own default facing.
     */
    private int cameraFacing = -1;
    /**
     * Kept so the area survives pause and resume and is applied on the next open.
     */
    private Camera.Area focusArea;
    private Rect framingRect;
    private Rect previewFramingRect;

    public CameraPreview(Context context) {
        super(context);
        initialize();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public CameraInstance getCameraInstance() {
        return cameraInstance;
    }

    public boolean isCameraActive() {
        return cameraInstance != null && cameraInstance.isOpen();
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void resume() {
        BarcodeUtils.checkMainThread();
        // Resuming while the camera is held does nothing, so reopening needs pause first.
        if (cameraInstance != null) {
            return;
        }
        cameraInstance = new CameraInstance(getContext());
        if (cameraFacing != -1) {
            cameraInstance.setCameraFacing(cameraFacing);
        }
        try {
            cameraInstance.open();
        } catch (RuntimeException e) {
            // Cleared so that a later resume tries to open again. Listeners hear cameraError, and
            // no preview callbacks follow.
            cameraInstance = null;
            for (StateListener listener : new ArrayList<>(stateListeners)) {
                listener.cameraError(e);
            }
            return;
        }
        // The surface may not exist yet; surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            cameraInstance.setSurface(surfaceHolder);
        }
        cameraInstance.setFocusArea(focusArea);
        // The rects are computed before previewSized, so listeners read fresh values in that
        // callback.
        computeFramingRects();
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.previewSized();
        }
        cameraInstance.startPreview();
        previewStarted();
    }

    public void pause() {
        BarcodeUtils.checkMainThread();
        if (cameraInstance == null) {
            return;
        }
        cameraInstance.close();
        // Each listener hears previewStopped and then cameraClosed, in that order.
        cameraInstance = null;
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.previewStopped();
            listener.cameraClosed();
        }
    }

    protected void previewStarted() {
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.previewStarted();
        }
    }

    public void setFocusArea(Camera.Area area) {
        focusArea = area;
        if (cameraInstance != null) {
            cameraInstance.setFocusArea(area);
        }
    }

    public void setZoom(Float factor) {
        // A null factor is ignored.
        if (cameraInstance != null && factor != null) {
            cameraInstance.setZoom(factor);
        }
    }

    public void setTorch(boolean on) {
        if (cameraInstance != null) {
            cameraInstance.setTorch(on);
        }
    }

    public void restartFocus() {
        if (cameraInstance != null) {
            cameraInstance.autoFocus();
        }
    }

    /**
     * The framing rect is a centred square of 3/4 the shorter side of this view; the preview
     * framing rect is the same part of the preview frame.
     */
    private void computeFramingRects() {
        // For example, a 1080x1920 view gives side 810 and the rect (135, 555, 945, 1365). With a
        // 1920x1080 preview, the preview rect is (135*1920/1080, 555*1080/1920, 945*1920/1080,
        // 1365*1080/1920) = (240, 312, 1680, 767).
        PreviewSize preview = cameraInstance.getPreviewSize();
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is 0, so the rects keep their old values, which are null until
        // the first computation.
        if (preview == null || w == 0 || h == 0) {
            return;
        }
        // The multiply comes before the divide, so integer math keeps precision. For example, min
        // 1080 gives 3240 / 4 = 810.
        int side = Math.min(w, h) * 3 / 4;
        framingRect = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        previewFramingRect = new Rect(framingRect.left * preview.width / w, framingRect.top * preview.height / h,
                framingRect.right * preview.width / w, framingRect.bottom * preview.height / h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize while the camera is closed is skipped, because resume recomputes the rects.
        if (cameraInstance != null) {
            computeFramingRects();
            for (StateListener listener : new ArrayList<>(stateListeners)) {
                listener.previewSized();
            }
        }
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    public Rect getPreviewFramingRect() {
        return previewFramingRect;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (cameraInstance != null) {
            cameraInstance.setSurface(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later resume does not hand over a destroyed surface. A camera that is
        // already open is not told.
        surfaceHolder = null;
    }
}
