/*
 * Bundles a follow-list query's type, user id and page into a BaseState.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import com.ss.android.caijing.breadfinance.event.BaseState

open class FollowListParams(val type: Int, val userId: String, val page: Int) : BaseState()
