/*
 * Wraps a QRCodeView found in an Activity behind static methods, passing decoded scan text to one
 * ResultCallback and refocusing the camera when the device stops moving. init stores the activity,
 * view and callback before building the FocusSensorListener, whose constructor reads the activity
 * through getContext, so that order is required. Calls run init, then resume, pause or stop, then
 * release; all state is static, shared process-wide and cleared by release.
 */
package com.ss.android.lark.qrcode;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.ss.android.lark.qrcode.scan.FocusSensorListener;
import com.ss.android.lark.qrcode.widget.QRCodeView;
import com.ss.android.lark.qrcode.widget.CameraPreview;

public class CameraScanner {

	private static final String TAG = "a";

	/**
	 * getContext returns this, and FocusSensorListener and DecodeTask read their context through
	 * it, so it must be set before either is built or run.
	 */
	private static Activity activity;
	private static QRCodeView qrCodeView;
	private static ResultCallback resultCallback;
	private static FocusSensorListener sensorListener;

	public interface ResultCallback {
		void onResult(String result);
	}

	public static Context getContext() {
		return activity;
	}

	public static void init(final Activity activity, int resId, ResultCallback callback) {
		CameraScanner.activity = activity;
		qrCodeView = (QRCodeView) activity.findViewById(resId);
		CameraScanner.resultCallback = callback;
		qrCodeView.setDelegate(new QRCodeView.Delegate() {
			@Override
			public void onScanResult(String result) {
				if (resultCallback != null) {
					resultCallback.onResult(result);
				}
			}

			@Override
			public void onOpenCameraError() {
				Log.e(TAG, "打开相机出错");
			}
		});

		setupAutoFocus();
	}

	public static CameraPreview getCameraPreview() {
		return qrCodeView.getCameraPreview();
	}

	public static Camera getCamera() {
		return qrCodeView.getCamera();
	}

	/**
	 * Motion detection starts before scanning; the first still reading sets a baseline, and an
	 * initial focus follows once 500 ms pass without movement.
	 */
	public static void resume() {
		if (sensorListener != null) {
			sensorListener.start();
		}
		qrCodeView.startScan();
	}

	public static void pause() {
		qrCodeView.stopScan();
	}

	public static void stop() {
		if (sensorListener != null) {
			sensorListener.stop();
		}
		qrCodeView.stopCamera();
	}

	/**
	 * After this, resume, pause, stop and both camera getters dereference a null view, so init
	 * must run again before any of them.
	 */
	public static void release() {
		qrCodeView.onDestroy();
		activity = null;
		sensorListener = null;
		resultCallback = null;
		qrCodeView = null;
	}

	// Refocuses the camera whenever the device comes to rest after moving.
	private static void setupAutoFocus() {
		sensorListener = new FocusSensorListener();

		if (sensorListener != null) {
			sensorListener.setCallback(new FocusSensorListener.StableCallback() {
				@Override
				public void onStable() {
					if (qrCodeView != null) {
						qrCodeView.autoFocus(new Camera.AutoFocusCallback() {
							@Override
							public void onAutoFocus(boolean success, Camera camera) {
								if (sensorListener != null) {
									sensorListener.suspend();
								}

								if (qrCodeView != null) {
									qrCodeView.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (sensorListener != null) {
												sensorListener.resumeDetection();
											}
										}
									}, 500);
								}
							}
						});
					}
				}
			});
		}
	}
}
