/*
 * Carries one card record (masked numbers, bank codes, string flags and two limits) across Parcel
 * boundaries. writeToParcel emits seventeen strings, two longs and one int in constructor order,
 * and CREATOR reads them back in exactly that order, so the two lists must change together. Each
 * method first asks PatchProxy whether a registered patch replaces it, and if so skips its own
 * body.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * All parameters default to empty strings, zero limits and false, so OldBankCard() yields an empty
 * card; is_selected is the only mutable property, and its current value is what gets parcelled.
 */
class OldBankCard(
        val status: String = "",
        val msg: String = "",
        val card_no: String = "",
        val card_no_mask: String = "",
        val card_type: String = "",
        val card_type_name: String = "",
        val front_bank_code: String = "",
        val icon_url: String = "",
        val true_name_mask: String = "",
        val front_bank_code_name: String = "",
        val mobile_mask: String = "",
        val certificate_code_mask: String = "",
        val certificate_type: String = "",
        val need_pwd: String = "",
        val need_send_sms: String = "",
        val need_repaire: String = "",
        val bind_card_id: String = "",
        val perday_limit: Long = 0,
        val perpay_limit: Long = 0,
        var is_selected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OldBankCard> {
        override fun createFromParcel(parcel: Parcel): OldBankCard {
            return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1106, arrayOf(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1106, arrayOf(Parcel::class.java), Any::class.java) as OldBankCard
            } else OldBankCard(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OldBankCard?> {
            return arrayOfNulls(size)
        }

        /**
         * Shared static hook checked by both guarded methods; it is not assigned in this file.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Zero, since nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1105, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1105, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(status)
        parcel.writeString(msg)
        parcel.writeString(card_no)
        parcel.writeString(card_no_mask)
        parcel.writeString(card_type)
        parcel.writeString(card_type_name)
        parcel.writeString(front_bank_code)
        parcel.writeString(icon_url)
        parcel.writeString(true_name_mask)
        parcel.writeString(front_bank_code_name)
        parcel.writeString(mobile_mask)
        parcel.writeString(certificate_code_mask)
        parcel.writeString(certificate_type)
        parcel.writeString(need_pwd)
        parcel.writeString(need_send_sms)
        parcel.writeString(need_repaire)
        parcel.writeString(bind_card_id)
        parcel.writeLong(perday_limit)
        parcel.writeLong(perpay_limit)
        // true is stored as 1 and false as 0, matching the nonzero test on read; a selected card
        // writes 1 and comes back selected.
        parcel.writeInt(if (is_selected) 1 else 0)
    }


}
