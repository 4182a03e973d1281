package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A bank that cards can be bound from, with its per-payment and daily limits (in cents).
 */
@Parcelize
class BankInfo(
    val display_name: String = "",
    val icon_url: String = "",
    val single_limit: Limit = Limit(),
    val daily_limit: Limit = Limit()
) : Parcelable
