/*
 * Adapts a Kotlin lambda to PopupWindow's dismiss listener, calling it on each dismissal.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.widget.PopupWindow

class DismissCallbackListener(
    private val onDismiss: () -> Unit
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        onDismiss.invoke()
    }
}
