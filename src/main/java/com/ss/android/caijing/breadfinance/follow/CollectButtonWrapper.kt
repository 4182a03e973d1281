/*
 * Shows a favorite button's state on a TextView by swapping its text, text color and stroke
 * background between added and not added. The Boolean held by ScaleAnimWrapper drives the look
 * through onDataChanged. A click by a logged-in user only flips the look and leaves that stored
 * value as it was, so revertState can restore it if the request fails.
 */
package com.ss.android.caijing.breadfinance.follow

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.stock.ui.widget.scaleanimwrapper.ScaleAnimWrapper

class CollectButtonWrapper(tvCollect: TextView) : ScaleAnimWrapper<Boolean>(tvCollect) {

    private val collectView = tvCollect


    override fun onDataChanged(data: Boolean) {
        updateFavoriteState(data)
    }

    override fun onClick() {
        if (AccountManager.from(context).isLoggedIn) {
            // With no stored value yet, the click changes nothing.
            val oldData = getData() ?: return
            updateFavoriteState(!oldData)
        }
    }

    /** Back to the look of the stored state, after a click whose request failed. */
    fun revertState() {
        getData()?.let { updateFavoriteState(it) }
    }

    fun updateFavoriteState(isFavorite: Boolean) {

        if (isFavorite) {
            collectView.text=context.getString(R.string.favorite_added)
            collectView.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
            collectView.setBackgroundResource(R.drawable.bg_roundrect_stroke_gray_cacaca)
        } else {
            collectView.text=context.getString(R.string.favorite)
            collectView.setTextColor(ContextCompat.getColor(context,R.color.color_primary))
            collectView.setBackgroundResource(R.drawable.bg_roundrect_stroke_orange)
        }
    }
}
