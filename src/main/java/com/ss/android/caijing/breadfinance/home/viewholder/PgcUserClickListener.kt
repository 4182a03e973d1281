/*
 * Handles taps on author elements. It reads the media uid from article and does nothing when the
 * media or the uid is null. Otherwise it logs a person click for clickedArticle and starts
 * PgcUserDetailActivity through the holder's context.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.utils.EnterFrom

/**
 * 点击作者信息时打开 PGC 用户详情页，在 PGC 列表（非详情）中不跳转
 */
class PgcUserClickListener(private val article: Article, private val holder: NewsFeedViewHolder, private val clickedArticle: Article) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        article.getPgc_media()?.let { pgcMedia ->
            pgcMedia.getUid()?.let { uid ->
                val isPgcFeed = article.getEnter_from() == EnterFrom.PGC && !article.isDetail()
                // Rows from a PGC entry that are not detail rows neither log nor navigate. PGC
                // detail rows and rows from any other source do both.
                if (!isPgcFeed) {
                    holder.trackPersonClick(clickedArticle)
                    holder.context.startActivity(PgcUserDetailActivity.createIntent(holder.context, uid))
                }
            }
        }
    }
}
