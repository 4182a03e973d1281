/*
 * Holds two lists of strings, negative and positive, and moves them through Android Parcels.
 * writeToParcel writes the negative list before the positive one, and the Parcel constructor reads
 * them in that order, so both sides must change together. Unlike the other responses, the creator
 * is a named nested class with its own quickRedirect, exposed through the CREATOR field. The
 * setters, writeToParcel and createFromParcel all consult PatchProxy and skip their own body when
 * it reports support.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class EasterEggResponse() : Parcelable {

    /**
     * Starts as an empty mutable list, so a fresh instance parcels two empty lists. If PatchProxy
     * claims the setter, the new value is not stored.
     */
    var negative_list: List<String> = mutableListOf()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 896, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 896, arrayOf(List::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var positive_list: List<String> = mutableListOf()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 897, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 897, arrayOf(List::class.java), Void.TYPE)
                return
            }
            field = value
        }

    constructor(parcel: Parcel) : this() {

        // createStringArrayList builds a new ArrayList from the count and strings that
        // writeStringList stored, so an empty list comes back with size zero.
        negative_list = parcel.createStringArrayList()
        positive_list = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 898, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 898, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeStringList(negative_list)
        parcel.writeStringList(positive_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    class EasterEggCreator : Parcelable.Creator<EasterEggResponse> {
        override fun createFromParcel(parcel: Parcel): EasterEggResponse {
            if (PatchProxy.isSupport(arrayOf(parcel), this, quickRedirect, false, 899, arrayOf(Parcel::class.java), EasterEggResponse::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, quickRedirect, false, 899, arrayOf(Parcel::class.java), EasterEggResponse::class.java) as EasterEggResponse
            }
            return EasterEggResponse(parcel)
        }

        override fun newArray(size: Int): Array<EasterEggResponse?> {
            return arrayOfNulls(size)
        }

        companion object {

            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null

        }

    }

    companion object {

        @JvmField
        val CREATOR = EasterEggCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
