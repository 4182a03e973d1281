/*
 * Carries a list of comments between Android components as a Parcelable. The list is written as a
 * typed list and read back through Comment.CREATOR, so the parcel holds a count and then each
 * comment's fields, with no class names.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HotCommentResponse() : Parcelable {
    companion object {
        /**
         * Shared by all instances. The setter and writeToParcel hand it to PatchProxy, and when
         * PatchProxy reports support, the body after the check is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<HotCommentResponse> = object : Parcelable.Creator<HotCommentResponse> {
            override fun newArray(size: Int) = arrayOfNulls<HotCommentResponse?>(size)
            override fun createFromParcel(source: Parcel) = HotCommentResponse(source)
        }
    }


    var comments: List<Comment> = ArrayList()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1022, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1022, arrayOf<Class<*>>(List::class.java), Void.TYPE)
                return
            }

            field = value
        }

    constructor(source: Parcel) : this() {
        // A null list written as a typed list comes back as null here.
        comments = source.createTypedArrayList(Comment.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1023, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1023, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }

        dest.writeTypedList(comments)
    }

    override fun describeContents(): Int {
        return 0
    }
}
