/*
 * Paints a translucent white band over the children while a repeating animator runs. Each frame
 * stores the animated fraction in progress and invalidates. dispatchDraw then draws the children
 * and places the band according to progress. Stopping cancels and drops the animator, and because
 * dispatchDraw checks for a started animator, the band is no longer drawn.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Draws a light band that sweeps across its content, over and over, between startShimmer and
 * stopShimmer; used on placeholder cards while a page loads.
 */
class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun isShimmerStarted(): Boolean = animator?.isStarted == true

    fun startShimmer() {
        // Without this check, a second call would start another animator and leave the first one
        // running.
        if (isShimmerStarted()) {
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!isShimmerStarted() || width == 0) {
            return
        }
        val band = width / 3f
        // The band slides from fully off the left edge to fully off the right edge: at width 300
        // the band is 100 wide, and left goes from -100 at progress 0 through 100 at 0.5 to 300 at
        // 1.
        val left = -band + (width + band) * progress
        paint.shader = LinearGradient(left, 0f, left + band, 0f,
                intArrayOf(0x00FFFFFF, 0x80FFFFFF.toInt(), 0x00FFFFFF), null, Shader.TileMode.CLAMP)
        canvas.drawRect(left, 0f, left + band, height.toFloat(), paint)
    }

    /**
     * Stops the animator so that it no longer invalidates a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }
}
