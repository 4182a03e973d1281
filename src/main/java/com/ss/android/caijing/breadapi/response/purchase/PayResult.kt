/*
 * Holds the three strings failed_err_classify, failed_err_code and failed_reason and moves them
 * through a Parcel in that order. PayResponse embeds this class by calling writeToParcel and
 * PayResult.CREATOR directly. The field count and order here therefore also decide where the data
 * of the object written after it begins.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PayResult(
        val failed_err_classify: String = "",
        val failed_err_code: String = "",
        val failed_reason: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PayResult> = PayResultCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1250, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1250, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            // Three strings are written here and three are read in PayResultCreator. Writing a
            // fourth without reading it would leave it in the Parcel, where PayResponse would read
            // it as the start of its ReturnCodeMessage.
            parcel.writeString(failed_err_classify)
            parcel.writeString(failed_err_code)
            parcel.writeString(failed_reason)
        }
    }
    class PayResultCreator : Parcelable.Creator<PayResult> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        /**
         * arrayOfNulls fills every one of the size slots with null.
         */
        override fun newArray(size: Int): Array<PayResult?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): PayResult = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1251, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1251, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.PayResult
        }else{
            PayResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
