/*
 * Holds six strings for a user (ids, avatar URL, auth type, name and auth text), plus a relation
 * code, a fan count and an author flag, and copies them through a Parcel by hand. Reads are
 * positional, so the Parcel constructor and writeToParcel must list the fields in the same order.
 * That order is not the declaration order: relation is declared second but travels after the
 * strings. CREATOR sends unparcelling through the constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FollowAuthInfoResponse() : Parcelable {

    var user_id: String = ""
        set(value) {
            field = value
        }

    var relation: Int = 0

    var media_id: String = ""
        set(value) {
            field = value
        }

    var avatar_url: String = ""
        set(value) {
            field = value
        }

    var auth_type: String = ""
        set(value) {
            field = value
        }

    var name: String = ""
        set(value) {
            field = value
        }

    var auth_info: String = ""
        set(value) {
            field = value
        }

    var fans: Long = 0
    var is_author: Boolean = false

    /**
     * Reads the six strings, then relation as an int, fans as a long and is_author as a byte,
     * mirroring writeToParcel step by step.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readString()
        media_id = parcel.readString()
        avatar_url = parcel.readString()
        auth_type = parcel.readString()
        name = parcel.readString()
        auth_info = parcel.readString()
        relation = parcel.readInt()
        fans = parcel.readLong()
        // Any nonzero byte reads as true.
        is_author = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(media_id)
        parcel.writeString(avatar_url)
        parcel.writeString(auth_type)
        parcel.writeString(name)
        parcel.writeString(auth_info)
        parcel.writeInt(relation)
        parcel.writeLong(fans)
        // The flag travels as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (is_author) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowAuthInfoResponse> = object : Parcelable.Creator<FollowAuthInfoResponse> {
            override fun createFromParcel(parcel: Parcel): FollowAuthInfoResponse? {
                return FollowAuthInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<out FollowAuthInfoResponse?> {
                return newParcelArray(size)
            }

            // Every slot starts null until the platform fills it.
            public fun newParcelArray(size: Int): Array<out FollowAuthInfoResponse?> = arrayOfNulls(size)
        }
    }
}
