/*
 * Looks up the left and right containers and the title view by id when it is constructed, and
 * keeps them private, so subclasses cannot reach them; construction fails if tv_title is missing.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.holder

import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R

open class FavoriteBaseHolder(private val view: View) {
    private val leftContainer: View = view.findViewById(R.id.ll_left)
    private val rightContainer: View = view.findViewById(R.id.ll_right)
    private val titleView: TextView = view.findViewById<View>(R.id.tv_title) as TextView
}
