/*
 * Parcelable pair of name and url strings, each empty unless given.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class JumpLinkInfo(val name: String = "",
                   val url: String = "") : Parcelable
