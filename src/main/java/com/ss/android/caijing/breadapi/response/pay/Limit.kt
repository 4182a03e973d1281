/*
 * Carries an exclusive flag and a Long limit across an Android Parcel, defaulting to false and 0.
 * writeToParcel writes an Int for the flag and then the Long, and CREATOR reads an Int and then a
 * Long in that same order. Both parcel methods first let PatchProxy forward the call when a patch
 * is registered through changeQuickRedirect.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class Limit(
        val exclusive: Boolean = false,
        val limit: Long = 0L
): Parcelable {

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<Limit>
                = object: Parcelable.Creator<Limit> {

            override fun createFromParcel(source: Parcel): Limit? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false,
                                1098, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false,
                            1098, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as Limit
                } else {
                    // Any nonzero Int reads as true, which matches the 1 or 0 written below;
                    // exclusive = true with limit = 500 is written as 1 then 500 and comes back
                    // unchanged.
                    return with (source) { Limit(readInt() != 0, readLong())
                    }
                }

            }

            override fun newArray(size: Int): Array<Limit?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false,
                        1097, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false,
                    1097, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            with(dest) { writeInt(if (exclusive) 1 else 0)
                writeLong(limit)
            }
        }

    }
}
