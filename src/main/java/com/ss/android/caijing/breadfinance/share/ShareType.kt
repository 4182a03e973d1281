/*
 * Lists three share targets, each holding a fixed integer (0, 1 or 2) that getType returns.
 */
package com.ss.android.caijing.breadfinance.share

import com.meituan.robust.ChangeQuickRedirect

public enum class ShareType constructor(private val type: Int) {
    WEIXIN(0),
    QQ(1),
    BY_USER(2);

    public final fun getType(): Int {
        return type
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
