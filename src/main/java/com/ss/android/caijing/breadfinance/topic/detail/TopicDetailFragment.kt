/*
 * The fragment shows a topic feed page. It reads the forum id, name and type from its arguments,
 * wires a collapsing app bar holder to a paged feed view, and asks its presenter for the topic
 * detail, which returns through showTopicDetail or showError. The app bar holder reports scroll
 * changes to both this fragment and the feed view. This fragment uses them in onSizeChanged to
 * fade the status bar, switch its icon style, show the toolbar divider and move the post button.
 * bindViews must run first because the other callbacks use its lateinit views. EventBus and
 * network registration made in loadData are released in onDestroyView.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.constraint.Guideline
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.login.PostLoginAction
import com.ss.android.caijing.breadfinance.pgc.post.UgcPostActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import com.ss.android.caijing.breadfinance.topic.detail.feed.TopicDetailFeedView
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.p

/**
 * 话题详情 feed 页
 */
class TopicDetailFragment : BaseLoadingFragment<TopicDetailPresenter>(), OnDimensionChangedListener, TopicDetailView {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarBack: ImageView
    private lateinit var toolbarDivider: View
    private lateinit var contentWrapper: TopicDetailFeedView
    private lateinit var appBarWrapper: TopicAppBarHolder
    private lateinit var ivTopBackground: ImageView
    private lateinit var topGuideline: Guideline
    private lateinit var addPostGuideline: Guideline
    private lateinit var viewPager: SlidableViewPager
    private lateinit var addPost: ImageView

