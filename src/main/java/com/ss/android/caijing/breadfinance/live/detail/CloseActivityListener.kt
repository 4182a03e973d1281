/*
 * Finishes the context's Activity on click; a non-Activity context makes the click do nothing.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.app.Activity
import android.content.Context
import android.view.View

class CloseActivityListener(
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (context as? Activity)?.finish()
    }
}
