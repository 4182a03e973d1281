/*
 * Carries show_status, text and report_word across Android Parcels as one byte followed by two
 * strings, which the Parcel constructor reads back in the same order. Unlike the plain
 * show_status, both string properties have setters that ask PatchProxy first, so any assignment
 * may be routed to a dispatched replacement, including the ones made while reading a Parcel.
 * writeToParcel and createFromParcel defer to PatchProxy in the same way. NewsReportModel nests
 * this type through writeParcelable.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class NewsDisModel : Parcelable {
    var text: String = ""
        set(value) {
            // When a patch is supported, accessDispatch receives the new value, and the return
            // means this setter leaves the backing field unchanged.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1045, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1045, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var report_word: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1046, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1046, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var show_status: Boolean = true

    constructor()

    constructor(parcel: Parcel) : this() {
        show_status = parcel.readByte() == 1.toByte()
        // This assignment goes through the text setter, so the PatchProxy check also runs during
        // unparcelling.
        text = parcel.readString()
        report_word = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1047, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1047, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // Writes byte 1 for true and 0 for false; the Parcel constructor treats only 1 as true.
        parcel.writeByte((if (show_status) "1" else "0").toByte())
        parcel.writeString(text)
        parcel.writeString(report_word)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<NewsDisModel> = object : Parcelable.Creator<NewsDisModel> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): NewsDisModel {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1048, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1048, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as NewsDisModel
                } else {
                    return NewsDisModel(parcel)
                }
            }

            override fun newArray(size: Int): Array<NewsDisModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
