/*
 * Fills in and wires the profile page's menu rows: each row found in the given view gets an icon,
 * a title and a click handler, and some rows are then hidden. iconResIds and titleResIds are
 * parallel arrays. The title resource passed into bindItem is also the value the click handler
 * switches on to pick a destination, so a row's text and its action are tied together. Most
 * destinations need a logged-in account and send the user to a login screen otherwise. The holder
 * registers with EventBus when it is built and unregisters in onRefresh, while
 * refreshNewVersionDot, a separate public call, shows or hides the update dot.
 */
package com.ss.android.caijing.breadfinance.profile.wrapper

import android.content.Intent
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.news.common.settings.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.appsetting.InsuranceShowConfig
import com.ss.android.caijing.breadfinance.asset.MyAssetActivity
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.debugmode.DebugModeActivity
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteActivity
import com.ss.android.caijing.breadfinance.profile.setting.SettingActivity
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.update.UpdateHelper
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人页的菜单列表
 */
class ProfileMenuHolder(view: View) :
        ViewVisibilityController(view) {

    //保险
    private val insuranceItem =
            view.findViewById<View>(R.id.item_insurance) as? ConstraintLayout
    //银行卡
    private val bankCardItem =
            view.findViewById<View>(R.id.item_bank_card) as? ConstraintLayout
    //我的收藏
    private val favouriteItem =
            view.findViewById<View>(R.id.item_my_favourite) as? ConstraintLayout
    //经纪人通道
    private val liveChatItem =
            view.findViewById<View>(R.id.item_live_chat_room) as? ConstraintLayout

    //设置
    private val settingItem =
            view.findViewById<View>(R.id.item_setting) as? ConstraintLayout

    /**
     * Like every row field, this one is looked up with as?, so a layout without this id, or with
     * another view type under it, gives null and initItems skips the row. It reuses icon_settings
     * at index 7 and is hidden in release packs.
     */
    private val debugModeItem =
            view.findViewById<View>(R.id.item_debug_mode) as? ConstraintLayout

    //个税计算
    private val taxCalculatorItem =
            view.findViewById<View>(R.id.item_tax_calculator) as? ConstraintLayout

    //我的资产
    private val propertyItem =
            view.findViewById<View>(R.id.item_my_property) as? ConstraintLayout

    //支付管理
    private val payManagerItem =
            view.findViewById<View>(R.id.item_pay_manager) as? ConstraintLayout

    /**
     * Cast with as rather than as?, so the view passed in must hold new_version_dot as an
     * ImageView or construction throws.
     */
    private val newVersionDot = view.findViewById<View>(R.id.new_version_dot) as ImageView

    //本地的icon文件
    private val iconResIds = arrayOf(
            R.drawable.icon_insurance_blue,
            R.drawable.icon_bank_card,
            R.drawable.icon_coupon,
            R.drawable.icon_my_favourite,
            R.drawable.icon_live_chat_room,
            R.drawable.icon_help_center,
            R.drawable.icon_settings,
            R.drawable.icon_settings,
            R.drawable.icon_tax_calculate,
            R.drawable.icon_my_coins,
            R.drawable.icon_my_property,
            R.drawable.icon_pay_manager)

    //item文字
    private val titleResIds = arrayOf(
            R.string.insurance_order,
            R.string.bank_card,
            R.string.red_packet,
            R.string.my_favourite,
            R.string.live_chat_room,
            R.string.helping_center,
            R.string.setting,
            R.string.profile_debug_mode,
            R.string.tax_calculator,
            R.string.my_coins,
            R.string.my_property,
            R.string.pay_manager
    )

    /**
     * initItems runs before register, so every row is bound and its visibility set before any
     * event can be delivered to this holder.
     */
    init {
        initItems()
        EventBus.getDefault().register(this)
    }


    /**
     * The only work in this refresh hook is to unregister this holder from EventBus, so after it
     * runs onMessageEvent receives nothing more.
     */
    override fun onRefresh() {
        // The same pattern opens every method here: if PatchProxy reports a patch for method id
        // 6253 through changeQuickRedirect, accessDispatch runs it and the default body is
        // skipped.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6253, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6253, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        EventBus.getDefault().unregister(this)
    }

    //初始化相关item
    private fun initItems() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6254, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6254, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Both arrays are read by the same index, so each icon and title pair must stay aligned.
        // For example, index 8 gives icon_tax_calculate with tax_calculator, and moving one
        // array's entries would mislabel rows and change their click actions.
        insuranceItem?.also {
            bindItem(it, iconResIds[0], titleResIds[0], true)
        }
        // The row is bound first and then hidden unless insuranceSettings?.is_show is exactly true
        // on the object c.a gives for InsuranceShowConfig. A null settings object and a null flag
        // both hide it.
        val key = c.a(InsuranceShowConfig::class.java)
        if (key.insuranceSettings?.is_show != true) {
            insuranceItem?.visibility = View.GONE
        }
        bankCardItem?.also {
            bindItem(it, iconResIds[1], titleResIds[1], true)
        }
        favouriteItem?.also {
            bindItem(it, iconResIds[3], titleResIds[3], true)
        }
        liveChatItem?.also {
            bindItem(it, iconResIds[4], titleResIds[4], true)
        }
        settingItem?.also {
            bindItem(it, iconResIds[6], titleResIds[6], true)
        }
        debugModeItem?.also {
            bindItem(it, iconResIds[7], titleResIds[7], true)
        }
        taxCalculatorItem?.also {
            bindItem(it, iconResIds[8], titleResIds[8], true)
        }
        propertyItem?.also {
            bindItem(it, iconResIds[10], titleResIds[10], true)
        }
        payManagerItem?.also{
            bindItem(it, iconResIds[11], titleResIds[11], true)
        }

        // These lines run after every bindItem call, and bindItem never changes a row's own
        // visibility, so they decide which rows show. Live chat and tax calculator are hidden
        // unconditionally.
        liveChatItem?.visibility = View.GONE
        taxCalculatorItem?.visibility = View.GONE
        // Debug mode and my property show only when BuildTypeUtils.isReleasePack() is false.
        debugModeItem?.visibility = if(BuildTypeUtils.isReleasePack()) View.GONE else View.VISIBLE
        propertyItem?.visibility = if(BuildTypeUtils.isReleasePack()) View.GONE else View.VISIBLE

    }

    /**
     * Sets the row's icon, title and bottom divider, then attaches a click handler. The child ids
     * iv_item_icon, tv_item_name and bottom_divider are cast with as, so every row layout must
     * contain them with those types. Every caller here passes showDivider as true.
     */
    private fun bindItem(layout: ConstraintLayout, @DrawableRes iconRes: Int, @StringRes titleRes: Int, showDivider: Boolean) {
        // The Boolean goes to PatchProxy as a byte, 1 for true and 0 for false, next to its
        // primitive class java.lang.Boolean.TYPE.
        if (PatchProxy.isSupport(arrayOf<Any>(layout, iconRes, titleRes, (if (showDivider) 1 else 0).toByte()), this, changeQuickRedirect, false, 6255, arrayOf<Class<*>>(ConstraintLayout::class.java, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(layout, iconRes, titleRes, (if (showDivider) 1 else 0).toByte()), this, changeQuickRedirect, false, 6255, arrayOf<Class<*>>(ConstraintLayout::class.java, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        (layout.findViewById<View>(R.id.iv_item_icon) as ImageView).setImageResource(iconRes)
        (layout.findViewById<View>(R.id.tv_item_name) as TextView).setText(titleRes)
        (layout.findViewById<View>(R.id.bottom_divider) as View).visibility = if (showDivider) View.VISIBLE else View.GONE
        // The handler captures titleRes, so each row's action is chosen by its title string
        // resource.
        layout.setThrottledClickListener {
            // Patch id 6260 is keyed on the clicked view, with ConstraintLayout as its declared
            // type.
            if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 6260, arrayOf<Class<*>>(ConstraintLayout::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(it), this, changeQuickRedirect, false, 6260, arrayOf<Class<*>>(ConstraintLayout::class.java), Void.TYPE)
                return@setThrottledClickListener
            }


            // Each branch matches one entry from titleResIds. A title with no branch falls into
            // the empty else, and the click does nothing.
            when (titleRes) {
                R.string.insurance_order -> {

                    DeviceIdUtils.sendEvent("mine_warranty_click")
                    // A logged-out user goes straight to HomeLoginActivity here, while bank card,
                    // my property and pay manager use AccountManager.openLoginPage instead.
                    if (AccountManager.from(context).isLoggedIn) {
                        val key = c.a(InsuranceShowConfig::class.java)
                        // The URL is read again on each click rather than kept from initItems.
                        // When it is null, an empty string is passed to RouteLauncher.openUrl.
                        val insuranceUrl = key.insuranceSettings?.url
                        RouteLauncher.openUrl(context,
                                insuranceUrl ?: "")
                    } else {

                        context.startActivity(HomeLoginActivity.createIntent(context))
                    }

                }

                R.string.bank_card -> {

                    // No click event is sent for this row. A logged-in user gets the card page
                    // built on API_URL_GATEWAY_PREFIX, opened through GateWayAPI without a title.
                    if (AccountManager.from(context).isLoggedIn) {
                        //绑定银行
                        GateWayAPI.openWebPage(context, "${FinanceApiConstants.API_URL_GATEWAY_PREFIX}/usercenter/cards?merchant_id=YOUR_MERCHANT_ID&app_id=YOUR_APP_ID")

                    } else {
                        AccountManager.from(context).openLoginPage()
                    }
                }

                R.string.my_favourite -> {

                    //我的收藏
                    DeviceIdUtils.sendEvent("mine_collection_click")
                    if (AccountManager.from(context).isLoggedIn) {
                        context.startActivity(FavoriteActivity.createIntent(context))
                    } else {
                        context.startActivity(HomeLoginActivity.createIntent(context))
                    }
                }
                R.string.my_property -> {
                    //我的资产
                    DeviceIdUtils.sendEvent("mine_assets_click")
                    // The asset screen opens only for a logged-in user, and this row is visible
                    // only in non-release packs.
                    if (AccountManager.from(context).isLoggedIn) {
                        context.startActivity(MyAssetActivity.createIntent(context))
                    } else {
                        AccountManager.from(context).openLoginPage()
                    }


                }
                // This row opens for every user with no login check. Its URL comes from the
                // scheme_with_url format string filled with the native live list path.
                R.string.live_chat_room -> {

                    //经济人通道
                    DeviceIdUtils.sendEvent("mine_live_click")
                    //打开新的列表页
                    val url = context.getString(R.string.scheme_with_url,"//native/live_list")
                    RouteLauncher.openUrl(context, url)
                }


                R.string.red_packet -> {
                    //红包卡券
                    DeviceIdUtils.sendEvent("mine_coupon_click")
                    // A logged-in user gets a fixed web page in BreadWebViewActivity, and anyone
                    // else goes to HomeLoginActivity.
                    if (AccountManager.from(context).isLoggedIn) {
                        val url = "https://finance.example/finance/wealth/ticket?hide_bar=0&title=红包卡券"
                        BreadWebViewActivity.openWebView(context, url)
                    } else {

                        context.startActivity(HomeLoginActivity.createIntent(context))
                    }
                }
                // Settings opens for every user with no login check.
                R.string.setting -> {
                    //设置
                    DeviceIdUtils.sendEvent("mine_set_click")
                    context.startActivity(SettingActivity.createIntent(context))
                }
                // No click event is sent here, and the row is visible only in non-release packs.
                R.string.profile_debug_mode -> {
                    //debug设置
                    context.startActivity(Intent(context, DebugModeActivity::class.java))
                }
                // The tax page opens without a login check, but initItems hides its row.
                R.string.tax_calculator -> {
                    //个税计算器
                    DeviceIdUtils.sendEvent("mine_taxcal_click")
                    val url = "https://finance.example/finance/tax?back_button_color=white&hide_status_bar=1"
                    BreadWebViewActivity.openWebView(context, url)
                }
                // This branch uses the same gateway prefix as bank card, but it also passes the
                // pay_manager string to GateWayAPI as the page title.
                R.string.pay_manager -> {
                    //支付管理
                    if (AccountManager.from(context).isLoggedIn) {
                        val url = "${FinanceApiConstants.API_URL_GATEWAY_PREFIX}/usercenter/paymng?merchant_id=YOUR_MERCHANT_ID&app_id=YOUR_APP_ID"
                        val title = context.getString(R.string.pay_manager)
                        GateWayAPI.openWebPage(context, url, title)
                    } else{
                        AccountManager.from(context).openLoginPage()
                    }

                }

                else -> {
                }
            }

        }
    }

    /**
     * Events are delivered on the main thread, and only while the holder is registered: from
     * construction until onRefresh unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 6256, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 6256, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)
            return
        }
        if (event is PendingCallbackState) {
        }
    }

    /**
     * Shows the dot only when UpdateHelper reports an update and the preference
     * key_has_checked_new_version is false, with an unset key read as false. For example, an
     * available update with the key never written gives VISIBLE, and once the key is true the dot
     * is GONE even though the update remains.
     */
    fun refreshNewVersionDot() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6259, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6259, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val updateHelper = UpdateHelper.getInstance()
        if (updateHelper.isUpdateAvailable() && !PreferenceStore.obtain(context).readBoolean("key_has_checked_new_version", false)) {
            newVersionDot.visibility = View.VISIBLE
        } else {
            newVersionDot.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
