/*
 * Wraps one RedemptionResult as redeem_info and parcels it by delegation. writeToParcel lets the
 * nested object write its own string into the same parcel, and the creator reads it back by
 * calling RedemptionResult.CREATOR directly. No class name or length marker comes before the
 * nested data, so reading depends on both classes keeping their field order. As in
 * RedemptionResult, both methods defer to a PatchProxy redirect when one is present.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 兑换返回值
 *
 * @param redeem_info 兑换信息
 *
 */
class RedemptionResultResponse(val redeem_info: RedemptionResult = RedemptionResult()): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1288, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1288, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        parcel.apply {
            // Written inline rather than through writeParcelable, so the bytes are exactly what
            // RedemptionResult writes: one string.
            redeem_info.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionResultResponse> = RedemptionResultResponseCreator()
    }

    class RedemptionResultResponseCreator: Parcelable.Creator<RedemptionResultResponse> {

        override fun createFromParcel(parcel: Parcel): RedemptionResultResponse {
            if (PatchProxy.isSupport(arrayOf(parcel), this, creatorRedirect, false, 1289, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, creatorRedirect, false, 1289, arrayOf(Parcel::class.java), Any::class.java) as RedemptionResultResponse
            }
            // Must read from the same position the writer used. A parcel holding only the order
            // number string yields a response that wraps that number.
            return RedemptionResultResponse(RedemptionResult.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RedemptionResultResponse?> {
            return arrayOfNulls(size)
        }

        companion object {

            @JvmField
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
