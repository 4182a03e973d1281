/*
 * Watches the device orientation sensor and reports the display's rotation through a
 * RotationCallback, but only when the rotation differs from the last value seen.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class RotationMonitor {

    private WindowManager windowManager;
    private RotationCallback callback;
    private OrientationEventListener orientationListener;
    private int lastRotation;

    public void start(Context context, RotationCallback callback) {
        // Stopping first means a repeated start never leaves an older listener enabled or an older
        // callback reachable.
        stop();
        final Context appContext = context.getApplicationContext();
        this.callback = callback;

        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        orientationListener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                WindowManager windowManager = RotationMonitor.this.windowManager;
                RotationCallback callback = RotationMonitor.this.callback;
                // After stop clears these fields, a late sensor event returns here instead of
                // calling back.
                if (RotationMonitor.this.windowManager == null || callback == null) {
                    return;
                }

                int rotation = windowManager.getDefaultDisplay().getRotation();
                if (rotation != lastRotation) {
                    lastRotation = rotation;
                    callback.onRotationChanged(rotation);
                }
            }
        };
        orientationListener.enable();
        // Seeding with the current rotation means the callback fires only on a later change, not
        // for the starting orientation.
        lastRotation = windowManager.getDefaultDisplay().getRotation();
    }

    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        windowManager = null;
        orientationListener = null;
        callback = null;
    }
}
