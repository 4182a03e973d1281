/*
 * Carries the boolean outcome of adding an article to favorites and moves it across Android
 * Parcels. writeToParcel stores success as one byte, and the Parcel constructor reads that byte
 * back, so the two must stay in step. CREATOR is the static field Android uses to rebuild
 * instances, and it does so through that constructor. Each of these paths first asks PatchProxy
 * whether a redirect is present and, if so, runs the dispatched code instead of the local body.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AddFavoriteArticleResponse() : Parcelable {
    var success: Boolean = false

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and the 0
        // written for false comes back as false.
        success = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 887, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 887, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeByte(if (success) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddFavoriteArticleResponse?> = object : Parcelable.Creator<AddFavoriteArticleResponse?> {
            override fun newArray(size: Int): Array<AddFavoriteArticleResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AddFavoriteArticleResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, quickRedirect, false, 888, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, quickRedirect, false, 888, arrayOf(Parcel::class.java), Parcelable::class.java) as AddFavoriteArticleResponse?
                }
                return AddFavoriteArticleResponse(parcel)
            }

            var quickRedirect: ChangeQuickRedirect? = null
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
