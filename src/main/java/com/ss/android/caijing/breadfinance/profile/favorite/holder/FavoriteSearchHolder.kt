/*
 * Exposes the header's icons, title, subtitle and left and right action containers as fields found
 * by id during construction. tv_title, ll_left and ll_right are looked up again here because the
 * base class keeps its own lookups of these ids private.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R

class FavoriteSearchHolder(view: View) : FavoriteBaseHolder(view) {
    private val leftIcon: ImageView = view.findViewById<View>(R.id.iv_left) as ImageView
    val searchIcon: ImageView = view.findViewById<View>(R.id.iv_search) as ImageView
    val rightIcon: ImageView = view.findViewById<View>(R.id.iv_right) as ImageView
    val headerTitle: TextView = view.findViewById<View>(R.id.tv_title) as TextView
    val subtitle: TextView = view.findViewById<View>(R.id.tv_text) as TextView
    val rightActions: LinearLayout = view.findViewById(R.id.ll_right)
    val leftActions: LinearLayout = view.findViewById(R.id.ll_left)
}
