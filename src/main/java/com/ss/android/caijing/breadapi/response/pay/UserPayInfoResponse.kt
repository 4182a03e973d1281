/*
 * Wraps one UserPayInfo, defaulting to an empty one, with parcel code generated by Parcelize.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserPayInfoResponse(val response: UserPayInfo = UserPayInfo()) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
