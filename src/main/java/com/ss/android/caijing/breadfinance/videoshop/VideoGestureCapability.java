/*
 * Declares the gesture-enabled query that VideoGestureLayer answers.
 */
package com.ss.android.caijing.breadfinance.videoshop;

public interface VideoGestureCapability extends com.ss.android.videoshop.a.g {
    boolean isGestureEnabled();
}
