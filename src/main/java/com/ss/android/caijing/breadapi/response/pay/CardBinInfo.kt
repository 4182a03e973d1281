package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the gateway knows of a card number: its bank, the card type, and once bound, its id.
 */
@Parcelize
class CardBinInfo(
    val card_no: String = "",
    val card_type: String = "",
    val bank_code: String = "",
    val bank_name: String = "",
    val front_bank_code: String = "",
    val front_bank_code_name: String = "",
    val icon_url: String = "",
    val bind_card_id: String = ""
) : Parcelable
