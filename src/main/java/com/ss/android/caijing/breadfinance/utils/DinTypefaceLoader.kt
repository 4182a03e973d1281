/*
 * Loads a font from app assets on first call and caches it; if loading throws, null is returned
 * and the next call tries again.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import android.graphics.Typeface

object DinTypefaceLoader {

    private var typeface: Typeface? = null

    fun loadTypeface(context: Context): Typeface? {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.assets, "ttf/DIN-Medium.otf")
            }
        } catch (e: Throwable) {
            //ignore
        }
        return typeface
    }

}
