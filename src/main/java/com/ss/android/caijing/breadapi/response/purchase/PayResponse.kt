/*
 * Bundles a PayResult and a ReturnCodeMessage into one Parcelable by handing each to its own
 * Parcel code. Their fields are written inline one after the other and read back by each type's
 * creator in the same order. The second object's data therefore starts exactly where the first
 * one's ends. Robust's PatchProxy is consulted first and can replace either step.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PayResponse(
        val pay_info: PayResult = PayResult(),
        val ret_code_msg: ReturnCodeMessage = ReturnCodeMessage()
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PayResponse> = PayResponseCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1248, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1248, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            // Calling writeToParcel directly writes no class name or null marker, so the reader
            // must call the matching creator itself rather than readParcelable. The incoming flags
            // are not forwarded, and 0 is passed for both objects.
            pay_info.writeToParcel(parcel, 0)
            ret_code_msg.writeToParcel(parcel, 0)
        }
    }
    class PayResponseCreator : Parcelable.Creator<PayResponse> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun newArray(size: Int): Array<PayResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): PayResponse = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1249, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1249, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.PayResponse
        }else{
            // parcelableCreator from kotlinx.parcelize looks up the CREATOR of ReturnCodeMessage
            // at run time, while the creator of PayResult is referenced directly.
            PayResponse(
                    PayResult.CREATOR.createFromParcel(parcel),
                    parcelableCreator<ReturnCodeMessage>().createFromParcel(parcel) as ReturnCodeMessage
            )
        }
    }
}
