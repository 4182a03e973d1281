package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.widget.Toast

/**
 * Short toasts; an empty text or a missing context shows nothing.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        if (context == null || text.isNullOrEmpty()) {
            return
        }
        Toast.makeText(context.applicationContext ?: context, text, Toast.LENGTH_SHORT).show()
    }
}

fun showToast(context: Context?, text: String?) = ToastUtils.showToast(context, text)
