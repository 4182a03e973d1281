/*
 * Wraps a single Bank so it can pass through an Android Parcel. The nested Bank's fields are
 * written inline and read back through that type's generated creator.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BankQueryResponse(
    val response: Bank = Bank(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BankQueryResponse> {
        /**
         * Reads the Bank with parcelize's creator directly, with no null marker or class name
         * first, to match writeToParcel's inline write.
         */
        override fun createFromParcel(parcel: Parcel): BankQueryResponse {
            // If a hot patch is registered for this method, its result replaces the normal read
            // entirely.
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1108, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1108, arrayOf(Parcel::class.java), Any::class.java) as BankQueryResponse
            } else BankQueryResponse(
                    parcelableCreator<Bank>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BankQueryResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Static and shared by all instances; PatchProxy consults it in both guarded methods, and
         * nothing here assigns it.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1107, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1107, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // Writes only the Bank's own fields, so the parcel holds no header for this wrapper.
        response.writeToParcel(parcel, 0)
    }


}
