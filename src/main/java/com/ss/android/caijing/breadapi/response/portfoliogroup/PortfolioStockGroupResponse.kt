/*
 * Holds a code, a name and a list of PortfolioGroupStatusBean entries, and moves all three across
 * an Android Parcel. The list travels as a typed list: writeToParcel hands each entry to that
 * entry's own writeToParcel. The parcel constructor rebuilds the entries through
 * PortfolioGroupStatusBean.CREATOR, so the two classes' parcel formats must stay in step. The
 * setters and writeToParcel check PatchProxy first and defer to a hot patch when one covers them,
 * while the getters return fields directly.
 */
package com.ss.android.caijing.breadapi.response.portfoliogroup

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class PortfolioStockGroupResponse() : Parcelable {
    private var code: String = ""
    private var name: String = ""
    private var list: ArrayList<PortfolioGroupStatusBean> = ArrayList()

    /**
     * Reads code, name, then the list, matching the write order. createTypedArrayList builds a new
     * ArrayList by passing each element to the element type's CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        this.code = parcel.readString()
        this.name = parcel.readString()
        this.list = parcel.createTypedArrayList(PortfolioGroupStatusBean.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1229, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1229, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // The null checks leave nothing written when the parcel is null. Each value goes out in
        // the order the parcel constructor reads it back.
        if (parcel != null) {
            parcel.writeString(this.code)
        }
        if (parcel != null) {
            parcel.writeString(this.name)
        }
        if (parcel != null) {
            parcel.writeTypedList(this.list)
        }
    }

    fun getCode(): String {
        return code
    }

    fun setCode(code: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code), this, changeQuickRedirect, false, 1226, arrayOf<Class<*>?>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code), this, changeQuickRedirect, false, 1226, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
            return
        }
        this.code = code
    }

    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(name), this, changeQuickRedirect, false, 1227, arrayOf<Class<*>?>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(name), this, changeQuickRedirect, false, 1227, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
            return
        }
        this.name = name
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response and
     * in any later parcel.
     */
    fun getList(): ArrayList<PortfolioGroupStatusBean> {
        return list
    }

    fun setList(list: ArrayList<PortfolioGroupStatusBean>) {
        if (PatchProxy.isSupport(arrayOf<Any>(list), this, changeQuickRedirect, false, 1228, arrayOf<Class<*>?>(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(list), this, changeQuickRedirect, false, 1228, arrayOf<Class<*>?>(ArrayList::class.java), Void.TYPE)
            return
        }
        // Keeps the passed list as the new backing list; it is not copied, so later changes to it
        // by the caller also change this response.
        this.list = list
    }

    companion object {
        // Set by the Robust hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioStockGroupResponse> = object : Parcelable.Creator<PortfolioStockGroupResponse> {
            // Shadows the companion's changeQuickRedirect inside the creator, so
            // createFromParcel's patch check uses this field.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun newArray(i: Int): Array<PortfolioStockGroupResponse?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): PortfolioStockGroupResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1230, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1230, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java) as PortfolioStockGroupResponse?
                } else PortfolioStockGroupResponse(parcel)
            }
        }
    }
}
