/*
 * Carries one group's name, pid and status, and moves them across an Android Parcel in the order
 * name, pid, status. The parcel constructor reads them back in that same order. writeToParcel and
 * setName first let PatchProxy route the call to a hot patch. CREATOR builds instances through the
 * parcel constructor unless a patch supplies one.
 */
package com.ss.android.caijing.breadapi.response.portfoliogroup

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class PortfolioGroupStatusBean() : Parcelable {
    private var name: String = ""
    var pid: Long = 0
    var status = 0

    /**
     * The reads must mirror writeToParcel's order; reading pid before name would misalign every
     * value after it.
     */
    constructor(parcel: Parcel) : this() {
        this.name = parcel.readString()
        this.pid = parcel.readLong()
        this.status = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1224, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1224, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // Each write is skipped when the parcel is null, so a null parcel produces no output
        // rather than an exception.
        if (parcel != null) {
            parcel.writeString(this.name)
        }
        if (parcel != null) {
            parcel.writeLong(this.pid)
        }
        if (parcel != null) {
            parcel.writeInt(this.status)
        }
    }

    /**
     * Unlike setName, this getter has no patch gate and always returns the field directly.
     */
    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(name), this, changeQuickRedirect, false, 1223, arrayOf<Class<*>?>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(name), this, changeQuickRedirect, false, 1223, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
            return
        }
        this.name = name
    }

    companion object {
        // Set by the Robust hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioGroupStatusBean> = object : Parcelable.Creator<PortfolioGroupStatusBean> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun newArray(i: Int): Array<PortfolioGroupStatusBean?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): PortfolioGroupStatusBean? {
                // Checked against the creator object's own changeQuickRedirect, which shadows the
                // companion's field of the same name.
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1225, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1225, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java) as PortfolioGroupStatusBean?
                } else PortfolioGroupStatusBean(parcel)
            }
        }
    }
}
