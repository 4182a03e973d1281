/*
 * Renders the top card of the home feed in one of two modes, chosen by the first card's info type:
 * a product promotion for users without holdings, or total asset and profit figures for users with
 * holdings. bind stores the card and dispatches to showProductCard or showAssetCard. Both of these
 * install click handlers that log a tracking event before navigating. In asset mode, the show/hide
 * button's selected state is persisted under key_show_asset, and refreshAssetViews uses it to
 * decide whether the amounts or their masks are visible.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.AssetInfoType
import com.ss.android.caijing.breadapi.response.home.HomeAssetProduct
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.asset.MyAssetActivity
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.textview.AutoSizeTextView
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

class AssetCardViewHolder(view: View) : ItemViewHolder(view) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val rootView = view

    /**
     * Last bound card. The click handlers, refreshAssetViews and trackClick read it later, so it
     * must be set before either show method runs.
     */
    private var card: AssetCard? = null

    private val backgroundView = view.findViewById<View>(R.id.bg_default) as View
    private val cardView = view.findViewById<View>(R.id.bg_card) as View
    private val shadowView = view.findViewById<View>(R.id.bg_shadow) as View
    private val totalAssetView = view.findViewById<View>(R.id.total_asset) as TextView
    private val latestProfitView = view.findViewById<View>(R.id.latest_profit) as AutoSizeTextView
    private val totalProfitView = view.findViewById<View>(R.id.total_profit) as AutoSizeTextView
    private val showHideButton = view.findViewById<View>(R.id.show_hide_asset_button) as ImageView

    private val noAssetLayout = view.findViewById<View>(R.id.include_home_no_asset) as ConstraintLayout
    private val withAssetLayout = view.findViewById<View>(R.id.include_home_with_asset) as ConstraintLayout

    private val noAssetTitleView = view.findViewById<View>(R.id.no_asset_ads_title) as TextView
    private val noAssetDescView = view.findViewById<View>(R.id.no_asset_ads_desc) as TextView

    // 隐藏状态下盖在金额文案位置的遮罩
    private val totalAssetMaskView = view.findViewById<View>(R.id.iv_total_asset_mask) as View
    private val latestProfitMaskView = view.findViewById<View>(R.id.iv_latest_profit_mask) as View
    private val totalProfitMaskView = view.findViewById<View>(R.id.iv_total_profit_mask) as View

    /**
     * Only cards[0] is used, so the list must hold at least one card. An info type matching
     * neither PRODUCT nor ASSET leaves the views as they were.
     */
    fun bind(cards: List<AssetCard>, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(cards, position), this, changeQuickRedirect, false, 3735, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(cards, position), this, changeQuickRedirect, false, 3735, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        card = cards[0]

        when {
            card?.getInfo_type() == AssetInfoType.PRODUCT.id -> showProductCard()
            card?.getInfo_type() == AssetInfoType.ASSET.id -> showAssetCard()
        }
    }

    private fun showProductCard() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3736, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3736, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The layouts are switched even when there is no product. In that case the backgrounds,
        // texts and click listener stay as an earlier bind set them.
        noAssetLayout.visibility = View.VISIBLE
        withAssetLayout.visibility = View.GONE
        card?.getProduct()?.getOrNull(0)?.let { product ->
            backgroundView.setBackgroundResource(R.drawable.bg_home_asset_card)
            cardView.setBackgroundResource(R.drawable.bg_home_no_asset)
            shadowView.visibility = View.VISIBLE
            noAssetTitleView.text = product.title
            noAssetDescView.text = product.text
            // The whole item, not just the no-asset layout, opens the product.
            rootView.setOnClickListener(ProductClickListener(product, this))
        }
    }

    /**
     * Click handler for product mode. It keeps the product and the holder so it can log through
     * the holder's trackClick and use the holder's context.
     */
    class ProductClickListener(private val product: HomeAssetProduct, private val holder: AssetCardViewHolder) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 3743, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 3743, arrayOf(View::class.java), Void.TYPE)
                return
            }
            // Tracked before navigating; for a product card, status is reported as "0".
            holder.trackClick()
            // Only a non-null result of this router chain, built from product.url, is started as
            // an activity.
            com.bytedance.router.h.a(holder.context, product.url).a()?.let { intent->
                holder.context.startActivity(intent)
            }
        }
    }

    private fun showAssetCard() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3737, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3737, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        noAssetLayout.visibility = View.GONE
        withAssetLayout.visibility = View.VISIBLE
        // Selected means the amounts are shown. The stored choice defaults to true, so a
        // first-time user sees the figures.
        showHideButton.isSelected = PreferenceStore.getInstance(context).getBoolean("key_show_asset", true)

        // All three amount views use the typeface from DinTypefaceLoader.
        totalAssetView.typeface = DinTypefaceLoader.loadTypeface(context)
        latestProfitView.typeface = DinTypefaceLoader.loadTypeface(context)
        totalProfitView.typeface = DinTypefaceLoader.loadTypeface(context)

        // Runs after the button state is restored, so the first render matches the stored choice.
        refreshAssetViews()

        showHideButton.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 3741, arrayOf(ImageView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(it), this, changeQuickRedirect, false, 3741, arrayOf(ImageView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // The state is flipped first, then the new state is logged, persisted and redrawn.
            // Persisting keeps the choice for the next bind, which reads it back when restoring
            // the button state.
            it.isSelected = !it.isSelected
            trackVisibilityClick(it.isSelected)
            PreferenceStore.getInstance(context).putBoolean("key_show_asset", it.isSelected)
            refreshAssetViews()
        }

        withAssetLayout.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 3742, arrayOf(ConstraintLayout::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(it), this, changeQuickRedirect, false, 3742, arrayOf(ConstraintLayout::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            trackClick()
            // Logged-in users open MyAssetActivity; other users are sent to the login page.
            if (AccountManager.from(context).isLoggedIn()) {
                context.startActivity(MyAssetActivity.createIntent(context))
            } else {
                AccountManager.from(context).openLoginPage()
            }
        }
    }

    private fun refreshAssetViews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3738, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3738, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // In this mode both background views use the same asset-card drawable, unlike product
        // mode, where the card uses the no-asset drawable.
        backgroundView.setBackgroundResource(R.drawable.bg_home_asset_card)
        cardView.setBackgroundResource(R.drawable.bg_home_asset_card)
        shadowView.visibility = View.VISIBLE
        if (showHideButton.isSelected) {
            // With no asset data, the amount views keep their previous text and visibility even
            // though the button is selected.
            card?.getAsset()?.let { asset ->
                totalAssetView.text = asset.getTotal_asset()
                latestProfitView.text = asset.getLast_profit()
                totalProfitView.text = asset.getTotal_profit()
                totalAssetView.visibility = View.VISIBLE
                latestProfitView.visibility = View.VISIBLE
                totalProfitView.visibility = View.VISIBLE

                totalAssetMaskView.visibility = View.GONE
                latestProfitMaskView.visibility = View.GONE
                totalProfitMaskView.visibility = View.GONE
            }
        } else {
            // INVISIBLE rather than GONE keeps the hidden texts' space in the layout while the
            // masks are shown in their place.
            totalAssetView.visibility = View.INVISIBLE
            latestProfitView.visibility = View.INVISIBLE
            totalProfitView.visibility = View.INVISIBLE

            totalAssetMaskView.visibility = View.VISIBLE
            latestProfitMaskView.visibility = View.VISIBLE
            totalProfitMaskView.visibility = View.VISIBLE
        }
    }

    private fun trackVisibilityClick(isVisible: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(isVisible), this, changeQuickRedirect, false, 3739, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(isVisible), this, changeQuickRedirect, false, 3739, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        // status is "1" when the amounts have just been made visible and "0" when they have been
        // hidden.
        DeviceIdUtils.sendEvent("main_top_card_visible_click", Pair("status", if (isVisible) "1" else "0"))
    }

    private fun trackClick() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3740, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3740, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // login_status is "1" for a logged-in user. status is "1" only for an ASSET card, so a
        // product card or no card gives "0".
        DeviceIdUtils.sendEvent(
                "main_top_card_click",
                Pair("login_status", if (AccountManager.from(context).isLoggedIn()) "1" else "0"),
                Pair("status", if (card?.getInfo_type() == AssetInfoType.ASSET.id) "1" else "0")
        )
    }
}
