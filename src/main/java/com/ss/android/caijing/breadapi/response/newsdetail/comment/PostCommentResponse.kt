/*
 * Wraps the single comment in a post-comment response and parcels it. The comment's fields go
 * straight into the Parcel with no bytes of this object's own, so its parcel form is the same as a
 * bare comment written by writeToParcel.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 发评论响应
 */
class PostCommentResponse() : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<PostCommentResponse> = object : Parcelable.Creator<PostCommentResponse> {
            override fun newArray(size: Int) = arrayOfNulls<PostCommentResponse?>(size)
            override fun createFromParcel(source: Parcel) = PostCommentResponse(source)
        }
    }

    /**
     * Starts as a new Comment, so readers never see a missing value. Each assignment passes the
     * PatchProxy check first.
     */
    var comment = Comment()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1029, arrayOf<Class<*>>(Comment::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1029, arrayOf<Class<*>>(Comment::class.java), Void.TYPE)
                return
            }

            field = value
        }

    constructor(source: Parcel) : this() {
        // Calls the creator directly instead of readParcelable, so no class name or null marker is
        // expected before the comment's fields.
        comment = Comment.CREATOR.createFromParcel(source)
    }

    /**
     * Returning 0 means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1030, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1030, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }

        // Written without class name, as read back through Comment.CREATOR
        comment.writeToParcel(dest, flags)
    }
}
