/*
 * Carries one page of a feed: paging values (has_more, count, offset, mintime), a
 * PgcUserDetailResponse, and two Article lists named list and groups. Every constructor parameter
 * has a default, so a no-argument call gives a usable empty response. writeToParcel and
 * createFromParcel share one fixed field order and write each list as a count followed by that
 * many parcelables. Changing one side without the other breaks the round trip.
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse

class FeedListResponse(val has_more: Boolean = true, val count: Int = 10,
                       val offset: String = "0_0",
                       val user_info: PgcUserDetailResponse = PgcUserDetailResponse(),
                       val mintime: String = "", list: List<Article> = ArrayList(),
                       groups: List<Article> = ArrayList()) : Parcelable {
    /**
     * list and groups are plain constructor parameters copied into vars whose setters go through
     * PatchProxy with indexes 459 and 460.
     */
    var list: List<Article> = list
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 459, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 459, arrayOf(List::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var groups: List<Article> = groups
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 460, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 460, arrayOf(List::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 461, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 461, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // has_more goes out as an int, 1 or 0, and the reader takes any non-zero value as
            // true.
            parcel.writeInt(if (has_more) 1 else 0)
            parcel.writeInt(count)
            parcel.writeString(offset)
            parcel.writeParcelable(user_info, flags)
            parcel.writeString(mintime)
            // Size first, then the items. A two-article list writes 2 and then two parcelables,
            // and the reader counts down 2, 1 to 0.
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(groups.size)
            groups.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedListResponse> {
            var patchRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): FeedListResponse {
                // Unlike the instance methods, this check uses the creator's patchRedirect field
                // and declares Any as the return type.
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 462, arrayOf(Parcel::class.java), Any::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 462, arrayOf(Parcel::class.java), Any::class.java) as FeedListResponse
                } else {
                    // Reads follow writeToParcel exactly: has_more, count, offset, user_info,
                    // mintime, then the two counted lists, with nested values loaded through
                    // FeedListResponse's class loader.
                    val has_more = parcel.readInt() != 0
                    val count = parcel.readInt()
                    val offset = parcel.readString()
                    val user_info = parcel.readParcelable<PgcUserDetailResponse>(FeedListResponse::class.java.classLoader)
                    val mintime = parcel.readString()

                    val list = arrayListOf<Article>()
                    var listSize = parcel.readInt()
                    while (listSize != 0) {
                        // The !! throws if a stored item comes back null, so each counted slot
                        // must hold a written Article.
                        list.add(parcel.readParcelable<Article>(FeedListResponse::class.java.classLoader)!!)
                        listSize--
                    }

                    val groups = arrayListOf<Article>()
                    var groupsSize = parcel.readInt()
                    while (groupsSize != 0) {
                        groups.add(parcel.readParcelable<Article>(FeedListResponse::class.java.classLoader)!!)
                        groupsSize--
                    }
                    return FeedListResponse(has_more, count, offset, user_info, mintime, list, groups)
                }
            }

            override fun newArray(size: Int): Array<FeedListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
