package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a bank-card query tells of the card: its number, the bank's display name and, once bound,
 * the bound card's id. All empty by default.
 */
@Parcelize
class CardBinInfo(
    val card_no: String = "",
    val front_bank_code_name: String = "",
    val bind_card_id: String = ""
) : Parcelable
