/*
 * Touch listener that claims every touch by returning true, so nothing underneath receives it.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.view.MotionEvent
import android.view.View

/**
 * 用来消费掉点击事件, 避免穿透
 */
object TouchConsumer : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
