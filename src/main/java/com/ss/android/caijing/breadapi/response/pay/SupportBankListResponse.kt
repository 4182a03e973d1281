/*
 * Wraps a single BankResponse so it can travel in a Parcel. writeToParcel delegates entirely to
 * the nested response's own writeToParcel. The creator rebuilds that response through the
 * BankResponse creator found by parcelableCreator, so the byte layout is exactly BankResponse's.
 * Both methods first check PatchProxy and skip the local logic when it reports support.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Defaults to a fresh BankResponse(), so a no-argument instance still has a response to write.
 */
class SupportBankListResponse(val response: BankResponse = BankResponse()) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1130, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1130, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // The nested write always gets flags 0, whatever p1 the caller passed.
            response.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportBankListResponse> = SupportBankListResponseCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class SupportBankListResponseCreator : Parcelable.Creator<SupportBankListResponse> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SupportBankListResponse {
            if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 1131, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 1131, arrayOf(Parcel::class.java), Any::class.java) as SupportBankListResponse
            } else {
                // parcelableCreator supplies BankResponse's CREATOR, which reads back what
                // response.writeToParcel wrote. That is the whole of this type's data in the
                // parcel.
                val response = parcelableCreator<BankResponse>().createFromParcel(parcel)

                return SupportBankListResponse(response)
            }
        }


        /**
         * Returns size nulls for Parcel's typed-array reading.
         */
        override fun newArray(size: Int): Array<SupportBankListResponse?> {
            return arrayOfNulls(size)
        }

    }
}
