package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The answer to checking or binding a card. "CD0000" is success; processInfo carries the binding
 * process the next steps refer to; a bound card comes with its id and the holder.
 */
@Parcelize
class BindCardResponse(val response: BindCardResult = BindCardResult()) : Parcelable

@Parcelize
class BindCardResult(
    val code: String = "",
    val msg: String = "",
    val processInfo: ProcessInfo = ProcessInfo(),
    val card_info: CardBinInfo = CardBinInfo(),
    val user_info: UserInfo = UserInfo()
) : Parcelable
