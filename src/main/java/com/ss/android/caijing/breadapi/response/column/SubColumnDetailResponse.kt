/*
 * Holds a column's details (name, description, images, timestamps, counters and creator) as
 * read-only properties that @Parcelize turns into Parcel read and write code. Any field the caller
 * leaves out falls back to 0 or an empty string.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubColumnDetailResponse(
        val forum_id: Long = 0,
        val forum_name: String = "",
        val description: String = "",//简介信息
        val avatar_url: String = "",
        val banner_url: String = "",
        val modify_time: Long = 0,
        val create_time: Long = 0,
        val follower_count: Int = 0,//订阅人数
        val read_count: Int = 0,//阅读量
        val talk_count: Int = 0,//动态数量
        val creator_id: Long = 0,//创建者id
        val creator_name: String = ""//创建者名称
) : Parcelable {

    /**
     * Returning 0 tells Android that the flattened object carries no file descriptors.
     */
    override fun describeContents() = 0
}
