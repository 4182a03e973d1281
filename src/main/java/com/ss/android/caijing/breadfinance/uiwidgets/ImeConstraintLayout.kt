/*
 * Layout that intercepts the hardware back key before the input method sees it and turns a
 * completed back press into an onImeHidden callback. Key-down starts tracking through the key
 * dispatcher state, and the matching key-up posts a Runnable through keyEventHandler that calls
 * the registered listener. Both events are consumed; all other keys go to ConstraintLayout.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.KeyEvent
import com.bytedance.common.utility.collection.d

/**
 * 虚拟键盘弹出时有硬件back键监听
 */
class ImeConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), d.a_2 {

    private var imeStatusChangedListener: ImeStatusChangedListener? = null

    /**
     * 拦截返回键：
     * 1. 按下时开始跟踪该事件
     * 2. 抬起时通知 imeStatusChangedListener
     * 其余事件交给父类处理
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            val state = keyDispatcherState
            // With no dispatcher state, the back key falls through to the superclass.
            if (state != null) {
                // Only the first down event starts tracking; repeats from a held key go to the
                // superclass.
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                    state.startTracking(event, this)
                    return true
                } else if (event.action == KeyEvent.ACTION_UP && !event.isCanceled && state.isTracking(event)) {
                    // The listener is read when the Runnable runs, so if none is set at that
                    // moment nothing is called.
                    keyEventHandler.post(object : Runnable {
                        override fun run() {
                            imeStatusChangedListener?.onImeHidden()
                        }
                    })
                    return true
                }
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    interface ImeStatusChangedListener {
        fun onImeHidden()
    }

    /**
     * 虚拟键盘状态发生变化时的回调
     */
    fun setImeStatusChangedListener(imeStatusChangedListener: ImeStatusChangedListener) {
        this.imeStatusChangedListener = imeStatusChangedListener
    }

    // 用于延后回调监听器
    private val keyEventHandler: d = d(this)

    override fun handleMsg(msg: Message) {

    }
}
