/*
 * Carries an account status result, made up of a code, a message, a blacklist flag and an
 * intercept message, and makes it Parcelable. writeToParcel and
 * AccountStatusCreator.createFromParcel agree on the order code, msg, is_black as an int, then
 * intercept_msg. Both methods first defer to PatchProxy when its redirect applies.
 */
package com.ss.android.caijing.breadapi.response.login

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class AccountStatus(
        val code: String = "",
        val msg: String = "",
        val is_black: Boolean = false,
        val intercept_msg: String = ""
) : Parcelable {
    class AccountStatusCreator : Parcelable.Creator<AccountStatus> {

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Constructor arguments are evaluated left to right, which keeps the three readString
         * calls and the readInt in the order they were written; any nonzero int counts as true.
         * The guard checks the creator's own companion changeQuickRedirect, because it is closer
         * in scope than the outer class's field.
         */
        override fun createFromParcel(parcel: Parcel): AccountStatus {
            return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 780, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 780, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as AccountStatus

            } else AccountStatus(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is written as an int, 1 or 0, so the creator must read it with readInt rather
     * than readByte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 779, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 779, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(code)
        parcel.writeString(msg)
        parcel.writeInt(if (is_black) 1 else 0)
        parcel.writeString(intercept_msg)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<AccountStatus> = AccountStatusCreator()
    }
}
