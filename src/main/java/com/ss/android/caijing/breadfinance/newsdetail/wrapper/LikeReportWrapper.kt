/*
 * Renders the like and report strip under a news article and keeps it in step with shared page
 * data and with other views showing the same article. Observers registered on DataCenter under
 * "feedback", "diggmodel" and "auth_info" feed the models into bindModels, which decides what is
 * visible. A like click sends analytics, checks login, then asks NewsActionPresenter to digg, and
 * the presenter answers through setLoading, hideContent and showToast. setLoading flips the local
 * state and posts EventBus events that every wrapper for the same groupID picks up in
 * onMessageEvent. release undoes the observer and EventBus registrations made in init and must be
 * called when the page goes away.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsFeedbackModel
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.FeedbackRequestBuilder
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupFlagEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupStateEvent
import com.ss.android.caijing.breadfinance.newsdetail.interaction.NewsActionPresenter
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportDialog
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailLoadView
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.json.JSONObject

class LikeReportWrapper(viewContainer: LinearLayout, val groupID: String, val from: String, val dataCenter: DataCenter) :
        NewsDetailLoadView {

    private val context: Context
    private val rootView: View
    private val likeView: View
    private val likeCountView: TextView
    private val likeIconView: ImageView

    /**
     * Stays null until the "diggmodel" observer delivers a model; until then like clicks and
     * setLoading do nothing.
     */
    private var diggModel: NewsDiggModel? = null
    private var feedbackModel: NewsFeedbackModel? = null
    private var commentList: MutableList<ReportReason> = ArrayList()
    private var authInfo: FollowAuthInfoResponse? = null
    /**
     * Records the last visibility decision of bindModels so that show() can restore the strip only
     * when there is something to display.
     */
    private var isVisibleFlag = false

    /**
     * Read once at construction, so later changes to "feed_info" in DataCenter are not seen; the
     * "{}" default keeps the JSON parse in reportLikeAnalytics from failing when the key is
     * absent.
     */
    private val feedInfoJson: String = dataCenter.getStringOrDefault("feed_info", "{}")

    private val reportButton: ReportDialog
    private val reportPresenter: NewsActionPresenter

    private val feedbackListener: Observer
    private val diggListener: Observer
    private val authListener: Observer

    init {
        context = viewContainer.context
        // Inflated without attaching, so the strip can be added below with explicit full-width,
        // wrap-height layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_news_like_report_layout, viewContainer, false)
        likeView = rootView.findViewById(R.id.ll_like)
        likeCountView = rootView.findViewById(R.id.tv_like_count)
        likeIconView = rootView.findViewById(R.id.iv_digg_view)

        reportButton = ReportDialog(context)
        reportPresenter = NewsActionPresenter(context)

        feedbackListener = object : Observer {
            override fun onChanged(data: Any?) {
                if (data is NewsFeedbackModel) {
                    // Passes the current digg model along, so a feedback update does not wipe the
                    // digg state; the digg listener below does the same for the feedback model.
                    bindModels(diggModel, data)
                }
            }
        }
        diggListener = object : Observer {
            override fun onChanged(data: Any?) {
                if (data is NewsDiggModel) {
                    bindModels(data, feedbackModel)
                }
            }
        }

        authListener = object : Observer {
            override fun onChanged(data: Any?) {
                if (data is FollowAuthInfoResponse) {
                    setAuthInfo(data)
                }
            }
        }

        // Starts hidden until a model with show_status true arrives.
        rootView.visibility = View.GONE
        initListeners()

        // The presenter reports back through this view's setLoading, showToast and hideContent, so
        // it is attached before any click can reach it.
        reportPresenter.attachView(this)
        viewContainer.addView(rootView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        dataCenter.addObserver("feedback", feedbackListener)
        dataCenter.addObserver("diggmodel", diggListener)
        dataCenter.addObserver("auth_info", authListener)
        EventBus.getDefault().register(this)
    }

    fun initListeners() {
        likeView.setThrottledClickListener {
            // A missing model counts as not liked.
            val isDigg = (diggModel?.digg_status ?: 0) == 1
            // Analytics go out before the login check, so clicks from logged-out users are still
            // reported.
            reportLikeAnalytics(isDigg)

            // Liking requires a logged-in user
            if (!AccountManager.from(context).isLoggedIn) {
                LoginDialog.showLoginForPraise(context, EnterFrom.NEWS_DETAIL)
                return@setThrottledClickListener
            }
            diggModel?.let {
                val articleType: Int = (dataCenter.getInt("article_type")).toInt()
                // Only the current status is sent; the model itself is flipped later in
                // setLoading, once the presenter reports success.
                reportPresenter.diggArticle(it.digg_status == 1, groupID, articleType.toString())
            }
        }

        reportButton.setConfirmListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                feedbackModel?.let {
                    val feedbackParams = FeedbackRequestBuilder.buildFeedback(commentList, it)
                    // Only send a report when at least one reason was picked
                    if (feedbackParams.dislikeText.isNotEmpty() || feedbackParams.sentimentValue.isNotEmpty()
                            || feedbackParams.filterJson.isNotEmpty() || feedbackParams.otherReasons.isNotEmpty()) {
                        // Sent only when at least one of the four built fields is non-empty;
                        // otherwise confirming the dialog does nothing.
                        reportPresenter.reportNews(groupID, feedbackParams.filterJson, feedbackParams.otherReasons,
                                feedbackParams.dislikeText, feedbackParams.sentimentValue, from)
                    }
                }
            }
        })
    }

    fun bindModels(diggModel: NewsDiggModel?, feedbackModel: NewsFeedbackModel?) {
        this.diggModel = diggModel
        this.feedbackModel = feedbackModel

        // A null model or a show_status that is not true hides the like button.
        if (diggModel?.show_status == true) {
            likeView.visibility = View.VISIBLE
            setDiggCount(diggModel.digg_count)
        } else {
            likeView.visibility = View.GONE
        }
        updateDiggStyle()

        // The strip shows if either part is enabled; for example, with digg hidden and feedback
        // shown, the strip is visible without the like button.
        if ((diggModel?.show_status == true) || (feedbackModel?.show_status == true)) {
            rootView.visibility = View.VISIBLE
            isVisibleFlag = true
        } else {
            rootView.visibility = View.GONE
            isVisibleFlag = false
        }
    }

    /**
     * Serves as the digg result callback: false means failure and shows a toast without changing
     * state. true flips the status and adjusts the count, e.g. status 0 and count 5 become status
     * 1 and count 6, while status 1 and count 0 become status 0 and count 0.
     */
    override fun setLoading(loading: Boolean) {
        diggModel?.let {
            if (!loading) {
                CenterToast.showToast(context, context.resources.getString(R.string.digg_failed))
                return
            }
            // Toggle the digg state locally and broadcast it to other views of the same group
            if (it.digg_status == 0) {
                it.digg_status = 1
            } else {
                it.digg_status = 0
            }
            // Every registered wrapper with this groupID, this one included, restyles from its own
            // model when this event arrives.
            EventBus.getDefault().post(GroupFlagEvent(it.digg_status == 1, groupID))
            updateDiggStyle()

            if (it.digg_status == 1) {
                it.digg_count += 1
                setDiggCount(it.digg_count)
            } else if (it.digg_count > 0) {
                it.digg_count -= 1
                setDiggCount(it.digg_count)
            } else {
                setDiggCount(0)
            }

            // The count travels in the event's position field, which onMessageEvent reads back as
            // the count.
            val state = GroupStateEvent(it.digg_count, it.digg_status == 1, groupID)
            EventBus.getDefault().post(state)
        }
    }

    private fun updateDiggStyle() {
        diggModel ?: return

        diggModel?.let {
            if (it.digg_status == 1) {
                likeIconView.isSelected = true
                likeCountView.textColor = context.resources.getColor(R.color.text_press_tips)

                if (likeView.background != null && likeView.background is GradientDrawable) {
                    // mutate() keeps the stroke change from altering other views that share the
                    // same drawable resource.
                    val gradientDrawable = likeView.background.mutate() as GradientDrawable
                    gradientDrawable.setStroke(context.dip(0.5f), context.resources.getColor(R.color.text_press_tips))
                }
            } else {
                likeIconView.isSelected = false
                likeCountView.textColor = context.resources.getColor(R.color.text_title)

                if (likeView.background != null && likeView.background is GradientDrawable) {
                    val gradientDrawable = likeView.background.mutate() as GradientDrawable
                    gradientDrawable.setStroke(context.dip(0.5f), context.resources.getColor(R.color.bg_gray))
                }
            }
        }
    }

    private fun setDiggCount(diggCount: Int) {
        likeCountView.text = AmountFormatter.formatCompact(diggCount.toFloat())
    }

    fun setAuthInfo(authInfo: FollowAuthInfoResponse) {
        this.authInfo = authInfo
    }

    /**
     * Called by the presenter after a report succeeds; it only shows a confirmation toast and
     * hides nothing.
     */
    override fun hideContent() {
        CenterToast.showToast(context, context.resources.getString(R.string.feedback_success))
    }

    override fun showToast(msg: String) {
        // Empty messages are ignored, so no blank toast appears.
        if (msg.isNotEmpty()) {
            CenterToast.showToast(context, msg)
        }
    }

    /**
     * Leaves isVisibleFlag untouched, so a later show() brings the strip back.
     */
    fun hide() {
        rootView.visibility = View.GONE
    }

    fun show() {
        if (isVisibleFlag) {
            rootView.visibility = View.VISIBLE
        }
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is GroupFlagEvent) {
            if (event.groupId == groupID) {
                updateDiggStyle()
            }
        } else if (event is GroupStateEvent) {
            if (event.groupId == groupID) {
                // Updates only the label; this wrapper's own model count is not changed by the
                // event.
                setDiggCount(event.position)
            }
        }
    }

    /**
     * Without this, DataCenter and EventBus keep references to the wrapper and keep calling it
     * after the page is gone.
     */
    fun release() {
        dataCenter.removeObserver("feedback", feedbackListener)
        dataCenter.removeObserver("diggmodel", diggListener)
        dataCenter.removeObserver("auth_info", authListener)
        reportPresenter.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun reportLikeAnalytics(isDigg: Boolean) {
        // The JSON is parsed separately for each event so the keys added to one map do not leak
        // into the other. The status is "0" when the article is already liked (the click cancels
        // the like) and "1" otherwise.
        val likeClickParams = JSONObject(feedInfoJson).toStringMap().toMutableMap()
        likeClickParams["status"] = if (isDigg) "0" else "1"
        DeviceIdUtils.sendEvent("feed_detail_like_click", likeClickParams)
        val rtLikeParams = JSONObject(feedInfoJson).toStringMap().toMutableMap()
        rtLikeParams["position"] = "detail"
        DeviceIdUtils.sendEvent("rt_like", rtLikeParams)
    }
}
