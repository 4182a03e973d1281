/*
 * Sets a TextView's text size in pixels, density-independent pixels or scaled pixels by passing
 * the matching TypedValue unit.
 */
package com.ss.android.caijing.breadfinance

import android.util.TypedValue
import android.widget.TextView

fun TextView.setTextSizePx(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

fun TextView.setTextSizeDp(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)

/**
 * Scaled pixels, which follow the user's font-scale setting.
 */
fun TextView.setTextSizeSp(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
