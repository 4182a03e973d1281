/*
 * Extends android.location.Address with the speed, the altitude and three accuracy values of the
 * fix it came from. Each is a plain field with a getter and a setter.
 */
package com.bytedance.location.common;

import android.location.Address;

import java.util.Locale;

/**
 * An address that also carries the fix it came from: speed, accuracies and altitude.
 */
public class Address2 extends Address {
    /**
     * All five fields stay 0 until set. Nothing here derives one accuracy from the others or
     * checks any value's range.
     */
    private float speed;
    private float accuracy;
    private double altitude;
    private float verticalAccuracy;
    private float horizontalAccuracy;

    public Address2(Locale locale) {
        super(locale);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }
}
