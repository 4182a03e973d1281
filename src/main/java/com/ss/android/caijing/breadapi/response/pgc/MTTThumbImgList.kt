/*
 * Wraps a list of MTTThumbImg so that the whole list can be saved as one JSON string and rebuilt
 * from it with Gson. buildGsonStr serializes the wrapper. The String constructor parses such a
 * string into a temporary wrapper and copies out only its list. The class also implements
 * Parcelable, with the companion object acting as its creator.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList

open class MTTThumbImgList() : Parcelable {

    /**
     * Gson fills this field directly by reflection, so parsing bypasses the setter; the list
     * constructor goes through it, patch check included.
     */
    var thumb_image_list: ArrayList<MTTThumbImg> = ArrayList<MTTThumbImg>()
        set(value: ArrayList<MTTThumbImg>) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1166, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1166, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
                return
            }
            field = value
        }

    constructor(parcel: Parcel) : this()

    constructor(list: ArrayList<MTTThumbImg>) : this() {
        this.thumb_image_list = list
    }

    constructor(gsonStr: String) : this() {
        try {
            // Gson returns null for an empty string, which fails the is check and leaves the list
            // empty; malformed JSON throws and is caught, with the same result.
            var tempList = Gson().fromJson(gsonStr, MTTThumbImgList::class.java)
            if (tempList is MTTThumbImgList) {
                thumb_image_list = tempList.thumb_image_list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun buildGsonStr(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1167, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1167, arrayOf<Class<*>>(), String::class.java) as String
        }

        try {
            // Gson skips the static companion fields, so the JSON holds only the thumb_image_list
            // key, the form the String constructor expects; on any exception the method returns an
            // empty string.
            var json = Gson().toJson(this)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1168, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1168, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
    }

    companion object CREATOR : Parcelable.Creator<MTTThumbImgList> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): MTTThumbImgList {

            return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1169, arrayOf<Class<*>>(Parcel::class.java), MTTThumbImgList::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1169, arrayOf<Class<*>>(Parcel::class.java), MTTThumbImgList::class.java) as MTTThumbImgList else MTTThumbImgList(parcel)
        }

        override fun newArray(size: Int): Array<MTTThumbImgList?> {
            return arrayOfNulls(size)
        }
    }
}
