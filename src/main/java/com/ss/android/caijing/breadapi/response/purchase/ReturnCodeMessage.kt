/*
 * Carries a return code and two message strings, defaulting to zero and empty, as a @Parcelize
 * Parcelable.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ReturnCodeMessage(
    val ret_code: Int = 0,
    val ret_msg: String = "",
    val ret_user_msg: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
