/*
 * MessageView that also receives the loaded user info through onUserInfoLoaded.
 */
package com.ss.android.caijing.breadfinance.profile.view

import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface UserInfoCallback : MessageView {

    fun onUserInfoLoaded(userInfo: UserInfoResponse)

}
