/*
 * Renders a follow button on a TextView from an Int follow status held by ScaleAnimWrapper, and
 * both onDataChanged and clicks pass through updateFollowState. A click by a logged-in user
 * computes the next status and repaints the view without changing the stored value. Statuses 0 and
 * 2 look the same, as an orange follow button, while 1 and 3 are gray with their own labels.
 */
package com.ss.android.caijing.breadfinance.follow

import android.support.annotation.ColorRes
import android.support.annotation.Dimension
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.stock.ui.widget.scaleanimwrapper.ScaleAnimWrapper

class FollowButtonWrapper(
        tvFollow: TextView,
        private val followStyle: Int) : ScaleAnimWrapper<Int>(tvFollow) {

    private val followView = tvFollow


    override fun onDataChanged(data: Int) {
        updateFollowState(data)
    }

    override fun onClick() {
        if (AccountManager.from(context).isLoggedIn) {
            // Nothing happens before a status has been stored.
            val oldData = getData() ?: return
            // any state not listed here (e.g. already followed) goes back to "not followed"
            val newState = when (oldData) {
                // Example: a stored 2 gives 3 (gray, mutual label). Clicking again while the
                // stored value is still 2 gives 3 again, since this method does not store the new
                // status.
                0 -> 1
                2 -> 3
                3 -> 2
                else -> 0
            }
            updateFollowState(newState)
        }
    }

    /**
     * Any status other than 0 to 3 leaves the view as it was. TextView.setTextSize(Float) reads
     * its value as scaled pixels, so 14f is 14sp.
     */
    fun updateFollowState(fensStatus: Int) {
        when (fensStatus) {
            0, 2 -> {
                followView.setBackgroundResource(orangeBackgroundRes(followStyle))
                followView.text = followView.context.getString(R.string.follow_fans_follow)
                followView.setTextSize(followTextSize(followStyle))
                followView.setTextColor(ContextCompat.getColor(followView.context,whiteTextColor(followStyle)))
            }
            1 -> {
                followView.setBackgroundResource(grayBackgroundRes(followStyle))
                followView.text = followView.context.getString(R.string.follow_has_follow)
                followView.setTextSize(followTextSize(followStyle))
                followView.setTextColor(ContextCompat.getColor(followView.context,R.color.text_ignore))
            }
            3 -> {
                followView.setBackgroundResource(grayBackgroundRes(followStyle))
                followView.text = followView.context.getString(R.string.follow_mutually_followed)
                followView.setTextSize(followTextSize(followStyle))
                followView.setTextColor(ContextCompat.getColor(followView.context,R.color.text_ignore))
            }
        }
    }

    @DrawableRes
    private fun orangeBackgroundRes(followStyle: Int): Int {
            return R.drawable.bg_roundrect_orange_radius_2
    }

    @DrawableRes
    private fun grayBackgroundRes(followStyle: Int): Int {
            return R.drawable.bg_roundrect_gray_f4f5f6_radius_2
    }

    @ColorRes
    private fun whiteTextColor(followStyle: Int): Int {
            return R.color.white
    }

    @Dimension
    private fun followTextSize(followStyle: Int): Float {
            return 14f
    }
}
