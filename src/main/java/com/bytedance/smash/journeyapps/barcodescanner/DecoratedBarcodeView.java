/*
 * Wraps a BarcodeView and a ViewfinderView inflated from one layout, and passes every scanning,
 * camera and torch call straight to the BarcodeView. The viewfinder is tied to that preview when
 * the view is built, and key presses that reach this view can switch the torch or be swallowed.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ss.android.qrcode.R;

/**
 * A BarcodeView with its viewfinder drawn over it. The volume keys switch the torch.
 */
public class DecoratedBarcodeView extends FrameLayout {
    private BarcodeView barcodeView;
    private ViewfinderView viewFinder;

    public DecoratedBarcodeView(Context context) {
        super(context);
        initialize();
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // Inflating with attachToRoot true adds the layout's views as children of this frame. That
        // is why the findViewById calls below can find them, so they must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.zxing_barcode_scanner, this, true);
        barcodeView = (BarcodeView) findViewById(R.id.zxing_barcode_surface);
        viewFinder = (ViewfinderView) findViewById(R.id.zxing_viewfinder_view);
        viewFinder.setCameraPreview(barcodeView);
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public void decodeSingle(ResultCallback callback) {
        barcodeView.decodeSingle(callback);
    }

    public void stopDecoding() {
        barcodeView.stopDecoding();
    }

    public void resume() {
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    public void setDecodeArea(DecodeParamAdjuster adjuster) {
        barcodeView.setDecodeArea(adjuster);
    }

    public void setCameraFacing(int cameraFacing) {
        barcodeView.setCameraFacing(cameraFacing);
    }

    public void restartFocus() {
        barcodeView.restartFocus();
    }

    public void turnLightOn() {
        barcodeView.setTorch(true);
    }

    public void turnLightOff() {
        barcodeView.setTorch(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks a key as consumed. The volume keys switch the torch instead of
        // changing the volume, and the focus and camera keys do nothing; any other key goes to the
        // FrameLayout default.
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handled so the system camera does not start.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                turnLightOff();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                turnLightOn();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
