/*
 * Holds one setting entry (status, wording, name) and parcels it as an int followed by two
 * strings. The Parcel constructor and writeToParcel share that order. SettingListResponse relies
 * on this class's CREATOR to read each element of its list. Each parcel method first checks a
 * PatchProxy redirect field.
 */
package com.ss.android.caijing.breadapi.response.setting

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SettingBean() : Parcelable {

    var status: Int = 0
    var wording: String = ""
    var name: String = ""


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the writer's order: status as an int, then wording, then name. Changing the
     * sequence on only one side corrupts the later fields.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        wording = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1331, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1331, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        dest.writeInt(status)
        dest.writeString(wording)
        dest.writeString(name)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SettingBean> = object : Parcelable.Creator<SettingBean> {

            override fun createFromParcel(source: Parcel): SettingBean {
                if (PatchProxy.isSupport(arrayOf(source), this, creatorRedirect, false, 1332, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, creatorRedirect, false, 1332, arrayOf(Parcel::class.java), Parcelable::class.java) as SettingBean
                }
                // Called once for each list element when SettingListResponse rebuilds its list.
                return SettingBean(source)
            }

            override fun newArray(size: Int): Array<SettingBean?> {
                return arrayOfNulls(size)
            }

            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
