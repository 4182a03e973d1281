/*
 * Two topic detail kinds, each carrying its integer code in the type property.
 */
package com.ss.android.caijing.breadfinance.topic

import com.meituan.robust.ChangeQuickRedirect

enum class TopicDetailType(val type: Int) {
    WEITOUTIAO(0),
    RECOMMEND(1),
    ;

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
