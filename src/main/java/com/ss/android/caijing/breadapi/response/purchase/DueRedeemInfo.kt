/*
 * Holds two Long times and two text strings, which writeToParcel puts in a Parcel and
 * DueRedeemInfoCreator.createFromParcel rebuilds. Both directions first ask Robust's PatchProxy
 * whether a patch set through changeQuickRedirect should handle the call. Otherwise the fields
 * travel by position alone, longs before strings.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DueRedeemInfo(
        val can_modify_redeem_method_time: Long = 0,
        val redeem_arrival_time: Long = 0,
        val can_modify_redeem_method_text: String = "",
        val redeem_arrival_text: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<DueRedeemInfo> = DueRedeemInfoCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // flags is only forwarded to a patch; the unpatched path ignores it.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1242, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1242, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            // A Parcel keeps no field names, so this order is the format. With
            // can_modify_redeem_method_time = 100 and redeem_arrival_time = 200, the first
            // readLong in createFromParcel yields 100 and the second 200. Swapping either side
            // would put 200 in the first field.
            parcel.writeLong(can_modify_redeem_method_time)
            parcel.writeLong(redeem_arrival_time)
            parcel.writeString(can_modify_redeem_method_text)
            parcel.writeString(redeem_arrival_text)
        }
    }
    class DueRedeemInfoCreator : Parcelable.Creator<DueRedeemInfo> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun newArray(size: Int): Array<DueRedeemInfo?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): DueRedeemInfo = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1243, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1243, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.DueRedeemInfo
        }else{
            // Every argument is passed explicitly, so the constructor defaults of 0 and the empty
            // string never apply on this path.
            DueRedeemInfo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
