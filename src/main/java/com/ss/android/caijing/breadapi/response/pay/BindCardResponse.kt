package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The gateway's answer to a card check or bind; code "CD0000" means success.
 */
@Parcelize
class BindCardResponse(val response: BindCardInfo = BindCardInfo()) : Parcelable

@Parcelize
class BindCardInfo(
    val code: String = "",
    val msg: String = "",
    @SerializedName("process_info")
    val processInfo: ProcessInfo = ProcessInfo(),
    val card_info: CardBinInfo = CardBinInfo(),
    val user_info: UserInfo = UserInfo()
) : Parcelable
