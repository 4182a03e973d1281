/*
 * Holds a user's payment account details, such as bank cards, auth info, mobile number and
 * password and id flags, as a Parcelable value. Every field has a default, so an instance can be
 * built with no arguments, as OldUserPayInfoResponse does.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR code from the constructor properties.
 */
@Parcelize
class OldUserPayInfo(val code: String = "",
                          val msg: String = "",
                          val cards: List<OldBankCard> = emptyList(),
                          val auth_info: AuthInfo = AuthInfo(),
                          val show_portal: Boolean = false,
                          val jruid: String = "",
                          val pid: String = "",
                          val mobile: String = "", //用户手机号
                          val has_password: Boolean = false,
                          val pay_id_state: String = "",
                          val is_auth: String = "",
                          val has_jruid: String = "",
                          val has_relate_pid: Boolean = false): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

}
