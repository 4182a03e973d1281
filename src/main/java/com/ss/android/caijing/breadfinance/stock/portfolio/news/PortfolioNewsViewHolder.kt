/*
 * Binds one portfolio news record to a recycled list row: a stock header with price and change
 * rate, a plain or rich title, tag badges, author and source lines, and click handling. bindData
 * runs on every bind and resets each view it touches, since a row may still hold views and state
 * from an earlier record. It builds an event parameter map once per bind and hands that same map
 * to openNewsDetail from every click path. openNewsDetail picks a detail screen by record type and
 * calls reportDetailEvent before launching it. Each method first asks PatchProxy whether to
 * dispatch through changeQuickRedirect and, if so, returns without running its own body.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.news

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.ViewUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stripLeadingPlus
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.newsdetail.activity.LinkDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.StockStatusHelper
import com.ss.android.caijing.breadfinance.uiwidgets.LineSpaceExtraContainer
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.textview.IndexValueTextView
import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil
import com.ss.android.caijing.breadfinance.utils.DateFormatUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.common.text.setTextSizeFromDimen
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.emoji.utils.EmojiUtils
import com.ss.android.richtext.IDefaultClickListener
import com.ss.android.richtext.LineSpaceExtraRichTextView
import com.ss.android.richtext.TTRichTextViewConfig
import com.ss.android.richtext.link.TouchLinkMovementMehtod
import com.ss.android.richtext.model.Link
import com.ss.android.richtext.model.RichContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * Views held in fields are resolved once per holder, while the source, date, time and extra tag
 * text views are looked up again on every bind through findTextViewById.
 */
class PortfolioNewsViewHolder(view: View) : ItemViewHolder(view) {
    private val stockNameText: TextView = findTextViewById(R.id.tv_stock_name)
    private val priceText = itemView.findViewById(R.id.tv_stock_price) as IndexValueTextView
    private val changeRateText = itemView.findViewById(R.id.tv_stock_change_ratio) as IndexValueTextView
    private val stockInfoLayout = itemView.findViewById(R.id.layout_stock_info) as LinearLayout
    private val stateText: TextView = findTextViewById(R.id.tv_stock_state)
    private val tagContainer = itemView.findViewById(R.id.tag_container) as LinearLayout
    private val pgcAuthorLayout = itemView.findViewById(R.id.layout_toutiao_pgc_author) as RelativeLayout
    private val authorDescContainer = itemView.findViewById(R.id.ll_author_desc_container) as LinearLayout
    private val authorHeadView = itemView.findViewById(R.id.iv_toutiao_pgc_author_head) as ImageView
    private val titleText = itemView.findViewById(R.id.tv_title) as TextView
    private val richTitleContainer = itemView.findViewById(R.id.rich_title_container) as LineSpaceExtraContainer

    /**
     * Returns the view with the given id from itemView, cast to TextView; a view of another type
     * makes the cast throw ClassCastException, and the rich title lookup casts the result further
     * to LineSpaceExtraRichTextView.
     */
    private fun findTextViewById(id: Int): TextView {
        if (PatchProxy.isSupport(arrayOf(id), this, changeQuickRedirect, false, 7202, arrayOf(Int::class.javaPrimitiveType), TextView::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(id), this, changeQuickRedirect, false, 7202, arrayOf(Int::class.javaPrimitiveType), TextView::class.java) as TextView
        } else {
            return itemView.findViewById(id) as TextView
        }
    }

