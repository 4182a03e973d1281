/*
 * Parcels a merchant record of three strings and an Int, where ext_uid_type defaults to -1 while
 * the strings default to empty. writeToParcel writes merchant_id, merchant_name, ext_uid_type and
 * app_id in that order, and CREATOR reads string, string, int, string to match, so the Int must
 * stay third on both sides. PatchProxy is checked through changeQuickRedirect before each local
 * parcel body runs.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MerchantInfo(
        val merchant_id: String = "",
        val merchant_name: String = "",
        val ext_uid_type: Int = -1,
        val app_id: String = ""
): Parcelable {

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<MerchantInfo>
                = object: Parcelable.Creator<MerchantInfo> {

            override fun createFromParcel(source: Parcel): MerchantInfo? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false,
                                1100, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false,
                            1100, arrayOf<Class<*>>(Parcel::class.java),
                            Any::class.java) as MerchantInfo
                } else {
                    // Reading the Int third lines up with the writeInt below; for example
                    // ext_uid_type = -1 is written after merchant_name and read back as -1 just
                    // before app_id.
                    return with (source) { MerchantInfo(readString(), readString(), readInt(), readString())
                    }
                }

            }

            override fun newArray(size: Int): Array<MerchantInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false,
                        1099, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false,
                    1099, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            with(dest) { writeString(merchant_id)
                writeString(merchant_name)
                writeInt(ext_uid_type)
                writeString(app_id)
            }
        }

    }
}
