/*
 * Holds one queued comment, which is null until CommentQueue assigns it.
 */
package com.ss.android.caijing.breadfinance.live.detail

import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo

class CommentItem {

    companion object

    var comment: LiveCommentInfo? = null

}
