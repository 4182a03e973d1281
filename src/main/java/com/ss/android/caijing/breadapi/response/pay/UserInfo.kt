/*
 * Carries a user's account and payment-setup state across a Parcel: ids, certification data,
 * password status and URLs, mobile display settings, a login flag and a nested DisplayItem.
 * writeToParcel writes the strings, two ints and a 1/0 login flag in declaration order, then ends
 * with the DisplayItem's own data. UserInfoCreator.createFromParcel reads the same sequence and
 * passes the values positionally into the constructor. Both methods defer to
 * PatchProxy.accessDispatch when PatchProxy.isSupport returns true. Any added field must be
 * written and read at the same position.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * uid_type and pay_id_state default to -1, while the rest default to empty strings, false or a new
 * DisplayItem. The -1 values are written as plain ints and come back unchanged.
 */
class UserInfo(val uid: String = "",
               val mid: String = "",
               val m_name: String = "",
               val auth_status: String = "", // 是否实名认证
               val certificate_num: String = "",
               val certificate_type: String = "",
               val uid_type: Int = -1,
               val auth_url: String = "", // 实名认证前置页
               val pwd_status: String = "", // 支付设置状态
               val find_pwd_url: String = "", // 找回支付密码页
               val pwd_level: String = "", // 密码级别
               val mobile: String = "",
               val pay_id_state: Int = -1,
               val bind_url: String = "", // 绑卡页
               val change_mobile_tips: String = "", // 修改手机号提示
               val mobile_show_strategy: String = "", // 手机号显示策略
               val ulpay_auth_flag: String = "",
               val declive_url: String = "",
               val pwd_check_way: String = "",
               val is_login: Boolean = false,
               val display_infos: DisplayItem = DisplayItem()) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1134, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, p1), this, changeQuickRedirect, false, 1134, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeString(uid)
            parcel.writeString(mid)
            parcel.writeString(m_name)
            parcel.writeString(auth_status)
            parcel.writeString(certificate_num)
            parcel.writeString(certificate_type)
            // Ints sit between strings in the stream, so the reader must call readInt at exactly
            // this position rather than readString.
            parcel.writeInt(uid_type)
            parcel.writeString(auth_url)
            parcel.writeString(pwd_status)
            parcel.writeString(find_pwd_url)
            parcel.writeString(pwd_level)
            parcel.writeString(mobile)
            parcel.writeInt(pay_id_state)
            parcel.writeString(bind_url)
            parcel.writeString(change_mobile_tips)
            parcel.writeString(mobile_show_strategy)
            parcel.writeString(ulpay_auth_flag)
            parcel.writeString(declive_url)
            parcel.writeString(pwd_check_way)
            // is_login is written as 1 or 0.
            parcel.writeInt(if (is_login) 1 else 0)
            // The nested DisplayItem is written last with flags 0, so its data closes the UserInfo
            // block.
            display_infos.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        companion object {
            /**
             * This field is separate from UserInfo's changeQuickRedirect, so reading and writing
             * are gated independently.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): UserInfo {
            if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 1135, arrayOf(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 1135, arrayOf(Parcel::class.java), Any::class.java) as UserInfo
            } else {
                // Reads follow the write order field by field. For example, the sixth read is
                // certificate_type and the seventh is the uid_type int.
                val uid = parcel.readString()
                val mid = parcel.readString()
                val mName = parcel.readString()
                val authStatus = parcel.readString()
                val certificateNum = parcel.readString()
                val certificateType = parcel.readString()
                val uidType = parcel.readInt()
                val authUrl = parcel.readString()
                val pwdStatus = parcel.readString()
                val findPwdUrl = parcel.readString()
                val pwdLevel = parcel.readString()
                val mobile = parcel.readString()
                val payIdState = parcel.readInt()
                val bindUrl = parcel.readString()
                val changMobileTips = parcel.readString()
                val mobileShowStrategy = parcel.readString()
                val ulpayAuthFlag = parcel.readString()
                val declieUrl = parcel.readString()
                val pwdCheckWay = parcel.readString()
                // Any non-zero int reads as true, so the 1 or 0 written for is_login restores the
                // flag.
                val isLogin = parcel.readInt() != 0
                // DisplayItem is read through its CREATOR directly and must consume exactly the
                // bytes that display_infos.writeToParcel wrote.
                val displayInfos = DisplayItem.CREATOR.createFromParcel(parcel)


                // Arguments are positional, so their order must match the constructor's
                // parameters. Swapping two string arguments would still compile but would silently
                // swap the values.
                return UserInfo(uid, mid, mName, authStatus, certificateNum, certificateType, uidType, authUrl, pwdStatus, findPwdUrl, pwdLevel, mobile, payIdState, bindUrl, changMobileTips, mobileShowStrategy, ulpayAuthFlag, declieUrl, pwdCheckWay, isLogin, displayInfos)
            }
        }

        /**
         * Returns size nulls for Parcel's typed-array reading.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
