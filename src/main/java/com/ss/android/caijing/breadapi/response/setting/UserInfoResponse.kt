/*
 * Carries a user's account summary, including balance and profit values and a nested
 * PgcUserRelationCount, and copies it across an Android Parcel. Every field is a constructor
 * parameter with a default. The nested UserInfoCreator rebuilds an instance by passing parcel
 * reads to the constructor by position, in the order writeToParcel writes them. Both methods check
 * PatchProxy through the companion's changeQuickRedirect before running their own body.
 */
package com.ss.android.caijing.breadapi.response.setting

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcUserRelationCount

class UserInfoResponse(var avatar_url: String = "",
                       var phone: String = "",
                       var user_name: String = "",
                       var user_id: String = "",
                       var verified_name: String = "",
                       var is_verified: Boolean = false,
                       var risk_level: String = "",
                       var balance: Float = 0f,
                       var balance_str: String = "",
                       var last_profit: Float = 0f,
                       var last_profit_str: String = "",
                       var timeline_count: Int = 0,
                       var collect_count: Int = 0,
                       var relation_count: PgcUserRelationCount = PgcUserRelationCount()) : Parcelable {

    /**
     * A named creator class; the companion's CREATOR holds the single instance that this file
     * creates.
     */
    class UserInfoCreator : Parcelable.Creator<UserInfoResponse> {
        /**
         * relation_count is read with UserInfoResponse's class loader, which must be able to load
         * PgcUserRelationCount.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoResponse {
            // Patch id 1347 is checked first. Otherwise the arguments are read by position, so
            // their order must match writeToParcel: the Int after verified_name becomes
            // is_verified, and any nonzero value counts as true.
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1347, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1347, arrayOf(Parcel::class.java), Any::class.java) as UserInfoResponse
            } else UserInfoResponse(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                    parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readParcelable(UserInfoResponse::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<UserInfoResponse?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1346, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1346, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeString(avatar_url)
            parcel.writeString(phone)
            parcel.writeString(user_name)
            parcel.writeString(user_id)
            parcel.writeString(verified_name)
            // is_verified is written as a full Int of 1 or 0, not as a byte, and the creator reads
            // it with readInt, so both sides must keep that width.
            parcel.writeInt(if (is_verified) 1 else 0)
            parcel.writeString(risk_level)
            parcel.writeFloat(balance)
            parcel.writeString(balance_str)
            parcel.writeFloat(last_profit)
            parcel.writeString(last_profit_str)
            parcel.writeInt(timeline_count)
            parcel.writeInt(collect_count)
            // writeParcelable stores the class name of relation_count ahead of its data, and
            // readParcelable in the creator uses that name to find the matching creator; flags are
            // passed through unchanged.
            parcel.writeParcelable(relation_count, flags)
        }
    }

    /**
     * Returns 0 because no field needs a special content flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The redirect argument passed to every PatchProxy check in this class, including those in
         * UserInfoCreator.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Built once when the class loads; Android looks this field up by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoResponse> = UserInfoCreator()
    }
}
