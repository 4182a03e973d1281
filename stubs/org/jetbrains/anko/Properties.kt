// Stands in for Anko's view property setters as static calls (org.jetbrains.anko), under the short class name its callers use.
package org.jetbrains.anko

import android.support.v4.content.ContextCompat
import android.view.View

object q {
    /** Background colour from a colour resource. */
    @JvmStatic
    fun b(view: View, colorRes: Int) = view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))

    /** The image a view shows, from a bitmap. */
    @JvmStatic
    fun a(view: android.widget.ImageView, bitmap: android.graphics.Bitmap?) = view.setImageBitmap(bitmap)
}
