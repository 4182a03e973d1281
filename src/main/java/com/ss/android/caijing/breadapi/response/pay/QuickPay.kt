/*
 * Carries a quick-pay payload (status, message, bound cards, bind-card switches and two sets of
 * title, subtitle and icon text) through an Android Parcel. writeToParcel flattens the fields in a
 * fixed order, writing the card list as a count followed by each card's own data.
 * QuickPayCreator.createFromParcel reads the fields back in that same order and rebuilds the
 * object. Both paths first ask PatchProxy whether the call should be dispatched elsewhere, and
 * they run the field-by-field code only when it should not.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Every property has a default (empty string, empty list or false), so QuickPay() can be built
 * with no arguments. createFromParcel passes all of them positionally, so any reordering here must
 * be repeated there.
 */
class QuickPay(val status: String = "",
               val msg: String = "",
               val cards: List<BankCard> = emptyList(),
               val mark: String = "",
               val enable_bind_card: String = "",
               val enable_bind_card_msg: String = "",
               val disable_credit_card: Boolean = false,
               val title: String = "",
               val sub_title: String = "",
               val need_pwd: String = "",
               val icon_url: String = "",
               val discount_bind_card_msg: String = "",
               val tt_mark: String = "",
               val tt_title: String = "",
               val tt_sub_title: String = "",
               val tt_icon_url: String = "") : Parcelable {
    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // When PatchProxy.isSupport returns true, the same arguments go to
        // PatchProxy.accessDispatch and none of the fields below are written.
        if (PatchProxy.isSupport(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1128, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1128, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeString(status)
            parcel.writeString(msg)
            // The list is written as its size and then each card's own data. For example, two
            // cards give the int 2 followed by two BankCard blocks, and an empty list writes only
            // 0.
            parcel.writeInt(cards.size)
            if (cards.isNotEmpty()) cards.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(mark)
            parcel.writeString(enable_bind_card)
            parcel.writeString(enable_bind_card_msg)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (disable_credit_card) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(sub_title)
            parcel.writeString(need_pwd)
            parcel.writeString(icon_url)
            parcel.writeString(discount_bind_card_msg)
            parcel.writeString(tt_mark)
            parcel.writeString(tt_title)
            parcel.writeString(tt_sub_title)
            parcel.writeString(tt_icon_url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPay> = QuickPayCreator()

        /**
         * Starts null and is passed to PatchProxy on every writeToParcel call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class QuickPayCreator : Parcelable.Creator<QuickPay> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): QuickPay {
            if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 1129, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 1129, arrayOf(Parcel::class.java), Any::class.java) as QuickPay
            } else {
                // Reads must follow the write order in writeToParcel exactly, because one field
                // out of place shifts every later read.
                val status = parcel.readString()
                val msg = parcel.readString()
                val size = parcel.readInt()
                // The count read just before this sizes the list. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                val cardsList = ArrayList<BankCard>(size)
                if (size != 0) {
                    // Each BankCard read must consume exactly the bytes BankCard.writeToParcel
                    // produced, or mark and every later field is read from the wrong position.
                    for (i in 0 until size) cardsList.add(parcelableCreator<BankCard>().createFromParcel(parcel))
                }
                val mark = parcel.readString()
                val enableBindCard = parcel.readString()
                val enableBindCardMsg = parcel.readString()
                val disableCreditCard = parcel.readInt() != 0
                val title = parcel.readString()
                val subTitle = parcel.readString()
                val needPwd = parcel.readString()
                val iconUrl = parcel.readString()
                val discountBindCardMsg = parcel.readString()
                val ttMark = parcel.readString()
                val ttTitle = parcel.readString()
                val ttSubtitle = parcel.readString()
                val ttIconUrl = parcel.readString()

                return QuickPay(status, msg, cardsList, mark, enableBindCard, enableBindCardMsg, disableCreditCard, title, subTitle, needPwd, iconUrl, discountBindCardMsg, ttMark, ttTitle, ttSubtitle, ttIconUrl)
            }
        }

        /**
         * Returns an array of count nulls for Parcel to fill when it reads typed arrays.
         */
        override fun newArray(count: Int): Array<QuickPay?> {
            return arrayOfNulls(count)
        }
    }
}
