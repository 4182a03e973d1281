/*
 * A profile screen fragment that shows either a login prompt or the signed-in user's info panel
 * above a menu list, depending on whether AccountManager reports a logged-in user. Each time it
 * becomes visible it reloads user info through UserInfoPresenter, refreshes the menu's new-version
 * dot and may pop a VIP level-up dialog; each time it is hidden it sends a page-visit event.
 * Almost every method first asks PatchProxy whether to hand the call to accessDispatch and, if so,
 * skips its own body. EventBus registration spans onCreate to onDestroy, and initViews must run
 * before anything that touches the view holders.
 */
package com.ss.android.caijing.breadfinance.profile.fragment

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.setting.ProfileMenuItemResponse
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadapi.response.vip.VipDetail
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.profile.presenter.UserInfoPresenter
import com.ss.android.caijing.breadfinance.profile.view.UserInfoCallback
import com.ss.android.caijing.breadfinance.profile.vip.VipLevelDialog
import com.ss.android.caijing.breadfinance.profile.vip.VipRequestHelper
import com.ss.android.caijing.breadfinance.profile.wrapper.LoginHolder
import com.ss.android.caijing.breadfinance.profile.wrapper.ProfileMenuHolder
import com.ss.android.caijing.breadfinance.profile.wrapper.UserInfoViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing UserInfoCallback makes this fragment the receiver of onUserInfoLoaded and
 * showError.
 */
class ProfileFragment : BaseLoadingFragment<MvpPresenter<*>>(),  UserInfoCallback {

    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These lateinit views and holders are all assigned in initViews; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutTopInfo : ConstraintLayout
    private lateinit var loginTopInfo : ConstraintLayout
    private lateinit var profileTopWrapper: UserInfoViewHolder
    private lateinit var profileLoginWrapper: LoginHolder
    private lateinit var profileBottomWrapper : ProfileMenuHolder
    /**
     * Read only by showVipLevelUpDialog; while either this or menuItems is null, no level-up
     * dialog is shown.
     */
    private var vipDetail: VipDetail? = null
    private var menuItems: ArrayList<ProfileMenuItemResponse>? = null

