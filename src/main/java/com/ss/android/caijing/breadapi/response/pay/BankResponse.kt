package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The banks whose debit cards can be bound.
 */
@Parcelize
class BankResponse(
    val code: String = "",
    val msg: String = "",
    val debit_banks: List<BankInfo> = emptyList()
) : Parcelable
