/*
 * Carries the result of syncing a follow list from Toutiao: a count of follows and a message
 * string, serializable through an Android Parcel. The parcel constructor reads the int and then
 * the string, the same order in which writeToParcel writes them, and CREATOR builds instances
 * through that constructor. The message setter, writeToParcel and createFromParcel each check
 * Robust's PatchProxy first and return early when a patch attached to changeQuickRedirect handles
 * the call.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description: 同步今日头条关注列表
 **/
class TouTiaoFollowSyncTipsResponse() : Parcelable {
    /**
     * This is a plain property with no patch guard, and its type is inferred as Int from the 0
     * default.
     */
    var follow_count_from_toutiao = 0
    var message = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1210, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1210, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    constructor(parcel: Parcel) : this() {
        follow_count_from_toutiao = parcel.readInt()
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1211, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1211, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        parcel.writeInt(follow_count_from_toutiao)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<TouTiaoFollowSyncTipsResponse> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): TouTiaoFollowSyncTipsResponse {
                // The patched result is cast straight to this type, so a patch must return an
                // instance of it.
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1212, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1212, arrayOf(Parcel::class.java), Parcelable::class.java) as TouTiaoFollowSyncTipsResponse
                }
                return TouTiaoFollowSyncTipsResponse(parcel)
            }

            override fun newArray(size: Int): Array<TouTiaoFollowSyncTipsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
