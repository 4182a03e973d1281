/*
 * Declares CommentPopup as a BaseState subclass with no members of its own.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import com.ss.android.caijing.breadfinance.event.BaseState

class CommentPopup : BaseState()
