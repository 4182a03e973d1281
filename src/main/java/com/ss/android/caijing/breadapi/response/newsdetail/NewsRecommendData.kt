/*
 * Stores one Realm object per category holding the related-article list for a detail page, along
 * with a page index and a creation time. Each public getter and setter first asks the Robust
 * PatchProxy whether a patch replaces it. If so, the patch's result is used and the normal path is
 * skipped. Otherwise the call goes through the realmGet$/realmSet$ accessor pair, which reads and
 * writes the backing fields here and which a managed Realm proxy subclass can override to work
 * against the database, so callers should use the accessors rather than the fields.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import org.jetbrains.annotations.NotNull

/**
 * 详情页相关资讯列表
 */
open class NewsRecommendData() : RealmObject(), com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface {
    /**
     * Shared patch redirect that every accessor passes to PatchProxy to decide whether the call is
     * diverted to a patch.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Primary key, so Realm keeps at most one stored NewsRecommendData per category value; it is
     * non-null and starts as an empty string.
     */
    @PrimaryKey
    @NotNull
    private var category: String = ""
    private var createTime: Long = 0
    /**
     * Starts as an empty unmanaged list, so getNewsList does not return null for a freshly built
     * object.
     */
    @NotNull
    private var newsList = RealmList<Article>()
    private var pageIndex: Long = 0

    /**
     * Injects the Realm object context first when this instance is a generated proxy. It then
     * writes the defaults through realmSet$, so an overriding proxy receives them instead of the
     * raw fields.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$category`("")
        `realmSet$newsList`(RealmList<Article>())
    }

    fun getPageIndex(): Long {
        // When a patch claims this getter, its boxed Long result is returned and the stored
        // pageIndex is not read.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 923, arrayOfNulls(0), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 923, arrayOfNulls(0), java.lang.Long.TYPE) as Long
        }
        return `realmGet$pageIndex`()
    }

    fun setPageIndex(value: Long) {
        // The value is boxed into an Object array for the patch call; a patched setter returns
        // without storing anything here.
        if (PatchProxy.isSupport(arrayOf(java.lang.Long.valueOf(value)), this, changeQuickRedirect, false, 924, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Long.valueOf(value)), this, changeQuickRedirect, false, 924, arrayOf(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        `realmSet$pageIndex`(value)
    }

    @NotNull
    fun getCategory(): String {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 925, arrayOfNulls(0), String::class.java)) {
            return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 925, arrayOfNulls(0), String::class.java) as String)
        }
        return `realmGet$category`()
    }

    fun setCategory(value: String) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 926, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 926, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$category`(value)
    }

    fun getCreateTime(): Long {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 927, arrayOfNulls(0), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 927, arrayOfNulls(0), java.lang.Long.TYPE) as Long
        }
        return `realmGet$createTime`()
    }

    fun setCreateTime(value: Long) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Long.valueOf(value)), this, changeQuickRedirect, false, 928, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Long.valueOf(value)), this, changeQuickRedirect, false, 928, arrayOf(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        `realmSet$createTime`(value)
    }

    @NotNull
    fun getNewsList(): RealmList<Article> {
        // Returns the same RealmList instance the object holds, so adding or removing articles
        // through it changes this object's list directly.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 929, arrayOfNulls(0), RealmList::class.java)) {
            return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 929, arrayOfNulls(0), RealmList::class.java) as RealmList<Article>)
        }
        return `realmGet$newsList`()
    }

    fun setNewsList(value: RealmList<Article>) {
        // Uses if/else rather than an early return, with the same effect: either the patch handles
        // the call or the list reference is replaced.
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 930, arrayOf(RealmList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 930, arrayOf(RealmList::class.java), Void.TYPE)
        } else {
            `realmSet$newsList`(value)
        }
    }

    /**
     * Besides the field initializers, these realmGet$/realmSet$ overrides are the only code that
     * touches the private fields, and every public accessor above routes through them.
     */
    override fun `realmGet$category`(): String {
        return this.category
    }

    override fun `realmGet$createTime`(): Long {
        return this.createTime
    }

    override fun `realmGet$newsList`(): RealmList<Article> {
        return this.newsList
    }

    override fun `realmGet$pageIndex`(): Long {
        return this.pageIndex
    }

    override fun `realmSet$category`(value: String) {
        this.category = value
    }

    override fun `realmSet$createTime`(value: Long) {
        this.createTime = value
    }

    override fun `realmSet$newsList`(value: RealmList<Article>) {
        this.newsList = value
    }

    override fun `realmSet$pageIndex`(value: Long) {
        this.pageIndex = value
    }
}
