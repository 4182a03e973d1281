/*
 * Builds the pages of a looping home banner from a list of articles. getCount adds one padding
 * page at each end when there is more than one article. instantiateItem maps each pager position
 * back to an article and inflates a card with its cover, title and subscript. A throttled click on
 * the card opens that article's detail screen. The inflated view is itself the page key, so
 * isViewFromObject compares it with the key object and destroyItem removes that same view. Each
 * method first hands the call to a PatchProxy patch when one applies.
 */
package com.ss.android.caijing.breadfinance.home.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.profile.vip.VipRequestHelper
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2

/**
 * banner适配器
 */
class TrendingNewsPagerAdapter(private val articles: List<Article>) : PagerAdapter() {
    /**
     * These four fields are reassigned on every instantiateItem call, so they point at the views
     * of the most recently built page only. Each page's click listener uses its own local card and
     * container instead of these fields.
     */
    private lateinit var trendingNewsCard: ImageView
    private lateinit var bgTrendingNewsCard: View
    private lateinit var description: TextView
    private lateinit var subscription: TextView

    companion object {
        /**
         * Shared by every PatchProxy guard in this class, which looks up a replacement for the
         * method identified by its number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }



    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // If PatchProxy supplies a replacement for this method, its result is returned and the
        // inflation below is skipped.
        if (PatchProxy.isSupport(arrayOf(container, position), this, changeQuickRedirect, false, 3530, arrayOf(ViewGroup::class.java, Integer.TYPE), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(container, position), this, changeQuickRedirect, false, 3530, arrayOf(ViewGroup::class.java, Integer.TYPE), Any::class.java)
        }
        val carousel = articles

        val view = LayoutInflater.from(container.context).inflate(R.layout.include_homepage_trending_news_card, container, false)
        // 背景
        trendingNewsCard = view.findViewById<View>(R.id.trending_news_card) as ImageView
        bgTrendingNewsCard = view.findViewById<View>(R.id.bg_trending_news) as View
        // 描述
        description = view.findViewById<View>(R.id.trending_news_description) as TextView
        subscription = view.findViewById<View>(R.id.trending_news_tag) as TextView

        // Undoes the head and tail padding added by getCount. With 3 articles the pager has 5
        // positions: position 0 shows article 2 (the last), position 4 shows article 0, and
        // positions 1..3 show articles 0..2. With a single article the count is 1, so position 0
        // takes the first branch and gives index 0.
        val realPosition = when {
            position == 0 -> articles.size - 1
            position == articles.size + 1 -> 0
            else -> position - 1
        }
        val card = carousel[realPosition]
        //图片
        if (card.cover_url.isNotEmpty()) {
            ImageLoader2.getInstance().displayWithPlaceholderFlag(card.cover_url[0], R.color.bg_light_gray_f8f8f8, trendingNewsCard, true)
            bgTrendingNewsCard.setVisibility(View.VISIBLE)
        } else {
            trendingNewsCard.setImageResource(R.color.bg_light_gray_f8f8f8)
        }
        // 描述
        description?.text = card.title
        // 角标
        subscription?.text = card.subscript
        // An empty subscript hides the tag entirely rather than leaving a blank label.
        subscription?.visibility = if (card.subscript.isEmpty()) View.GONE else View.VISIBLE
        // 点击事件
        view.setThrottledClickListener {
            // Logs the padded pager position, not realPosition, so with several articles the first
            // real article reports position 1.
            trackBannerClick(position)
            val intent = NewsDetailActivity.createDetailIntent(
                    container.context,
                    card.offline_url,
                    container.context.getString(R.string.news),
                    card.group_id,
                    card.item_id,
                    card.click_from,
                    card.log_pb,
                    card.url,
                    thirdPartUrl = card.article_url,
                    feedInfo = card.basicFeedInfo.toString())
            VipRequestHelper.reportActionType(container.context)
            container.context.startActivity(intent)
        }
        // The page is added to the container before being returned as its key, and destroyItem
        // later removes this same view.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        if (PatchProxy.isSupport(arrayOf(view, any), this, changeQuickRedirect, false, 3531, arrayOf(View::class.java, Any::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(view, any), this, changeQuickRedirect, false, 3531, arrayOf(View::class.java, Any::class.java), java.lang.Boolean.TYPE) as Boolean
        }
        return view == any
    }

    override fun getCount(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3532, arrayOf(), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3532, arrayOf(), Integer.TYPE) as Int
        }
        val carousel = articles
        // More than one article gets a copy slot before the first and after the last, so scrolling
        // past either end lands on a duplicate page. Zero or one article gets no padding, and an
        // empty list yields 0 pages, so instantiateItem is never reached.
        return if (carousel.size > 1) carousel.size + 2 /*头尾补位*/ else carousel.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (PatchProxy.isSupport(arrayOf(container, position, `object`), this, changeQuickRedirect, false, 3533, arrayOf(ViewGroup::class.java, Integer.TYPE, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container, position, `object`), this, changeQuickRedirect, false, 3533, arrayOf(ViewGroup::class.java, Integer.TYPE, Any::class.java), Void.TYPE)
            return
        }
        container.removeView(`object` as View)
    }

    private fun trackBannerClick(position: Int) {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 3534, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 3534, arrayOf(Integer.TYPE), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("main_top_banner_click",
                "position" to position.toString())
    }
}
