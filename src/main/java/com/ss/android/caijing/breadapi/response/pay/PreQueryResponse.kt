/*
 * Parcelable wrapper that holds one JSONStringResponse under response, which defaults to one built
 * with no arguments.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PreQueryResponse(val response: JSONStringResponse = JSONStringResponse()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
