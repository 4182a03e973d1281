/*
 * Carries a FollowAuthInfoResponse and a source string, which may be null.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.event.BaseState

class FollowAuthEvent(val authInfo: FollowAuthInfoResponse, val source: String?) : BaseState() {
}
