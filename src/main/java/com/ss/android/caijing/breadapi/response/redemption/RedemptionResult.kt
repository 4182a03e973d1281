/*
 * Carries one order number across Android Parcels. writeToParcel writes order_no as a single
 * string, and the nested RedemptionResultCreator reads that string back into a new instance, so
 * both sides must keep the same single-field layout. Each of the two methods first asks PatchProxy
 * whether a redirect is set for it, through changeQuickRedirect or creatorRedirect. When one is
 * set, the method returns the redirected result instead of doing its own work.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 兑换明细
 *
 * @param order_no 订单号
 *
 */
class RedemptionResult(val order_no: String = ""): Parcelable {

    /**
     * Writes only order_no. RedemptionResultResponse also calls this directly to embed the value
     * inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1286, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1286, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        parcel.writeString(order_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * CREATOR is the static field the Parcelable contract looks up to rebuild instances from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionResult> = RedemptionResultCreator()
    }

    class RedemptionResultCreator: Parcelable.Creator<RedemptionResult> {

        override fun createFromParcel(parcel: Parcel): RedemptionResult {
            if (PatchProxy.isSupport(arrayOf(parcel), this, creatorRedirect, false, 1287, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, creatorRedirect, false, 1287, arrayOf(Parcel::class.java), Any::class.java) as RedemptionResult
            }
            return RedemptionResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<RedemptionResult?> {
            return arrayOfNulls(size)
        }

        companion object {

            @JvmField
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }

}
