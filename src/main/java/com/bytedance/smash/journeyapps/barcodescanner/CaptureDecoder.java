/*
 * Connects CaptureActivity's lifecycle to a DecoratedBarcodeView. The activity must forward
 * initializeFromIntent from onCreate, along with onResume, onPause, onRequestPermissionsResult,
 * onDestroy and onSaveInstanceState. The camera runs only after the CAMERA permission is granted,
 * and it is requested at most once per instance. The camera facing comes from the intent and is
 * overridden by saved state, so it survives a recreation.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

/**
 * Runs the barcode view for CaptureActivity: the camera follows the activity's resume and pause
 * once the camera permission is granted, and the camera facing survives a recreation.
 */
public class CaptureDecoder {
    private static final int CAMERA_PERMISSION_REQUEST = 250;
    private static final String SAVED_CAMERA_FACING = "SAVED_CAMERA_FACING";
    private static final String EXTRA_CAMERA_FACING = "SCAN_CAMERA_FACING";

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private int cameraFacing = -1;
    private boolean askedPermission;
    private boolean destroyed;

    public CaptureDecoder(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        // Keeps the screen on while this window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int facing = intent != null ? intent.getIntExtra(EXTRA_CAMERA_FACING, -1) : -1;
        if (savedInstanceState != null) {
            // A saved value overrides the intent's. For example, an intent facing of 1 followed by
            // a saved 0 opens facing 0.
            facing = savedInstanceState.getInt(SAVED_CAMERA_FACING, facing);
        }
        // -1 means no facing was given, so the view keeps its default.
        if (facing != -1) {
            setCameraFacing(facing);
        }
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
        barcodeView.setCameraFacing(cameraFacing);
    }

    public void decodeSingle(ResultCallback callback) {
        barcodeView.decodeSingle(callback);
    }

    public void stopDecoding() {
        barcodeView.stopDecoding();
    }

    public void restartFocus() {
        barcodeView.restartFocus();
    }

    public void onResume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else if (!askedPermission) {
            askedPermission = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as not granted. destroyed stops a late answer from starting
        // the camera for a finished activity.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && !destroyed) {
            barcodeView.resume();
        }
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves -1 when no facing was ever set, which restores as the default.
        outState.putInt(SAVED_CAMERA_FACING, cameraFacing);
    }
}
