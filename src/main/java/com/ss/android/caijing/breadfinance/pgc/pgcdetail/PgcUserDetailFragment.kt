/*
 * Shows one user's detail page: a collapsing header, feed tabs in a view pager, and a status bar
 * tinted by the header's scroll offset. initViews reads the uid argument and sets up the lateinit
 * views, which must be done before onViewCreated12, bindBackButton or any presenter callback uses
 * them. loadData asks PgcDetailPresenter for the user's detail, and the result comes back through
 * showUserDetail, updateUserDetail or showError. EventBus follow events and restored connectivity
 * trigger reloads for the same uid. onSizeChanged stores statusBarColor and systemUiVisibility,
 * and restoreStatusBar reapplies them when the page becomes visible.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.Guideline
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed.PgcFeedTabsView
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PgcUserDetailFragment : BaseLoadingFragment<PgcDetailPresenter>(), OnDimensionChangedListener, PgcDetailView {
    /**
     * Set from the "uid" argument in initViews, falling back to an empty string when the argument
     * is absent; every load request uses this value.
     */
    private var uid: String = ""
    /**
     * The latest response, kept so onBecomeInvisible can report its screen_name; an empty name is
     * sent while it is still null.
     */
    private var userDetail: PgcUserDetailResponse? = null

    private lateinit var viewPager: SlidableViewPager
    private lateinit var appBarWrapper: PgcDetailHeaderHolder
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarBack: ImageView
    private lateinit var ivTopBackground: ImageView
    private lateinit var topGuideline: Guideline
    private lateinit var contentWrapper: PgcFeedTabsView
    //状态栏颜色初始白色
    private var statusBarColor = -1
    //flags默认布局延伸至状态栏
    private var systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    //Presenter
    override fun createPresenter(context: Context): com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcDetailPresenter {
        return PgcDetailPresenter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so onMessageEvent receives
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun initViews(parent: View) {
        super.initViews(parent)
        uid = getStringParam("uid", "")
        viewPager = parent.findViewById<View>(R.id.pgc_user_detail_feed_viewpager) as SlidableViewPager

        val contentLayout = parent.findViewById<View>(R.id.home_content) as View
        // The feed tabs get the view pager, the child fragment manager and the uid, which is why
        // uid is read first.
        contentWrapper = PgcFeedTabsView(contentLayout, viewPager, childFragmentManager,uid)

        val appBar = parent.findViewById<View>(R.id.app_bar) as AppBarLayout
        appBarWrapper = PgcDetailHeaderHolder(appBar)

        // Header scroll changes reach onSizeChanged through this listener.
        appBarWrapper.addAppBarStatusListener(this)

        toolbar = parent.findViewById<View>(R.id.toolbar) as Toolbar
        toolbarBack = toolbar.findViewById<View>(R.id.toolbar_back) as ImageView

        val activity = activity as AppCompatActivity
        // The host activity must be an AppCompatActivity, or this cast throws.
        activity.setSupportActionBar(toolbar)

        ivTopBackground = parent.findViewById<View>(R.id.iv_top_background) as ImageView
        topGuideline = parent.findViewById<View>(R.id.guideline_top) as Guideline

        appBarWrapper.setupClickListeners()
        contentWrapper.initialize()
    }

    override fun onViewCreated12(contentView: View, savedInstanceState: Bundle?) {
        // The loading view stays until showUserDetail dismisses it or showError replaces it.
        showLoadingView()
        fitStatusBar()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_pgc_user_detail
    }

    override fun loadData() {
        // The receiver registered here is unregistered in onDestroyView, and between those two
        // calls onNetworkChanged can trigger reloads.
        registerNetworkReceiver()
        (getPresenter() as PgcDetailPresenter).loadUserDetail(uid)
    }

    override fun bindBackButton(rootView: View?) {
        // Relies on toolbarBack having been assigned in initViews; the rootView parameter is not
        // used.
        toolbarBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBarWrapper.release()
        unregisterNetworkReceiver()
    }

    override fun onNetworkChanged() {
        super.onNetworkChanged()
        // Reloads only when a network is actually available, so losing connectivity does not start
        // a request.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            (getPresenter() as PgcDetailPresenter).loadUserDetail(uid)
        }
    }

    /**
     * A full bind that fills both the header and the feed tabs and clears loading and error views;
     * updateUserDetail refreshes only the stored data and the header.
     */
    override fun showUserDetail(data: PgcUserDetailResponse) {
        this.userDetail = data
        appBarWrapper.setData(data)
        contentWrapper.bindPgcData(data)
        dismissAllAbnormalViews()
    }

    override fun updateUserDetail(data: PgcUserDetailResponse) {
        this.userDetail = data
        appBarWrapper.setData(data)
    }

    override fun showError(msg: String) {
        // The retry callback shows the loading view again, reloads the same uid, and returns true
        // to mark the message handled.
        showErrorView(object: Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                showLoadingView()
                (getPresenter() as PgcDetailPresenter).loadUserDetail(uid)
                return true
            }
        })
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()

        // stay_time is the difference between the inherited timestamps as a string; for example,
        // visible at 1000 and invisible at 6000 gives "5000".
        DeviceIdUtils.sendEvent(
                "person_detail_page_visit",
                "stay_time" to (invisibleStartTime - visibleStartTime).toString(),
                "account_id" to uid,
                "account_name" to (userDetail?.screen_name ?: "")
        )
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        // Reapplies the color and flags last computed by onSizeChanged when this page shows again.
        restoreStatusBar()
    }

    override fun onSizeChanged(alpha: Int, dimension: Int) {
        // A zero dimension would divide by zero in the alpha calculations below.
        if (dimension == 0) return
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Alpha grows with the scroll offset. For example, alpha -100 with dimension 200 gives
            // 100*255/200 = 127 by integer division.
            statusBarColor = Color.argb(Math.abs(alpha)*255/dimension,255,255,255)
            StatusBarUtils.setStatusBarColor(activity,statusBarColor,0)
            // The light status bar flag is chosen once more than half the range has scrolled; for
            // example, alpha -150 with dimension 200 gives 0.75 and sets it. At exactly 0.5, the
            // default stable fullscreen flags stay.
            systemUiVisibility =
            if (Math.abs(alpha).toFloat()/dimension.toFloat() > 0.5f)
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The chosen flags are kept so restoreStatusBar can reapply them when the page
            // becomes visible again.
            activity?.window?.decorView?.systemUiVisibility = systemUiVisibility

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // On API levels above KITKAT up to M, only the color changes, using the bg_status_bar
            // RGB with the same scroll-based alpha. systemUiVisibility keeps its previous value
            // for restoreStatusBar.
            val barColor = ContextCompat.getColor(activity!!, R.color.bg_status_bar)
            statusBarColor = Color.argb(Math.abs(alpha)*255/dimension,
                    Color.red(barColor),
                    Color.green(barColor),
                    Color.blue(barColor))
            StatusBarUtils.setStatusBarColor(activity,statusBarColor,0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        // Reloads on any FollowListParams event unless it concerns a different user while this
        // page is visible. An event for another user therefore still refreshes this page when it
        // is hidden, and an event for this uid always refreshes it.
        if (event is FollowListParams && !(event.userId != uid && isVisibleToUser)) {
            (getPresenter() as PgcDetailPresenter).loadUserDetail(uid, true)
        }
    }


    //恢复状态栏颜色及flags
    private fun restoreStatusBar() {
        // Does nothing at KITKAT and below, matching onSizeChanged, which never changes the status
        // bar there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarColor(activity,statusBarColor,0)
            activity?.window?.decorView?.systemUiVisibility = systemUiVisibility
        }
    }


    /**
     * 沉浸式状态栏适配，安卓版本>4.4时，顶部布局都增加状态栏高度
     */
    private fun fitStatusBar() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // Heights and margins grow from their current values, so each call adds the status
                // bar height again. Any exception is swallowed, which leaves the layout
                // unadjusted.
                val  statusHeight = StatusBarUtils.getStatusBarHeight(context)
                //背景图增加上方高度
                ivTopBackground.layoutParams.height += statusHeight
                //蒙板之上ui的总体顶部margin增加
                topGuideline.setGuidelineBegin(statusHeight)
                //表头顶部margin增加
                (toolbar.layoutParams as FrameLayout.LayoutParams).topMargin += statusHeight
            }
        } catch (e: Exception) {
        }
    }
}
