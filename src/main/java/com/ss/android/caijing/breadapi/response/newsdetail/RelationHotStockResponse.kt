/*
 * Holds the hot-stock card for a detail page: a title, a more link, display numbers and a list of
 * HotStock entries, passed between components as a Parcelable. The Parcel constructor and
 * writeToParcel share a field order that differs from the declaration order, so any new field must
 * be added at the same position in both. The string and list setters, the creator and
 * writeToParcel each check the Robust PatchProxy first and skip their own body when a patch
 * handles the call.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList
import kotlin.jvm.JvmField
import org.jetbrains.annotations.NotNull

/**
 * 详情页 热门股票
 */

class RelationHotStockResponse : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<RelationHotStockResponse> = object : Parcelable.Creator<RelationHotStockResponse> {
            override fun createFromParcel(parcel: Parcel): RelationHotStockResponse {
                if (PatchProxy.isSupport(arrayOf((parcel)), this, changeQuickRedirect, false, 940, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf((parcel)), this, changeQuickRedirect, false, 940, arrayOf(Parcel::class.java), Parcelable::class.java) as RelationHotStockResponse
                }
                return RelationHotStockResponse(parcel)
            }

            override fun newArray(size: Int): Array<RelationHotStockResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    @NotNull
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 936, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 936, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    @NotNull
    var more_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 937, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 937, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Defaults to 1, while style and first_show_num default to 0. These defaults only matter for
     * objects built with the empty constructor, because the Parcel constructor overwrites all
     * three.
     */
    var card_type: Int = 1

    @NotNull
    var list: ArrayList<HotStock> = ArrayList()
        set(value) {
            // A patched setter leaves the existing list in place, and this also applies while the
            // Parcel constructor assigns it.
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 938, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 938, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var style: Int = 0

    var first_show_num: Int = 0

    constructor()

    /**
     * Reads title, style, first_show_num, card_type and more_url, then the list.
     * createTypedArrayList rebuilds each element with HotStock.CREATOR from what writeTypedList
     * wrote.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        style = parcel.readInt()
        first_show_num = parcel.readInt()
        card_type = parcel.readInt()
        more_url = parcel.readString()
        list = parcel.createTypedArrayList(HotStock.CREATOR)
    }

    override fun writeToParcel(@NotNull parcel: Parcel, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 939, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 939, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(title)
        parcel.writeInt(style)
        parcel.writeInt(first_show_num)
        parcel.writeInt(card_type)
        parcel.writeString(more_url)
        // Writes the element count followed by each HotStock, so an empty list comes back as an
        // empty list.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }
}
