/*
 * Builds a row of two to five navigation icons with labels at bind time inside a ConstraintLayout.
 * bindNavigation keeps only entries with is_show == 1, sorts them by order, removes the views from
 * the previous bind, moves two guidelines to suit the count, creates an icon and a label for each
 * entry, then chains the icons horizontally between the guidelines. iconViews and labelViews hold
 * the views added by the last bind in matching order, so clearViews can remove them and
 * chainIconItems can pair each label with its icon. A tap on either view of an entry sends
 * main_icon_click and opens the entry's route.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.constraint.Guideline
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.dip

class NavigationCardViewHolder(view: ConstraintLayout): ItemViewHolder(view) {
    private val container: ConstraintLayout = view
    private val leftBorder = container.findViewById<View>(R.id.navigation_icon_left_border) as Guideline
    private val rightBorder = container.findViewById<View>(R.id.navigation_icon_right_border) as Guideline
    /**
     * The guideline percents from the inflated layout are read once at construction, so
     * setIconSpacing can restore them after a 3- or 4-item bind has changed them.
     */
    private val leftBorderPercent = (leftBorder.layoutParams as ConstraintLayout.LayoutParams).guidePercent
    private val rightBorderPercent = (rightBorder.layoutParams as ConstraintLayout.LayoutParams).guidePercent
    /**
     * Parallel lists: index i of each holds the icon and the label of the i-th shown entry.
     */
    private val iconViews = mutableListOf<ImageView>()
    private val labelViews = mutableListOf<TextView>()

    fun bindNavigation(navigationList: List<NavigationItem> , position: Int) {
        // Example: entries with order 3, 1 and 2, where the order-2 entry has is_show 0, give a
        // list of two, ordered 1 then 3.
        val list = navigationList.filter { it.is_show == 1 }.sortedBy { it.order }
        // Clearing runs before the size check, so a list that is too short or too long leaves the
        // card with no icons rather than the previous ones.
        clearViews()
        // Only 2 to 5 entries are laid out.
        if (list.isEmpty() || list.size < 2 || list.size > 5) {
            return
        }
        setIconSpacing(list.size)
        list.forEachIndexed { index, item ->
            val view = createIconItem(index, item)
            ImageLoader2.getInstance().displayWithPlaceholder(item.icon_url, R.drawable.bg_gray_circle, view)
        }
        chainIconItems()
    }

    private fun clearViews() {
        // The set is cloned before the old views are removed and applied afterwards. This gives
        // the views that stay the constraints captured while the old icons were still present.
        val tempSet = ConstraintSet().also { it.clone(container) }
        iconViews.forEach {
            container.removeView(it)
        }
        labelViews.forEach {
            container.removeView(it)
        }
        iconViews.clear()
        labelViews.clear()
        tempSet.applyTo(container)
    }

    // Narrows the chain's borders when fewer icons are shown.
    private fun setIconSpacing(count: Int) {
        // For 2 or 5 items the guidelines are set back to the layout's values.
        when(count) {
            // Example: with 4 icons the chain runs from 5% to 95% of the parent's width; with 3
            // icons it runs from 10% to 90%.
            4 -> {
                leftBorder.setGuidelinePercent(0.05f)
                rightBorder.setGuidelinePercent(0.95f)
            }
            3 -> {
                leftBorder.setGuidelinePercent(0.1f)
                rightBorder.setGuidelinePercent(0.9f)
            }
            else -> {
                leftBorder.setGuidelinePercent(leftBorderPercent)
                rightBorder.setGuidelinePercent(rightBorderPercent)
            }
        }
    }

    private fun createIconItem(index: Int, item: NavigationItem): ImageView {
        // The index picks fixed ids from these five-entry lists, so it must be 0 to 4; the size
        // check in bindNavigation keeps it in that range.
        val iconIdList = arrayOf(R.id.navigation_icon_1, R.id.navigation_icon_2, R.id.navigation_icon_3,
            R.id.navigation_icon_4, R.id.navigation_icon_5).toList()
        val labelIdList = arrayOf(R.id.navigation_label_1, R.id.navigation_label_2, R.id.navigation_label_3,
            R.id.navigation_label_4, R.id.navigation_label_5).toList()
        val iconView = ImageView(context).apply {
            id = iconIdList[index]
            // The icon box is 70 by 50 dp, with 20 dp padding at the sides and 10 dp at top and
            // bottom. This leaves a 30 by 30 dp area, and FIT_XY stretches the image to fill it.
            layoutParams = ViewGroup.LayoutParams(dip(70), dip(50))
            scaleType = ImageView.ScaleType.FIT_XY
            setPadding(dip(20), dip(10), dip(20), dip(10))
        }
        val labelView = TextView(context).apply {
            id = labelIdList[index]
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            includeFontPadding = false
            setTextColor(context.resources.getColor(R.color.text_title))
            textSize = 12f
            text = item.name
        }
        // Views are added and recorded in entry order, which is the order the chain uses later.
        bindClickListeners(iconView, labelView, item)
        container.addView(iconView)
        container.addView(labelView)
        iconViews.add(iconView)
        labelViews.add(labelView)
        return iconView
    }

    private fun chainIconItems() {
        ConstraintSet().also { set ->
            set.clone(container)
            // Each label sits below its icon, centered horizontally on it.
            iconViews.forEachIndexed { index, iconView ->
                set.connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    context.dip(14))
                set.connect(labelViews[index].id, ConstraintSet.TOP, iconView.id, ConstraintSet.BOTTOM)
                set.connect(labelViews[index].id, ConstraintSet.LEFT, iconView.id, ConstraintSet.LEFT)
                set.connect(labelViews[index].id, ConstraintSet.RIGHT, iconView.id, ConstraintSet.RIGHT)
            }
            // Spread-inside places the first and last icons against the guidelines and shares the
            // remaining space evenly between the icons.
            set.createHorizontalChain(
                leftBorder.id, ConstraintSet.RIGHT, rightBorder.id, ConstraintSet.LEFT,
                iconViews.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_SPREAD_INSIDE
            )
            set.applyTo(container)
        }
    }

    private fun bindClickListeners(iconView: View, labelView: View, item: NavigationItem) {
        // One listener is shared by the icon and the label, so a tap on either is tracked and
        // routed the same way.
        val clickListener = View.OnClickListener {
            trackIconClick(item.name, 1)
            RouteLauncher.openUrl(context, item.route)
        }

        // The shared touch listener dims both views together, whichever one is touched.
        val touchListener = NavigationItemTouchListener(iconView, labelView)

        iconView.setOnClickListener(clickListener)
        labelView.setOnClickListener(clickListener)
        iconView.setOnTouchListener(touchListener)
        labelView.setOnTouchListener(touchListener)
    }

    /**
     * Both values are sent as strings; the only caller here passes status 1.
     */
    private fun trackIconClick(name: String, status: Int) {
        DeviceIdUtils.run {
            sendEvent(
                "main_icon_click",
                Pair("icon", name),
                Pair("status", status.toString())
            )
        }
    }

    // Dims icon and label together while pressed.
    class NavigationItemTouchListener(private val firstView: View, private val secondView: View) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    firstView.alpha = 0.8f
                    secondView.alpha = 0.8f
                }
                MotionEvent.ACTION_UP -> {
                    firstView.alpha = 1f
                    secondView.alpha = 1f
                }
                MotionEvent.ACTION_CANCEL -> {
                    firstView.alpha = 1f
                    secondView.alpha = 1f
                }
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // the tap.
            return false
        }
    }
}
