/*
 * Holds three text values and moves them either into a JSONObject keyed by the property names or
 * across an Android Parcel. writeToParcel writes mobile, name and certificate_num in that order,
 * and CREATOR reads them back with three readString calls in the same order, so the two lists must
 * change together. getDisplayItems, createFromParcel and writeToParcel each first ask PatchProxy,
 * through the shared changeQuickRedirect, whether a patch takes the call, and run the local body
 * only when none does.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class DisplayItem(
        val mobile: String = "",
        val name: String = "",
        val certificate_num: String = ""
): Parcelable {
    /**
     * Builds a new object on every call; for example DisplayItem(mobile = "1", name = "a") gives
     * {"mobile":"1","name":"a","certificate_num":""}, because empty defaults are still written.
     */
    fun getDisplayItems():JSONObject {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        1092, arrayOf<Class<*>>(), JSONObject::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    1092, arrayOf<Class<*>>(), JSONObject::class.java) as JSONObject
        } else {
            val result = JSONObject()
            result.put("mobile", mobile)
            result.put("name", name)
            result.put("certificate_num", certificate_num)
            return result
        }
    }

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<DisplayItem>
                = object: Parcelable.Creator<DisplayItem> {

            override fun createFromParcel(source: Parcel): DisplayItem? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false,
                                1094, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false,
                            1094, arrayOf<Class<*>>(Parcel::class.java),
                            Any::class.java) as DisplayItem
                } else {
                    // Reads by position, so the first string becomes mobile, the second name and
                    // the third certificate_num.
                    return with (source) { DisplayItem(readString(), readString(), readString())
                    }
                }

            }

            override fun newArray(size: Int): Array<DisplayItem?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false,
                        1093, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false,
                    1093, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            with(dest) { writeString(mobile)
                writeString(name)
                writeString(certificate_num)
            }
        }

    }
}
