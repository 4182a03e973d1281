/*
 * Holds two shared lists of base URL strings, one entry taken from
 * FinanceApiConstants.API_URL_GATEWAY_PREFIX, plus a helper that removes a single leading plus
 * sign from a string.
 */
package com.ss.android.caijing.breadapi

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.FinanceApiConstants

class BreadApiUrls {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Both lists are mutable ArrayLists exposed as static fields, so a change by any caller is
         * seen by every reader.
         */
        @JvmField
        val hosts = arrayListOf(
                "http://main.example",
                FinanceApiConstants.API_URL_GATEWAY_PREFIX,
                "http://10.16.58.15:7777",
                "http://10.8.23.86:7777")

        @JvmField
        val payHosts = arrayListOf(
                "http://10.16.58.15:7777",
                "http://10.8.23.86:7777",
                "https://pay.example",
                "https://pay-test.example")

        @JvmStatic
        fun stripLeadingPlus(value: String): String {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 3, arrayOf(String::class.java), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 3, arrayOf(String::class.java), String::class.java) as String
            }
            // Empty input and input without a leading plus come back unchanged; only one plus is
            // removed, so "+12" gives "12" and "++3" gives "+3".
            return if (TextUtils.isEmpty(value) || !value.startsWith("+"))
                value
            else
                value.substring(1, value.length)
        }

    }
}
