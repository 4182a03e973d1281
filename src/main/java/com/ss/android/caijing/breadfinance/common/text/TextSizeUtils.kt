/*
 * Sets a TextView's text size in raw pixels from a dimension resource, so the value returned by
 * getDimension is used as is.
 */
package com.ss.android.caijing.breadfinance.common.text

import android.content.Context
import android.support.annotation.DimenRes
import android.util.TypedValue
import android.widget.TextView

internal fun TextView.setTextSizeFromDimen(context: Context, @DimenRes id: Int) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(id))
}
