/*
 * Event carrying whether an article is now favorited and which one, by group id and content type.
 */
package com.ss.android.caijing.breadfinance.profile.favorite

import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId

class FavoriteChangeEvent(
        val isFavorite: Boolean,
        val favoriteArticle: FavoriteArticleId
) : BaseState()
