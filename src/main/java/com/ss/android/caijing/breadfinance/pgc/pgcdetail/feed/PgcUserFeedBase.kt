/*
 * Paged loader for one user's feed that keeps its own string offset cursor between requests.
 * createCall merges the common request parameters with the user, the cursor and the page size,
 * then hands them to the subclass's requestFeed. onLoadCompleted then reads has_more and the next
 * offset from the response. Before the base class processes a page, onDataLoaded attaches a
 * PgcMedia built from the response's user_info to every article in it.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.home.feed.NewsFeedPageList

abstract class PgcUserFeedBase : NewsFeedPageList {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val userId: String
    /**
     * The cursor starts at requestCache() and falls back to it whenever a response has no offset,
     * so a subclass sets the first-page value by overriding that method.
     */
    private var offset: String = requestCache()

    constructor(context: Context, newsCategory: String, userId: String) : super(context, newsCategory) {
        this.userId = userId
    }

    /**
     * Subclasses turn the finished parameter map into a network call; returning null leaves
     * createCall with no call to run.
     */
    abstract fun requestFeed(apiParams: Map<String, String>): Call<SimpleApiResponse<FeedListResponse>>?

    public override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        if (PatchProxy.isSupport(emptyArray<Any?>(), this, patchRedirect, false, 5992, arrayOf<Class<*>>(), Call::class.java))
            return PatchProxy.accessDispatch(emptyArray<Any?>(), this, patchRedirect, false, 5992, arrayOf<Class<*>>(), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>?
        val requestParams: MutableMap<String, String> = CommonRequestParams.getCommonParams(context)
        // Each request asks for 20 items from the current offset; for example, the first page
        // sends target_uid as the user id, offset "0" and count "20".
        requestParams.put("target_uid", userId)
        requestParams.put("offset", offset)
        requestParams.put("count", "20")
        return requestFeed(requestParams)
    }

    /**
     * Always answers false when asked whether pages loaded for this user should be saved to cache.
     */
    override fun shouldSaveToCache(): Boolean {
        return false
    }

    open fun requestCache(): String = "0"

    override fun checkHasMore(response: SimpleApiResponse<FeedListResponse>?): Boolean {
        // has_more is taken from the response data; a null response or null data counts as no more
        // pages.
        return if (PatchProxy.isSupport(arrayOf<Any?>(response), this, patchRedirect, false, 5993, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(response), this, patchRedirect, false, 5993, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java) as Boolean else response?.run { data }?.has_more ?: false
    }

    override fun onLoadCompleted(result: SimpleApiResponse<FeedListResponse>?, fromCache: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(result, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 5994, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(result, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 5994, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        // The base runs first, and then hasMore and offset are overwritten, so the values from
        // this response replace whatever the base set.
        super.onLoadCompleted(result, fromCache)
        hasMore = result?.run { data }?.has_more ?: false
        // Example: a response carrying offset "40" makes the next createCall send offset "40",
        // while a null response resets the cursor to requestCache().
        offset = result?.run { data }?.offset ?: requestCache()
    }

    override fun onDataLoaded(response: SimpleApiResponse<FeedListResponse>?, articles: MutableList<Article>?, fromCache: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(response, articles, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 5995, arrayOf<Class<*>>(SimpleApiResponse::class.java, MutableList::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(response, articles, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 5995, arrayOf<Class<*>>(SimpleApiResponse::class.java, MutableList::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        // Every article in response.data.list gets its own PgcMedia with the same author fields
        // copied from user_info; the loop works on the response list, not on the articles
        // parameter.
        response?.run { data }?.list?.forEach {
            val media = PgcMedia()
            val author = response.data.user_info
            media.setUid(author.uid.orEmpty())
            media.setDescription(author.description)
            media.setLogo(author.avatar_url.orEmpty())
            media.setMedia_id(author.media_id)
            media.setNow_relation(author.relation)
            media.setAuth_type(author.auth_type)
            media.setAuth_info(author.auth_info)
            media.setName(author.screen_name.orEmpty())
            media.setPosition(author.area)
            media.set_self(author.is_self)
            it.pgc_media = media
        }
        // The base is called after the media is attached, so it already sees pgc_media on each
        // article.
        super.onDataLoaded(response, articles, fromCache)
    }
}
