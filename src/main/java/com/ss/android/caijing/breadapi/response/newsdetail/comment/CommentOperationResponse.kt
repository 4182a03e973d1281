/*
 * Carries the id of a comment from a comment operation and passes it through a Parcel as a single
 * Long. writeToParcel and ParcelCreator.createFromParcel each check a Robust patch redirect first
 * and only do the real write or read when none applies. The read must mirror the single writeLong.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * comment_id defaults to 0 when no value is given.
 */
class CommentOperationResponse(val comment_id: Long = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 989, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 989, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeLong(comment_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named creator class exposed through the companion CREATOR. Its patchRedirect is
     * independent of the companion's changeQuickRedirect.
     */
    class ParcelCreator : Parcelable.Creator<CommentOperationResponse?> {
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * The return type is nullable, but without a patch the result is a new instance built from
         * the one Long in the Parcel.
         */
        override fun createFromParcel(parcel: Parcel): CommentOperationResponse? {
            return if(PatchProxy.isSupport(arrayOf<Any>(parcel), this, patchRedirect, false, 990, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, patchRedirect, false, 990, arrayOf<Class<*>>(Parcel::class.java), kotlin.Any::class.java) as com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentOperationResponse
            } else CommentOperationResponse(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CommentOperationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<CommentOperationResponse?> = ParcelCreator()
    }
}
