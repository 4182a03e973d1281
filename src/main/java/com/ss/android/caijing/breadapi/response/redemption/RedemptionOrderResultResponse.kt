/*
 * Bundles the result of a redemption order into one Parcelable: cycle entries, a jump link,
 * product details and the order's own status block. writeToParcel writes a count before the cycle
 * list and then lets each nested object write itself in turn. The creator reads the count,
 * rebuilds that many CycleInfo entries, and then reads the three single objects in the same order.
 * Readers for CycleInfo, JumpLinkInfo and Product come from parcelableCreator, while
 * RedemptionOrderInfo is read through its own CREATOR.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.order.CycleInfo
import com.ss.android.caijing.breadapi.response.order.JumpLinkInfo
import com.ss.android.caijing.breadapi.response.order.Product

class RedemptionOrderResultResponse(

        //周期信息列表
        val cycle_info_list: List<CycleInfo> = listOf(),

        //跳转按钮信息
        val jump_link_info: JumpLinkInfo = JumpLinkInfo(),

        //基金产品信息
        val product_info: Product = Product(),
        val redeem_info: RedemptionOrderInfo = RedemptionOrderInfo()

) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionOrderResultResponse> = RedemptionOrderResultResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1280, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1280, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            // The size prefix tells the reader how many CycleInfo records follow. Without it, the
            // reader could not tell where the list ends and jump_link_info begins.
            dest.writeInt(this.cycle_info_list.size)
            // Nested objects are written inline with flags 0 rather than through writeParcelable.
            // No class name is stored, so the reader must know each type in advance.
            this.cycle_info_list.forEach { it.writeToParcel(dest, 0) }
            this.jump_link_info.writeToParcel(dest, 0)
            this.product_info.writeToParcel(dest, 0)
            this.redeem_info.writeToParcel(dest, 0)
        }
    }

    class RedemptionOrderResultResponseCreator : Parcelable.Creator<RedemptionOrderResultResponse> {
        override fun createFromParcel(`in`: Parcel): RedemptionOrderResultResponse {
            return if (PatchProxy.isSupport(arrayOf(`in`), this, changeQuickRedirect, false, 1281, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(`in`), this, changeQuickRedirect, false, 1281, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as RedemptionOrderResultResponse
            } else {
                // The size comes first. For a size of 3, the range 1..3 runs three reads; for a
                // size of 0, the range 1..0 is empty, and reading moves straight on to
                // JumpLinkInfo.
                val size = `in`.readInt()
                val cycle_info_list: MutableList<CycleInfo> = ArrayList(size)
                (1..size).forEach {
                    cycle_info_list.add(parcelableCreator<CycleInfo>().createFromParcel(`in`))
                }
                // The constructor arguments are evaluated left to right, so the three nested reads
                // happen in the same order as the three writeToParcel calls above.
                RedemptionOrderResultResponse(
                        cycle_info_list,
                        parcelableCreator<JumpLinkInfo>().createFromParcel(`in`),
                        parcelableCreator<Product>().createFromParcel(`in`),
                        RedemptionOrderInfo.CREATOR.createFromParcel(`in`)
                )
            }
        }

        override fun newArray(size: Int): Array<RedemptionOrderResultResponse?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
