/*
 * Picks a camera index and opens it through the legacy android.hardware.Camera API; openCamera
 * hands the choice to findCameraIndex and returns null when that gives -1.
 */
package com.bytedance.smash.google.zxing.client.android.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * Opens a {@link Camera}.
 */
public final class CameraOpener {

    /**
     * A negative hint asks for the first back-facing camera and falls back to 0 when none faces
     * back. A non-negative hint is returned only if it is below the camera count, otherwise -1.
     * Example: cameras [front, back] with hint -1 give 1, and two cameras with hint 5 give -1.
     */
    public static int findCameraIndex(int indexHint) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w("OpenCameraInterface", "No cameras!");
            return -1;
        }

        boolean explicitRequest = indexHint >= 0;

        int index = indexHint;
        if (!explicitRequest) {
            // Select the first back-facing camera if no explicit camera requested
            index = 0;
            while (index < numCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(index, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                index++;
            }
        }

        if (index < numCameras) {
            return index;
        } else {
            if (explicitRequest) {
                return -1;
            } else {
                // No camera facing back; return the first one
                return 0;
            }
        }
    }

    public static Camera openCamera(int index) {
        int cameraIndex = findCameraIndex(index);

        if (cameraIndex == -1) {
            return null;
        }
        return Camera.open(cameraIndex);
    }
}
