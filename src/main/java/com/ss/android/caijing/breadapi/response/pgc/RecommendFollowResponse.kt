/*
 * Holds a recommended-follow response: a subtitle, a tips string and a mutable list of
 * PgcUserDetailResponse entries, with Parcel support. Every setter, writeToParcel and
 * createFromParcel first asks Robust's PatchProxy whether a patch is attached to
 * changeQuickRedirect and, if so, hands the call to accessDispatch and skips its own body. The
 * parcel constructor reads sub_title then tips, matching the order in which writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description: 推荐关注列表
 **/
class RecommendFollowResponse() : Parcelable {
    var sub_title = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1205, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1205, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var tips = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1206, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1206, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * Starts as a new empty list for each instance, so callers can append to it without setting it
     * first; the setter only replaces the list reference.
     */
    var recommend = mutableListOf<PgcUserDetailResponse>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1207, arrayOf(MutableList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1207, arrayOf(MutableList::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Both reads go through the guarded setters, so an attached patch also intercepts values
     * coming from a parcel.
     */
    constructor(parcel: Parcel) : this() {
        sub_title = parcel.readString()
        tips = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1208, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1208, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        parcel.writeString(sub_title)
        parcel.writeString(tips)
    }

    /**
     * Zero tells the Parcelable contract that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendFollowResponse> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): RecommendFollowResponse {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1209, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1209, arrayOf(Parcel::class.java), Parcelable::class.java) as RecommendFollowResponse
                }
                return RecommendFollowResponse(parcel)
            }

            // Returns an array of the requested size whose slots are all null, for the caller to
            // fill.
            override fun newArray(size: Int): Array<RecommendFollowResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