     /**
      * mPresenter is later cast to UserInfoPresenter, and that cast holds because the presenter is
      * built by newPresenter.
      */
     override fun createPresenter(context: Context): MvpPresenter<*> {
         return newPresenter(context) as MvpPresenter<*>
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        // isSupport gets the arguments, this, the redirect, false for a non-static call, this
        // method's own number, the parameter types and the return type; when it returns true,
        // accessDispatch runs with the same values and the body below is skipped.
        if (PatchProxy.isSupport(
                arrayOf(savedInstanceState), this,
                changeQuickRedirect, false, 6123,
                arrayOf(Bundle::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(savedInstanceState),
                this, changeQuickRedirect,
                false, 6123, arrayOf(Bundle::class.java),
                Void.TYPE
            )
            return
        }
        super.onCreate(savedInstanceState)
        // Registering here lets onMessageEvent receive states, and the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(
                arrayOf(), this, changeQuickRedirect, false,
                6124, arrayOf(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this, changeQuickRedirect,
                false, 6124, arrayOf(), Void.TYPE
            )
            return
        }
        // profileBottomWrapper is lateinit, so this line needs initViews to have run before the
        // fragment is destroyed.
        profileBottomWrapper.onRefresh()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun newPresenter(context: Context): UserInfoPresenter {
        if (PatchProxy.isSupport(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                6125,
                arrayOf(Context::class.java),
                UserInfoPresenter::class.java
            )
        ) {
            // The dispatched result takes the place of a new presenter, so it must be a
            // UserInfoPresenter for the cast to succeed.
            return PatchProxy.accessDispatch(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                6125,
                arrayOf(Context::class.java),
                UserInfoPresenter::class.java
            ) as UserInfoPresenter
        }
        return UserInfoPresenter(context)
    }

    override fun initViews(parent: View) {
        if (PatchProxy.isSupport(
                arrayOf(parent), this,
                changeQuickRedirect, false, 6126,
                arrayOf(View::class.java), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(parent),
                this, changeQuickRedirect, false, 6126,
                arrayOf(View::class.java), Void.TYPE
            )
            return
        }
        super.initViews(parent)
        layoutTopInfo = parent.findViewById(R.id.layout_personal_info) as ConstraintLayout
        loginTopInfo = parent.findViewById(R.id.layout_login_info) as ConstraintLayout
        // The menu holder wraps the whole parent view, while the other two holders wrap only their
        // own top layouts.
        profileBottomWrapper = ProfileMenuHolder(parent)
        profileTopWrapper = UserInfoViewHolder(layoutTopInfo)
        profileLoginWrapper = LoginHolder(loginTopInfo)
        // This must come after the holders are created, because refreshLoginState shows and hides
        // profileLoginWrapper and profileTopWrapper.
        refreshLoginState()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_succinct
    }
    /**
     * Apart from the patch check, initData and onContentViewCreated have empty bodies.
     */
    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(
                arrayOf(contentView, savedInstanceState), this,
                changeQuickRedirect, false, 6128,
                arrayOf(
                    View::class.java,
                    Bundle::class.java
                ), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(
                    contentView,
                    savedInstanceState
                ), this, changeQuickRedirect, false, 6128,
                arrayOf(
                    View::class.java,
                    Bundle::class.java
                ), Void.TYPE
            )
            return
        }
    }

    override fun hideLoading() {
    }

    override fun onContentViewCreated(contentView: View) {
        if (PatchProxy.isSupport(
                arrayOf(contentView), this,
                changeQuickRedirect, false, 6129,
                arrayOf(View::class.java), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(contentView),
                this, changeQuickRedirect, false, 6129,
                arrayOf(View::class.java), Void.TYPE
            )
            return
        }
    }

    /**
     * Delivery on the main thread lets refreshLoginState change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(
                arrayOf(event), this, changeQuickRedirect,
                false, 6130,
                arrayOf(BaseState::class.java), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(event), this, changeQuickRedirect, false, 6130,
                arrayOf(BaseState::class.java), Void.TYPE
            )
            return
        }
        // Only these two BaseState subtypes re-check the login state, and any other state is
        // ignored.
        when (event) {
            is ErrorState -> { refreshLoginState() }
            is PendingCallbackState -> {
                refreshLoginState()
            }
        }
    }

    override fun onBecomeVisible() {
        if (PatchProxy.isSupport(
                arrayOf(), this, changeQuickRedirect, false,
                6131, arrayOf(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this, changeQuickRedirect, false, 6131, arrayOf(), Void.TYPE
            )
            return
        }
        super.onBecomeVisible()
        // User info is reloaded on every visit, but only while logged in.
        if (AccountManager.from(BreadApplication.getAppContext()).isLoggedIn()) {
            (mPresenter as UserInfoPresenter).loadUserInfo()
        }
        // The dialog checks visibility itself and stays quiet unless VIP data and the menu entry
        // are present.
        showVipLevelUpDialog()
        profileBottomWrapper.refreshNewVersionDot()
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(
                arrayOf(), this, changeQuickRedirect, false,
                6132, arrayOf(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this, changeQuickRedirect, false, 6132, arrayOf(), Void.TYPE
            )
            return
        }
        super.onBecomeInvisible()
        // stay_time is the difference between the two timestamps, so a visible start of 1500 and
        // an invisible start of 4500 send "3000".
        DeviceIdUtils.sendEvent(
            "mine_page_visit",
            "stay_time" to (invisibleStartTime - visibleStartTime).toString(),
            "login_status" to if (AccountManager.from(context)
                    .isLoggedIn()
            ) "1" else "0",
            "id_status" to profileTopWrapper.verified.toString()
        )
    }


    override fun onUserInfoLoaded(userInfo: UserInfoResponse) {
        if (PatchProxy.isSupport(
                arrayOf(userInfo), this,
                changeQuickRedirect, false, 6133,
                arrayOf(UserInfoResponse::class.java), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(userInfo),
                this, changeQuickRedirect, false, 6133,
                arrayOf(UserInfoResponse::class.java), Void.TYPE
            )
            return
        }
        // The holder renders whatever the presenter delivered, and no login check is made here.
        profileTopWrapper.bindUserInfo(userInfo)
    }


    override fun showError(errCode: Int, msg: String) {
        if (PatchProxy.isSupport(
                arrayOf(errCode, msg),
                this, changeQuickRedirect, false,
                6136, arrayOf(
                    Integer.TYPE,
                    String::class.java
                ), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(errCode, msg),
                this, changeQuickRedirect, false, 6136,
                arrayOf(
                    Integer.TYPE,
                    String::class.java
                ), Void.TYPE
            )
            return
        }
        // The same generic data-error text is used for every errCode and msg, and it appears only
        // while the page is visible and no CenterToast is already showing, so repeated errors do
        // not stack toasts.
        if (isVisibleToUser && !CenterToast.isShowing()) {
            CenterToast.showToast(context, getString(R.string.data_error_text))
        }

    }

    private fun refreshLoginState() {
        if (PatchProxy.isSupport(
                arrayOf(), this,
                changeQuickRedirect, false, 6127,
                arrayOf(), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(), this, changeQuickRedirect,
                false, 6127, arrayOf(), Void.TYPE
            )
            return
        }
        // When logged in, the login prompt is swapped for the info panel and a fresh load is
        // started. When logged out, only the visibility is swapped and nothing is loaded.
        if (AccountManager.from(BreadApplication.getAppContext()).isLoggedIn()) {
            profileLoginWrapper.hide()
            profileTopWrapper.show()
            (mPresenter as UserInfoPresenter).loadUserInfo()
            profileTopWrapper.refreshHeader()
        } else {
            profileLoginWrapper.show()
            profileTopWrapper.hide()
        }
    }

    // Shows the VIP level-up dialog once for each newly reached badge level
    private fun showVipLevelUpDialog() {
        if (PatchProxy.isSupport(
                arrayOf(), this,
                changeQuickRedirect, false, 6137,
                arrayOf(), Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this, changeQuickRedirect, false, 6137, arrayOf(),
                Void.TYPE
            )
            return
        }
        // A hidden page never shows the dialog or updates the stored level.
        if (!isVisibleToUser) {
            return
        }
        // The VIP route is found by matching a menu item's name against the vip_detail string, so
        // a menu without that entry leaves routeEntry null.
        val routeEntry = menuItems?.find {
            it.name == context.getString(R.string.vip_detail)
        }

        // takeIf yields null unless the user is VIP, has at least one badge level and the route
        // entry exists, so the run block below is skipped otherwise.
        val vipDetail = vipDetail
            ?.takeIf { it.is_vip && it.badge_levels.isNotEmpty() && routeEntry != null }

        vipDetail?.run {
            // This is the last level already announced, and it defaults to 0 when nothing has been
            // stored yet.
            val lastHintLevel =
                 PreferenceStore.obtain(context)
                    .getInt("key_vip_dialog_level_up", 0)

            // The last element of badge_levels is treated as the current level.
            val level = badge_levels.last()

            // For example, with a stored level of 2 and badge_levels [1, 3], 3 > 2, so the level
            // is reported, the dialog is shown and 3 is stored. The next visit compares 3 > 3,
            // which is false, so nothing is shown.
            if (level > lastHintLevel) {
                VipRequestHelper.reportVipLevel(
                    context, level
                )
                // The !! cannot fail here, because takeIf already required routeEntry to be
                // non-null.
                VipLevelDialog(context, level, routeEntry!!.route).show()
                 // Saving the level after showing the dialog is what limits the dialog to one
                 // appearance per new level.
                 PreferenceStore.obtain(context)
                    .putInt("key_vip_dialog_level_up", level)

            }
        }
    }
}
