/*
 * Holds an action's time, text, icon and URL as private fields that start at 0 or empty, readable
 * only through getters.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model

class ActionInfo {
    fun getActionText(): String {
        return this.actionText
    }

    fun getActionIcon(): String {
        return this.actionIcon
    }

    fun getActionUrl(): String {
        return this.actionUrl
    }

    private var actionTime: Long = 0
    private var actionText: String = ""
    private var actionIcon: String = ""
    private var actionUrl: String = ""

    fun getActionTime(): Long {
        return this.actionTime
    }
}
