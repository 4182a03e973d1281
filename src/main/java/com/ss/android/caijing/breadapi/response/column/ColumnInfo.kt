/*
 * Parcelable sub-column entry with an id, title, description and type, plus a list of Article
 * items that is empty by default.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import com.ss.android.caijing.breadapi.response.feeds.Article
import kotlinx.android.parcel.Parcelize

@Parcelize
class ColumnInfo(
    val sub_column_id: Long = 0,
    val title: String = "",
    val desc: String = "",
    val type: String = "",
    val groups: List<Article> = emptyList()) : Parcelable
