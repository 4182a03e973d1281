/*
 * Wraps a view so that pressing it shrinks it to 0.9 scale and lifting or cancelling grows it back
 * to 1.0, leaving the click callback and the bound data item to subclasses. The constructor
 * installs one OnTouchListener. Each ACTION_DOWN first passes a debounce gate, then the touch
 * lambda updates the pressed flag, starts the scale animators built by createScaleAnimation, and
 * calls onClick on a pressed ACTION_UP. setData and refresh store the item and hand it to
 * onDataChanged. The time of the last ACTION_DOWN is kept as a tag on the view itself.
 */
package com.ss.android.caijing.stock.ui.widget.scaleanimwrapper

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import kotlin.jvm.functions.Function2

abstract class ScaleAnimWrapper<T>(private val targetView: View) : ViewVisibilityController(targetView) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var data: T? = null
    private var pressed = false
    private var autoEnable = false
    private val debounceDuration = 500//点击时长间隔
    /**
     * Declared before the init block, so both animators exist by the time initTouchEvent runs; the
     * touch handler replaces them with fresh ones on each press and release.
     */
    private var scaleUpAnimation = createScaleAnimation(1.0f)
    private var scaleDownAnimation = createScaleAnimation(0.9f)

    fun getData(): T ?{
        return data
    }

    fun setData(data: T) {
        if (PatchProxy.isSupport(arrayOf<Any?>(data), this, changeQuickRedirect, false, 9968, arrayOf(Object::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(data), this, changeQuickRedirect, false, 9968, arrayOf(Object::class.java), Void.TYPE)
        } else {
            // data is stored before onDataChanged runs, so getData inside the callback already
            // returns the new item.
            this.data = data
            autoEnable = false
            onDataChanged(data)
        }
    }

    init {
        initTouchEvent(targetView)
    }

    /**
     * 重置autoEnable并重新设置当前数据
     */
    fun refresh(){
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 9971, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 9971, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            autoEnable = false
            // With no stored item nothing is re-sent; otherwise onDataChanged gets the same item
            // again.
            data?.let { setData(it) }
        }
    }

    /**
     * 给view绑定按下缩小、抬起或取消时复原的touch处理
     */
    private fun initTouchEvent(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9972, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9972, arrayOf(View::class.java), Void.TYPE)
        } else {
            view.bindTouchEvent { v, e ->
                if (PatchProxy.isSupport(arrayOf<Any?>(v, e), this, changeQuickRedirect, false, 9978, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) {
                    return@bindTouchEvent (PatchProxy.accessDispatch(arrayOf<Any?>(v, e), this, changeQuickRedirect, false, 9978, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean)
                }
                val action = e.action
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        autoEnable = true
                        pressed = true
                        // With a single target value, the animator reads its start from the view's
                        // current scale when it starts, so the shrink begins wherever a previous
                        // animation left it.
                        scaleDownAnimation = createScaleAnimation(0.9f)
                        scaleDownAnimation.start()
                    }
                    MotionEvent.ACTION_UP -> {
                        // pressed is set only by a DOWN that passed the debounce and is cleared by
                        // UP or CANCEL, so the UP after a rejected DOWN runs no onClick, while the
                        // view still animates back.
                        if (pressed) {
                            onClick()
                            pressed = false
                        }
                        animRestore(view)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        pressed = false
                        autoEnable = false
                        animRestore(view)
                    }
                    else -> {

                    }
                }
                // Returning false lets the event go on to the view's own touch handling after this
                // listener.
                false
            }
        }
    }

    /**
     * anim复原
     */
    private fun animRestore(v: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 9973, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 9973, arrayOf(View::class.java), Void.TYPE)
        } else {
            scaleUpAnimation = createScaleAnimation(1.0f)
            // Delays the grow-back when the view has shrunk by less than 0.03, so a quick tap
            // still shows the press for 60 ms. For example, scaleX 0.98 gives 0.02 and is delayed,
            // while at 0.9 the difference is 0.1 and the grow-back starts at once.
            if (1.0f - v.scaleX < 0.030000007f) {
                scaleUpAnimation.startDelay = 60L
            }
            scaleUpAnimation.start()
        }
    }

    private fun createScaleAnimation(scale: Float,
                                     view: View = targetView,
                                     interpolator: Interpolator? = BezierInterpolator(PointF(0f, 0f), PointF(0.58f, 1f)),
                                     duration: Long = 200L): ObjectAnimator {
        if (PatchProxy.isSupport(arrayOf<Any?>(scale, view, interpolator, java.lang.Long.valueOf(duration)), this, changeQuickRedirect, false, 9974, arrayOf(java.lang.Float.TYPE, View::class.java, Interpolator::class.java, java.lang.Long.TYPE), ObjectAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(scale, view, interpolator, java.lang.Long.valueOf(duration)), this, changeQuickRedirect, false, 9974, arrayOf(java.lang.Float.TYPE, View::class.java, Interpolator::class.java, java.lang.Long.TYPE), ObjectAnimator::class.java) as ObjectAnimator
        } else {
            // Animates scaleX and scaleY together toward the same target; with a null interpolator
            // the animator keeps its default.
            val animation = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", scale), PropertyValuesHolder.ofFloat("scaleY", scale))
            animation.duration = duration
            if (interpolator != null) {
                animation.interpolator = interpolator
            }
            return animation
        }
    }

    abstract fun onClick()

    abstract fun onDataChanged(data: T)

    /**
     * 给view绑定touch事件，按下时做防抖处理
     */
    private fun <T : View> T.bindTouchEvent(listener: (v: View, e: MotionEvent) -> Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(this, listener), this@ScaleAnimWrapper, changeQuickRedirect, false, 9975, arrayOf(View::class.java, Function2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(this, listener), this@ScaleAnimWrapper, changeQuickRedirect, false, 9975, arrayOf(View::class.java, Function2::class.java), Void.TYPE)
        } else {
            this.setOnTouchListener(object : View.OnTouchListener {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return if (PatchProxy.isSupport(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 9977, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) (PatchProxy.accessDispatch(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 9977, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean) else {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // A rejected ACTION_DOWN returns true, consuming it, so neither the
                            // touch lambda nor the view's own handling sees it.
                            if (!passesDebounce()) {
                                return true
                            }
                        }
                        listener(v, event)
                    }
                }
            })
        }

    }

    /**
     * 用于按钮500ms防抖处理
     */
    private fun passesDebounce(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 9976, arrayOf<Class<*>>(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 9976, arrayOf<Class<*>>(), Boolean::class.java) as Boolean
        } else {
            // The previous ACTION_DOWN time lives in the view's tag under its id, or 0 when
            // absent, so the first press passes.
            val preTime = targetView.getTag(targetView.id) as Long? ?: 0L
            val now = System.currentTimeMillis()
            var res = false
            if (now - preTime >= debounceDuration) {
                res = true
            }
            // The time is saved even on a rejected press, so taps under 500 ms apart keep
            // extending the wait. After a pass at 1000 ms, downs at 1300 (300 ms later) and 1700
            // (400 ms later) both fail.
            targetView.setTag(targetView.id, now)
            return res
        }
    }

    /**
     * 三次贝塞尔曲线插值，起点为0、终点为1，只按两个控制点的y值计算
     */
    class BezierInterpolator(private val pointOne: PointF,
                             private val pointTwo: PointF) : Interpolator {

        /**
         * 返回 ratio 对应的插补值
         *
         * @param input  变化区间(0.0 ~ 1.0)
         * @return 映射值
         */
        override fun getInterpolation(input: Float): Float {
            // input is used directly as the curve parameter t. With the default control y values 0
            // and 1, input 0.5 gives 0 + 3·0.5·0.25·1 + 0.125 = 0.5, and input 0.25 gives 0.140625
            // + 0.015625 = 0.15625, so the scale change starts slowly.
            return 3 * (1 - input) * (1 - input) * input * pointOne.y + 3 * (1 - input) * input * input * pointTwo.y + input * input * input * 1
        }
    }


}
