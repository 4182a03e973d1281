/*
 * Shows the user's profile details, fetched through UserInfoPresenter. A loading view appears once
 * the content view exists, and each time the fragment becomes visible it asks the presenter to
 * fetch. The presenter answers through the UserInfoView methods. A result clears the loading and
 * error views and goes to UserInfoViewHolder. A failure with a network becomes a toast, and a
 * failure without one shows an error view whose tap starts the fetch again.
 */
package com.ss.android.caijing.breadfinance.profile.setting.userinfo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class UserInfoFragment : BaseLoadingFragment<MvpPresenter<*>>(), UserInfoView {
    private lateinit var titleBar: StandardTitleBar
    private lateinit var userInfoWrapper: UserInfoViewHolder
    override fun createPresenter(context: Context): MvpPresenter<*> = createUserInfoPresenter(context)

    fun createUserInfoPresenter(context: Context): UserInfoPresenter {
        return UserInfoPresenter(context)
    }

    override fun initViews(parent: View) {
        userInfoWrapper = UserInfoViewHolder(parent)
        titleBar = parent.findViewById(R.id.title_bar)
        titleBar.setActivity(activity)
        titleBar.setTitle(parent.context.getString(R.string.personal_info))
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        showLoadingView()
    }

    /**
     * Fetching here rather than in initData reloads the data on every return to the screen. The
     * cast holds because createPresenter always builds a UserInfoPresenter.
     */
    override fun onBecomeVisible() {
        super.onBecomeVisible()
        (presenter as UserInfoPresenter).fetchUserInfo()
    }

    override fun getLayoutId() = R.layout.fragment_user_info

    override fun initData() {
    }

    override fun initListeners(contentView: View) {
    }

    override fun showUserInfo(userInfo: UserInfoResponse) {
        // Logs the page entry with status "1" for a verified user and "0" otherwise; for example,
        // is_verified = false sends status "0".
        DeviceIdUtils.sendEvent("personal_page_enter", "status" to if (userInfo.is_verified) "1" else "0")
        dismissAllAbnormalViews()
        userInfoWrapper.updateUserInfo(userInfo)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showNoNetwork() {
        // Retry loading once the user taps the no-network view
        showErrorView(object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                showLoadingView()
                (presenter as UserInfoPresenter).fetchUserInfo()
                // Returning true marks the tap as handled.
                return true
            }
        })
    }

    override fun showError(errorCode: Int, msg: String) {
        dismissAllAbnormalViews()
        // The toast is skipped while the fragment is hidden or another CenterToast is already
        // showing, so repeated failures do not stack messages.
        if (isVisibleToUser && !com.ss.android.caijing.breadfinance.uiwidgets.CenterToast.isShowing()){
            CenterToast.showToast(context, getString(R.string.data_error_text))
        }
    }
}
