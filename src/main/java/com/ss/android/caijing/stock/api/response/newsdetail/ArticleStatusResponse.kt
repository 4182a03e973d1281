/*
 * Holds the status of one article, made of two string ids, an integer type and a visibility flag,
 * and moves it across Android Parcels. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The setters
 * and writeToParcel first ask PatchProxy, with changeQuickRedirect, whether to dispatch the call
 * there instead of running their own body.
 */
package com.ss.android.caijing.stock.api.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ArticleStatusResponse() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleStatusResponse> = object : Parcelable.Creator<ArticleStatusResponse> {
            override fun createFromParcel(source: Parcel): ArticleStatusResponse? {
                if (PatchProxy.isSupport(arrayOf<Any?>(source), this, changeQuickRedirect, false, 9631, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(source), this, changeQuickRedirect, false, 9631, arrayOf(Parcel::class.java), Parcelable::class.java) as ArticleStatusResponse?
                }
                return ArticleStatusResponse(source)
            }

            override fun newArray(size: Int): Array<ArticleStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Shared by every instance and by CREATOR as the redirect passed to each PatchProxy check.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var group_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9628, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9628, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var item_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9629, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9629, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var article_type = 0
    var visible:Boolean = true

    /**
     * Reads must mirror writeToParcel exactly: group_id, item_id, article_type, then visible;
     * reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        this.group_id = parcel.readString()
        this.item_id = parcel.readString()
        this.article_type = parcel.readInt()
        // visible travels as an int: any nonzero value reads as true, and writeToParcel sends 1 or
        // 0.
        this.visible = parcel.readInt() != 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 9630, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 9630, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeString(this.group_id)
            parcel.writeString(this.item_id)
            parcel.writeInt(this.article_type)
            parcel.writeInt(if (this.visible ) 1 else 0)
        }
    }
}
