/*
 * Wraps a single order_no string as a Parcelable: writeToParcel writes it and
 * PurchaseInfoCreator.createFromParcel reads it back. Both paths first consult Robust's
 * PatchProxy, which can dispatch to a patch held in the changeQuickRedirect field of the class or
 * of the creator.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PurchaseInfo(
        val order_no: String = ""
) : Parcelable {
    /**
     * The class and its creator each keep a separate changeQuickRedirect, so a patch can replace
     * writing and reading independently.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PurchaseInfo> = PurchaseInfoCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1252, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1252, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            parcel.writeString(order_no)
        }
    }
    class PurchaseInfoCreator : Parcelable.Creator<PurchaseInfo> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun newArray(size: Int): Array<PurchaseInfo?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): PurchaseInfo = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1253, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1253, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.PurchaseInfo
        }else{
            // The default empty order_no applies only when the object is built in code, because
            // here the value read from the Parcel is always passed.
            PurchaseInfo(
                    parcel.readString()
            )
        }
    }
}
