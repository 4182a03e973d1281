/*
 * Parcelable holder of a column's id, name, title and cover URL; omitted values default to 0 or an
 * empty string.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ColumnDetailResponse(val column_id: Long = 0,
                           val column_name: String = "",
                           val column_title: String = "",
                           val cover_url: String = "") : Parcelable
