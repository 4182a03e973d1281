package com.ss.android.caijing.breadfinance.pgc.follow

/**
 * Posted by FollowPresenter when a follow or unfollow of uid succeeds, with the relation the
 * server returned and the source the request came from; lists showing that user update its row.
 * It is the FollowListParams (type = relation, userId = uid, page = source) those lists listen for.
 */
class FollowStateEvent(val relation: Int, val uid: String?, val source: Int) : FollowListParams(relation, uid ?: "", source)
