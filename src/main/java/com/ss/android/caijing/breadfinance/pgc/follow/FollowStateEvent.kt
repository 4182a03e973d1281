package com.ss.android.caijing.breadfinance.pgc.follow

import com.ss.android.caijing.breadfinance.event.BaseState

/**
 * Posted by FollowPresenter when a follow or unfollow of uid succeeds, with the relation the
 * server returned and the source the request came from; lists showing that user update its row.
 */
class FollowStateEvent(val relation: Int, val uid: String?, val source: Int) : BaseState()
