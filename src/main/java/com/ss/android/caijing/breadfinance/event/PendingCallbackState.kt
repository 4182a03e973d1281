/*
 * Holds a UserInfo2 callback and an index; index starts at -1 and has no setter, so getIndex
 * returns -1.
 */
package com.ss.android.caijing.breadfinance.event

import com.ss.android.caijing.breadfinance.account.UserInfoTask

class PendingCallbackState : BaseState() {
    private var callback: UserInfoTask.UserInfo2? = null
    private var index: Int = -1

    companion object

    fun getIndex(): Int = index

    fun setCallback(callback: UserInfoTask.UserInfo2?) {
        this.callback = callback
    }
}
