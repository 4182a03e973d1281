/*
 * Wraps a page of PortfolioNews items and a has_more flag so they can pass through a Parcel.
 * Writing puts has_more as one byte before the typed list, and the Parcel constructor reads them
 * in that same order.
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.PatchProxy

class PortfolioNewsResponse() : Parcelable {

    /**
     * Null until set. writeTypedList records a null list as -1 and createTypedArrayList turns that
     * back into null, so null and empty lists each survive the round trip.
     */
    var list: List<PortfolioNews>? = null

    var has_more: Boolean = false

    constructor(parcel: Parcel) : this() {
        has_more = parcel.readByte() != 0.toByte()
        list = parcel.createTypedArrayList(PortfolioNews.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 524, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 524, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeByte(if (has_more) 1 else 0)
            parcel.writeTypedList(list)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortfolioNewsResponse> {
            // Uses its own patchRedirect rather than changeQuickRedirect, checked under index 525.
            var patchRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): PortfolioNewsResponse {
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 525, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 525, arrayOf(Parcel::class.java), Parcelable::class.java) as PortfolioNewsResponse
                } else {
                    return PortfolioNewsResponse(parcel)
                }
            }

            override fun newArray(size: Int): Array<PortfolioNewsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
