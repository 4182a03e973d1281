/*
 * Receives the new display rotation whenever RotationMonitor sees it change.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

public interface RotationCallback {
    void onRotationChanged(int rotation);
}
