/*
 * Writes payment_no and cashdesk_sdk_params to a Parcel as two strings, and PayInfoCreator
 * rebuilds a PayInfo from them. A Robust patch set in changeQuickRedirect can replace either step.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PayInfo(
        val payment_no: String = "",
        val cashdesk_sdk_params: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PayInfo> = PayInfoCreator()
    }
    /**
     * Returning 0 states that the parcelled data holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1246, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1246, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            // A patched writer paired with the unpatched reader, or the reverse, must still agree
            // on two strings in this order.
            parcel.writeString(payment_no)
            parcel.writeString(cashdesk_sdk_params)
        }
    }
    class PayInfoCreator : Parcelable.Creator<PayInfo> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun newArray(size: Int): Array<PayInfo?> = arrayOfNulls(size)
        /**
         * The patched result comes back as Any and is cast to PayInfo, so a patch that returns
         * another type fails here with ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel): PayInfo = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1247, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1247, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.PayInfo
        }else{
            PayInfo(
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
