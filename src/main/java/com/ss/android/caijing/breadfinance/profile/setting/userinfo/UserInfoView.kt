/*
 * Callbacks UserInfoPresenter uses to hand the screen a fetched profile or a missing network;
 * showError comes from MessageView.
 */
package com.ss.android.caijing.breadfinance.profile.setting.userinfo

import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface UserInfoView : MessageView {
    fun showUserInfo(userInfo: UserInfoResponse)
    fun showNoNetwork()
}
