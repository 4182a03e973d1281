/*
 * Describes one image attached to a live comment: a URL, integer width and height, and an
 * accompanying text. It parcels these as four values in the order url, width, height, text.
 * LiveCommentInfo embeds two of these, origin_image and thumb_image, through writeParcelable and
 * readParcelable, so changes to the layout here reach both fields.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveImageData() : Parcelable {
    /**
     * Both String setters route the assignment to PatchProxy.accessDispatch when isSupport is
     * true, and otherwise store the value. With the empty-string defaults, a fresh instance has no
     * URL or text.
     */
    var url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 746, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 746, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * Width and height default to 0, and nothing here checks their range.
     */
    var width: Int = 0
    var height: Int = 0
    var text: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 747, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 747, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<LiveImageData> = object : Parcelable.Creator<LiveImageData> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): LiveImageData? {
                return readParcel(parcel)
            }

            override fun newArray(size: Int): Array<LiveImageData?> {
                return createArray(size)
            }

            internal fun createArray(size: Int): Array<LiveImageData?> {
                return arrayOfNulls(size)
            }

            internal fun readParcel(parcel: Parcel): LiveImageData? {
                // If no patch is reported, this falls through to the Parcel constructor, which
                // consumes exactly the four values writeToParcel wrote.
                return if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 749, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 749, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveImageData? else LiveImageData(parcel)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        // Fields are read in the order url, width, height, text, matching writeToParcel. Swapping
        // the two int reads would silently exchange width and height.
        url = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a patch handles the call, this method writes nothing itself and returns.
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 748, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 748, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
