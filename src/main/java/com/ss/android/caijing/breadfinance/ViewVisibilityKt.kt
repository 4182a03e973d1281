/*
 * Visibility checks: the visibility flag alone, or whether any part is on screen.
 */
package com.ss.android.caijing.breadfinance

import android.graphics.Rect
import android.view.View

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.isVisibleOnScreen(rect: Rect) = getGlobalVisibleRect(rect)
