/*
 * Shows a column's detail screen, with a collapsing header above a feed pager, both filled when
 * the presenter's loadDetail result reaches bindData. initViews reads the id and name from the
 * arguments and builds the header and pager wrappers. It registers this fragment and the pager
 * wrapper as listeners on the header, then starts both. loadData registers for network changes and
 * requests the detail, and the request is repeated when the network returns or the error view
 * calls back. As the header collapses, onSizeChanged fades in the status bar colour and switches
 * the system UI flags, caching both so restoreStatusBar can reapply them whenever the page becomes
 * visible again.
 */
package com.ss.android.caijing.breadfinance.column.detail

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
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.column.detail.feed.ColumnDetailPagerPresenter
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2

class ColumnDetailFragment : BaseLoadingFragment<ColumnDetailPresenter>(), ColumnDetailView, OnDimensionChangedListener {
    /**
     * Defaults stand when the arguments lack a value: id 0 and an empty name are still passed to
     * the pager wrapper and the detail request.
     */
    private var columnId = 0L
    private lateinit var viewPager: SlidableViewPager
    private var columnName = ""
    private var columnDetail: SubColumnDetailResponse? = null
    private lateinit var appBarWrapper: ColumnDetailHeader
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarBack: ImageView
    private lateinit var toolbarDivider: View
    private lateinit var contentWrapper: ColumnDetailPagerPresenter
    private lateinit var ivTopBackground: ImageView
    private lateinit var topGuideline: Guideline

    /**
     * Stays -1 until fitStatusBar or a scroll sets it; reapplied whenever the page becomes
     * visible.
     */
    private var statusBarColor = -1
    /**
     * Holds the last scroll state so restoreStatusBar can restore it on the decor view.
     */
    private var systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    override fun createPresenter(context: Context): ColumnDetailPresenter = newPresenter(context)

    fun newPresenter(context: Context): ColumnDetailPresenter = ColumnDetailPresenter(context)

    override fun initViews(parent: View) {
        super.initViews(parent)
        columnId = getLongParam("forum_id", 0L)
        columnName = getStringParam("forum_name", "")

        viewPager = parent.findViewById(R.id.column_detail_feed_viewpager) as SlidableViewPager

        // The pager wrapper gets the id and name at construction, so both must be read from the
        // arguments before this line.
        contentWrapper = ColumnDetailPagerPresenter(parent.findViewById(R.id.home_content) as View, viewPager, childFragmentManager, columnId, columnName)

        appBarWrapper = ColumnDetailHeader(parent.findViewById(R.id.app_bar) as AppBarLayout)
        // This registration is what delivers header offsets to onSizeChanged. The pager wrapper is
        // registered next and receives the same updates.
        appBarWrapper.addAppBarStatusListener(this)
        appBarWrapper.addAppBarStatusListener(contentWrapper)

        toolbar = parent.findViewById(R.id.toolbar) as Toolbar
        toolbarBack = toolbar.findViewById(R.id.toolbar_back) as ImageView
        toolbarDivider = parent.findViewById(R.id.toolbar_topic_divider) as View

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Paired with onStop in onDestroyView. reload runs before any detail has arrived, and the
        // data only comes later through setData in bindData.
        appBarWrapper.onStart()
        contentWrapper.reload()

        ivTopBackground = parent.findViewById(R.id.iv_top_background) as ImageView
        topGuideline = parent.findViewById(R.id.guideline_top) as Guideline
    }

    override fun onViewCreated2(contentView: View, savedInstanceState: Bundle?) {
        // The loading view stays up until bindData dismisses it or an error replaces it with the
        // error view.
        showLoadingView()
        fitStatusBar()
    }

    override fun getLayoutId(): Int = R.layout.fragment_column_detail

    override fun loadData() {
        // Paired with unregisterNetworkReceiver in onDestroyView.
        registerNetworkReceiver()

        presenter.loadDetail(columnId)
    }