    /**
     * position goes into eventParams unchanged, while reportDetailEvent sends position + 1, so a
     * position of 0 appears as "0" in this map and as "1" in the go_detail event.
     */
    fun bindData(portfolioNews: PortfolioNews, position: Int) {
        if (PatchProxy.isSupport(arrayOf(portfolioNews, position), this, changeQuickRedirect, false, 7203, arrayOf(PortfolioNews::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(portfolioNews, position), this, changeQuickRedirect, false, 7203, arrayOf(PortfolioNews::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        //eventParams
        val news_type = if (portfolioNews.type == itemView.context.getString(R.string.sub_tab_news)) "news" else "announcement"
        // Every click listener below captures this map and passes it to openNewsDetail, which
        // writes three of its keys again after a launch; group_id here carries order_id, whereas
        // reportDetailEvent puts id under group_id.
        val eventParams = hashMapOf(
                Pair("group_id", portfolioNews.order_id),
                Pair("id", portfolioNews.id),
                Pair("announcement_id", portfolioNews.id),
                Pair("news_type", news_type),
                Pair("importance", "0"),
                Pair("position", position.toString()),
                Pair("news_type_num ", portfolioNews.type),
                Pair("division_host ", ArticleUrlHelper.extractHost(portfolioNews.article_url)),
                Pair("article_type ", portfolioNews.article_type.toString()),
                Pair("is_tag", "N"))

        stockNameText.text = portfolioNews.name

        // Caps the stock name width at 140dp, converted to pixels for the current screen density,
        // leaving room for the price and change rate beside it.
        findTextViewById(R.id.tv_stock_name).maxWidth = stockNameText.context.dip(140)
        // stripLeadingPlus only affects what is displayed; the colour checks below still read the
        // raw change_rate_str, including any plus sign.
        priceText.text = portfolioNews.price_str.stripLeadingPlus()
        changeRateText.text = portfolioNews.change_rate_str.stripLeadingPlus()

        // For a suspended stock the change rate is hidden and the state string is shown in its
        // place; the neutral colour is set to color_primary before setColorByIncrease(0f) paints
        // the price.
        if (StockStatusHelper.isSuspended(portfolioNews.state, stateText.context)) {
            changeRateText.visibility = View.GONE
            stateText.visibility = View.VISIBLE
            stateText.text = portfolioNews.state
            priceText.setNoIncreaseTextColor(R.color.color_primary)
            priceText.setColorByIncrease(0f)
        } else {
            stateText.visibility = View.GONE
            changeRateText.visibility = View.VISIBLE
            // A zero rate such as "0.00%" is painted neutral with 0f; otherwise the sign is read
            // from the text alone.
            if (portfolioNews.change_rate_str.trim().removePrefix("+").removeSuffix("%").toFloatOrNull() == 0f) {
                changeRateText.setColorByIncrease(0f)
                priceText.setColorByIncrease(0f)
            } else if (portfolioNews.change_rate_str.contains("-")) {
                changeRateText.setColorByIncrease(-1f)
                priceText.setColorByIncrease(-1f)
            } else {
                changeRateText.setColorByIncrease(1f)
                priceText.setColorByIncrease(1f)
            }
        }


        // isWeiTouTiao records show the rich title inside richTitleContainer and hide the plain
        // title; the author layout and description container further down follow the same test.
        if (portfolioNews.isWeiTouTiao()) {
            titleText.visibility = View.GONE
            richTitleContainer.visibility = View.VISIBLE
            (findTextViewById(R.id.tv_rich_title) as LineSpaceExtraRichTextView).run {
                // The rich view stays GONE until an ellipsized title has been set; when
                // getRichContent returns empty text the container is visible but shows nothing.
                visibility = View.GONE
                // Unread records, and records marked isFromGuidance whether read or not, use
                // text_title; all other read records use text_ignore.
                textColor = ContextCompat.getColor(context, if (!portfolioNews.isRead || portfolioNews.isFromGuidance) R.color.text_title else R.color.text_ignore)

                // Layout width is the screen width less 24dp; on a 1080px screen at density 3 that
                // is 1080 − 72 = 1008px, the width given to both static layouts and to
                // setExpectedWidth.
                val freeWidth = ViewUtils.getScreenWidth(context) - ViewUtils.dip2Px(context, 24f)
                val textWidth = freeWidth.toInt()

                val compleTitleStaticLayout = TextViewUtil.createStaticLayout(portfolioNews.title, this, freeWidth.toInt())
                // This first config measures the full, unellipsized title so that getRichContent
                // can turn the title and content_rich_span into spannable text using the full line
                // count.
                val config = TTRichTextViewConfig().setProcessRichContent(true).setJustEllipsize(false)
                        .setExpectedWidth(textWidth).setStaticLayout(compleTitleStaticLayout)
                        .setLineCount(compleTitleStaticLayout.lineCount)
                        .setExternalLinkType(2)
                val spannableTitle = getRichContent(portfolioNews.title, portfolioNews.content_rich_span, config, null)
                if (!TextUtils.isEmpty(spannableTitle)) {
                    // Limits the rich view to two lines in quanwen mode; buildEllipsizedText below
                    // is asked for the same two lines and is given quanwenStr with
                    // bg_light_blue_406599 as its colour.
                    maxLines = 2
                    setDefaultLines(2)
                    setQuanwenMode(true)

                    // ellipsize
                    val ellipsizeTitleStaticLayout = TextViewUtil.createStaticLayout(spannableTitle, this, freeWidth.toInt())
                    val ellipsizeConfig = TTRichTextViewConfig().setProcessRichContent(true).setJustEllipsize(true)
                            .setExpectedWidth(textWidth).setStaticLayout(ellipsizeTitleStaticLayout)
                            .setLineCount(2)
                            .setExternalLinkType(2)

                    val quanwenStr = "...全文"
                    // buildEllipsizedText measures against the screen width less 30dp, which is
                    // 6dp narrower than the width used for the static layouts above.
                    val ellipsizeTitle = TextViewUtil.buildEllipsizedText(spannableTitle.toString(), 2, 2, quanwenStr, context.resources.getColor(R.color.bg_light_blue_406599), ViewUtils.getScreenWidth(context) - context.dip(30), this)
                    // The text is set in one of three ways: with the record's link spans when it
                    // has links and the ellipsized text still contains "icon" or "@", with an
                    // empty RichContent when it contains emoji, and otherwise as plain text with
                    // just-ellipsize on. The first two attach listeners whose default click opens
                    // the same detail page as tapping the row.
                    if (portfolioNews.content_rich_span.links.isNotEmpty() && (ellipsizeTitle.contains("icon") || ellipsizeTitle.contains("@"))) {
                        this.setText(ellipsizeTitle, portfolioNews.content_rich_span, ellipsizeConfig, object : IDefaultClickListener {
                            override fun defaultClick(p0: View?, link: Link?, p2: String?) {
                                if (PatchProxy.isSupport(arrayOf(p0, link, p2), this, changeQuickRedirect, false, 7206, arrayOf(View::class.java, Link::class.java, String::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(p0, link, p2), this, changeQuickRedirect, false, 7206, arrayOf(View::class.java, Link::class.java, String::class.java), Void.TYPE)
                                    return
                                }
                                openNewsDetail(itemView, portfolioNews, eventParams, position)
                            }
                        })
                    } else {
                        if (EmojiUtils.countEmoji(context, ellipsizeTitle) > 0) {
                            this.setText(ellipsizeTitle, RichContent(), ellipsizeConfig, object : IDefaultClickListener {
                                override fun defaultClick(p0: View?, link: Link?, p2: String?) {
                                    if (PatchProxy.isSupport(arrayOf(p0, link, p2), this, changeQuickRedirect, false, 7207, arrayOf(View::class.java, Link::class.java, String::class.java), Void.TYPE)) {
                                        PatchProxy.accessDispatch(arrayOf(p0, link, p2), this, changeQuickRedirect, false, 7207, arrayOf(View::class.java, Link::class.java, String::class.java), Void.TYPE)
                                        return
                                    }
                                    openNewsDetail(itemView, portfolioNews, eventParams, position)
                                }
                            })
                        } else {
                            setJustEllipsize(true)
                            text = ellipsizeTitle
                        }
                    }
                    // The movement method is set after every branch so that link spans can receive
                    // touches; the view then becomes visible and requests a new layout.
                    movementMethod = TouchLinkMovementMehtod.getInstance()
                    visibility = View.VISIBLE
                    requestLayout()
                }
            }

        } else {
            // Plain records hide the rich container and show tv_title, using the same read-state
            // colour rule as the rich title.
            richTitleContainer.visibility = View.GONE
            findTextViewById(R.id.tv_title).run {
                visibility = View.VISIBLE
                text = portfolioNews.title
                textColor = ContextCompat.getColor(context, if (!portfolioNews.isRead || portfolioNews.isFromGuidance) R.color.text_title else R.color.text_ignore)
            }
        }

        // Badges from a previous bind are removed before new ones are added; the container is
        // shown whenever tags is non-empty, even if no tag produces a view.
        tagContainer.removeAllViews()
        tagContainer.visibility = if (portfolioNews.tags.isNotEmpty()) View.VISIBLE else View.GONE
        pgcAuthorLayout.visibility = if (portfolioNews.isWeiTouTiao()) View.VISIBLE else View.GONE
        authorDescContainer.visibility = if (portfolioNews.isWeiTouTiao()) View.VISIBLE else View.GONE
        // A null or empty logo skips the image load and leaves the head view empty.
        authorHeadView.setImageDrawable(null)
        portfolioNews.pgc_media?.getLogo()?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader2.getInstance().displayDefault(it, authorHeadView)
        }

        val sourceText = findTextViewById(R.id.tv_source)
        findTextViewById(R.id.tv_comment)
        val dateText = findTextViewById(R.id.tv_date)
        val timeText = findTextViewById(R.id.tv_time)
        val extraTag = findTextViewById(R.id.tv_extra_tag)
        // The extra tag appears only when rating_desc is non-empty; its text is set further down.
        extraTag.visibility = if (portfolioNews.rating_desc.isNotEmpty()) View.VISIBLE else View.GONE

        // pub_date is scaled by 1000 before formatting; the announcement branch below replaces
        // both strings.
        var date = DateFormatUtils.formatDateSmart(portfolioNews.pub_date * 1000).toString()
        var time = DateFormatUtils.formatHourMinute(portfolioNews.pub_date * 1000).toString()
        if (portfolioNews.tags.isNotEmpty()) {
            portfolioNews.tags.forEach {
                // Only types 0 and 1 produce views; a tag of any other type, a type 0 tag without
                // a url, and a type 1 tag with empty text are all skipped.
                when (it.type) {
                    0 -> {
                        // 图标
                        if (!it.url.isNullOrEmpty()) {
                            // Icon tags become 12dp by 12dp images, stretched with FIT_XY and
                            // centred vertically, with a 4dp gap on the right.
                            val imageView = ImageView(itemView.context)
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                            val width = itemView.context.dip(12)
                            val height = itemView.context.dip(12)
                            val layoutParams = LinearLayout.LayoutParams(width, height)
                            layoutParams.setMargins(0, 0, itemView.context.dip(4), 0)
                            layoutParams.gravity = Gravity.CENTER_VERTICAL
                            tagContainer.addView(imageView, layoutParams)
                            ImageLoader2.getInstance().display(it.url, imageView)
                        }
                    }

                    1 -> {
                        // 文字标签
                        if (it.text.isNotEmpty()) {
                            val textView = TextView(itemView.context)
                            textView.text = it.text
                            textView.includeFontPadding = false
                            textView.setTextSizeFromDimen(itemView.context, R.dimen.font_xsmall)
                            textView.setBackgroundResource(R.drawable.bg_dynamic_news_icon)
                            textView.textColor = ContextCompat.getColor(itemView.context, R.color.tag_red)
                            textView.gravity = Gravity.CENTER
                            // A non-empty color overrides the default tag_red for both the text
                            // and the 0.5dp border of the background shape; Color.parseColor
                            // throws IllegalArgumentException for a string it cannot parse.
                            if (it.color.isNotEmpty()) {
                                textView.textColor = Color.parseColor(it.color)
                                (textView.background as GradientDrawable).setStroke(itemView.context.dip(0.5f), Color.parseColor(it.color))
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParams.setMargins(0, 0, itemView.context.dip(4), 0)
                            tagContainer.addView(textView, layoutParams)
                        }
                    }
                }
            }
        }
        // source falls back to media when source is empty.
        var source = if (portfolioNews.source.isNotEmpty()) portfolioNews.source else portfolioNews.media
        timeText.visibility = View.VISIBLE
        // Examples: a research record of type "R" with source "ABC" shows "R • ABC", or just "R"
        // when both source and media are empty; secretary and announcement records show the type
        // alone, and announcements also switch to a year-month-day date and hide the time.
        if (portfolioNews.type == itemView.context.getString(R.string.sub_tab_research)) {
            source = if (source.isNotEmpty()) "${portfolioNews.type} • $source" else portfolioNews.type
            timeText.visibility = View.VISIBLE
        } else if (portfolioNews.type == itemView.context.getString(R.string.sub_tab_secretary)) {
            source = portfolioNews.type
            timeText.visibility = View.VISIBLE
        } else if (portfolioNews.type == itemView.context.getString(R.string.sub_tab_announcement)) {
            source = portfolioNews.type
            date = DateFormatUtils.formatYearMonthDay(portfolioNews.pub_date * 1000)
            time = ""
            timeText.visibility = View.GONE
        } else if (source.isEmpty()) {
            source = ""
        }
        // Date and time are trimmed before display; the announcement branch leaves time empty, so
        // its hidden timeText is also blank.
        sourceText.visibility = View.VISIBLE
        sourceText.text = source
        dateText.text = date.trim()
        timeText.text = time.trim()

        extraTag.text = portfolioNews.rating_desc

        // Tapping the stock header opens that stock's detail, using a StockBrief built from code,
        // name and stock_type, instead of the news detail bound to the whole row.
        stockInfoLayout.setThrottledClickListener {
            val brief = StockBrief()
            brief.code = portfolioNews.code
            brief.name = portfolioNews.name
            brief.type = portfolioNews.stock_type
            StockPortfolioManager.openStockDetail(brief, itemView.context)
        }

        pgcAuthorLayout.setThrottledClickListener {
        }

        authorDescContainer.setThrottledClickListener {
        }

        // The row listener is replaced on every bind so that it captures the current record,
        // eventParams and position rather than those of an earlier record.
        itemView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 7211, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7211, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                openNewsDetail(itemView, portfolioNews, eventParams, position)
            }
        })
    }

    /**
     * The url prefers offline_url, then url; when both are empty the method returns before
     * reporting or launching anything. The intent choice is ordered so that isWeiTouTiao wins over
     * the news type check, and only the LinkDetailActivity fallback uses the resolved url; the
     * other two intents receive offline_url and url separately.
     */
    fun openNewsDetail(view: View, portfolioNews: PortfolioNews, map: HashMap<String, String>, position: Int) {
        if (PatchProxy.isSupport(arrayOf(view, portfolioNews, map, position), this, changeQuickRedirect, false, 7204, arrayOf(View::class.java, PortfolioNews::class.java, HashMap::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, portfolioNews, map, position), this, changeQuickRedirect, false, 7204, arrayOf(View::class.java, PortfolioNews::class.java, HashMap::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        val context = view.context
        val url = when {
            !TextUtils.isEmpty(portfolioNews.offline_url) -> portfolioNews.offline_url
            !TextUtils.isEmpty(portfolioNews.url) -> portfolioNews.url
            else -> return
        }
        // The go_detail event is sent before the activity is started, so it is recorded even if
        // startActivity throws.
        reportDetailEvent(portfolioNews, position)
        val intent = when {
            portfolioNews.isWeiTouTiao() -> NewsDetailActivity.createWeiToutiaoIntent(context,
                    portfolioNews.offline_url,
                    portfolioNews.order_id,
                    portfolioNews.id,
                    "",
                    "",
                    portfolioNews.url)
            portfolioNews.type == context.getString(R.string.sub_tab_news) -> NewsDetailActivity.createDetailIntent(context,
                    portfolioNews.offline_url,
                    portfolioNews.name,
                    portfolioNews.order_id,
                    portfolioNews.id,
                    "my_stock_tab_news",
                    "",
                    portfolioNews.url,
                    false,
                    true,
                    portfolioNews.article_url,
                    portfolioNews.getBasicFeedInfo().toString())
            else -> LinkDetailActivity.getStartIntentWithIds(context,
                    url,
                    context.getString(R.string.portfolio_news_title, portfolioNews.name, portfolioNews.type),
                    "newslist_page",
                    portfolioNews.id,
                    portfolioNews.order_id)
        }
        context.startActivity(intent)

        // After the launch, these three keys of the caller's map are written again from the same
        // record fields that were used when the map was built.
        map["news_type_num "] = portfolioNews.type
        map["article_type "] = portfolioNews.article_type.toString()
        map["division_host "] = ArticleUrlHelper.extractHost(portfolioNews.article_url)
    }

    /**
     * Builds the go_detail payload from getBasicFeedInfo converted to a string map. It then
     * overwrites group_id with the record id, sets position to position + 1 (so 4 becomes "5"),
     * and adds app from the app_name string.
     */
    private fun reportDetailEvent(portfolioNews: PortfolioNews, position: Int) {
        if (PatchProxy.isSupport(arrayOf(portfolioNews, position), this, changeQuickRedirect, false, 7205, arrayOf(PortfolioNews::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(portfolioNews, position), this, changeQuickRedirect, false, 7205, arrayOf(PortfolioNews::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        val basicFeedInfoMap: MutableMap<String, String> = portfolioNews.getBasicFeedInfo().toStringMap().toMutableMap()
        basicFeedInfoMap.put("group_id", portfolioNews.id)
        basicFeedInfoMap.put("position", (position + 1).toString())
        val app = itemView.context.resources.getString(R.string.app_name)
        basicFeedInfoMap.put("app", app)
        DeviceIdUtils.sendEvent("go_detail", basicFeedInfoMap)
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
