/*
 * Declares adding views over content, with or without FrameLayout layout params, and removing one
 * view or all of them.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.a

import android.view.View
import android.widget.FrameLayout

interface OverlayHost {
    fun addOverlay(view: View)
    fun addOverlay(view: View, params: FrameLayout.LayoutParams)
    fun clearOverlay()
    fun removeOverlay(view: View)
}
