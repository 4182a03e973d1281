/*
 * Wraps one string, data, so it can be passed through an Android Parcel. writeToParcel writes that
 * single string and CREATOR rebuilds the object from one readString call, so a new field needs a
 * matching write and read in the same position. Both parcel methods consult PatchProxy with the
 * companion's changeQuickRedirect first, and fall back to the local body only when no patch claims
 * the call.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class JSONStringResponse(
        val data: String = ""
): Parcelable {

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<JSONStringResponse>
                = object: Parcelable.Creator<JSONStringResponse> {

            // When a patch handles the call, its result is cast with as to JSONStringResponse, so
            // a patch that returns another type throws a ClassCastException here.
            override fun createFromParcel(source: Parcel): JSONStringResponse? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false,
                                1096, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false,
                            1096, arrayOf<Class<*>>(Parcel::class.java),
                            Any::class.java) as JSONStringResponse
                } else {
                    return with (source) { JSONStringResponse(readString())
                    }
                }

            }

            override fun newArray(size: Int): Array<JSONStringResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false,
                        1095, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false,
                    1095, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            with(dest) { writeString(data)
            }
        }

    }
}
