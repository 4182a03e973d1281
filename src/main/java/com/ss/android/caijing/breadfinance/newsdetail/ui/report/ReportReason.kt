/*
 * Holds one report option as a mutable data object: a numeric type, display texts, a remark, a
 * selection flag and a list of nested options of the same class. ReportDialog.showReasons clears
 * isSelected on each top-level option before passing the list to its adapter. The String setters
 * of title, detail, remark and summary begin with the PatchProxy guard and otherwise only store
 * the value.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.report

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReportReason {

    companion object {
        /**
         * Static field that every PatchProxy call in this class passes in.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * 类型
     */
    var type: Int = 0

    /**
     * 每一条选项的标题
     */
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 5647, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 5647, arrayOf(String::class.java), Void.TYPE)
                return
            }
            // The backing field is written only when PatchProxy does not take over the call.
            field = value
        }

    var detail: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 5648, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 5648, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * tip is a val with no setter, so Kotlin code cannot reassign it after construction.
     */
    val tip : String = ""

    /**
     * 子选项
     */
    val children: ArrayList<ReportReason> = ArrayList()

    /**
     * 该条目标记
     */
    var remark: String = ""
        set(value) {
            // Same guard-then-store pattern as title and detail.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 5651, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 5651, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * summary has no KDoc, and its setter follows the same guard-then-store pattern.
     */
    var summary: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 5652, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 5652, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

}
