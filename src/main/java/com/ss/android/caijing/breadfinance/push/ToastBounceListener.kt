/*
 * Update listener for the bounce-in animation. It maps the animator's progress from 0 to 1 onto
 * the view's translationY, running from -toastHeight up to 0.
 */
package com.ss.android.caijing.breadfinance.push

import android.animation.ValueAnimator
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToastBounceListener(private val view: View, private val toastHeight: Float) : ValueAnimator.AnimatorUpdateListener {
    private var offset = -toastHeight
    private var distance = toastHeight

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.isSupport(arrayOf<Any>(animation), this, changeRedirect, false, 6684, arrayOf<Class<*>>(ValueAnimator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(animation), this, changeRedirect, false, 6684, arrayOf(ValueAnimator::class.java), Void.TYPE)
            return
        }
        val value = animation.animatedValue
        if (value is Float) {
            // With toastHeight 300, progress 0.25 gives -300 + 0.25 × 300 = -225, and progress 1
            // gives 0, the resting place; values that are not Float are ignored.
            view.translationY = offset + value * distance
        }
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
