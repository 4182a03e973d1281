/*
 * Holds a poll interval and a live status and copies both through a Parcel, interval as a Long and
 * then status as an Int, and the Parcel constructor reads them back in that order. Neither field
 * has a custom setter, so only createFromParcel and writeToParcel check PatchProxy for a redirect
 * before doing their own work.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LivePollResponse() : Parcelable {
    var interval : Long = 0 //poll间隔

    var status : Int = 0 //直播状态

    companion object {
        /**
         * This static redirect handle is read by writeToParcel, while createFromParcel uses the
         * same-named field inside CREATOR instead.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<LivePollResponse> = object : Parcelable.Creator<LivePollResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): LivePollResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(source), this, changeQuickRedirect, false, 765, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(source), this, changeQuickRedirect, false, 765, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LivePollResponse?
                } else LivePollResponse(source)
            }

            override fun newArray(size: Int): Array<LivePollResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    constructor(parcel: Parcel) : this() {
        interval = parcel.readLong()
        status = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 764, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 764, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            // Returning here after a redirected call stops the two fields from also being written.
            return
        }
        parcel.run {
            writeLong(interval)
            writeInt(status)
        }
    }

}
