/*
 * Names the five level codes, 1 through 5, that VipInfo.level documents, with each code stored in
 * level.
 */
package com.ss.android.caijing.breadapi.response.vip

import com.meituan.robust.ChangeQuickRedirect

enum class VipLevel constructor(val level : Int) {
    NORMAL(1),
    SILVER(2),
    GOLD(3),
    PLATINUM(4),
    DIAMOND(5);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
