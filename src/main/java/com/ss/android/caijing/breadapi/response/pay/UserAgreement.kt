/*
 * Holds an agreement's title, content URL and default-selected flag, and parcels them as two
 * strings followed by an int. writeToParcel and UserAgreementCreator.createFromParcel must agree
 * on that three-value order. Both defer to PatchProxy.accessDispatch when PatchProxy.isSupport
 * returns true.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Defaults to empty strings and false, which gives a usable no-argument instance.
 */
class UserAgreement(val title: String = "",
                    val content_url: String = "",
                    val default_choose: Boolean = false) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1132, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1132, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeString(title)
            parcel.writeString(content_url)
            // default_choose is stored as 1 or 0. On reading, any non-zero value becomes true, so
            // 1 comes back as true and 0 as false.
            parcel.writeInt(if (default_choose) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAgreement> = UserAgreementCreator()

        /**
         * Null by default and consulted on each writeToParcel call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    class UserAgreementCreator : Parcelable.Creator<UserAgreement> {
        companion object {
            /**
             * This field is separate from the outer changeQuickRedirect, so the read path and the
             * write path are checked against different fields.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): UserAgreement {
            if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 1133, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 1133, arrayOf(Parcel::class.java), Any::class.java) as UserAgreement
            } else {
                // The reads go title, then content_url, then the flag, matching the write order.
                val title = parcel.readString()
                val contentUrl = parcel.readString()
                val defaultChoose = parcel.readInt() != 0

                return UserAgreement(title, contentUrl, defaultChoose)
            }
        }

        /**
         * Returns size nulls for Parcel's typed-array reading.
         */
        override fun newArray(size: Int): Array<UserAgreement?> {
            return arrayOfNulls(size)
        }

    }
}
