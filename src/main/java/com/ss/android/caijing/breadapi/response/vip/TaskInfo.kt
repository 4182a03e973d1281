/*
 * Holds a task's integer id and boolean status, and moves them across an Android Parcel as an int
 * followed by one byte. writeToParcel and the Parcel constructor must keep that same order, and
 * CREATOR rebuilds instances through that constructor. Both writeToParcel and createFromParcel
 * first ask PatchProxy whether changeQuickRedirect supplies a replacement, and they run their own
 * bodies only when it does not.
 */
package com.ss.android.caijing.breadapi.response.vip

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TaskInfo() : Parcelable {
    var id = 0
    var status = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Any nonzero byte reads back as true, while writeToParcel only ever emits 1 or 0.
        status = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1425, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1425, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeInt(id)
            parcel.writeByte(if (status) 1.toByte() else 0.toByte())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskInfo> = object : Parcelable.Creator<TaskInfo> {
            override fun createFromParcel(parcel : Parcel): TaskInfo {
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1426, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1426, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as TaskInfo
                } else {
                    return TaskInfo(parcel)
                }
            }

            override fun newArray(size: Int): Array<TaskInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Stays null unless assigned from outside; when set, PatchProxy consults it for calls 1425
         * and 1426.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
