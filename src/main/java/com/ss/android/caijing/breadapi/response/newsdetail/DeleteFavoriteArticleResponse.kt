/*
 * Carries the boolean outcome of removing an article from favorites and serializes it as an
 * Android Parcelable. writeToParcel writes the single field as one byte, and the Parcel
 * constructor reads it back; CREATOR calls that constructor when the platform rebuilds an
 * instance. writeToParcel and createFromParcel both check PatchProxy first. When a redirect claims
 * the call, they return the dispatched result and skip the local body.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DeleteFavoriteArticleResponse() : Parcelable {
    var success: Boolean = false

    constructor(parcel: Parcel) : this() {
        // Any byte other than 0 reads as true. writeToParcel emits only 1 for true and 0 for
        // false, so a round trip keeps the value.
        success = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 894, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 894, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeByte(if (success) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteFavoriteArticleResponse?> = object : Parcelable.Creator<DeleteFavoriteArticleResponse?> {
            override fun newArray(size: Int): Array<DeleteFavoriteArticleResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): DeleteFavoriteArticleResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, quickRedirect, false, 895, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, quickRedirect, false, 895, arrayOf(Parcel::class.java), Parcelable::class.java) as DeleteFavoriteArticleResponse?
                }
                return DeleteFavoriteArticleResponse(parcel)
            }

            var quickRedirect: ChangeQuickRedirect? = null

        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
