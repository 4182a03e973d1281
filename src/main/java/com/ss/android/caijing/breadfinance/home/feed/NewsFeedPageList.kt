/*
 * Loads the recommended news feed for one category, merges each page into the shared Article list
 * and keeps a first page in Realm as a cache. createCall builds the request. Network items take
 * their read flag from stored Articles, while cached items have their serialized fields rebuilt,
 * and both then get a view type and category. onNewData serializes fields and writes the items as
 * page 0, and setCacheCallback reads that page back as a synthetic response. beforeFirstLoad, with
 * isRefreshNeeded, decides cache writes and whether new items replace the list.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context
import com.bytedance.common.utility.Logger
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.ApiServiceFactory
import com.ss.android.caijing.breadapi.network.BreadApiService
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.Dislike
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadapi.response.newsdetail.NewsRecommendData
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.RealmWorkExecutor
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback
import com.ss.android.caijing.breadfinance.realm.callback.CacheCallback as RealmFindCallback
import com.ss.android.richtext.model.RichContent
import io.realm.Realm

/**
 * newsCategory is not sent with the request; it keys the cache and marks the items.
 */
open class NewsFeedPageList(val context: Context,  private val newsCategory: String): PageList<SimpleApiResponse<FeedListResponse>, Article>() {

    /**
     * Set false on failure, at the start of onDataLoaded and after a network (not cached) load;
     * nothing here sets it back to true. It drives shouldSaveToCache and the replace-or-append choice.
     */
    private var beforeFirstLoad = true
    override fun createCall(): Call<SimpleApiResponse<FeedListResponse>>? {
        if(PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect, false, 3621, arrayOf<Class<*>>(), Call::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect, false, 3621, arrayOf<Class<*>>(), Call::class.java) as Call<SimpleApiResponse<FeedListResponse>>

        }
        // go_top is "1" only when a refresh is needed, and count asks for 20 items. If the service
        // factory gives null, no call is made and null is returned.
        val isRefresh = isRefreshNeeded
        val map =   CommonRequestParams.getCommonParams(context)
        map["go_top"] = if(isRefresh) "1" else "0"
        map["count"] = "20"
        return ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService::class.java)?.getFeedNewsRecommend(map)
    }

    override fun checkHasMore(response: SimpleApiResponse<FeedListResponse>?): Boolean {
        if(PatchProxy.isSupport(arrayOf<Any?>(response), this, patchRedirect, false, 3622, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>(response), this, patchRedirect, false, 3622, arrayOf<Class<*>>(SimpleApiResponse::class.java), Boolean::class.java) as Boolean

        }
        // Goes through extractList, so a response with an empty list but a non-empty groups still
        // counts as having more.
        return extractList(response).isNotEmpty()
    }
    override fun onLoadCompleted(response: SimpleApiResponse<FeedListResponse>?, fromCache: Boolean) {
        if(PatchProxy.isSupport(arrayOf<Any?>(response, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 3623, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(response, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 3623, arrayOf<Class<*>>(SimpleApiResponse::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        // Only a network load clears beforeFirstLoad; a cache load leaves it as it was. hasMore is
        // then forced true, whatever the superclass set.
        super.onLoadCompleted(response, fromCache)
        if (!fromCache) {
            beforeFirstLoad = false
        }
        hasMore = true
    }

    override fun onFailure(call: Call<SimpleApiResponse<FeedListResponse>>?, throwable: Throwable?) {
        if(PatchProxy.isSupport(arrayOf<Any?>(call, throwable), this, patchRedirect, false, 3624, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(call, throwable), this, patchRedirect, false, 3624, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
            return
        }
        // Cleared before super runs, so whatever super triggers already sees false.
        beforeFirstLoad = false
        super.onFailure(call, throwable)
    }
    override fun onDataLoaded(response: SimpleApiResponse<FeedListResponse>?, list: MutableList<Article>?, fromCache: Boolean) {
        if(PatchProxy.isSupport(arrayOf<Any?>(response, list, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 3625, arrayOf<Class<*>>(SimpleApiResponse::class.java, List::class.java, Boolean::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(response, list, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 3625, arrayOf<Class<*>>(SimpleApiResponse::class.java, List::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        beforeFirstLoad = false

        // beforeFirstLoad is already cleared even when this returns early on a null list, null
        // data or no articles.
        if(list == null || response?.data == null || extractList(response).isEmpty()){
            return
        }

        val realList = extractList(response)

        // Network result: each item's read flag is copied from the stored Article with the same
        // group_id. An item with no valid stored match keeps its own flag.
        if (!fromCache) {
            //从数据库同步每一个Article的已读状态
            realList.forEach {
                // There is one query per item, matched on group_id. The callback writes isRead
                // into the network item, never into the stored row.
                MainThreadRealmExecutor.getInstance().executeTransaction(
                        RealmQueryBuilder(Article::class.java)
                                .equalTo("group_id", it.group_id)
                                .findFirst(), object : RealmCallback<Article> {
                    override fun onResult(realm: Realm?, element: Article?) {
                        if(PatchProxy.isSupport(arrayOf<Any?>(realm, element), this, patchRedirect, false, 3631, arrayOf<Class<*>>(Realm::class.java, Article::class.java), Void.TYPE)){
                            PatchProxy.accessDispatch(arrayOf<Any?>(realm, element), this, patchRedirect, false, 3631, arrayOf<Class<*>>(Realm::class.java, Article::class.java), Void.TYPE)
                            return
                        }
                        if (element != null && element.isValid) {
                            it.isRead = element.isRead
                        }
                    }
                })
            }


        } else {
            // Undoes what onNewData stored: dislike and rich content are rebuilt from their saved
            // strings, and the single saved cover URL becomes a one-element cover_url list, or an
            // empty list when none was saved. Both show flags are set true on cached items.
            realList.forEach {
                it.has_show = true
                it.has_tag_show = true
                it.dislike = Dislike(it.dislikeStr)
                it.content_rich_span = RichContent(it.contentRichSpanStr)
                it.cover_url = if (it.article_cover_url != null) {
                    listOf(it.article_cover_url!!)
                } else {
                    listOf()
                }
            }
        }

        realList.forEach {
            when {
                // Example: an MTT item with 3 thumbnails becomes MTT_MULTI_PIC_NEWS, and one with
                // 0 or 1 becomes MTT_NEWS. A type matching none of the four branches keeps its
                // existing view_type.
                it.type == Article.ArticleType.ARTICLE_TYPE_MTT.type -> {
                    if (it.thumb_image_list.size <= 1) {
                        it.view_type = Article.ViewType.MTT_NEWS
                    } else {
                        it.view_type = Article.ViewType.MTT_MULTI_PIC_NEWS
                    }
                }
                it.type == Article.ArticleType.ARTICLE_TYPE_NEWS.type -> {//图文
                    it.view_type = if (it.show_type == 0) Article.ViewType.TIGHT_ARTICLE else Article.ViewType.ARTICLE
                }
                it.type == Article.ArticleType.ARTICLE_TYPE_VIDEO.type -> {//视频
                    // Example: show_type 5 falls to else and gets TIGHT_VIDEO, the same as 1.
                    when (it.show_type) {
                        0 -> it.view_type = Article.ViewType.VIDEO_NO_AUTHOR
                        1 -> it.view_type = Article.ViewType.TIGHT_VIDEO
                        2 -> it.view_type = Article.ViewType.VIDEO_WITH_AUTHOR
                        else -> it.view_type = Article.ViewType.TIGHT_VIDEO
                    }
                }
                it.type == Article.ArticleType.ARTICLE_TYPE_LIVE.type -> {//快讯
                    it.view_type = Article.ViewType.LIVE
                }
            }

            it.newsCategory = this@NewsFeedPageList.newsCategory
            // In the favorites and history categories, read items keep their text color, and the
            // dislike control and yesterday marker are turned off.
            if (newsCategory == context.getString(R.string.favorite_module_my_favorite) || newsCategory == context.getString(R.string.favorite_module_history)) {
                it.notChangeReadTextColor = true
                it.dislike.show_dislike = false
                it.showYesterday = false
            }
        }

        // Replacing clears the caller's list and inserts at index 0, so the list then holds only
        // this page; otherwise the page goes after the items already loaded.
        if (isRefreshNeeded || beforeFirstLoad) {
            list.clear()
            list.addAll(0, realList)
        } else {
            list.addAll(realList)
        }
    }

    override fun shouldRequestAfterCache(): Boolean {
        return false
    }

    override fun shouldSaveToCache():Boolean{
        if(PatchProxy.isSupport(arrayOf<Any?>(), this, patchRedirect, false, 3626, arrayOf<Class<*>>(), Boolean::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, patchRedirect, false, 3626, arrayOf<Class<*>>(), Boolean::class.java) as Boolean

        }
        // Saving is allowed before the first load or on a refresh. onNewData always writes under
        // page index 0, so only a first page is kept.
        return beforeFirstLoad || isRefreshNeeded
    }

    override fun onNewData(response: SimpleApiResponse<FeedListResponse>?) {
        if(PatchProxy.isSupport(arrayOf<Any?>(response), this, patchRedirect, false, 3627, arrayOf<Class<*>>(SimpleApiResponse::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(response), this, patchRedirect, false, 3627, arrayOf<Class<*>>(SimpleApiResponse::class.java), Void.TYPE)
            return
        }
        if(response?.data == null || extractList(response).isEmpty()){
            return
        }
        val  realList = extractList(response)
        val data = NewsRecommendData()

        // The first tag's text and type go to keyTag and tagType only when its text is non-empty.
        // Dislike and rich content are turned into strings, and only the first cover URL is kept;
        // these are the fields the cache branch of onDataLoaded rebuilds.
        realList.forEach {
            if(it.tag.getOrNull(0) != null){
                val tag = it.tag[0]
                if(tag!!.tag.length > 0){
                    it.keyTag = tag!!.tag
                    it.tagType = tag!!.tag_type
                }
            }

            it.dislikeStr = it.dislike.buildDislikeStr()
            it.contentRichSpanStr = it.content_rich_span?.buildGsonStr()?:""
            it.article_cover_url = it.cover_url.getOrNull(0)
            data.getNewsList().add(it)
        }
        // Reached only when every article was skipped, which can't happen after the emptiness
        // check above, since each one is added.
        if(data.getNewsList().isEmpty())
            return

        // Page 0 plus this category is the key that setCacheCallback looks up; the create time is
        // the current wall-clock time in milliseconds.
        data.setPageIndex(0L)
        data.setCategory(newsCategory)
        data.setCreateTime(System.currentTimeMillis())
        MainThreadRealmExecutor.getInstance().copyToRealm(data)
        Logger.d(TAG, "saveToCache pageIndex = ${data.getPageIndex()}")
    }

    override fun setCacheCallback(cacheCallback: PageList.CacheCallback<SimpleApiResponse<FeedListResponse>>?){
        if(PatchProxy.isSupport(arrayOf<Any?>(cacheCallback), this, patchRedirect, false, 3628, arrayOf<Class<*>>(PageList.CacheCallback::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(cacheCallback), this, patchRedirect, false, 3628, arrayOf<Class<*>>(PageList.CacheCallback::class.java), Void.TYPE)
            return
        }

        // Filled inside the callback. onCache gets null when no stored page exists or when the
        // stored page holds no articles.
        val list = ArrayList<Article>()
        RealmWorkExecutor.getInstance().executeWithCallback(
                RealmQueryBuilder(NewsRecommendData::class.java)
                        .equalToInteger("pageIndex", 0)
                        .equalTo("category", newsCategory)
                        .findFirst(), object : RealmFindCallback<NewsRecommendData> {
            override fun onResult(newsRecommendData: NewsRecommendData?) {
                if(PatchProxy.isSupport(arrayOf<Any?>(newsRecommendData), this, patchRedirect, false, 3630, arrayOf<Class<*>>(NewsRecommendData::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf<Any?>(newsRecommendData), this, patchRedirect, false, 3630, arrayOf<Class<*>>(NewsRecommendData::class.java), Void.TYPE)
                    return
                }
                newsRecommendData?.let {
                    list.addAll(it.getNewsList())
                }

                Logger.d(TAG, "loadFromCache ----------")
                // The same list is put into both list and groups, so extractList finds it either
                // way; code is set to 0.
                val response = SimpleApiResponse<FeedListResponse>()
                response.code = 0
                response.msg = ""
                response.data = FeedListResponse()
                response.data!!.list = list
                response.data!!.groups = list
                if (list.isEmpty()) {
                    cacheCallback?.onCache(null)
                } else {
                    cacheCallback?.onCache(response)
                }
            }

            // Errors are ignored, so cacheCallback is not called in that case.
            override fun onError(code: Int, e: Throwable?) {

            }

        })
    }

    private fun extractList(response: SimpleApiResponse<FeedListResponse>?): List<Article> {
        if(PatchProxy.isSupport(arrayOf<Any?>(response), this, patchRedirect, false, 3629, arrayOf<Class<*>>(SimpleApiResponse::class.java), List::class.java)){
            return PatchProxy.accessDispatch(arrayOf<Any?>(response), this, patchRedirect, false, 3629, arrayOf<Class<*>>(SimpleApiResponse::class.java), List::class.java) as List<Article>

        }

        if(response?.data == null)
            return emptyList()

        // list is used when non-empty; otherwise groups, if set; otherwise an empty list. Example:
        // an empty list with 5 items in groups yields those 5.
        return if (response.data!!.list.isNotEmpty()) {
            response.data!!.list
        } else if (response.data!!.groups != null) {
            response.data!!.groups!!
        } else {
            emptyList()
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private const val TAG = "FeedNewsPageList"
    }
}
