/*
 * Carries three follower counts, anonymous fans, following and fans, as plain Int properties and
 * serializes them through an Android Parcel. The parcel constructor and writeToParcel both use the
 * order AnonymousFans, Following, Fans. CREATOR builds instances through that constructor unless a
 * Robust patch attached to changeQuickRedirect takes over the call.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description: 匿名粉丝、关注、粉丝的数量
 **/
class PgcUserRelationCount() : Parcelable {
    var AnonymousFans: Int = 0
    var Following: Int = 0
    var Fans: Int = 0


    /**
     * The reads must mirror writeToParcel: counts 2, 5 and 9 are written as ints 2, 5, 9, and
     * reading Fans first would put 2 into Fans.
     */
    constructor(parcel: Parcel) : this() {
        AnonymousFans = parcel.readInt()
        Following = parcel.readInt()
        Fans = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1203, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1203, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        parcel.writeInt(AnonymousFans)
        parcel.writeInt(Following)
        parcel.writeInt(Fans)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<PgcUserRelationCount> {
            // This field is separate from the outer class's field of the same name, because the
            // PatchProxy check in createFromParcel is made with the creator object as this.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): PgcUserRelationCount {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1204, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1204, arrayOf(Parcel::class.java), Parcelable::class.java) as PgcUserRelationCount
                }
                return PgcUserRelationCount(parcel)
            }

            override fun newArray(size: Int): Array<PgcUserRelationCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
