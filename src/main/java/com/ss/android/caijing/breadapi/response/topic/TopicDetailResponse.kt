/*
 * Holds a topic's detail values as read-only properties, each defaulting to 0 or an empty string;
 * @Parcelize generates the Parcel writing and reading for all twelve constructor properties.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class TopicDetailResponse(

        val forum_id: Long = 0,
        val forum_name: String = "",
        val description: String = "",
        val avatar_url: String = "",
        val banner_url: String = "",
        val modify_time: Long = 0,
        val create_time: Long = 0,
        val follower_count: Int = 0,
        val read_count: Int = 0,
        val talk_count: Int = 0,
        val creator_id: Long = 0,
        val creator_name: String = "") : Parcelable
