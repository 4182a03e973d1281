/*
 * Manages the scan screen's side services for CaptureActivity. init registers the network
 * receiver, the shake detector and the QrCodeManager callback, and onDestroy undoes them. onResume
 * and onPause start and stop the shake, light and rotation listeners. Camera scans arrive through
 * resultOpener and go to openResult, while album picks are decoded in handleAlbumResult. init must
 * run before onResume, which uses shakeDetector without a null check.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.router.Router;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.qrcode.R;

import java.util.ArrayList;

/**
 * The parts of the scan screen around the camera: network changes, refocusing on a shake or a tap
 * in the scan area, the light switch in the dark, restarting the camera when the display turns,
 * pictures picked from the album, and opening what a scan found (a link in its page, any other text
 * in TextShowActivity).
 */
public class CaptureHelper {
    /** Below this many lux the light switch is offered; above BRIGHT_LUX it goes again. */
    private static final float DARK_LUX = 10f;
    /**
     * Between the two thresholds nothing changes, so a reading that wavers around one value does
     * not make the switch flicker. For example, 50 lux leaves it as it is.
     */
    private static final float BRIGHT_LUX = 100f;

    private final CaptureActivity activity;
    private ShakeDetector shakeDetector;
    private final RotationMonitor rotationMonitor = new RotationMonitor();
    private SensorManager sensorManager;
    private View scanAreaView;
    private DecoratedBarcodeView barcodeView;
    private AlertDialog disableDialog;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the sticky broadcast that is delivered at registration, so only real changes
            // are reported.
            if (!isInitialStickyBroadcast()) {
                activity.onNetworkChanged(NetworkUtils.isNetworkAvailable(activity));
            }
        }
    };

    private final SensorEventListener lightListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float lux = event.values[0];
            // The switch is not offered while the mask is visible, but it is hidden whatever the
            // mask state.
            if (lux < DARK_LUX && !activity.isMaskVisible()) {
                activity.showLightSwitch();
            } else if (lux > BRIGHT_LUX) {
                activity.hideLightSwitch();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Held in a field so the same instance is set in init and cleared in onDestroy.
     */
    private final ResultCallback resultOpener = new ResultCallback() {
        @Override
        public void onResult(Result result) {
            openResult(result);
        }
    };

    public CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public void init() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(activity);
        shakeDetector.setListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                activity.restartFocus();
            }
        });
        // Paired with unregisterReceiver in onDestroy.
        activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        QrCodeManager.getInstance().setCallback(resultOpener);
    }

    /**
     * Scanning is switched off by settings: the hint's button closes the screen.
     */
    public void showDisableHint(int messageResId, int sureResId) {
        // Kept for dismissal in onDestroy. It cannot be cancelled, so its button is the only way
        // out.
        disableDialog = new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(sureResId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    public void bindScanAreaView(View view) {
        scanAreaView = view;
    }

    public void bindBarcodeView(DecoratedBarcodeView view) {
        barcodeView = view;
    }

    /**
     * A tap inside the scan area refocuses, unless the mask covers the preview.
     */
    public void bindTouchView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Other touch actions, taps under the mask, and taps when no scan area is bound
                // are passed on unhandled.
                if (event.getAction() != MotionEvent.ACTION_UP || activity.isMaskVisible() || scanAreaView == null) {
                    return false;
                }
                Rect area = new Rect();
                // getHitRect gives the area in its parent's coordinates, and the tap uses the
                // touch view's coordinates, so the check matches when both share one frame.
                scanAreaView.getHitRect(area);
                if (area.contains((int) event.getX(), (int) event.getY())) {
                    activity.restartFocus();
                    return true;
                }
                return false;
            }
        });
    }

    public void onResume() {
        shakeDetector.start();
        // Without a light sensor the switch is never offered automatically.
        Sensor light = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            sensorManager.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
        rotationMonitor.start(activity, new RotationCallback() {
            @Override
            public void onRotationChanged(int rotation) {
                // Reopening the camera gives it the new display orientation.
                if (barcodeView != null) {
                    // pause comes first because resume does nothing while the camera is open.
                    barcodeView.pause();
                    barcodeView.resume();
                }
            }
        });
    }

    public void onPause() {
        shakeDetector.stop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(lightListener);
        }
        rotationMonitor.stop();
    }

    public void onDestroy() {
        activity.unregisterReceiver(networkReceiver);
        QrCodeManager.getInstance().clearCallback();
        if (disableDialog != null && disableDialog.isShowing()) {
            disableDialog.dismiss();
        }
    }

    /**
     * The album hands back the picked pictures as "extra_images"; the first one is decoded. A
     * picture with no code, or with a link to an unsupported app, shows the picture problem.
     */
    public void handleAlbumResult(Intent data) {
        // With no data or an empty list, path is null and is still passed to the decoder, whose
        // callback reports the outcome.
        ArrayList<String> images = data == null ? null : data.getStringArrayListExtra("extra_images");
        String path = images == null || images.isEmpty() ? null : images.get(0);
        QrCodeManager.getInstance().startDecodeFile(path, new ResultCallback() {
            @Override
            public void onResult(Result result) {
                // The callback may arrive after the screen has started closing, and then it is
                // dropped.
                if (activity.isFinishing()) {
                    return;
                }
                if (!result.isSuccess()) {
                    activity.showPictureProblem();
                } else if (result.isBadFlowUrl()) {
                    ToastUtils.showToast(activity, R.string.qrcode_format_not_support);
                    activity.showPictureProblem();
                } else {
                    // On success, scanning stops before the reminder shows, the result is
                    // delivered, and both reports are sent.
                    activity.finishScanning();
                    activity.showRemindJump();
                    QrCodeManager.getInstance().deliverResult(activity, result);
                    QrCodeTracker.reportQrResult(result);
                    QrCodeTracker.reportJump(result);
                }
            }
        });
    }

    private void openResult(Result result) {
        // Failed camera scans are ignored here.
        if (!result.isSuccess()) {
            return;
        }
        Intent intent;
        if (result.needJump()) {
            String url = result.getJumpUrl();
            // The in-app router is tried first, and ACTION_VIEW is used when it builds no intent.
            intent = Router.buildRoute(activity, url).buildIntent();
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        } else {
            intent = new Intent(activity, TextShowActivity.class);
            // Non-link results show their raw data string as text.
            intent.putExtra("text_show_key", result.getDataStr());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, R.string.qrcode_format_not_support);
        }
    }
}
