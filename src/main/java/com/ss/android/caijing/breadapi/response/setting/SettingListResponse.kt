/*
 * Holds an optional list of SettingBean values and parcels it as a typed list. writeToParcel hands
 * the list to Parcel.writeTypedList, and the Parcel constructor rebuilds it with
 * createTypedArrayList using SettingBean.CREATOR. Each element therefore goes through
 * SettingBean's own read and write order. Both methods defer to PatchProxy when a redirect is set.
 */
package com.ss.android.caijing.breadapi.response.setting

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SettingListResponse() : Parcelable {

    /**
     * Null when no list was set. writeTypedList writes -1 for null, and createTypedArrayList then
     * returns null. An empty list writes 0 and reads back empty.
     */
    var setting: ArrayList<SettingBean>? = null

    constructor(parcel: Parcel) : this() {
        setting = parcel.createTypedArrayList(SettingBean.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1333, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1333, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        // Writes the element count, then each element through SettingBean.writeToParcel.
        dest.writeTypedList(setting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SettingListResponse> = object : Parcelable.Creator<SettingListResponse> {

            override fun createFromParcel(source: Parcel): SettingListResponse {
                if (PatchProxy.isSupport(arrayOf(source), this, creatorRedirect, false, 1334, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, creatorRedirect, false, 1334, arrayOf(Parcel::class.java), Parcelable::class.java) as SettingListResponse
                }
                return SettingListResponse(source)
            }

            override fun newArray(size: Int): Array<SettingListResponse?> {
                return arrayOfNulls(size)
            }

            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
