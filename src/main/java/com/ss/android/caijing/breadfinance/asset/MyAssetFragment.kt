/*
 * Shows the user's asset page: a header laid out under the status bar, and a list whose first row
 * is the asset summary, followed by an optional in-review notice and then product rows or a
 * product link. Each time the page becomes visible it asks AssetPresenter to fetch, and results
 * arrive through the AssetView methods showAsset, showError and showAssetError. assetItems mirrors
 * the adapter's rows and is shared by showAsset and showAssetError. EventBus registration lasts
 * from onCreate to onDestroy, an AssetChangedEvent redraws the rows, and stay time is logged when
 * the page is hidden.
 */
package com.ss.android.caijing.breadfinance.asset

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.Guideline
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.asset.MyAsset
import com.ss.android.caijing.breadapi.response.home.Asset
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.model.AssetLink
import com.ss.android.caijing.breadfinance.asset.model.AssetNotice
import com.ss.android.caijing.breadfinance.asset.viewholder.AssetSummaryViewHolder
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.p
import java.util.HashMap

class MyAssetFragment : BaseLoadingFragment<AssetPresenter>(), AssetView {

    /**
     * Set to the status bar height in fitHeaderToStatusBar, so content starts below the status
     * bar.
     */
    private lateinit var topGuideline: Guideline
    private lateinit var headerBottomGuideline: Guideline
    /**
     * fitHeaderToStatusBar sets its height to the status bar height plus p.a(activity, 44), so it
     * also covers the status bar area.
     */
    private lateinit var titleBar: View
    /**
     * Gets its click listener only in showAsset, so it does nothing from this class until the
     * first result arrives.
     */
    private lateinit var transactionDetailView: View
    private lateinit var backButton: ImageView
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var assetAdapter: AssetListAdapter // 资产+注意事项
    private lateinit var loadingView: LoadingView
    /**
     * Starts as one empty Asset, so the list shows a summary row before any data arrives.
     * showAsset replaces it, and showAssetError scans this many adapter positions.
     */
    private var assetItems: List<Any> = listOf(Asset())

