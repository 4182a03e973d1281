/*
 * Binds one feed Article to a list row: author header, rich-text content, footer, flag icons,
 * dividers, the edit-mode checkbox and, for detail articles, the like/report and follow controls.
 * bind must run first, because it stores the article that most other methods read. It then chooses
 * the list or detail layout and wires taps that log a go_detail event before they toggle selection
 * or open a detail screen. initContentView is a separate call that lays out, ellipsizes and
 * link-enables the content text, and subclass hooks set its line limits and colors. Detail rows
 * share state through an optional DataCenter set by setExtraStore, and release frees the
 * like/report wrapper built from it.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.net.Uri
import android.os.Build
import android.support.v4.content.ContextCompat
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.common.PreloadManager
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.home.wrapper.FeedDiggViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.ArticleReader
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.LikeReportWrapper
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteChangeEvent
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId
import com.ss.android.caijing.breadfinance.profile.vip.VipRequestHelper
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.portfolio.news.ArticleUrlHelper
import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.weitoutiao.WeitoutiaoDetailActivity
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.emoji.utils.EmojiUtils
import com.ss.android.richtext.IDefaultClickListener
import com.ss.android.richtext.TTRichTextView
import com.ss.android.richtext.TTRichTextViewConfig
import com.ss.android.richtext.link.TouchLinkMovementMehtod
import com.ss.android.richtext.model.Link
import com.ss.android.richtext.model.RichContent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * Views found with as? are null when the layout lacks them, and every use of them goes through ?.
 * so such layouts still bind. contentView and contentContainer use hard casts, so the layout must
 * contain both or construction throws.
 */
open class NewsFeedViewHolder(itemView: View): ItemViewHolder(itemView) {

    /**
     * 作者头像
     */
    @JvmField protected var profileImage: ImageView? = itemView.findViewById<View>(R.id.news_feed_profile_image) as? ImageView
    /**
     * 作者名称
     */
    @JvmField protected var authorView: TextView? = itemView.findViewById<View>(R.id.news_feed_author) as? TextView
    /**
     * 发布时间
     */
    @JvmField protected var publishDateView: TextView? = itemView.findViewById<View>(R.id.news_feed_publish_date) as? TextView
    /**
     * 关注按钮
     */
    @JvmField protected var followView: TextView? = itemView.findViewById<View>(R.id.tv_follow) as? TextView
    /**
     * feed 容器布局
     */
    private var containerLayout: LinearLayout? = itemView.findViewById<View>(R.id.ll_container) as? LinearLayout
    /**
     * 文章内容
     */
    @JvmField protected val contentView: TTRichTextView = itemView.findViewById<View>(R.id.feed_content) as TTRichTextView
    /**
     * 编辑模式下的选择框
     */
    private val checkBox: CheckBox? = itemView.findViewById<View>(R.id.checkbox) as? CheckBox
    /**
     * 内容区域
     */
    @JvmField protected val contentContainer: ViewGroup = itemView.findViewById<View>(R.id.cl_content) as ViewGroup

    /**
     * bindAuthorInfo gives the header, the author name and the avatar the same
     * PgcUserClickListener.
     */
    @JvmField protected val headerLayout: ViewGroup? = itemView.findViewById<View>(R.id.layout_feed_news_header) as? ViewGroup

    /**
     * The thin divider is used for detail rows and for show_type 0. bindDetailFooter turns it into
     * an inset 1dp line, and the favorite branch of bind gives it a 15dp top margin.
     */
    private var divider: View? = itemView.findViewById<View>(R.id.divider)
    /**
     * The large divider is shown for list rows whose show_type is not 0.
     */
    private var dividerLarge: View? = itemView.findViewById<View>(R.id.divider_large)

    private var flagTopView: ImageView? = itemView.findViewById<View>(R.id.iv_flag_top) as? ImageView
    private var flagSelectedView: ImageView? = itemView.findViewById<View>(R.id.iv_flag_selected) as? ImageView

    /**
     * Built only when the footer layout exists. Every footer call is null-safe, so rows without a
     * footer skip digg and comment binding.
     */
    private var footerWrapper: FeedDiggViewHolder? = itemView.findViewById<View>(R.id.layout_feed_news_footer)?.let { FeedDiggViewHolder(it) }

