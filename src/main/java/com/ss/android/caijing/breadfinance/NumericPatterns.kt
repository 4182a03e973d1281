/*
 * Supplies one shared, precompiled regex for checking that a string looks numeric.
 */
package com.ss.android.caijing.breadfinance

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NumericPatterns {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getNumberRegex(): Regex {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1497, arrayOf<Class<*>>(), Regex::class.java)) {
                return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1497, arrayOf<Class<*>>(), Regex::class.java)) as Regex
            }
            return numberRegex
        }

        /**
         * An optional leading sign followed by any run of digits and dots, so "-12.5" and ".5"
         * match but "1e5" and "12a" do not; more than one dot is still accepted.
         */
        private val numberRegex = "^[-+]?[.\\d]*$".toRegex()

    }

}
