/*
 * Parcelable pair of date and event strings, both empty by default.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CycleInfo(val date: String = "",
                val event: String = "") : Parcelable
