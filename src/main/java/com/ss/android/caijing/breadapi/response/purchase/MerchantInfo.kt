/*
 * Packs four merchant and card-type strings into a Parcel and unpacks them through
 * MerchantInfoCreator, the static CREATOR that Android looks up for this type. Each direction
 * first asks PatchProxy whether a Robust patch is attached to its own changeQuickRedirect field.
 * Writing checks the class's field and reading checks the creator's, and a patch found there runs
 * instead of the body.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MerchantInfo(
        val merchant_id: String = "",
        val merchant_app_id: String = "",
        val bind_card_biz_type: String = "",
        val list_card_biz_type: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<MerchantInfo> = MerchantInfoCreator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1244, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1244, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        }else{
            // These four writeString calls pair with the four readString calls in createFromParcel
            // by position only, so a new field must be added at the same place in both.
            parcel.writeString(merchant_id)
            parcel.writeString(merchant_app_id)
            parcel.writeString(bind_card_biz_type)
            parcel.writeString(list_card_biz_type)
        }
    }
    class MerchantInfoCreator : Parcelable.Creator<MerchantInfo> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        /**
         * Android uses this to allocate arrays of the type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MerchantInfo?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): MerchantInfo = if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1245, arrayOf(Parcel::class.java), Any::class.java)){
            PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1245, arrayOf(Parcel::class.java), Any::class.java) as com.ss.android.caijing.breadapi.response.purchase.MerchantInfo
        }else{
            MerchantInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
