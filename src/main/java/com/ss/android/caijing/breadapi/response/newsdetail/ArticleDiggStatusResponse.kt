/*
 * Holds three maps of NewsDiggModel keyed by string, for article, media and weitoutiao items, and
 * moves them through Android Parcels. writeToParcel writes the maps in a fixed order, and the
 * Parcel constructor reads them back in that same order, so reordering either side pairs the data
 * with the wrong field. Every setter and both parcel paths first consult PatchProxy, using the
 * shared changeQuickRedirect or, inside CREATOR, quickRedirect. When PatchProxy reports support,
 * the call goes to accessDispatch instead.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import kotlin.jvm.JvmField

class ArticleDiggStatusResponse() : Parcelable {

    /**
     * Defaults to an empty map, so an instance built with the no-arg constructor writes three
     * empty maps. When PatchProxy takes over this setter, the early return skips the assignment
     * and the field keeps its previous value.
     */
    var article_digg_info: Map<String, NewsDiggModel> = emptyMap()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 889, arrayOf(Map::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 889, arrayOf(Map::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var media_digg_info: Map<String, NewsDiggModel> = emptyMap()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 890, arrayOf(Map::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 890, arrayOf(Map::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var weitoutiao_digg_info: Map<String, NewsDiggModel> = emptyMap()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 891, arrayOf(Map::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 891, arrayOf(Map::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * These assignments go through the setters above, so a patched setter can leave a field at its
     * empty default even though the parcel data was read.
     */
    constructor(parcel: Parcel) : this() {

        // the default maps are read-only, so entries are read into fresh maps
        article_digg_info = HashMap<String, NewsDiggModel>().also { parcel.readMap(it as MutableMap<Any?, Any?>, NewsDiggModel.javaClass.classLoader) }
        media_digg_info = HashMap<String, NewsDiggModel>().also { parcel.readMap(it as MutableMap<Any?, Any?>, NewsDiggModel.javaClass.classLoader) }
        weitoutiao_digg_info = HashMap<String, NewsDiggModel>().also { parcel.readMap(it as MutableMap<Any?, Any?>, NewsDiggModel.javaClass.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 892, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 892, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // The maps are written in the order article, media, weitoutiao, which is the order the
        // Parcel constructor reads them. An empty map still writes its size of zero, which reads
        // back as an empty HashMap.
        parcel.writeMap(article_digg_info)
        parcel.writeMap(media_digg_info)
        parcel.writeMap(weitoutiao_digg_info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDiggStatusResponse?> = object : Parcelable.Creator<ArticleDiggStatusResponse?> {
            override fun newArray(size: Int): Array<ArticleDiggStatusResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ArticleDiggStatusResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, quickRedirect, false, 893, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, quickRedirect, false, 893, arrayOf(Parcel::class.java), Parcelable::class.java) as ArticleDiggStatusResponse?
                }
                return ArticleDiggStatusResponse(parcel)
            }

            var quickRedirect: ChangeQuickRedirect? = null
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
