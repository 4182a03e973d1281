/*
 * Bundles purchase details, payment details and a return code into one Parcelable response, with
 * parcel code generated by @Parcelize.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseResponse(
    val purchase_info: PurchaseInfo = PurchaseInfo(),
    val pay_info: PayInfo = PayInfo(),
    val ret_code_msg: ReturnCodeMessage = ReturnCodeMessage()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
