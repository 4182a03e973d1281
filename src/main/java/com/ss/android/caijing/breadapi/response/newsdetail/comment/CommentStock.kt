/*
 * Holds one stock entry attached to a comment, as seven strings plus a portfolio flag, and makes
 * it a Parcelable so Android can pass it between components. writeToParcel flattens the fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together. Both writing and creation first ask PatchProxy whether
 * changeQuickRedirect supplies a replacement, and if so they hand the call over.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CommentStock() : Parcelable {
    var code: String = ""
    var symbol: String = ""
    var name: String = ""
    var trade_price: String = ""
    var change_price: String = ""
    var change_rate: String = ""
    var type: String = ""
    var is_portfolio: Boolean = false

    /**
     * Field order here must match writeToParcel exactly, because reading one value out of place
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        symbol = parcel.readString()
        name = parcel.readString()
        trade_price = parcel.readString()
        change_price = parcel.readString()
        change_rate = parcel.readString()
        type = parcel.readString()
        // Booleans travel as one byte: true is written as 1, and on read any nonzero byte, such as
        // 1, yields true.
        is_portfolio = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a replacement is registered, it receives the same parcel and flags and the writes
        // below never run.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1006, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1006, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(code)
        parcel.writeString(symbol)
        parcel.writeString(name)
        parcel.writeString(trade_price)
        parcel.writeString(change_price)
        parcel.writeString(change_rate)
        parcel.writeString(type)
        parcel.writeByte(if (is_portfolio) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentStock> {
            override fun createFromParcel(parcel: Parcel): CommentStock {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1007, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1007, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as CommentStock)
                }
                return CommentStock(parcel)
            }

            override fun newArray(size: Int): Array<CommentStock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
