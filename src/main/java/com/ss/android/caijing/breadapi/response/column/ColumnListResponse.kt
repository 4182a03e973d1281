/*
 * Parcelable result holding lists of cards, card indexes and sub-column entries, plus a has_more
 * flag and an integer offset.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ColumnListResponse(
    val cards: List<ColumnCard> = emptyList(),
    val cards_index: List<CardIndex> = emptyList(),
    val has_more: Boolean = false,
    val offset: Int = 0,
    val sub_column_list: List<ColumnInfo> = emptyList()) : Parcelable
