/*
 * Wraps an Article post in a BaseState subtype, exposed read-only as post.
 */
package com.ss.android.caijing.breadfinance.pgc.post

import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.event.BaseState

class ArticleWrapper(val post: Article) : BaseState()
