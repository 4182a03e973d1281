/*
 * Parcels a return code, a return message and a nested OldCardBinInfo as one unit. writeToParcel
 * writes the two strings and then has card_bin_info append itself to the same parcel. CREATOR
 * reads the two strings and hands the same source to OldCardBinInfo.CREATOR, which continues from
 * where the strings ended. Each parcel method lets PatchProxy handle the call first when a patch
 * is set on changeQuickRedirect.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class OldBank(
        val ret_code: String = "",
        val ret_msg: String = "",
        val card_bin_info: OldCardBinInfo = OldCardBinInfo()
): Parcelable {

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<OldBank>
                = object: Parcelable.Creator<OldBank> {

            override fun createFromParcel(source: Parcel): OldBank? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false,
                                1104, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false,
                            1104, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as OldBank
                } else {
                    // The nested object is read last because it was written last, so any field
                    // added to OldBank has to sit in the same place relative to card_bin_info on
                    // both the write and the read side.
                    return with (source) { OldBank(readString(), readString(),
                            OldCardBinInfo.CREATOR.createFromParcel(source) as OldCardBinInfo)
                    }
                }

            }

            override fun newArray(size: Int): Array<OldBank?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false,
                        1103, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false,
                    1103, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            with(dest) { writeString(ret_code)
                writeString(ret_msg)
                card_bin_info .writeToParcel(dest, 0)
            }
        }

    }
}
