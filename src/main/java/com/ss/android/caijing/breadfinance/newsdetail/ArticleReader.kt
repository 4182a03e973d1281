/*
 * Marks a feed article as read and saves it through MainThreadRealmExecutor. The read flag is set
 * on the passed object before copyToRealm, so the stored copy carries it; when PatchProxy
 * dispatches the call, neither step runs.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor

object ArticleReader {

    fun markAsRead(article: Article) {
        if (PatchProxy.isSupport(arrayOf(article), this, changeQuickRedirect, false, 4643, arrayOf(Article::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(article), this, changeQuickRedirect, false, 4643, arrayOf(Article::class.java), Void.TYPE)
            return
        }
        article.setRead(true)
        MainThreadRealmExecutor.getInstance().copyToRealm(article)
    }

    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect?=null
}