    /**
     * Defaults to 0 when the argument is missing; the same id goes to the feed view, the presenter
     * and the post screen.
     */
    private var forumId: Long = 0
    /**
     * Stays null until the first successful load, so no visit event is sent if the detail never
     * arrived.
     */
    private var topicDetail: TopicDetailResponse? = null
    private var forumName: String = ""
    private var forumType: Int = TopicDetailType.WEITOUTIAO.type
    /**
     * Last status bar colour applied; restoreStatusBar reapplies it when the page becomes visible
     * again.
     */
    private var statusBarColor: Int = Color.WHITE
    /**
     * Initial flags keep the default icon style; on API 24+ onSizeChanged swaps in the
     * light-status-bar flag past half collapse.
     */
    private var systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    override fun createPresenter(context: Context): TopicDetailPresenter {
        return TopicDetailPresenter(context)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        // 数据
        forumId = getLongParam("forum_id", 0)
        forumName = getStringParam("forum_name", "")
        forumType = getIntParam("forum_type", TopicDetailType.WEITOUTIAO.type)

        // 话题Feed页
        viewPager = view.findViewById(R.id.topic_detail_feed_viewpager) as SlidableViewPager
        contentWrapper = TopicDetailFeedView(view.findViewById(R.id.home_content) as View, viewPager, childFragmentManager, forumType, forumId, forumName)

        // 话题列表上方的背景引导区块
        appBarWrapper = TopicAppBarHolder(view.findViewById(R.id.app_bar) as AppBarLayout, forumType)
        // Both this fragment and the feed view are registered, so each scroll change reaches both
        // of them.
        appBarWrapper.addStatusListener(this)
        appBarWrapper.addStatusListener(contentWrapper)

        // toolbar
        toolbar = view.findViewById(R.id.toolbar) as Toolbar
        toolbarBack = toolbar.findViewById(R.id.toolbar_back) as ImageView
        toolbarDivider = view.findViewById(R.id.toolbar_topic_divider) as View

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Paired with onExit in onDestroyView.
        appBarWrapper.onEnter()
        contentWrapper.initialize()

        ivTopBackground = view.findViewById(R.id.iv_top_background) as ImageView
        topGuideline = view.findViewById(R.id.guideline_top) as Guideline
        addPostGuideline = view.findViewById(R.id.guideline_add_post) as Guideline
        addPost = view.findViewById(R.id.add_post) as ImageView

        // The post button appears only for the WEITOUTIAO topic type.
        addPost.visibility = if (forumType == TopicDetailType.WEITOUTIAO.type) View.VISIBLE else View.GONE
    }

    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        showLoadingView()
        // Runs after bindViews, so the views that fitStatusBar shifts already exist.
        fitStatusBar()
    }

    override fun loadData() {
        // Each registration here is undone in onDestroyView, which keeps them balanced across view
        // recreation.
        EventBus.getDefault().register(this)
        registerNetworkReceiver()
        presenter.loadTopicDetail(forumId, forumType)
    }

    // 设置接口
    override fun bindListeners(view: View?) {
        toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        // A logged-in user opens the post screen directly. Otherwise UGC_POST is recorded as the
        // pending action, and onMessageEvent opens the screen after login.
        addPost.setThrottledClickListener {
            if (AccountManager.from(context).isLoggedIn) {
                context.startActivity(UgcPostActivity.createIntent(context, forumId, forumName))
            } else {
                PostLoginAction.action = PostLoginAction.Action.UGC_POST
                AccountManager.from(context).openLoginPage()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is PendingCallbackState) {
            // Resetting the action to NONE after opening keeps a later PendingCallbackState from
            // opening the post screen a second time.
            if (PostLoginAction.action == PostLoginAction.Action.UGC_POST) {
                context.startActivity(UgcPostActivity.createIntent(context, forumId, forumName))
                PostLoginAction.action = PostLoginAction.Action.NONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBarWrapper.onExit()
        EventBus.getDefault().unregister(this)
        unregisterNetworkReceiver()
    }

    override fun onNetworkChanged() {
        super.onNetworkChanged()
        // Reloads silently on reconnect; unlike the error retry, this path shows no loading view.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            presenter.loadTopicDetail(forumId, forumType)
        }
    }

    // model 相关接口
    override fun showTopicDetail(data: TopicDetailResponse) {
        topicDetail = data
        appBarWrapper.bind(data)
        contentWrapper.onTopicDataLoaded(data)
        // Called only after both holders are bound, so the loading or error view covers the page
        // until its content is ready.
        dismissAllAbnormalViews()
    }

    override fun showError(msg: String) {
        // The error message is not shown. Retry switches back to the loading view, reloads, and
        // returns true to mark the callback as handled.
        showErrorView(Handler.Callback {
            showLoadingView()
            presenter.loadTopicDetail(forumId, forumType)
            return@Callback true
        })
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        restoreStatusBar()
    }

    override fun getLayoutId() = R.layout.fragment_topic_detail

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        topicDetail?.let {
            // 埋点
            DeviceIdUtils.sendEvent("topic_detail_page_visit",
                    "stay_time" to (invisibleStartTime - visibleStartTime).toString(),
                    "topic_id" to it.forum_id.toString(),
                    "topic_name" to it.forum_name,
                    "type" to contentWrapper.currentTab)
        }
    }

    override fun onSizeChanged(verticalOffset: Int, totalScrollRange: Int) {
        // The guideline end follows verticalOffset + totalScrollRange plus the fixed amount from
        // p.a. For example, with offset -300 and range 300, only that fixed amount remains.
        addPostGuideline.setGuidelineEnd(verticalOffset + totalScrollRange + p.a(activity!!, 70))
        // Returning here avoids dividing by zero below, after the guideline has already been
        // updated.
        if (totalScrollRange == 0) return
        // 当滑出 background 后, 恢复
        if (Build.VERSION.SDK_INT > 23) {
            //适配 API 24+
            statusBarColor = Color.argb((255 * Math.abs(verticalOffset)) / totalScrollRange, 255, 255, 255)
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)
            // Past half collapse, the light-status-bar flag is set for the now mostly white bar.
            // For example, 151/300 ≈ 0.503 sets it, while 150/300 = 0.5 keeps the default flags.
            systemUiFlags = if (Math.abs(verticalOffset).toFloat() / totalScrollRange > .5f) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            activity?.window?.decorView?.systemUiVisibility = systemUiFlags
        } else if (Build.VERSION.SDK_INT > 19) {
            //API 20-23
            val baseColor = ContextCompat.getColor(activity!!, R.color.bg_status_bar)
            statusBarColor = Color.argb((255 * Math.abs(verticalOffset)) / totalScrollRange,
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor))
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)
        }
        // The divider shows only at exact full collapse; any partial offset hides it.
        if (Math.abs(verticalOffset) == totalScrollRange) {
            // Collapsed
            toolbarDivider.visibility = View.VISIBLE
        } else {
            // Expanded
            toolbarDivider.visibility = View.GONE
        }
    }

    private fun fitStatusBar() {
        try {
            // On API 20+ the top background, the top guideline and the toolbar margin all move
            // down by the status bar height, and the colour starts transparent. If any step
            // throws, the steps after it are skipped.
            if (Build.VERSION.SDK_INT > 19) {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
                // 顶部背景和 toolbar 下移状态栏高度
                ivTopBackground.layoutParams.height += statusBarHeight
                topGuideline.setGuidelineBegin(statusBarHeight)
                toolbar.run {
                    (layoutParams as FrameLayout.LayoutParams).topMargin += statusBarHeight
                }
                statusBarColor = ContextCompat.getColor(context, R.color.transparent)
            }
        } catch (e: Exception) {

        }
    }

    private fun restoreStatusBar() {
        if (Build.VERSION.SDK_INT > 19) {
            // On API 20–23 systemUiFlags still holds its initial value, because only the API 24+
            // branch of onSizeChanged changes it.
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)
            activity?.window?.decorView?.systemUiVisibility = systemUiFlags
        }
    }
}
