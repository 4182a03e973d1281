/*
 * Holds a user's follow relation, a user id and an integer relation value, and moves it across
 * Android Parcels. The parcel constructor and writeToParcel must handle the fields in the same
 * order, string then int, and CREATOR rebuilds instances through that constructor. The user_id
 * setter, writeToParcel and createFromParcel first ask Robust's PatchProxy whether a patch is
 * attached to changeQuickRedirect; if so, the call is handed to accessDispatch and the original
 * body is skipped.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description: 用户关注关系
 **/
class PgcUserRelation() : Parcelable {
    var user_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1200, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1200, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var relation: Int = 0

    constructor(parcel: Parcel) : this() {
        // Assigning through user_id runs the guarded setter above, so an attached patch also sees
        // values read from a parcel.
        user_id = parcel.readString()
        relation = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1201, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1201, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        parcel.writeString(user_id)
        parcel.writeInt(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<PgcUserRelation> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): PgcUserRelation {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1202, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1202, arrayOf(Parcel::class.java), Parcelable::class.java) as PgcUserRelation
                }
                return PgcUserRelation(parcel)
            }

            override fun newArray(size: Int): Array<PgcUserRelation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
