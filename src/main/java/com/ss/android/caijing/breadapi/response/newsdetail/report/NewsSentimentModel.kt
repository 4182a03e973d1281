/*
 * Carries a show flag, a text and an Int sentiment through Android Parcels; CREATOR calls the
 * Parcel constructor, which reads the fields in the order writeToParcel wrote them.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable

class NewsSentimentModel() : Parcelable {
    var show_status: Boolean = true
    var text: String = ""
    var sentiment: Int = 0

    constructor(parcel: Parcel) : this() {
        // The flag travels as one byte, 1 for true and 0 for false, and reading treats only byte 1
        // as true.
        show_status = parcel.readByte() == 1.toByte()
        text = parcel.readString()
        sentiment = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (show_status) 1 else 0)
        parcel.writeString(text)
        parcel.writeInt(sentiment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsSentimentModel> = object : Parcelable.Creator<NewsSentimentModel> {
            override fun createFromParcel(parcel: Parcel): NewsSentimentModel? {
                return NewsSentimentModel(parcel)
            }


            override fun newArray(size: Int): Array<NewsSentimentModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}