    override fun bindListeners(v: View?) {
        toolbarBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Every presenter error, whatever its code or message, ends in the network error view.
     */
    override fun showError(code: Int, msg: String) {
        showNetworkError()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBarWrapper.onStop()

        unregisterNetworkReceiver()
    }

    override fun onNetworkChanged() {
        super.onNetworkChanged()

        // Reloads only when NetworkUtils2.b returns true for this context. Otherwise the current
        // view is left as it is.
        if (NetworkUtils2.b(context)) {
            presenter.loadDetail(columnId)
        }
    }

    /**
     * Keeps the response so onBecomeInvisible can report its id and name. It then feeds the header
     * and the pager and clears the loading or error views.
     */
    override fun bindData(data: SubColumnDetailResponse) {
        columnDetail = data
        appBarWrapper.bindData(data)
        contentWrapper.setData(data)
        dismissAllAbnormalViews()
    }

    override fun showNetworkError() {
        // When the error view invokes this callback, the fragment returns to loading and repeats
        // the request. Returning true marks the message as handled.
        showErrorView(object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                showLoadingView()
                presenter.loadDetail(columnId)
                return true
            }
        })
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        restoreStatusBar()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        // Nothing is sent while the detail is null, so leaving before the data loads reports no
        // visit.
        columnDetail?.let {
            DeviceIdUtils.sendEvent(
                    "topic_detail_page_visit",
                    "stay_time" to "${invisibleStartTime - visibleStartTime}",
                    "topic_id" to "${it.forum_id}",
                    "topic_name" to it.forum_name
            )
        }
    }

    /**
     * verticalOffset is zero or negative, which is why every use goes through Math.abs.
     */
    override fun onSizeChanged(verticalOffset: Int, totalScrollRange: Int) {
        // A range of 0 (nothing to collapse) leaves the bars as they are.
        if (totalScrollRange == 0) return

        // Above Marshmallow the bar fades toward white. Past half collapse, for example offset
        // -200 of range 300 (0.67), light status bar icons are requested and LAYOUT_STABLE is
        // dropped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Alpha grows with collapse: offset -150 of range 300 gives 150 * 255 / 300 = 127.
            statusBarColor = Color.argb(Math.abs(verticalOffset) * 0xff / totalScrollRange, 255, 255, 255)
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)

            if (Math.abs(verticalOffset).toFloat() / totalScrollRange > 0.5f) {
                systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // The flags are stored in systemUiFlags before being applied, so restoreStatusBar can
            // put back the same state later.
            activity?.window?.decorView?.systemUiVisibility = systemUiFlags
        } else if (Build.VERSION.SDK_INT > 19) {
            // For API 20 to 23 only the colour changes: it uses bg_status_bar's RGB with the same
            // offset-based alpha, and the flags are left untouched.
            val barColor = ContextCompat.getColor(this.context, R.color.bg_status_bar)
            statusBarColor = Color.argb(Math.abs(verticalOffset) * 0xff / totalScrollRange, Color.red(barColor), Color.green(barColor), Color.blue(barColor))
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)
        }

        // The divider shows only at full collapse, for example offset -300 of range 300; at -299
        // it stays hidden.
        if (Math.abs(verticalOffset) == totalScrollRange) {
            toolbarDivider.visibility = View.VISIBLE
        } else {
            toolbarDivider.visibility = View.GONE
        }
    }

    /**
     * Adds the status bar height to the top background, the guideline and the toolbar margin. This
     * suits a layout drawn under the bar, and the cached colour starts transparent. Because the
     * values are added rather than set, each call shifts them further. Any exception skips the
     * remaining steps silently.
     */
    private fun fitStatusBar() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                val statusHeight = StatusBarUtils.getStatusBarHeight(this.context)
                ivTopBackground.layoutParams.height += statusHeight
                topGuideline.setGuidelineBegin(statusHeight)
                (toolbar.layoutParams as FrameLayout.LayoutParams).topMargin += statusHeight
                statusBarColor = ContextCompat.getColor(this.context, R.color.transparent)
            }
        } catch (e: Exception) {
        }
    }

    private fun restoreStatusBar() {
        // Runs on each return to visibility, because another screen may have changed the window's
        // bar colour and flags in the meantime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarColor(activity, statusBarColor, 0)
            activity?.window?.decorView?.systemUiVisibility = systemUiFlags
        }
    }
}
