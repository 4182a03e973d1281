/*
 * Receives calls from the news detail web page's JS bridge and turns them into native actions: it
 * shows an image viewer through the host context, posts EventBus events for image size and
 * deletions, and removes cached Realm records. Each delete method looks up a record with findFirst
 * and hands the result to a private callback object, which deletes it only if it is still valid.
 * The method then posts an event keyed by the same id so listeners can react.
 */
package com.ss.android.caijing.breadfinance.newsdetail.module

import android.content.Context
import com.apkfuns.jsbridge.module.JBMap
import com.ss.android.caijing.breadapi.response.feeds.Announcement
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.PrimaryIdEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ScrollPositionEvent
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * 资讯详情JsApi
 */
object NewsDetailJsApi {

    /**
     * 打开图片预览
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun openImageViewer(map: JBMap, context: Context) {
        // Returns silently when the images key is absent or the array is empty, so the viewer
        // never opens with nothing to show.
        val images = map.getJBArray("images") ?: return
        if (images.isEmpty()) return
        val imgs = ArrayList<String>()
        for (i in 0 until images.size()) {
            imgs.add(images.getString(i))
        }
        // Only hosts that implement NewsDetailJsListener can show the viewer, and any other
        // context drops the request. showInd is passed unchecked as the starting index.
        if (context is NewsDetailJsListener) {
            context.showImageViewer(imgs, map.getInt("showInd"))
        }
    }

    /**
     * 发送消息
     */
    @JvmStatic
    fun postImageSize(map: JBMap) {
        // Both dimensions are required, and without either one no event is posted. A missing url
        // becomes an empty string rather than null.
        if (map.hasKey("height") && map.hasKey("width")) {
            val url = if (map.hasKey("url")) {
                map.getString("url")
            } else {
                ""
            }
            EventBus.getDefault().post(ScrollPositionEvent(map.getInt("height"), map.getInt("width"), url))
        }
    }

    /**
     * 按groupId删除本地缓存的资讯，并发出通知
     */
    @JvmStatic
    fun clearNewsByGroupId(groupId: String) {
        // PortfolioNews is matched on order_id with the same groupId, so one group id clears both
        // an Article and a portfolio entry. Because of findFirst, at most one record of each type
        // is removed.
        MainThreadRealmExecutor.getInstance().executeSyncQuery(RealmQueryBuilder(Article::class.java)
                .equalTo("group_id", groupId)
                .findFirst(), ArticleDeleter)
        MainThreadRealmExecutor.getInstance().executeSyncQuery(RealmQueryBuilder(PortfolioNews::class.java)
                .equalTo("order_id", groupId)
                .findFirst(), PortfolioNewsOrderDeleter)
        // Posted after both queries are issued, even if nothing matched.
        EventBus.getDefault().post(GroupEvent(groupId))
    }

    /**
     * 按id删除本地缓存的公告资讯，并发出通知
     */
    @JvmStatic
    fun clearNewsById(id: String) {
        MainThreadRealmExecutor.getInstance().executeSyncQuery(RealmQueryBuilder(Announcement::class.java)
                .equalTo("id", id)
                .findFirst(), AnnouncementDeleter)
        MainThreadRealmExecutor.getInstance().executeSyncQuery(RealmQueryBuilder(PortfolioNews::class.java)
                .equalTo("id", id)
                .findFirst(), PortfolioNewsIdDeleter)
        EventBus.getDefault().post(PrimaryIdEvent(id))
    }

    /**
     * 干掉消息
     */
    private object ArticleDeleter : RealmCallback<Article> {
        override fun onResult(realm: Realm?, article: Article?) {
            // The validity check skips records that are already deleted or whose Realm is closed,
            // since deleteFromRealm cannot act on them.
            if (article != null && article.isValid) {
                article.deleteFromRealm()
            }
        }
    }

    /**
     * 干掉消息
     */
    private object AnnouncementDeleter : RealmCallback<Announcement> {
        override fun onResult(realm: Realm?, announcement: Announcement?) {
            if (announcement != null && announcement.isValid) {
                announcement.deleteFromRealm()
            }
        }
    }

    /**
     * 干掉消息
     */
    private object PortfolioNewsOrderDeleter : RealmCallback<PortfolioNews> {
        override fun onResult(realm: Realm?, news: PortfolioNews?) {
            if (news != null && news.isValid) {
                news.deleteFromRealm()
            }
        }
    }

    /**
     * 干掉消息
     */
    private object PortfolioNewsIdDeleter : RealmCallback<PortfolioNews> {
        override fun onResult(realm: Realm?, news: PortfolioNews?) {
            if (news != null && news.isValid) {
                news.deleteFromRealm()
            }
        }
    }
}
