/*
 * Wraps one AccountStatus so it can be parcelled as a response. The wrapped object's fields are
 * written inline with no class marker, so createFromParcel must read them back directly through
 * AccountStatus.CREATOR rather than with readParcelable.
 */
package com.ss.android.caijing.breadapi.response.login

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class AccountStatusResponse(
        val response: AccountStatus = AccountStatus()
) : Parcelable {
    class AccountStatusResponseCreator : Parcelable.Creator<AccountStatusResponse> {

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): AccountStatusResponse {
            // Both branches feed a single cast at the end, so a redirect that returns anything
            // other than an AccountStatusResponse fails with a ClassCastException here.
            return (if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 782, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 782, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)
            } else AccountStatusResponse(AccountStatus.CREATOR.createFromParcel(parcel))) as AccountStatusResponse
        }

        override fun newArray(size: Int): Array<AccountStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 781, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 781, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // Writes code, msg, is_black and intercept_msg in AccountStatus's own order, which is
        // exactly the layout AccountStatus.CREATOR expects when reading back.
        this.response.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR = AccountStatusResponseCreator()
    }
}
