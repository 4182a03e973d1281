/*
 * Carries a report entry across Android Parcels: a show_status byte, the text string, an optional
 * nested NewsDisModel and the list of report_words. The Parcel constructor, reached through
 * CREATOR, reads these in the order writeToParcel writes them. text and report_words have setters
 * that ask PatchProxy first, so any assignment can be routed to a dispatched replacement,
 * including those in the Parcel constructor. show_status and dis are plain fields.
 * NewsFeedbackModel holds an instance of this type as its report field.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * Parcels show_status, text, the nested dis and report_words, in that order. dis may be null.
 */
class NewsReportModel : Parcelable {
    var show_status: Boolean = true
    var text: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1051, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1051, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * Starts as an empty list. The setter runs only when the whole list is replaced, so adding to
     * the list in place does not go through the PatchProxy check.
     */
    var report_words: ArrayList<String> = ArrayList()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1052, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1052, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var dis: NewsDisModel? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        show_status = parcel.readByte() == 1.toByte()
        text = parcel.readString()
        // The nested NewsDisModel is read with its own class loader so that its CREATOR is found;
        // that CREATOR in turn reads one byte and two strings.
        dis = parcel.readParcelable(NewsDisModel::class.java.classLoader)
        // Reads back the count-prefixed list written by writeStringList and passes it through the
        // report_words setter.
        report_words = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1053, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1053, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeByte((if (show_status) "1" else "0").toByte())
        parcel.writeString(text)
        // Flags of 0 are passed to the nested write instead of the incoming flags.
        parcel.writeParcelable(dis, 0)
        parcel.writeStringList(report_words)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<NewsReportModel> = object : Parcelable.Creator<NewsReportModel> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): NewsReportModel {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1054, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1054, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as NewsReportModel
                } else {
                    return NewsReportModel(parcel)
                }
            }

            override fun newArray(size: Int): Array<NewsReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
