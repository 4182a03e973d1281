/*
 * Holds four strings and moves them through a Parcel in the order code, msg, bind_card_id,
 * biz_order_no, used by both writeToParcel and CREATOR. OldBindCardResponse nests this layout
 * directly inside its own parcel.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Every field defaults to an empty string, which is what OldBindCardResponse's default value
 * holds.
 */
class OldBindCardInfo(
        val code: String = "",
        val msg: String = "",
        val bind_card_id: String = "",
        val biz_order_no: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OldBindCardInfo> {
        override fun createFromParcel(parcel: Parcel): OldBindCardInfo {
            // A registered patch, if any, builds the object instead and the four reads below are
            // skipped.
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1110, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1110, arrayOf(Parcel::class.java), Any::class.java) as OldBindCardInfo
            } else OldBindCardInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Gives Parcel a null-filled array of the requested size for array reads.
         */
        override fun newArray(size: Int): Array<OldBindCardInfo?> {
            return arrayOfNulls(size)
        }

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1109, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1109, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(code)
        parcel.writeString(msg)
        parcel.writeString(bind_card_id)
        parcel.writeString(biz_order_no)
    }


}
