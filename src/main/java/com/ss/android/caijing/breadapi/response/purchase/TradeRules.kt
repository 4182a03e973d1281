/*
 * Pairs a name with a url string, both empty by default, as a @Parcelize Parcelable.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class TradeRules(
    val name: String = "",
    val url: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