    override fun createPresenter(context: Context): AssetPresenter {
        if(PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 1765, arrayOf(Context::class.java), AssetPresenter::class.java)){
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 1765, arrayOf(Context::class.java), AssetPresenter::class.java)as AssetPresenter
        }else {
            return AssetPresenter(context)
        }
    }

    /**
     * Registration here pairs with the unregister in onDestroy; onMessageEvent receives events
     * only between the two.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1766, arrayOf(Bundle::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1766, arrayOf(Bundle::class.java), Void.TYPE)
        }else {
            super.onCreate(savedInstanceState)
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1767, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1767, arrayOf(), Void.TYPE)
        }else {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        }
    }
    
    /**
     * super runs first, then trackStayTime reports the gap between the visible and invisible start
     * times.
     */
    override fun onBecomeInvisible() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1768, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1768, arrayOf(), Void.TYPE)
        }else {
            super.onBecomeInvisible()
            trackStayTime()
        }
    }

    override fun initData() {
    }

    /**
     * Shows a circular loading indicator on a transparent background right away; showAsset and
     * showError both call dismissAllAbnormalViews when a result arrives.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if(PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 1769, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 1769, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        }else {
            bindHeaderViews(view)
            setupRecyclerView(view)
            this.loadingView = getView()?.findViewById<View>(R.id.loading) as LoadingView
            loadingView.setBackgroundColor(resources.getColor(R.color.transparent))
            showLoadingView(LoadingView.Mode.CIRCLE)
        }
    }

    /**
     * fitHeaderToStatusBar comes last because it reads topGuideline and titleBar, which are
     * lateinit and unset until the lookups above run.
     */
    private fun bindHeaderViews(view: View) {
        if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 1770, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 1770, arrayOf(View::class.java), Void.TYPE)
        }else {
            titleBar = view.findViewById(R.id.title_bar)
            transactionDetailView = view.findViewById(R.id.tv_transaction_detail) // 交易详情
            topGuideline = view.findViewById(R.id.toolbar_begin)
            headerBottomGuideline = view.findViewById(R.id.header_bottom_guideline)
            backButton = view.findViewById(R.id.toolbar_back)

            // Finishes the host activity; when the fragment is detached, activity is null and the
            // click does nothing.
            backButton.setOnClickListener {
                activity?.finish()
            }

            fitHeaderToStatusBar()
        }
    }

    private fun setupRecyclerView(view: View) {
        if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 1771, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 1771, arrayOf(View::class.java), Void.TYPE)
        }else {
            recyclerView = view.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = AntiInconsistencyLinearLayoutManager(context)
            assetAdapter = AssetListAdapter(context)
            recyclerView.adapter = assetAdapter
            assetAdapter.appendData(assetItems)// 资产列表
        }
    }

    private fun onDealListClick() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1772, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1772, arrayOf(), Void.TYPE)
        }else {
            DeviceIdUtils.sendEvent("licai_assets_deallist_click")
        }
    }

    /**
     * Fetches every time the page becomes visible, so returning to this page reloads the assets.
     */
    override fun onBecomeVisible() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1773, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1773, arrayOf(), Void.TYPE)
        }else {
            super.onBecomeVisible()
            (getPresenter() as AssetPresenter).fetchAsset()
        }
    }
    
    /**
     * Rebuilds the whole row list from the response in a fixed order: summary, notice, then
     * products or the link. For example, empty review text and three products give four rows.
     * Empty review text, no products and asset_in_review 0 give the summary plus an AssetLink.
     */
    override fun showAsset(myAsset: MyAsset) {
        if(PatchProxy.isSupport(arrayOf(myAsset), this, changeQuickRedirect, false, 1774, arrayOf(MyAsset::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(myAsset), this, changeQuickRedirect, false, 1774, arrayOf(MyAsset::class.java), Void.TYPE)
        }else {
            dismissAllAbnormalViews()
            val items = mutableListOf<Any>(myAsset.asset)

            // The notice depends only on the text being non-empty, not on the asset_in_review
            // count.
            if(myAsset.asset_in_review_text.length > 0) { // 是否有审核中的资产
                items.add(AssetNotice(myAsset.asset_in_review, myAsset.asset_in_review_text, myAsset.in_review_url))
            }

            // The product link is added only when there are no products and asset_in_review is 0.
            // With no products but assets in review, the list has no link row.
            if(myAsset.product.isNotEmpty()) {
                items.addAll(myAsset.product)
            } else if(myAsset.asset_in_review == 0) {
                items.add(AssetLink(myAsset.products_url))
            }

            // Kept in step with the adapter because showAssetError scans this many positions.
            assetItems = items
            assetAdapter.setData(assetItems)

            // The listener is set again on each showAsset call. A click therefore opens
            // trans_detail_url from the latest response and then logs the click.
            transactionDetailView.let {
                it.setThrottledClickListener {
                    RouteLauncher.openUrl(context, myAsset.trans_detail_url)
                    onDealListClick()
                }
            }
        }
    }

    /**
     * Only clears the abnormal views; this method shows no error view itself, and the list keeps
     * the rows it last had.
     */
    override fun showError(code: Int, msg: String) {
        if(PatchProxy.isSupport(arrayOf(code, msg), this, changeQuickRedirect, false, 1775, arrayOf(Int::class.java, String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(code, msg), this, changeQuickRedirect, false, 1775, arrayOf(Int::class.java, String::class.java), Void.TYPE)
        }else {
            dismissAllAbnormalViews()
        }
    }

    /**
     * Places the error view below the first bound AssetSummaryViewHolder found among the first
     * assetItems.size positions. Positions that are off screen give null and are dropped; if no
     * summary holder is bound, the method does nothing.
     */
    override fun showAssetError() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1776, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1776, arrayOf(), Void.TYPE)
        }else {
            val itemCount = assetItems.size
            (0 until itemCount)
                .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) as? AssetSummaryViewHolder }
                .forEach {
                    // The guideline is the status bar height, plus the title bar height set in
                    // fitHeaderToStatusBar, plus the summary row height. For example, 60 + 132 +
                    // 400 puts it at 592 px, so the error view starts below the summary.
                    var guideline = StatusBarUtils.getStatusBarHeight(context) + p.a(activity!!, 44) + it.itemView.height
                    headerBottomGuideline.setGuidelineBegin(guideline)

                    // Clears any previous abnormal view before the error view is shown with its
                    // retry callback.
                    dismissAllAbnormalViews()
                    showErrorView(object : Handler.Callback{
                        override fun handleMessage(msg: Message?): Boolean {
                            if(PatchProxy.isSupport(arrayOf(msg),this, changeQuickRedirect, false, 1784, arrayOf(Message::class.java), Boolean::class.java)){
                                return PatchProxy.accessDispatch(arrayOf(msg),this, changeQuickRedirect, false, 1784, arrayOf(Message::class.java), Boolean::class.java)as Boolean
                            }else {
                                // On retry the guideline goes back to the header bottom, the same
                                // status bar plus title bar height used in fitHeaderToStatusBar. A
                                // new fetch then starts under the loading view.
                                headerBottomGuideline.setGuidelineBegin(StatusBarUtils.getStatusBarHeight(context) + p.a(activity!!, 44))
                                showLoadingView(LoadingView.Mode.CIRCLE)
                                (getPresenter() as AssetPresenter).fetchAsset()
                                return true
                            }
                        }
                    })
                // Leaves after the first summary holder, so the guideline is set and the error
                // view is shown only once.
                return
            }
        }
    }

    /**
     * Runs only when SDK_INT is above 19; on 19 and lower, the guideline and title bar keep their
     * layout values. The flags let the layout draw under the status bar, and the title bar grows
     * to cover that area: for example, a 60 px status bar plus 132 gives a 192 px title bar.
     */
    private fun fitHeaderToStatusBar() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1777, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1777, arrayOf(), Void.TYPE)
        }else {
            if (Build.VERSION.SDK_INT > 19) {
                // 布局延伸到状态栏下方
                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                topGuideline.setGuidelineBegin(StatusBarUtils.getStatusBarHeight(context))
                titleBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(context) + p.a(activity!!, 44);
                StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(context!!, R.color.transparent), 0)
            }
        }
    }

    /**
     * Called on the main thread for every BaseState posted to the default bus. Only
     * AssetChangedEvent acts, and it redraws the current rows without fetching again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if(PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 1778, arrayOf(BaseState::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 1778, arrayOf(BaseState::class.java), Void.TYPE)
        }else {
            if (event is AssetChangedEvent) {
                assetAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * stay_time is sent as the string form of invisibleStartTime minus visibleStartTime; neither
     * field is declared in this class.
     */
    private fun trackStayTime() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1779, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1779, arrayOf(), Void.TYPE)
        }else {
            DeviceIdUtils.sendEvent("licai_assets_page_visit",
                    "stay_time" to (invisibleStartTime - visibleStartTime).toString())
        }
    }

    /**
     * The layout must contain every id looked up in bindHeaderViews, setupRecyclerView and
     * initViews.
     */
    override fun getLayoutId() = R.layout.fragment_my_asset

    override fun onViewReady(view: View?) {
    }

    private var viewCache: HashMap<Any?, Any?>? = null

    override fun clearViewCache() {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1781, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1781, arrayOf(), Void.TYPE)
        }else {
            viewCache?.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        /**
         * Every PatchProxy.isSupport check in this class passes this field; while it is null, each
         * method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
