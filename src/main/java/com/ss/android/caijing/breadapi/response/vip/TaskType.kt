/*
 * Lists task kinds, each carrying an integer code in type; READ_ARTICLE, with 4, is the only one.
 */
package com.ss.android.caijing.breadapi.response.vip

import com.meituan.robust.ChangeQuickRedirect

enum class TaskType constructor(val type : Int) {
    READ_ARTICLE(4);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
