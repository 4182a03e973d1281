/*
 * Pairs a user id with an avatar, both set at construction and read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model

class DiggUser(private var userId: String, private var avatar: String) {
    fun getUserId(): String {
        return this.userId
    }

    fun getAvatar(): String {
        return this.avatar
    }
}
