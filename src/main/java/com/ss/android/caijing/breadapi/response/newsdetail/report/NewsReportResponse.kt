/*
 * Carries three Int status values, each 0 until set, through Android Parcels; writeToParcel writes
 * them in one fixed order, and the Parcel constructor, called by CREATOR, reads them back in that
 * same order.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable

class NewsReportResponse() : Parcelable {
    var sentiment_status: Int = 0
    var dislike_status: Int = 0
    var report_status: Int = 0

    /**
     * The reads must follow writeToParcel's order: all three fields are Ints, so swapping two
     * lines would mix up their values without any error.
     */
    constructor(parcel: Parcel) : this() {
        sentiment_status = parcel.readInt()
        dislike_status = parcel.readInt()
        report_status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sentiment_status)
        parcel.writeInt(dislike_status)
        parcel.writeInt(report_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsReportResponse> = object : Parcelable.Creator<NewsReportResponse> {
            override fun createFromParcel(parcel: Parcel): NewsReportResponse? {
                return NewsReportResponse(parcel)
            }

            override fun newArray(size: Int): Array<NewsReportResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
}
