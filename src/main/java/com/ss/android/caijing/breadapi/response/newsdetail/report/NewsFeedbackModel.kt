/*
 * Carries a show_status byte and three nested, nullable Parcelables (dislike, report and
 * sentiment) across Android Parcels. writeToParcel writes them in that order, and the Parcel
 * constructor reads them back in the same order. Each nested object is read with its own class
 * loader so that its CREATOR can be found. writeToParcel and createFromParcel defer to PatchProxy
 * when a dispatch is supported.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Dislike
import kotlin.jvm.JvmField

class NewsFeedbackModel : Parcelable {
    var show_status: Boolean = true
    /**
     * Null until it is set or read from a Parcel; a null written by writeParcelable reads back as
     * null.
     */
    var dislike: Dislike? = null
    var report: NewsReportModel? = null
    var sentiment: NewsSentimentModel? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        show_status = parcel.readByte() == 1.toByte()
        // Each readParcelable consumes exactly what the matching writeParcelable wrote, so
        // reordering either side misaligns every later field.
        dislike = parcel.readParcelable(Dislike::class.java.classLoader)
        report = parcel.readParcelable(NewsReportModel::class.java.classLoader)
        sentiment = parcel.readParcelable(NewsSentimentModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1049, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1049, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeByte((if (show_status) "1" else "0").toByte())
        // Passing 0 as the flags, rather than the incoming flags, means the nested objects are
        // written with no flags set.
        parcel.writeParcelable(dislike, 0)
        parcel.writeParcelable(report, 0)
        parcel.writeParcelable(sentiment, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<NewsFeedbackModel> = object : Parcelable.Creator<NewsFeedbackModel> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): NewsFeedbackModel {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1050, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1050, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as NewsFeedbackModel
                } else {
                    return NewsFeedbackModel(parcel)
                }
            }

            override fun newArray(size: Int): Array<NewsFeedbackModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
