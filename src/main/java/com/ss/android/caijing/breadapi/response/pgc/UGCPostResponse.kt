/*
 * Holds the result of publishing a UGC post, a post id and the author's post count, as immutable
 * constructor properties that default to 0, and serializes them through an Android Parcel.
 * writeToParcel writes the long and then the int, and the nested creator reads them back in that
 * order straight into the primary constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description: 发ugc文章
 **/
class UGCPostResponse(val post_id: Long = 0,  // POST ID
                      val post_count: Int = 0// 作者发文数
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1213, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1213, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        parcel.writeLong(post_id)
        parcel.writeInt(post_count)
    }

    /**
     * A named creator class backs CREATOR instead of an anonymous object, and its own
     * changeQuickRedirect is checked with the creator as this.
     */
    class UGCPostResponseCreator : Parcelable.Creator<UGCPostResponse> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun createFromParcel(parcel: Parcel): UGCPostResponse {
            // Kotlin evaluates constructor arguments from left to right, so readLong runs before
            // readInt, matching the write order.
            return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1214, arrayOf(Parcel::class.java), Any::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1214, arrayOf(Parcel::class.java), Any::class.java) as UGCPostResponse else UGCPostResponse(parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UGCPostResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = UGCPostResponseCreator()
    }
}
