/*
 * Carries a fund product's identity, its minimum and maximum redeemable volume and its merchant
 * identifiers, and moves them through a Parcel. writeToParcel writes the seven fields in a fixed
 * sequence, and ProductInfoCreator reads them back in that same sequence, so the two lists must
 * change together. Before running its own body, both writeToParcel and createFromParcel ask
 * PatchProxy whether a replacement is registered against changeQuickRedirect, and hand the call
 * over if one is.
 */
package com.ss.android.caijing.breadapi.response.redemption

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProductInfo(
        val product_id: String = "",
        val product_name: String = "",
        val product_type: String = "",
        val min_redeem_vol: Long = 0,
        val max_redeem_vol: Long = 0,
        val merchant_id: String = "",
        val merchant_app_id: String = ""
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = ProductInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1274, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1274, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            // This order is the parcel layout: three strings, two longs, then two strings. The
            // reader must match it slot for slot.
            dest.writeString(this.product_id)
            dest.writeString(this.product_name)
            dest.writeString(this.product_type)
            dest.writeLong(this.min_redeem_vol)
            dest.writeLong(this.max_redeem_vol)
            dest.writeString(this.merchant_id)
            dest.writeString(this.merchant_app_id)
        }
    }

    class ProductInfoCreator : Parcelable.Creator<ProductInfo> {
        /**
         * Reads by position only, so a parcel written with a reordered field list gives shuffled
         * values rather than an error.
         */
        override fun createFromParcel(`in`: Parcel): ProductInfo {
            return if (PatchProxy.isSupport(arrayOf(`in`), this, changeQuickRedirect, false, 1275, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf(`in`), this, changeQuickRedirect, false, 1275, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as ProductInfo
            } else ProductInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readString())
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
