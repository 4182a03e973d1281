/*
 * Holds a rule's name and link and moves them through a Parcel as two strings in a fixed order,
 * name first and then url. writeToParcel and TradeRuleCreator.createFromParcel mirror each other,
 * and each first checks its PatchProxy redirect field before doing the plain work.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 交易规则
 *
 * @param name 规则名称
 * @param url 跳转链接
 *
 */
class TradeRule(val name: String = "",
                val url: String = ""): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1290, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1290, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        // This order is the contract with createFromParcel. Swapping the two writes would swap
        // name and url on the reading side without raising any error, because both values are
        // strings.
        parcel.apply {
            writeString(name)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<TradeRule> = TradeRuleCreator()
    }

    class TradeRuleCreator: Parcelable.Creator<TradeRule> {

        override fun createFromParcel(parcel: Parcel): TradeRule {
            if (PatchProxy.isSupport(arrayOf(parcel), this, creatorRedirect, false, 1291, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, creatorRedirect, false, 1291, arrayOf(Parcel::class.java), Any::class.java) as TradeRule
            }
            // Kotlin evaluates arguments left to right, so the first string read becomes name and
            // the second becomes url, matching the writer.
            return TradeRule(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TradeRule?> {
            return arrayOfNulls(size)
        }

        companion object {

            @JvmField
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
