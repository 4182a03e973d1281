/*
 * Wraps a list of Article items so the whole list can travel through a Parcel. writeToParcel
 * writes the list with writeTypedList, and the Parcel constructor, reached via CREATOR, reads it
 * back with createTypedArrayList and Article.CREATOR. Both directions therefore depend on
 * Article's own parceling. The list setter and both parcel paths are guarded by Robust PatchProxy
 * checks that hand the call to an installed patch and skip the original body.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article

class RelationNewsResponse() : Parcelable {
    var list = ArrayList<Article>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 951, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 951, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Replaces the default empty list with the one read from the parcel. The read consumes a count
     * followed by each Article, mirroring writeTypedList, and goes through the list setter and its
     * patch check.
     */
    constructor(parcel: Parcel) : this() {
        list = parcel.createTypedArrayList(Article.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 952, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 952, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }

        // writeTypedList writes the element count and then each Article's own parcel data, in list
        // order.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Robust hot-patch redirect for this class's instrumented methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<RelationNewsResponse> = object : Parcelable.Creator<RelationNewsResponse> {
            // Shadows the companion field, so readFromParcel consults only this creator-level
            // hook.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): RelationNewsResponse? {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<RelationNewsResponse?> {
                return arrayOfNulls(size)
            }

            private fun readFromParcel(parcel: Parcel): RelationNewsResponse? {
                // Returns the patch's result if one applies, and otherwise builds the response
                // through the Parcel constructor.
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 953, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 953, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as RelationNewsResponse?
                } else RelationNewsResponse(parcel)
            }
        }
    }

}
