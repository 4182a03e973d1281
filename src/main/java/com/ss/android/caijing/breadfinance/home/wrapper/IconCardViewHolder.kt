/*
 * Shows one tool card with its title, description and an icon loaded over a grey circle
 * placeholder. A tap first logs a "main_tool_click" event with the card's name and list position,
 * then opens the card's route through RouteLauncher.
 */
package com.ss.android.caijing.breadfinance.home.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.IconCardResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class IconCardViewHolder(view: View) : ViewVisibilityController(view) {
    private val titleView = view.findViewById<TextView>(R.id.tv_title)
    private val descView = view.findViewById<TextView>(R.id.tv_desc)
    private val iconView = view.findViewById<ImageView>(R.id.iv_icon)

    fun bind(response: IconCardResponse, position: Int) {
        titleView.text = response.name
        descView.text = response.description
        ImageLoader2.getInstance().displayWithPlaceholder(response.icon_url, R.drawable.bg_gray_circle, iconView)
        // Each bind sets a new listener, replacing the previous one, so a reused view opens the
        // route of the card it currently shows.
        view.setOnClickListener(IconClickListener(response, this, response, position))
    }

    private fun trackToolClick(name: String, position: Int) {
        DeviceIdUtils.sendEvent(
            "main_tool_click",
            "position" to position.toString(),
            "name" to name
        )
    }

    /**
     * This nested class is not inner, so it is given the holder explicitly. Kotlin still lets it
     * call the holder's private trackToolClick and read its context.
     */
    class IconClickListener(private val response: IconCardResponse,
                            private val holder: IconCardViewHolder,
                            private val cardResponse: IconCardResponse,
                            private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Tracking runs before navigation, so the event is logged even if opening the route
            // leaves the screen.
            holder.trackToolClick(response.name, position)
            RouteLauncher.openUrl(holder.context, response.route)
        }
    }
}
