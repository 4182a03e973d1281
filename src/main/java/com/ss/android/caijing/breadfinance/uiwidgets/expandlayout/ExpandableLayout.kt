/*
 * Clips its content to a fraction of its measured size along one axis, so the content can be
 * revealed or hidden. setExpanded either jumps to the target or runs an animator, and every
 * animator frame goes through setExpansion, which clamps the value, sets visibility and requests a
 * layout. onMeasure then scales the measured size by the current expansion.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.expandlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

/**
 * Shows a fraction (the expansion, 0 to 1) of its content's height (VERTICAL) or width
 * (HORIZONTAL). setExpanded animates the expansion to 1 or 0; at 0 the layout is GONE.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    /**
     * Any value other than HORIZONTAL is measured as vertical.
     */
    private var orientation = VERTICAL
    private var duration = 300L
    private var animator: ValueAnimator? = null
    var expansion = 1f
        private set

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        requestLayout()
    }

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun isExpanded(): Boolean = expansion == 1f

    @JvmOverloads
    fun setExpanded(expand: Boolean, animate: Boolean = true) {
        val target = if (expand) 1f else 0f
        // The running animation is cancelled first, and the new one starts from the current
        // expansion, so a reversal partway through carries on from where the content is.
        animator?.cancel()
        if (!animate || duration <= 0) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = this@ExpandableLayout.duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    fun setExpansion(expansion: Float) {
        this.expansion = expansion.coerceIn(0f, 1f)
        visibility = if (this.expansion == 0f) View.GONE else View.VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (orientation == HORIZONTAL) {
            // Super measures the children at full size, and only this layout's own size shrinks: a
            // content height of 200 px at expansion 0.25 measures 50.
            setMeasuredDimension(Math.round(measuredWidth * expansion), measuredHeight)
        } else {
            setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
        }
    }
}
