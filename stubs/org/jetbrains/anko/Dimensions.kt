// Stands in for Anko's dimension helpers (org.jetbrains.anko), under the names and short names its callers use.
package org.jetbrains.anko

import android.content.Context

/** dp to whole pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** dp to whole pixels. */
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/** dp to whole pixels, from a view's context. */
fun android.view.View.dip(value: Int): Int = context.dip(value)

/** dp to whole pixels, the short name of dip(Float). */
fun Context.a(value: Float): Int = dip(value)

/** The dimension helpers as static calls, under their short class name. */
object p {
    @JvmStatic
    fun a(context: Context, value: Int): Int = context.dip(value)

    @JvmStatic
    fun a(context: Context, value: Float): Int = context.dip(value)
}

/** dp to whole pixels, from a view's context. */
fun android.view.View.dip(value: Float): Int = context.dip(value)
