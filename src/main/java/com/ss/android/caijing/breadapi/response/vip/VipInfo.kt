/*
 * Holds level, pay_member, wealth and goldcoin, and flattens them to a Parcel as int, long, long
 * and float, in that order. The Parcel constructor reads the same four fields in the same order,
 * and CREATOR calls that constructor. Reordering any read or write without its partner would shift
 * every later field. writeToParcel and createFromParcel defer to PatchProxy when
 * changeQuickRedirect supplies a replacement.
 */
package com.ss.android.caijing.breadapi.response.vip

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @Description: 会员信息
 */
class VipInfo() : Parcelable {
    /**
     * @Description: VIP等级：1普通会员 2白银会员 3黄金会员 4铂金会员 5钻石会员
     */
    var level: Int = 0
    /**
     * Defaults to -1, as wealth does, while level and goldcoin start at 0; these are the values
     * VipDetail holds before any info is assigned.
     */
    var pay_member: Long = -1L
    var wealth: Long = -1L
    var goldcoin: Float = 0f

    constructor(parcel: Parcel) : this() {
        level = parcel.readInt()
        pay_member = parcel.readLong()
        wealth = parcel.readLong()
        goldcoin = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1435, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1435, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeInt(level)
            parcel.writeLong(pay_member)
            parcel.writeLong(wealth)
            parcel.writeFloat(goldcoin)
        }
    }

    /**
     * Returns 0 because none of the four fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipInfo> = object : Parcelable.Creator<VipInfo> {
            override fun createFromParcel(parcel: Parcel): VipInfo {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1436, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1436, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as VipInfo
                } else {
                    return VipInfo(parcel)
                }
            }

            override fun newArray(size: Int): Array<VipInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
