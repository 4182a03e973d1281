/*
 * Builds and starts animations that change a view's height, width, alpha, background color or
 * header tint, plus a spinning view animation. Height and width animators are int ValueAnimators.
 * An update listener writes each frame's value into the view's LayoutParams. animateHeight and
 * animateWidth wrap these animators with a duration, linear timing and a start call. Most entry
 * points call start() themselves. createHeightAnimator, the private createWidthAnimator and
 * createRotationAnimation instead return an unstarted animation. Every method, the nested
 * listeners included, first asks PatchProxy.isSupport about itself and, when it reports true,
 * returns the accessDispatch result instead of running its own body.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.uiwidgets.R

import kotlin.jvm.JvmStatic

object AnimatorUtils {
    /**
     * Passed to every PatchProxy check made by this object's own methods; each nested listener
     * class keeps a separate field of the same name in its companion.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns an unstarted int animator from start to end whose every frame sets the view's
     * LayoutParams height through HeightUpdateListener; the caller must set duration and
     * interpolator and call start, as animateHeight does.
     */
    fun createHeightAnimator(view: View, start: Int, end: Int): ValueAnimator {
        if (PatchProxy.isSupport(arrayOf(view, start, end), this, changeQuickRedirect, false, 8210, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE), ValueAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(view, start, end), this, changeQuickRedirect, false, 8210, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE), ValueAnimator::class.java) as ValueAnimator
        } else {
            val heightAnimator = ValueAnimator.ofInt(start, end)
            heightAnimator.addUpdateListener(AnimatorUtils.HeightUpdateListener(view))
            return heightAnimator
        }
    }

    /**
     * Animates the view's backgroundColor from beginColor to endColor and back: repeatCount 1 with
     * REVERSE plays a forward pass then a reverse pass, so a run lasts twice duration (800 ms by
     * default) and ends on beginColor. ArgbEvaluator blends each channel separately; the packed
     * ints interpolated as plain numbers would pass through unrelated colors.
     */
    @SuppressLint("WrongConstant")
    fun animateBackgroundColor(view: View, beginColor: Int, endColor: Int, duration: Long = 400L): Animator {
        if (PatchProxy.isSupport(arrayOf(view, beginColor, endColor, duration), this, changeQuickRedirect, false, 8207, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE, Long::class.javaPrimitiveType), Animator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(view, beginColor, endColor, duration), this, changeQuickRedirect, false, 8207, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE, Long::class.javaPrimitiveType), Animator::class.java) as Animator
        } else {
            val objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor", *intArrayOf(beginColor, endColor))
            objectAnimator.setEvaluator(ArgbEvaluator())
            objectAnimator.interpolator = AccelerateDecelerateInterpolator()
            objectAnimator.repeatMode = ValueAnimator.REVERSE
            objectAnimator.repeatCount = 1
            objectAnimator.duration = duration
            objectAnimator.start()
            return objectAnimator
        }
    }

    /**
     * Starts a linear alpha animation from 0 to endAlpha on any target ObjectAnimator can set an
     * alpha float on; the optional listener is added before start so it also receives
     * onAnimationStart. The running animator is returned so the caller can cancel it.
     */
    fun fadeIn(target: Any, adapter: AnimatorListenerAdapter? = null, duration: Long = 200L, endAlpha: Float = 1.0F): ObjectAnimator {
        if (PatchProxy.isSupport(arrayOf(target, adapter, duration, endAlpha), this, changeQuickRedirect, false, 8218, arrayOf(Any::class.java, AnimatorListenerAdapter::class.java, Long::class.javaPrimitiveType, java.lang.Float.TYPE), ObjectAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(target, adapter, duration, endAlpha), this, changeQuickRedirect, false, 8218, arrayOf(Any::class.java, AnimatorListenerAdapter::class.java, Long::class.javaPrimitiveType, java.lang.Float.TYPE), ObjectAnimator::class.java) as ObjectAnimator
        } else {
            val alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", *floatArrayOf(0.0F, endAlpha))
            alphaAnimator.duration = duration
            alphaAnimator.interpolator = LinearInterpolator()
            adapter?.let {
                alphaAnimator.addListener(it)
            }

            alphaAnimator.start()
            return alphaAnimator
        }
    }

    /**
     * Mirror of fadeIn: alpha runs from endAlpha down to 0, so here endAlpha is the starting
     * opacity. The target is left at alpha 0 but keeps its visibility; hiding or removing it is
     * left to the listener's onAnimationEnd.
     */
    fun fadeOut(target: Any, adapter: AnimatorListenerAdapter? = null, duration: Long = 200L, endAlpha: Float = 1.0F): ObjectAnimator {
        if (PatchProxy.isSupport(arrayOf(target, adapter, duration, endAlpha), this, changeQuickRedirect, false, 8219, arrayOf(Any::class.java, AnimatorListenerAdapter::class.java, Long::class.javaPrimitiveType, java.lang.Float.TYPE), ObjectAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(target, adapter, duration, endAlpha), this, changeQuickRedirect, false, 8219, arrayOf(Any::class.java, AnimatorListenerAdapter::class.java, Long::class.javaPrimitiveType, java.lang.Float.TYPE), ObjectAnimator::class.java) as ObjectAnimator
        } else {
            val alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", *floatArrayOf(endAlpha, 0.0F))
            alphaAnimator.duration = duration
            alphaAnimator.interpolator = LinearInterpolator()
            adapter?.let {
                alphaAnimator.addListener(it)
            }

            alphaAnimator.start()
            return alphaAnimator
        }
    }

    /**
     * Animates the view's height in pixels from startHeight to endHeight. The endHeight default
     * reads view.height at call time, which is 0 before the view has been laid out, so both
     * defaults together animate 0 to 0. Nothing is returned, so the listener is the only hook into
     * the animation.
     */
    fun animateHeight(view: View, adapter: AnimatorListener? = null, duration: Long = 200L, startHeight: Int = 0, endHeight: Int = view.height) {
        if (PatchProxy.isSupport(arrayOf(view, adapter, duration, startHeight, endHeight), this, changeQuickRedirect, false, 8220, arrayOf(View::class.java, AnimatorListener::class.java, Long::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, adapter, duration, startHeight, endHeight), this, changeQuickRedirect, false, 8220, arrayOf(View::class.java, AnimatorListener::class.java, Long::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE), Void.TYPE)
        } else {
            val animator = createHeightAnimator(view, startHeight, endHeight)
            animator.duration = duration
            animator.interpolator = LinearInterpolator()
            adapter?.let {
                animator.addListener(it)
            }

            animator.start()
        }
    }

    /**
     * Width counterpart of animateHeight taking a nullable view: a null view starts nothing, and
     * the toW default becomes 0 when the view is null. Duration defaults to 250 ms and no listener
     * can be attached.
     */
    fun animateWidth(view: View?, duration: Long = 250L, fromW: Int = 0, toW: Int = view?.getWidth() ?: 0) {
        if (PatchProxy.isSupport(arrayOf(view, duration, fromW, toW), this, changeQuickRedirect, false, 8221, arrayOf(View::class.java, Long::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, duration, fromW, toW), this, changeQuickRedirect, false, 8221, arrayOf(View::class.java, Long::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE), Void.TYPE)
        } else {
            view?.let {
                val animator = createWidthAnimator(it, fromW, toW)
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
                animator.start()
            }

        }
    }

    /**
     * Same shape as createHeightAnimator but writes LayoutParams.width through
     * WidthUpdateListener; animateWidth is its only caller here.
     */
    private fun createWidthAnimator(view: View, start: Int, end: Int): ValueAnimator {
        if (PatchProxy.isSupport(arrayOf(view, start, end), this, changeQuickRedirect, false, 8222, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE), ValueAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(view, start, end), this, changeQuickRedirect, false, 8222, arrayOf(View::class.java, Integer.TYPE, Integer.TYPE), ValueAnimator::class.java) as ValueAnimator
        } else {
            val animator = ValueAnimator.ofInt(start, end)
            animator.addUpdateListener(AnimatorUtils.WidthUpdateListener(view))
            return animator
        }
    }

    /**
     * Fades a background tint out: the animated value is the alpha channel, running from the
     * resource color's own alpha down to 0, while HeaderColorUpdateListener keeps the color's RGB
     * fixed. For a color of 0x80FF0000 the alpha goes 128 to 0 and each frame sets argb(value,
     * 255, 0, 0). The EaseInExpo easing from Easing shapes that fade over the 1500 ms default. A
     * null view still runs the animator; the listener's ?. call just skips every frame.
     */
    fun flashHeaderColor(context: Context, view: View?, duration: Long = 1500L) {
        if (PatchProxy.isSupport(arrayOf(context, view, duration), this, changeQuickRedirect, false, 8223, arrayOf(Context::class.java, View::class.java, Long::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, view, duration), this, changeQuickRedirect, false, 8223, arrayOf(Context::class.java, View::class.java, Long::class.javaPrimitiveType), Void.TYPE)
        } else {
            val color = context.getResources().getColor(R.color.bg_stock_details_header_increasing)
            val anim = ValueAnimator.ofInt(Color.alpha(color), 0)
            anim.setDuration(duration)
            anim.setInterpolator(Easing.getEasingFunction(Easing.EasingOption.EaseInExpo) as TimeInterpolator)
            anim.addUpdateListener(AnimatorUtils.HeaderColorUpdateListener(duration, view, color))
            anim.start()
        }
    }

    /**
     * Returns an unstarted view Animation, not a property animator, so it only transforms drawing
     * and is attached with View.startAnimation; because repeatCount is INFINITE it runs until
     * cleared or cancelled.
     */
    @JvmStatic
    fun createRotationAnimation(): RotateAnimation =
            if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 8224, arrayOf<Class<*>>(), RotateAnimation::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 8224, arrayOf<Class<*>>(), RotateAnimation::class.java) as RotateAnimation
            } else {
                // Pivots of 0.5/0.5 relative to self are the view's center: one full turn every
                // 500 ms until cancelled.
                RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 500L
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }

            }

    /**
     * Per-frame writer for flashHeaderColor: treats the animated int as an alpha of 0 to 255 and
     * sets the view's background to that alpha over the red, green and blue of color.
     */
    class HeaderColorUpdateListener(private val duration: Long, private val view: View?, private val color: Int) : AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8227, arrayOf(ValueAnimator::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 8227, arrayOf(ValueAnimator::class.java), Void.TYPE)
            } else {
                // The cast holds because the only animator given this listener is built with
                // ValueAnimator.ofInt.
                val value = animation.animatedValue as Int
                view?.setBackgroundColor(Color.argb(value, Color.red(color), Color.green(color), Color.blue(color)))
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Writes each animated int into the view's LayoutParams width and then reassigns the params;
     * the setLayoutParams call is what requests a new layout, since changing the width field alone
     * does not.
     */
    class WidthUpdateListener(private val view: View) : AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8226, arrayOf(ValueAnimator::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 8226, arrayOf(ValueAnimator::class.java), Void.TYPE)
            } else {
                val value = animation.animatedValue as Int
                val layoutParams = view.getLayoutParams()
                layoutParams.width = value
                view.setLayoutParams(layoutParams)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Height counterpart of WidthUpdateListener, attached by createHeightAnimator; it does the
     * same read, modify and reassign of LayoutParams on each frame.
     */
    class HeightUpdateListener(private val view: View) : AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8225, arrayOf(ValueAnimator::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 8225, arrayOf(ValueAnimator::class.java), Void.TYPE)
            } else {
                val value = animation.animatedValue as Int
                val layoutParams = view.getLayoutParams()
                layoutParams.height = value
                view.setLayoutParams(layoutParams)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
