/*
 * Carries what a redemption request returns: a profit tip, the list of withdrawal methods, trade
 * rules and product details. writeToParcel writes the tip, then a method count, each method
 * inline, and then TradeRule and ProductInfo. The creator mirrors that sequence, using each type's
 * CREATOR. Because the nested objects are written without type markers, any change to a nested
 * type's field order must be matched in its own creator.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RedemptionResponse(
        //利润金额提示文案
        val profit_tip: String = "",
        //赎回方式列表
        val withdraw_method_list: List<RedeemWithdrawMethod> = listOf(),
        //交易规则
        val trade_rule: TradeRule = TradeRule(),
        //基金产品的信息
        val product_info: ProductInfo = ProductInfo()
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionResponse> = RedemptionResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1284, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1284, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            dest.writeString(this.profit_tip)
            // The count lets the creator know how many RedeemWithdrawMethod records come before
            // the TradeRule data.
            dest.writeInt(this.withdraw_method_list.size)
            this.withdraw_method_list.forEach { it.writeToParcel(dest, 0) }
            this.trade_rule.writeToParcel(dest, 0)
            this.product_info.writeToParcel(dest, 0)
        }
    }

    class RedemptionResponseCreator : Parcelable.Creator<RedemptionResponse> {
        override fun createFromParcel(`in`: Parcel): RedemptionResponse {
            return if (PatchProxy.isSupport(arrayOf(`in`), this, changeQuickRedirect, false, 1285, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(`in`), this, changeQuickRedirect, false, 1285, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as RedemptionResponse
            } else {
                // profit_tip is read first because it was written first, and every read below
                // follows the write order exactly.
                val profit_tip = `in`.readString()
                val size = `in`.readInt()
                // ArrayList(size) sets the starting capacity. When the size is 0, the loop over
                // 1..0 runs no times, and TradeRule is read next.
                val withdraw_method_list: MutableList<RedeemWithdrawMethod> = ArrayList(size)
                (1..size).forEach {
                    withdraw_method_list.add(RedeemWithdrawMethod.CREATOR.createFromParcel(`in`))
                }
                // Arguments are evaluated left to right, so TradeRule is read before ProductInfo,
                // matching the two writeToParcel calls.
                RedemptionResponse(
                        profit_tip,
                        withdraw_method_list,
                        TradeRule.CREATOR.createFromParcel(`in`),
                        ProductInfo.CREATOR.createFromParcel(`in`)
                )
            }
        }

        override fun newArray(size: Int): Array<RedemptionResponse?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
