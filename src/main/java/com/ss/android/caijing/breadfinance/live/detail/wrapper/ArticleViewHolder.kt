/*
 * Binds one Article into an item view with an optional cover image, a title and a rich-text
 * abstract, and opens the news detail screen when the item is tapped. bind() measures the title at
 * the text width left beside the cover and gives the abstract whatever remains of a four-line
 * budget. It then sets both texts, the cover visibility and a fresh click handler. Because it
 * resets each of these views on every call, the same holder can be bound again to another article.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.ViewUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.richtext.TTRichTextView
import org.jetbrains.anko.p

/**
 * The three child views are looked up once in init and reused by every bind call.
 */
class ArticleViewHolder(view: View) : ViewVisibilityController(view) {
    private val coverView: ImageView
    private val titleView: TextView
    private val contentView: TTRichTextView
    companion object {
        /**
         * Starts null; every method entry hands it to PatchProxy to decide whether the call is
         * redirected.
         */
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        coverView = view.findViewById(R.id.iv_cover) as ImageView
        titleView = view.findViewById(R.id.tv_article_title) as TextView
        contentView = view.findViewById(R.id.richtext_feed_content) as TTRichTextView
    }

    fun bind(article: Article) {
        // When PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and the normal body is skipped.
        if (PatchProxy.isSupport(arrayOf(article), this, changeQuickRedirect, false, 4043, arrayOf(Article::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(article), this, changeQuickRedirect, false, 4043, arrayOf(Article::class.java), Void.TYPE)
            return
        }
        // Text width: screen width minus a wider margin when a cover image is shown
        val contentWidth = ViewUtils.getScreenWidth(getContext()) - p.a(getContext(), if (article.cover_url.isEmpty()) 30 else 170)
        // Lays out the title with titleView's text settings at contentWidth, only to learn how
        // many lines it will take.
        val titleLayout = TextViewUtil.createStaticLayout(article.title, titleView, contentWidth)
        // Four lines are shared between title and abstract, and the abstract always keeps at least
        // one: a 1-line title leaves 3, and a 5-line title gives -1, which is raised to 1.
        val leftLines = if (4 - titleLayout.lineCount < 1) 1 else 4 - titleLayout.lineCount
        // leftLines is passed for both line limits, so the abstract is cut to fit the lines the
        // title left.
        val contentText = TextViewUtil.buildEllipsizedText(article.abstraction,
            leftLines, leftLines, "",
            getContext().resources.getColor(R.color.bg_light_blue_406599), contentWidth, contentView,true)

        titleView.text = article.title
        contentView.text = contentText

        if (article.cover_url.isEmpty()) {
            coverView.visibility = View.GONE
        } else {
            coverView.visibility = View.VISIBLE
            // Only the first cover URL is shown, even when the list holds more.
            ImageLoader2.getInstance().display(article.cover_url[0], coverView)
        }

        // The listener is replaced on each bind so it always captures the article bound last.
        view.setThrottledClickListener {
            // This changes the Article object itself before the intent is built from it.
            article.enter_from = EnterFrom.LIVE_DETAIL
            NewsDetailActivity.createDetailIntent(getContext(), article.offline_url, getContext().getString(R.string.news),
                    article.group_id, article.item_id, "", "", article.url, false, false, article.article_url,
                    article.basicFeedInfo.toString()).apply {
                getContext().startActivity(this)
            }
        }
    }
}
