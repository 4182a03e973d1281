/*
 * Picks candidate only when it is strictly positive; 0.0, negatives and NaN yield fallback.
 */
package com.ss.android.caijing.breadfinance

fun fallbackIfNotPositive(fallback: Double, candidate: Double): Double {
    return if (candidate > 0) candidate else fallback
}
