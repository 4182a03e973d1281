/*
 * Update listener for the slide-out animation, moving the view from wherever it sits when the
 * listener is built to one full measured height above its resting place.
 */
package com.ss.android.caijing.breadfinance.push

import android.animation.ValueAnimator
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToastSlideOutListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    private var startY: Float = 0.toFloat()
    private var distance: Float = 0.toFloat()

    init {
        // Both values are captured once at construction: with measured height 400 and a current
        // translation of -100, distance is -300, so progress 0.5 gives -250 and progress 1 ends at
        // -400.
        distance = -view.measuredHeight.toFloat() - view.translationY
        startY = view.translationY
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.isSupport(arrayOf<Any>(animation), this, changeRedirect, false, 6682, arrayOf<Class<*>>(ValueAnimator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(animation), this, changeRedirect, false, 6682, arrayOf(ValueAnimator::class.java), Void.TYPE)
            return
        }
        val value = animation.animatedValue
        if (value is Float) {
            view.translationY = startY + value * distance
        }
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
