package com.ss.android.caijing.breadfinance

import android.view.View

/**
 * Adapts a Kotlin function to [View.OnClickListener].
 */
class LambdaClickListener(private val listener: (view: View) -> Unit): View.OnClickListener {

    /**
     * Passes the clicked view through unchanged.
     */
    override fun onClick(view: View) {
        listener(view)
    }

}
