/*
 * Lazily loads one DIN-Medium typeface from the app assets and caches it in the object for all
 * later calls.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import android.graphics.Typeface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FontManager {

    private var typeface: Typeface? = null

    fun getTypeface(context: Context): Typeface? {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 8482, arrayOf(Context::class.java), Typeface::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 8482, arrayOf(Context::class.java), Typeface::class.java) as Typeface?
        }
        // Any load failure is swallowed and null is returned; because the cache stays null, the
        // next call tries to load again.
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.assets, "ttf/DIN-Medium.otf")
            }
        } catch (t: Throwable) {
        }
        return typeface
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
