/*
 * Watches the accelerometer and calls StableCallback.onStable once the device has been still for
 * over 500 ms after moving or after start. state 0 means no baseline yet, 1 still and 2 moving.
 * Readings are truncated to whole numbers and compared with the previous one. active allows one
 * callback per movement, and while suspended, events reset the baseline instead.
 */
package com.ss.android.lark.qrcode.scan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ss.android.lark.qrcode.CameraScanner;

public class FocusSensorListener implements SensorEventListener {

	private long lastChangeTime = 0;
	boolean suspended = false;
	boolean active = false;
	private int state = 0;
	private SensorManager sensorManager;
	private Sensor sensor;
	private StableCallback callback;
	private int lastX;
	private int lastY;
	private int lastZ;

	public interface StableCallback {
		void onStable();
	}

	public void setCallback(StableCallback callback) {
		this.callback = callback;
	}

	public FocusSensorListener() {
		sensorManager = (SensorManager) CameraScanner.getContext().getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == null) {
			return;
		}
		if (suspended) {
			reset();
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			int x = (int) event.values[0];
			int y = (int) event.values[1];
			int z = (int) event.values[2];

			long now = System.currentTimeMillis();

			if (state != 0) {
				// Just finding deviations from current state (x, y, z)
				// Or get moving time
				int dx = Math.abs(lastX - x);
				int dy = Math.abs(lastY - y);
				int dz = Math.abs(lastZ - z);

				// A change of 1 on two axes gives about 1.41 and counts as movement, while a
				// change of 1 on one axis gives 1.0 and does not.
				double magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
				if (magnitude >= 1.4) {
					state = 2;
				} else {
					if (state == 2) {
						// Record moving finish time
						lastChangeTime = now;
						active = true;
					}

					// No change for a while, then declare as stable
					if (now - lastChangeTime > 500 && active && !suspended) {
						if (callback != null) {
							// Cleared before the callback, so it fires once until another movement
							// ends or start runs again.
							active = false;
							callback.onStable();
						}
					}
					state = 1;
				}
			} else {
				lastChangeTime = now;
				state = 1;
			}

			lastX = x;
			lastY = y;
			lastZ = z;
		}
	}

	public void suspend() {
		suspended = true;
	}

	public void resumeDetection() {
		suspended = false;
	}

	/**
	 * After the reset, the first reading stores the baseline time, and because active is set, a
	 * callback follows once 500 ms pass without movement.
	 */
	public void start() {
		reset();
		active = true;
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void stop() {
		sensorManager.unregisterListener(this, sensor);
		active = false;
	}

	private void reset() {
		state = 0;
		lastX = 0;
		lastY = 0;
		lastZ = 0;
	}
}
