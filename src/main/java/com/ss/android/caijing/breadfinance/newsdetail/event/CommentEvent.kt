/*
 * Carries a Comment with its relationId; index and count are private, so only relationId and
 * commentData can be read from outside.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadfinance.event.BaseState

class CommentEvent(private var index: Int, var relationId: String, var commentData: Comment, private var count: Int) : BaseState() {

    companion object
}
