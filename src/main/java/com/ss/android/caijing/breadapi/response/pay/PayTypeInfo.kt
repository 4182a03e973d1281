/*
 * Parcelable holder for the default payment channel, the allowed channels and the quick pay
 * settings, with every field defaulted.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PayTypeInfo(val default_pay_channel: String = "", //默认支付方式
                       val pay_channels: Array<String> = emptyArray(),//允许支付的方式
                       val quick_pay: QuickPay = QuickPay()): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

}
