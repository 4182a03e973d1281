/*
 * Callback for size changes whose default body is empty, so implementers override it only when
 * needed.
 */
package com.ss.android.caijing.breadfinance.home.view

interface OnDimensionChangedListener {
    fun onSizeChanged(w: Int, h: Int) {}
}
