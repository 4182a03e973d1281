/*
 * Pairs three constants with the integer ids 0, 1 and 2; AssetCard defaults info_type to NO_VIEW's
 * 0.
 */
package com.ss.android.caijing.breadapi.response.home

import com.meituan.robust.ChangeQuickRedirect

enum class AssetInfoType(val id:Int) {
    NO_VIEW(0), PRODUCT(1), ASSET(2);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
