/*
 * Holds one image attached to a comment and moves it through a Parcel. The Parcel constructor and
 * writeToParcel walk the same five fields in the same order: two strings, then three ints. A
 * Parcel carries no field names, so a change to one side must be made on the other or every later
 * value shifts.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Image info of comment.
 */
class ImageInfo() : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<ImageInfo> = object : Parcelable.Creator<ImageInfo> {
            override fun newArray(size: Int) = arrayOfNulls<ImageInfo?>(size)

            override fun createFromParcel(source: Parcel) = ImageInfo(source)
        }
    }

    /**
     * Only uri and url run through the PatchProxy check. When it reports support, the value goes
     * to accessDispatch and the backing field is not set here.
     */
    var uri: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1025, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1025, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            field = value
        }

    var url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1026, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1026, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            field = value
        }

    /**
     * These are plain fields with no patch check, and a new object has 0 in each.
     */
    var width: Int = 0
    var height: Int = 0
    var long_image: Int = 0

    constructor(source: Parcel) : this() {
        uri = source.readString()
        url = source.readString()
        width = source.readInt()
        height = source.readInt()
        long_image = source.readInt()
    }

    /**
     * Returning 0 means the object carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1027, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1027, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }

        dest.writeString(uri)
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(long_image)
    }
}
