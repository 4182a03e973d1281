/*
 * Wraps one OldBindCardInfo for parcelling. Its parcel form is just the inner object's four
 * strings, with no header of its own.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class OldBindCardResponse(
        val response: OldBindCardInfo = OldBindCardInfo()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OldBindCardResponse> {
        /**
         * Calls the inner CREATOR directly because writeToParcel writes the inner fields with no
         * class name or null marker; changing one side alone would misalign the read.
         */
        override fun createFromParcel(parcel: Parcel): OldBindCardResponse {
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1112, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1112, arrayOf(Parcel::class.java), Any::class.java) as OldBindCardResponse
            } else OldBindCardResponse(
                    OldBindCardInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OldBindCardResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Static patch hook shared with writeToParcel's check; never assigned here.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1111, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1111, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // The nested write receives flags 0 rather than the caller's flags.
        response.writeToParcel(parcel, 0)
    }


}
