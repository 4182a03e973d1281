package com.ss.android.lark.qrcode.widget;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * How far a back-camera frame must turn to stand upright on the screen: 90 in portrait, 270 in
 * reverse portrait, 0 in landscape and 180 in reverse landscape (the sensor lies landscape).
 */
public class OrientationHelper {
    public static int getRotation(Context context) {
        if (context == null) {
            return 90;
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager != null ? manager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }
}
