/*
 * Parcelable summary of one sub-column with an id, text fields, a type, and read and talk counts.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ColumnCard(
    val sub_column_id: Long = 0,
    val title: String = "",
    val cover_url: String = "",
    val desc: String = "",
    val type: String = "",
    val read_count: Long = 0,
    val talk_count: Long = 0) : Parcelable
