/*
 * Bundles a VipInfo, an is_vip flag and three lists (badge_levels, ranges and tasks of TaskInfo)
 * into one Parcelable. The parcel form holds only info, written as a nested parcelable, followed
 * by is_vip as one byte. The lists are not written, so a copy rebuilt by CREATOR keeps the empty
 * lists made at construction. The setters of info and of the three lists, and both parcel methods,
 * first check PatchProxy against changeQuickRedirect and skip their own bodies when a replacement
 * answers.
 */
package com.ss.android.caijing.breadapi.response.vip

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VipDetail() : Parcelable {
    /**
     * Starts as a default VipInfo, with level 0 and pay_member and wealth at -1, until the setter
     * or the Parcel constructor replaces it.
     */
    var info: VipInfo = VipInfo()
        set(value) {
            // When PatchProxy takes call 1429, this setter does not assign field itself.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1429, arrayOf<Class<*>>(VipInfo::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1429, arrayOf<Class<*>>(VipInfo::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var badge_levels= ArrayList<Int>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1430, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1430, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var ranges= ArrayList<Int>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1431, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1431, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var is_vip = false

    var tasks= ArrayList<TaskInfo>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1432, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1432, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Reads in the same order that writeToParcel writes: first the nested VipInfo, then the is_vip
     * byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        info = parcel.readParcelable(VipInfo.javaClass.classLoader)
        is_vip = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1433, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1433, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // flags is passed on, so the nested VipInfo.writeToParcel receives the same flags.
            parcel.writeParcelable(info, flags)
            parcel.writeByte(if (is_vip) 1.toByte() else 0.toByte())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds each instance through the Parcel constructor unless PatchProxy takes call 1434;
         * newArray only sizes an array of nulls for the framework to fill.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipDetail> {
            override fun createFromParcel(parcel: Parcel): VipDetail {
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1434, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1434, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as VipDetail
                } else {
                    return VipDetail(parcel)
                }
            }

            override fun newArray(size: Int): Array<VipDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
