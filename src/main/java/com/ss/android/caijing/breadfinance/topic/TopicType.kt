/*
 * Integer codes for kinds of topic list. MoreTopicActivity passes ALGORITHM_RECOMMENDED (7) and
 * TOP_AND_LATEST (5) to its two tabs.
 */
package com.ss.android.caijing.breadfinance.topic

import com.meituan.robust.ChangeQuickRedirect

enum class TopicType(val type: Int) {
    NORMAL(0),
    SELECTED(1),
    TOP(2),
    LATEST(3),
    TOP_AND_SELECTED(4),
    TOP_AND_LATEST(5),
    IN_FEED(6),
    ALGORITHM_RECOMMENDED(7),
    ;

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
