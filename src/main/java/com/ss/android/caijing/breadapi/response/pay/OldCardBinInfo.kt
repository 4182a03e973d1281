/*
 * Holds five strings (bank code and name, card name and type, icon URL) and round-trips them
 * through a Parcel. CREATOR reads them in the order writeToParcel writes them, and both methods
 * defer to a PatchProxy patch when one is registered.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Defaults are empty strings, so a no-argument instance parcels as five empty strings.
 */
class OldCardBinInfo(
        val bank_code: String = "",
        val bank_name: String = "",
        val card_name: String = "",
        val card_type: String = "",
        val icon_url: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OldCardBinInfo> {
        /**
         * Reads are positional: the first string becomes bank_code and the fifth icon_url, so the
         * order must track writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): OldCardBinInfo {
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1114, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1114, arrayOf(Parcel::class.java), Any::class.java) as OldCardBinInfo
            } else OldCardBinInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OldCardBinInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Static hook shared by both guarded methods; not assigned in this file.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1113, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1113, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(bank_code)
        parcel.writeString(bank_name)
        parcel.writeString(card_name)
        parcel.writeString(card_type)
        parcel.writeString(icon_url)
    }


}
