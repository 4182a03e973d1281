/*
 * Wraps a single Reply object as a read-only property.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.event.BaseState

class ReplyEvent(val reply: Reply) : BaseState() {
}
