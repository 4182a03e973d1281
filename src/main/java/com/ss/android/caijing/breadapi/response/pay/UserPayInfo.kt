/*
 * Carries a code, a message and nested pay type, user and merchant records, all defaulted, with
 * parcel code generated by Parcelize.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserPayInfo(
    val code: String = "",
    val msg: String = "",
    val paytype_info: PayTypeInfo = PayTypeInfo(),
    val user_info: UserInfo = UserInfo(),
    val merchant_info: MerchantInfo = MerchantInfo()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
