/*
 * Carries a user_id and a device_id, both zero by default, and copies them through a Parcel as two
 * longs, user_id first. The Parcel constructor reads them in that same order, and CREATOR builds
 * instances from it. writeToParcel and createFromParcel hand off to PatchProxy when their redirect
 * field makes isSupport return true.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class MergeFavoriteArticleResponse() : Parcelable {
    var user_id: Long = 0L

    var device_id: Long = 0L

    constructor(parcel: Parcel) : this() {
        // The read order must match writeToParcel, or the two ids would be swapped without any
        // error.
        user_id = parcel.readLong()
        device_id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a redirect applies, neither long is written here and the dispatched code decides
        // what the parcel holds.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 921, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 921, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeLong(user_id)
        parcel.writeLong(device_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MergeFavoriteArticleResponse> = object : Parcelable.Creator<MergeFavoriteArticleResponse> {
            var quickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): MergeFavoriteArticleResponse? {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, quickRedirect, false, 922, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, quickRedirect, false, 922, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as MergeFavoriteArticleResponse?
                }
                return MergeFavoriteArticleResponse(parcel)
            }

            // Returns an array of size nulls, with no redirect check, for the caller to fill.
            override fun newArray(size: Int): Array<MergeFavoriteArticleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
