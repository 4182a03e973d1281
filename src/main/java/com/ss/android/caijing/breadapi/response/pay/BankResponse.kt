package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * The banks the gateway supports for binding a card, with its result code and message.
 */
class BankResponse(
    val code: String = "",
    val msg: String = "",
    val bank_list: List<OldCardBinInfo> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
        parcel.writeTypedList(bank_list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankResponse> = object : Parcelable.Creator<BankResponse> {
            override fun createFromParcel(parcel: Parcel): BankResponse = BankResponse(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.createTypedArrayList(OldCardBinInfo.CREATOR) ?: emptyList())

            override fun newArray(size: Int): Array<BankResponse?> = arrayOfNulls(size)
        }
    }
}
