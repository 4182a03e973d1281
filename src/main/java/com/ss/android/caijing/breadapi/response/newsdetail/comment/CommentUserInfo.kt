/*
 * Carries a commenting user's profile as strings and two integer codes, and makes it a Parcelable
 * so it can travel inside Android bundles, including in DiggListResponse's user list.
 * writeToParcel and the Parcel constructor walk the same eight fields in the same order, mixing
 * writeString and writeInt. A field added to one must therefore go to the same position in the
 * other. Both the write and create paths defer to PatchProxy when changeQuickRedirect holds a
 * registered replacement.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CommentUserInfo() : Parcelable {

    var user_id: String = ""
    var screen_name: String = ""
    var avatar_url: String = ""
    var description: String = ""
    /**
     * These defaults apply only to the no-argument constructor, because the Parcel constructor
     * overwrites every field.
     */
    var user_type: Int = 1
    var foucus_state: Int = 0
    var auth_type: String = ""
    var verified_info: String = ""

    constructor(parcel: Parcel) : this() {
        user_id = parcel.readString()
        screen_name = parcel.readString()
        avatar_url = parcel.readString()
        description = parcel.readString()
        // The two Int fields sit between strings, so reading them with readString, or swapping
        // their order, would misalign every read that follows.
        user_type = parcel.readInt()
        foucus_state = parcel.readInt()
        auth_type = parcel.readString()
        verified_info = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1014, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1014, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(user_id)
        parcel.writeString(screen_name)
        parcel.writeString(avatar_url)
        parcel.writeString(description)
        parcel.writeInt(user_type)
        parcel.writeInt(foucus_state)
        parcel.writeString(auth_type)
        parcel.writeString(verified_info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentUserInfo> {
            override fun createFromParcel(parcel: Parcel): CommentUserInfo {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1015, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1015, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as CommentUserInfo)
                }
                // Delegates to the secondary constructor, which does the actual field-by-field
                // reading.
                return CommentUserInfo(parcel)
            }

            override fun newArray(size: Int): Array<CommentUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
