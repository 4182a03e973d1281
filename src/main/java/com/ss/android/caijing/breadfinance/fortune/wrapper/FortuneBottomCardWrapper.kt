/*
 * Binds one Card to the bottom banner: the name goes into the title, the icon loads with a
 * placeholder, and a throttled click opens the card's route. A null card is ignored, so the views
 * keep whatever they last showed.
 */
package com.ss.android.caijing.breadfinance.fortune.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.fortune.Card
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class FortuneBottomCardWrapper(view: View) : ViewVisibilityController(view) {

    private val titleView: TextView
    private val iconView: ImageView

    init {
        titleView = view.findViewById(R.id.tv_title)
        iconView = view.findViewById(R.id.iv_card)
    }

    fun bindCard(card: Card?) {
        card?.run {
            titleView.text = name
            ImageLoader2.getInstance().displayWithPlaceholder(icon_url, R.drawable.bg_banner_empty, iconView)
            // The listener is replaced on each bind, so a click always opens the route of the most
            // recently bound card.
            iconView.setThrottledClickListener(block = { _ -> RouteLauncher.openUrl(context, card.route) })
        }
    }
}
