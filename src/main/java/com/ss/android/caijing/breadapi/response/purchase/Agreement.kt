/*
 * Carries a name and url pair that Android can pass between components in a Parcel. writeToParcel
 * writes the two strings, and AgreementCreator.createFromParcel reads them back in the same order.
 * Either step can instead be taken over by a Robust patch registered in the changeQuickRedirect
 * field of the class or of its creator.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class Agreement(
        val name: String = "",
        val url: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Agreement> = AgreementCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When isSupport reports an installed patch, accessDispatch runs it and nothing is written
        // here, so the patch must write what createFromParcel expects to read.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1240, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1240, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            parcel.writeString(name)
            parcel.writeString(url)
        }
    }
    class AgreementCreator : Parcelable.Creator<Agreement> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun newArray(size: Int): Array<Agreement?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): Agreement = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1241, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1241, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.Agreement
        }else{
            Agreement(
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
