/*
 * Groups two lists of ImageInfo, one for large images and one for thumbnails, into a Parcelable.
 * Each list is written with writeTypedList and rebuilt with createTypedArrayList using
 * ImageInfo.CREATOR, large list first. The constructor and writeToParcel must keep that order. As
 * in the sibling classes, PatchProxy may take over writing or creation when changeQuickRedirect
 * holds a replacement.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ContentRichSpan() : Parcelable {
    var large_image_list: ArrayList<ImageInfo> = ArrayList()
    var thumb_image_list: ArrayList<ImageInfo> = ArrayList()

    /**
     * Each list comes back as a fresh ArrayList that replaces the empty default, and an empty list
     * written on the other side arrives as an empty list.
     */
    constructor(parcel: Parcel) : this() {
        large_image_list = parcel.createTypedArrayList(ImageInfo.CREATOR)
        thumb_image_list = parcel.createTypedArrayList(ImageInfo.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1018, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1018, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeTypedList(large_image_list)
        parcel.writeTypedList(thumb_image_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentRichSpan> {
            override fun createFromParcel(parcel: Parcel): ContentRichSpan {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1019, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1019, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as ContentRichSpan)
                }
                return ContentRichSpan(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ContentRichSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