    /**
     * Assigned by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var article: Article
        protected set

    /**
     * When null, bindDetailFooter writes nothing to a store and builds no LikeReportWrapper.
     */
    private var extraStore: DataCenter? = null

    /**
     * Created on the first follow tap and reused for later taps.
     */
    private var pgcFollowManager: FollowPresenter? = null

    private var followButton: FollowButtonWrapper? = null

    /**
     * Once non-null, it stops bindDetailFooter from rewriting the store or adding another
     * pgc_relation observer.
     */
    private var detailWrapper: LikeReportWrapper? = null

    /**
     * bindAuthorInfo reads this field, so the replacement view is used only from the next bind.
     */
    fun setProfileImage(imageView: ImageView?) {
        this.profileImage = imageView
    }

    fun setAuthorView(textView: TextView?) {
        this.authorView = textView
    }

    fun setPublishDateView(textView: TextView?) {
        this.publishDateView = textView
    }

    fun getFollowView(): TextView? {
        return followView
    }

    fun setFollowView(textView: TextView?) {
        this.followView = textView
    }

    fun getContentView(): TTRichTextView {
        return contentView
    }

    fun getContentContainer(): ViewGroup {
        return contentContainer
    }

    fun getHeaderLayout(): ViewGroup? {
        return headerLayout
    }

    /**
     * Set this before binding a detail article, because bindDetailFooter reads the store only
     * during bind.
     */
    fun setExtraStore(store: DataCenter?) {
        extraStore = store
    }

    open fun bind(article: Article, position: Int) {
        // The article is assigned first because updateCheckBox, updateFlagIcons, bindDetailFooter
        // and updateBottomLine read the field rather than the parameter.
        this.article = article
        footerWrapper?.bind(article, position)
        bindAuthorInfo(article)

        contentContainer.layoutParams.width = com.bytedance.common.utility.l.a(context)

        // position is captured from this bind call, and trackItemClick sends it 1-based.
        itemView.setOnClickListener {
            trackItemClick(article, position)
            dealItemViewClickEvent()
        }
        // Comment taps take the same route but pass gotoComment = true, which is forwarded as
        // jump2Reply or to WeitoutiaoDetailActivity.
        footerWrapper?.setCommentClickListener {
            trackItemClick(article, position)
            dealItemViewClickEvent(true)
        }

        updateCheckBox()

        // Detail rows, unread rows and rows flagged not to change color get the title color. Only
        // a read list row that allows the change gets the ignore color. Both branches run on every
        // bind, so a recycled holder cannot keep the previous article's color.
        if (article.isDetail() || !article.isRead() || article.isNotChangeReadTextColor()) {
            applyTitleTextColor(contentView)
        } else {
            applyIgnoreTextColor()
        }
        if (article.isDetail()) {
            bindDetailFooter()
            bindPgcFollow()
        } else {
            followView?.visibility = View.GONE
            // The offline page is preloaded only when the built URL is non-empty.
            val url = ArticleUrlHelper.buildUrl(context, article.getOffline_url())
            if (TextUtils.isEmpty(url).not()) {
                PreloadManager.triggerPreload(arrayListOf(url))
            }
            // A row whose news category equals the my-favorite string shows the detail footer, and
            // both dividers get a 15dp top margin.
            if (article.getNewsCategory() == context.getString(R.string.favorite_module_my_favorite)) {
                footerWrapper?.showDetailFooter()
                (divider?.layoutParams as? LinearLayout.LayoutParams)?.topMargin = context.dip(15)
                (dividerLarge?.layoutParams as? LinearLayout.LayoutParams)?.topMargin = context.dip(15)
            } else {
                footerWrapper?.showNewsFooter()
            }
            updateFlagIcons()
        }

        // Divider visibility is chosen after the footer branch, whose favorite case only sets
        // margins.
        updateBottomLine()
    }

    /**
     * At most one flag icon is visible. SELECTED shows the selected icon, TOP shows the top icon,
     * and any other flag value hides both.
     */
    private fun updateFlagIcons() {
        val flag = article.getFlag()
        if (flag == Article.FlagType.SELECTED.getType()) {
            flagTopView?.visibility = View.GONE
            flagSelectedView?.visibility = View.VISIBLE
        } else if (flag == Article.FlagType.TOP.getType()) {
            flagTopView?.visibility = View.VISIBLE
            flagSelectedView?.visibility = View.GONE
        } else {
            flagTopView?.visibility = View.GONE
            flagSelectedView?.visibility = View.GONE
        }
    }

