/*
 * Holds one news article attached to a comment and moves it between Android components as a
 * Parcelable. Most setters, plus the parceling and equality methods, first ask
 * PatchProxy.isSupport whether a Robust patch redirect is set in the shared companion field
 * changeQuickRedirect. If one applies, the call goes to PatchProxy.accessDispatch and the normal
 * body is skipped. The Parcel constructor and writeToParcel must keep the same field order. Two
 * instances count as equal whenever their group_id strings match.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.richtext.model.RichContent
import io.realm.annotations.Ignore
import kotlin.jvm.JvmField

/**
 * Every field starts empty, with article_type at -1. All instances that still have the default
 * empty group_id compare equal to each other.
 */
class CommentNews() : Parcelable {

    /**
     * The backing field is assigned only when PatchProxy.isSupport returns false; when a redirect
     * handles the call, the old value stays. The same pattern repeats in the other String setters
     * below.
     */
    var group_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 977, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 977, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var offline_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 978, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 978, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var final_cover_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 979, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 979, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    //文章类型
    var article_type: Int = -1

    //文章url
    var article_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 980, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 980, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    @Ignore
    var content_rich_span: RichContent = RichContent()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 981, arrayOf<Class<*>>(RichContent::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 981, arrayOf<Class<*>>(RichContent::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Maps each view kind to an Int code; for example, VIEW_TYPE_LAST_NOTIFY carries 1. Because
     * type is a var, a change to a constant's code is seen by every user of that constant.
     */
    enum class ViewType(var type: Int) {
        VIEW_TYPE_NEWS(0),
        VIEW_TYPE_LAST_NOTIFY(1);
    }

    /**
     * Maps each recommendation kind to an Int code, with REC_TYPE_TOP carrying 1.
     */
    enum class RecType(var type: Int) {
        REC_TYPE_NORMAL(0),
        REC_TYPE_TOP(1);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: five strings, one Int, then one
     * string. Assigning through the setters lets a patch redirect intercept each field.
     */
    @Suppress("unused")
    constructor(parcel: Parcel) : this() {
        group_id = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()
        offline_url = parcel.readString()
        final_cover_url = parcel.readString()
        article_type = parcel.readInt()
        article_url = parcel.readString()
    }

    /**
     * Writes group_id, title, url, offline_url, final_cover_url, article_type and article_url in
     * that order; content_rich_span is not written. When a patch handles the call, the early
     * return skips all writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 982, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 982, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(group_id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(offline_url)
        parcel.writeString(final_cover_url)
        parcel.writeInt(article_type)
        parcel.writeString(article_url)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity first, then null and type. Any other CommentNews with the same group_id is
     * equal: two objects with group_id "42" but different titles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 983, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false, 983, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE) as Boolean
        }
        return when {
            other === this -> true
            other == null -> false
            other !is CommentNews -> false
            else -> other.group_id == this.group_id
        }
    }

    /**
     * Hashes only group_id, matching equals so equal objects share a hash bucket. Unlike equals,
     * this method has no patch check.
     */
    override fun hashCode(): Int {
        return group_id.hashCode()
    }

    /**
     * Holds the CREATOR that Android looks up for Parcelable types, plus the redirect read by
     * every instance method.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentNews> = object : Parcelable.Creator<CommentNews> {
            // The creator object has its own redirect field, separate from the companion's
            // changeQuickRedirect.
            var patchRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): CommentNews {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, patchRedirect, false, 984, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, patchRedirect, false, 984, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as CommentNews
                } else CommentNews(parcel)
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<CommentNews?> {
                return arrayOfNulls(size)
            }
        }
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
