/*
 * Bundles a response code and message with card, agreement, user and process details; the nested
 * fields default to empty instances rather than null.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Bank(
    val code: String = "",
    val msg: String = "",

    val card_info: CardBinInfo = CardBinInfo(),
    val user_agreement_list: List<UserAgreement> = emptyList(),
    val user_info: UserInfo = UserInfo(),
    val process_info: ProcessInfo = ProcessInfo()

) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

}