    private fun updateCheckBox() {
        // Both properties are reset on every bind, so a recycled row shows this article's
        // selection and edit state.
        checkBox?.run {
            isChecked = article.isSelected()
            visibility = if (article.isInEditMode()) View.VISIBLE else View.GONE
        }
    }

    private fun bindAuthorInfo(article: Article) {
        authorView?.text = article.getSource()
        publishDateView?.text = article.getFormat_time()
        ImageLoader2.getInstance().displayDefaultPlaceholder(
            article.getPgc_media()?.getLogo(),
            R.drawable.icon_empty_round_head,
            profileImage
        )

        // The article is passed both as the navigation source and as the tracked article.
        val clickListener = PgcUserClickListener(article, this, article)
        headerLayout?.setOnClickListener(clickListener)
        authorView?.setOnClickListener(clickListener)
        profileImage?.setOnClickListener(clickListener)
    }

    /**
     * In edit mode a tap only toggles selection, and detail rows do nothing here. A list row is
     * marked read, then opens WeitoutiaoDetailActivity for weitoutiao items or NewsDetailActivity
     * for non-video items with an offline or web URL. Video items and items with neither URL open
     * nothing.
     */
    open fun dealItemViewClickEvent(gotoComment: Boolean = false) {
        if (article.isInEditMode()) {
            toggleSelected()
        } else {
            if (article.isDetail().not()) {
                val context = itemView.context

                // A row is marked read at most once, and only when its color may change. The
                // ignore color is applied at once, so the row changes before any rebind.
                if(article.isRead().not() && article.isNotChangeReadTextColor().not()) {
                    ArticleReader.markAsRead(article)
                    applyIgnoreTextColor()
                }

                if (article.isWeiTouTiao()) {
                    VipRequestHelper.reportActionType(context)
                    context.startActivity(WeitoutiaoDetailActivity.createIntent(context, article, gotoComment))
                } else if (!article.isVideo() && (!TextUtils.isEmpty(article.getOffline_url()) || !TextUtils.isEmpty(article.getUrl()))) {
                    val intent = NewsDetailActivity.createDetailIntent(
                        context,
                        article.getOffline_url(),
                        context.getString(R.string.news), article.getGroup_id(), article.getItem_id(),
                        article.getClick_from(), article.getLog_pb(),
                        article.getUrl(),
                        thirdPartUrl = article.getArticle_url(), feedInfo = article.getBasicFeedInfo().toString(),
                        jump2Reply = gotoComment
                    )
                    // reportActionType runs before either detail screen is launched.
                    VipRequestHelper.reportActionType(context)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * With no views passed the loop does nothing, so the no-argument calls in bind and
     * dealItemViewClickEvent change colors only through an override.
     */
    open fun applyIgnoreTextColor(vararg view: TextView) {
        val color = ContextCompat.getColor(context, R.color.text_ignore)
        view.forEach {
            it.textColor = color
            // The shadow radius and offset getters need API 16. The shadow keeps its geometry and
            // takes the new text color.
            if (Build.VERSION.SDK_INT >= 16) {
                it.setShadowLayer(it.shadowRadius, it.shadowDx, it.shadowDy, color)
            }
        }
    }

    open fun applyTitleTextColor(vararg view: TextView) {
        val color = ContextCompat.getColor(context, R.color.text_title)
        view.forEach {
            it.textColor = color
            if (Build.VERSION.SDK_INT >= 16) {
                it.setShadowLayer(it.shadowRadius, it.shadowDx, it.shadowDy, color)
            }
        }
    }

    /**
     * The event carries the new selection state and an id made of the group id and the string form
     * of the article type.
     */
    fun toggleSelected() {
        article.setSelected(!article.isSelected())
        checkBox?.isChecked = article.isSelected()
        EventBus.getDefault().post(
            FavoriteChangeEvent(
                article.isSelected(), FavoriteArticleId(article.getGroup_id(), article.getType().toString())
            )
        )
    }

    /**
     * Content is laid out twice. The raw text is measured first to give the rich-content pass a
     * line count, and the rich result is then measured again and ellipsized. The default width is
     * 30dp less than the value bind gives the container width.
     */
    fun initContentView(
        content: String,          // 文字内容
        width: Int = com.bytedance.common.utility.l.a(context) - context.dip(30F),// 文字宽度
        textToAppend: String = "",            // 在原文本的末尾添加的文本
        color: Int = context.getResources().getColor(R.color.bg_light_blue_406599) // textToAppend 文本颜色
    ) {
        // content is a String, so this cast always succeeds.
        val temp = content as CharSequence

        var layout: StaticLayout
        var config: TTRichTextViewConfig
        var text: CharSequence

        layout = TextViewUtil.createStaticLayout(temp, this.contentView, width)
        config = TTRichTextViewConfig().setProcessRichContent(true).setExpectedWidth(width).setStaticLayout(layout)
                .setLineCount(layout.lineCount).setExternalLinkType(2)
        text = contentView.getRichContent(temp, article.getContent_rich_span(), config, null)

        // If the rich result is empty, nothing below runs and the view keeps whatever text it had
        // before.
        if (!TextUtils.isEmpty(text)) {
            layout = TextViewUtil.createStaticLayout(text, this.contentView, width)
            // The subclass limit, not the measured count, is what goes into the config and the
            // ellipsizing from here on.
            val lineCount = getContentMaxLines()
            config = TTRichTextViewConfig().setProcessRichContent(true).setExpectedWidth(width).setStaticLayout(layout)
                    .setLineCount(lineCount).setExternalLinkType(2)
            // textToAppend is appended in the given color after the text is cut to the line
            // limits. With the base hooks returning Int.MAX_VALUE, nothing is cut.
            text = TextViewUtil.buildEllipsizedText(
                    text.toString(),
                    lineCount,
                    getTextMaxLines(),
                    textToAppend, color, width, this.contentView)
            // 处理带链接的文本
            if (article.getContent_rich_span()?.links?.isNotEmpty() == true && (text.contains("icon") || text.contains("#"))) {
                // This link-aware path is taken only when the span has links and the final text
                // contains "icon" or "#".
                this.contentView.setText(text, article.getContent_rich_span(), config,
                        IDefaultClickListener { widget, mLink, clickedText ->
                            val article = this.article
                            trackLinkClick(article, mLink)
                            when (mLink.type) {
                                // Type 3 opens NewsDetailActivity with the link. Third-party links
                                // also pass their original text as both URL arguments, while other
                                // links pass empty strings. Type 2 goes through RouteLauncher. Any
                                // other type is tracked but opens nothing.
                                3 -> //新闻文章
                                    context.startActivity(
                                            NewsDetailActivity.createDetailIntent(
                                                    context,
                                                    mLink.link,
                                                    context.getString(R.string.news), article.getGroup_id(),
                                                    article.getItem_id(), article.getClick_from(),
                                                    article.getLog_pb(),
                                                    if (mLink.third_party) mLink.originText.toString() else "",
                                                    thirdPartUrl = if (mLink.third_party) mLink.originText.toString() else "",
                                                    feedInfo = article.getBasicFeedInfo().toString()))
                                2 ->
                                    RouteLauncher.openUrl(context, mLink.link)
                            }
                        })
            } else if (EmojiUtils.countEmoji(context, text) > 0) {
                // Emoji text without a matching link span still takes the rich setText, with an
                // empty RichContent and NoOpClickListener so taps do nothing.
                this.contentView.setText(text, RichContent(), config, NoOpClickListener)
            } else {
                this.contentView.setText(text)
            }
            // The touch movement method lets link spans receive taps, and requestLayout applies
            // the new text height.
            this.contentView.movementMethod = TouchLinkMovementMehtod.getInstance()
            this.contentView.requestLayout()
        }
    }


    /**
     * Both hooks default to no limit. The first becomes the line count for the config and
     * buildEllipsizedText, and the second the text limit.
     */
    open fun getContentMaxLines() = Int.MAX_VALUE
    open fun getTextMaxLines() = Int.MAX_VALUE

    /**
     * Call this when the holder is discarded, so the detail like/report wrapper is released.
     */
    open fun release() {
        detailWrapper?.release()
    }

    private fun bindDetailFooter() {
        // The footer and divider changes apply on every detail bind. The store writes and wrapper
        // setup run only on a bind where no wrapper exists yet and a store is present.
        footerWrapper?.showDetailFooter()

        (divider?.layoutParams as? LinearLayout.LayoutParams)?.run {
            height = context.dip(1)
            leftMargin = context.dip(15)
            rightMargin = context.dip(15)
        }

        if (detailWrapper == null && extraStore != null) {
            extraStore?.let { dc ->
                dc.setString("groupid", article.getGroup_id())
                dc.setInt("article_type", 3)
                dc.setString("feed_info", article.getBasicFeedInfo().toString())

                val diggModel = NewsDiggModel()
                // Both the digg count and has_digg must be decimal integer strings, because
                // parseInt throws NumberFormatException otherwise.
                diggModel.digg_count = Integer.parseInt(article.getDigg_count())
                diggModel.digg_status = Integer.parseInt(article.getHas_digg())
                dc.setParcelable("diggmodel", diggModel)

                // Without the container layout no wrapper is created, and detailWrapper stays
                // null.
                containerLayout?.let {
                    detailWrapper = LikeReportWrapper(
                            it, article.getGroup_id(),
                            dc.getStringOrDefault("web_source_from", ""), dc
                    )
                }
                // The observer rebinds the follow view from any Int posted under pgc_relation and
                // ignores null or non-Int values.
                dc.addObserver("pgc_relation",
                        object: Observer {
                            override fun onChanged(value: Any?) {
                                if (value == null || value !is Int)
                                    return
                                getFollowView()?.let {
                                    FollowPresenter.bindFollowButton(context, value, it)
                                }
                            }
                })
            }
        }
    }

    private fun bindPgcFollow() {
        val pgcMedia = article.getPgc_media()
        // The follow button is shown only when media exists and is not the viewer's own. Its
        // relation defaults to 0 when absent.
        if (pgcMedia != null && !pgcMedia.is_self()) {
            followView?.let {
                it.visibility = View.VISIBLE
                // Taps go through the throttled listener to updateFollowStatus.
                it.setThrottledClickListener {
                    updateFollowStatus()
                }

                followButton = FollowButtonWrapper(it, 9007)
                followButton?.setData(
                    article.getPgc_media()?.getNow_relation() ?: 0
                )
            }
        } else {
            followView?.visibility = View.GONE
        }
    }

    /**
     * Relation 0 or 2 sends a follow, 1 or 3 sends an unfollow, and any other value sends no
     * request. Each outcome clears the presenter's callback and logs the click. Only success
     * stores the returned relation on the button and on the article's media; failure and exception
     * just refresh the button.
     */
    private fun updateFollowStatus() {
        if (pgcFollowManager == null) {
            pgcFollowManager = FollowPresenter(context)
        }

        val callback = object: FollowPresenter.FollowCallback{
            override fun onFailed() {
                followButton?.refresh()
                pgcFollowManager?.clearCallback()
                trackFollowClick(article)
            }

            override fun onSuccess(response: FollowResponse) {
                followButton?.setData(response.relation)
                article.getPgc_media()?.run {
                    setNow_relation(response.relation)
                }
                pgcFollowManager?.clearCallback()
                trackFollowClick(article)
            }

            override fun onException(e: Throwable) {
                followButton?.refresh()
                pgcFollowManager?.clearCallback()
                trackFollowClick(article)
            }
        }

        article.getPgc_media()?.apply {
            val relation = getNow_relation()
            if (relation == 0 || relation == 2) {
                pgcFollowManager?.follow(getUid(), 9006, callback)
            } else if (relation == 3 || relation == 1) {
                pgcFollowManager?.unfollow(getUid(), 9006, callback)
            }
        }
    }

    /**
     * No divider shows when the article hides its bottom line. Otherwise a detail row or a
     * show_type of 0 gets the thin divider, and any other show_type gets the large one.
     */
    private fun updateBottomLine() {
        if (!article.isShowBottomLine()) {
            divider?.visibility = View.GONE
            dividerLarge?.visibility = View.GONE
        } else if (article.isDetail()) {
            divider?.visibility = View.VISIBLE
            dividerLarge?.visibility = View.GONE
        } else if (article.getShow_type() == 0) {
            divider?.visibility = View.VISIBLE
            dividerLarge?.visibility = View.GONE
        } else {
            divider?.visibility = View.GONE
            dividerLarge?.visibility = View.VISIBLE
        }
    }

    // 链接点击埋点
    private fun trackLinkClick(article: Article, link: Link) {
        // The event name depends on whether the row is a detail row. For type 3 links the name is
        // the link text. For other links, name and topic_id are the forum_name and forum_id query
        // parameters of the link URL.
        val event = if(article.isDetail()) "feed_detail_link_click" else "main_feed_link_click"
        val isArticle = (link.type == 3)
        DeviceIdUtils.sendEvent(event,
                "group_id" to article.getGroup_id(),
                "type" to article.getArticleType(),
                "enter_from" to article.getEnter_from().pageName,
                "url" to link.originText.toString(),
                "name" to if(isArticle) link.text else Uri.parse(link.link).getQueryParameter("forum_name"),
                "topic_id" to if(isArticle) "" else Uri.parse(link.link).getQueryParameter("forum_id"),
                "link_type" to if(isArticle) "" else "")
    }

    fun trackItemClick(article: Article, position: Int) {
        // Skipped in edit mode. position is 0-based here and sent 1-based, so row 0 logs "1".
        if (!article.isInEditMode()) {
            DeviceIdUtils.sendEvent("go_detail",
                    "group_id" to article.getGroup_id(),
                    "item_id" to article.getItem_id(),
                    "position" to (position + 1).toString(),
                    "app" to context.getResources().getString(R.string.app_name),
                    "type" to article.getArticleType(),
                    "enter_from" to article.getEnter_from().pageName,
                    "log_pb" to article.getLog_pb())
        }
    }

    fun trackPicClick(article: Article, url: String) {
        // A detail row logs feed_detail_pic_click only outside edit mode. A list row logs
        // main_feed_pic_click even in edit mode.
        if (!article.isInEditMode() && article.isDetail()) {
            DeviceIdUtils.sendEvent("feed_detail_pic_click",
                    "group_id" to article.getGroup_id(),
                    "type" to article.getArticleType(),
                    "enter_from" to article.getEnter_from().pageName,
                    "url" to url)
        } else if(!article.isDetail()) {
            DeviceIdUtils.sendEvent("main_feed_pic_click",
                    "group_id" to article.getGroup_id(),
                    "type" to article.getArticleType(),
                    "enter_from" to article.getEnter_from().pageName,
                    "url" to url)
        }
    }

    internal fun trackPersonClick(article: Article) {
        // Internal so PgcUserClickListener can log author taps; nothing is logged in edit mode.
        if (!article.isInEditMode()) {
            val event = if (article.isDetail()) "feed_detail_person_click" else "main_feed_person_click"
            DeviceIdUtils.sendEvent(event,
                    "group_id" to article.getGroup_id(),
                    "type" to article.getArticleType(),
                    "enter_from" to article.getEnter_from().pageName,
                    "account_id" to (article.getPgc_media()?.getUid() ?: ""),
                    "account_name" to article.getSource())
        }
    }

    private fun trackFollowClick(article: Article) {
        if (!article.isInEditMode()) {
            // Relation 0 or 2 maps to "0", and any other value, null included, maps to "1". This
            // runs after the follow request ends, so on success it reads the stored new relation.
            // For example, a follow from 0 that returns relation 1 logs "1".
            val status = article.getPgc_media()?.getNow_relation().let {
                if (it == 0 || it == 2) {
                    "0"
                } else if (it == 3 || it == 1) {
                    "1"
                } else {
                    "1"
                }
            }
            DeviceIdUtils.sendEvent("feed_detail_follow_click",
                    "group_id" to article.getGroup_id(),
                    "type" to article.getArticleType(),
                    "enter_from" to article.getEnter_from().pageName,
                    "account_id" to (article.getPgc_media()?.getUid() ?: ""),
                    "account_name" to article.getSource(),
                    "status" to status,
                    "login_status" to if (AccountManager.from(context).isLoggedIn()) "1" else "0")
        }
    }
}
