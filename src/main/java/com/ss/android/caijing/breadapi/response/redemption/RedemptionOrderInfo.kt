/*
 * Holds a redemption order's status, its description and its failure reason, parcelled as three
 * strings. The status enum is written by its constant name and rebuilt with enumValueOf, so
 * parcels depend on the RedemptionOrderStatus names and not on their ordinals.
 * RedemptionOrderResultResponse nests this type and reads it back through CREATOR.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The default order_status is REDEEMING, so an instance built without arguments reports an order
 * that is still in progress.
 */
class RedemptionOrderInfo(
        //订单状态
        val order_status: RedemptionOrderStatus = RedemptionOrderStatus.REDEEMING,
        //订单状态描述
        val order_status_desc: String = "",
        //失败原因
        val failed_reason: String = ""

) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionOrderInfo> = RedemptionOrderInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1278, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1278, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            // Because the name is written rather than the ordinal, reordering the enum constants
            // does not change the parcel, but renaming a constant does.
            dest.writeString(order_status.name)
            dest.writeString(this.order_status_desc)
            dest.writeString(this.failed_reason)
        }
    }

    class RedemptionOrderInfoCreator : Parcelable.Creator<RedemptionOrderInfo> {
        /**
         * enumValueOf throws IllegalArgumentException when the first string matches no
         * RedemptionOrderStatus constant. The two strings that follow are read in their written
         * order.
         */
        override fun createFromParcel(`in`: Parcel): RedemptionOrderInfo {
            return if (PatchProxy.isSupport(arrayOf(`in`), this, changeQuickRedirect, false, 1279, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(`in`), this, changeQuickRedirect, false, 1279, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as RedemptionOrderInfo
            } else RedemptionOrderInfo(
                    enumValueOf(`in`.readString()),
                    `in`.readString(),
                    `in`.readString())
        }

        override fun newArray(size: Int): Array<RedemptionOrderInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
