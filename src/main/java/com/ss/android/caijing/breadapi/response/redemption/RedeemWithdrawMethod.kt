/*
 * Describes one withdrawal channel for a redemption and moves it through a Parcel: the bank card
 * details, a redemption limit and a selection flag. writeToParcel emits eight strings, one long
 * and one int, and RedeemWithdrawMethodCreator reads them in identical order. RedemptionResponse
 * relies on both methods when it parcels its withdraw_method_list. As elsewhere in this package,
 * writeToParcel and createFromParcel first check PatchProxy and dispatch through it when a
 * replacement is reported.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * is_selected is the only var, so a selection can be toggled on an instance that is already built.
 * The other nine properties are fixed at construction.
 */
class RedeemWithdrawMethod(
        //   赎回提现渠道
        val channel: String = "",
        //   赎回提现描述标题
        val name: String = "",
        //   赎回提现描述
        val explain: String = "",
        //   银行卡的ID
        val bank_card_id: String = "",
        //   银行卡卡号
        val card_no: String = "",
        //   银行的标识代码
        val bank_code: String = "",
        //   银行的名字
        val bank_name: String = "",
        //   银行卡图标
        val icon_url: String = "",
        //   赎回的限额
        val max_redeem_vol: Long = 0,
        //是否选中
        var is_selected: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemWithdrawMethod> = RedeemWithdrawMethodCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1276, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1276, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            // Eight strings go first, in declaration order, followed by the long limit and the
            // flag. The creator below depends on exactly this sequence.
            dest.writeString(this.channel)
            dest.writeString(this.name)
            dest.writeString(this.explain)
            dest.writeString(this.bank_card_id)
            dest.writeString(this.card_no)
            dest.writeString(this.bank_code)
            dest.writeString(this.bank_name)
            dest.writeString(this.icon_url)
            dest.writeLong(this.max_redeem_vol)
            // Here is_selected travels as an int: true is written as 1 and false as 0.
            dest.writeInt((if (this.is_selected) 1 else 0))
        }
    }

    class RedeemWithdrawMethodCreator : Parcelable.Creator<RedeemWithdrawMethod> {
        override fun createFromParcel(`in`: Parcel): RedeemWithdrawMethod {
            return if (PatchProxy.isSupport(arrayOf(`in`), this, changeQuickRedirect, false, 1277, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(`in`), this, changeQuickRedirect, false, 1277, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as RedeemWithdrawMethod
            } else {
                // Arguments map by position to the constructor: eight strings, then the long
                // limit, then the int turned back into a Boolean. Any non-zero value counts as
                // true, so 1 gives true and 0 gives false.
                val redeemWithdrawMethod = RedeemWithdrawMethod(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readLong(),
                        `in`.readInt() != 0)
                redeemWithdrawMethod
            }
        }

        override fun newArray(size: Int): Array<RedeemWithdrawMethod?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
