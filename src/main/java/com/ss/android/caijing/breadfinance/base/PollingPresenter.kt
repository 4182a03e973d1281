/*
 * Adds timed polling to a CallTrackingPresenter. startPollingRequest schedules a repeating
 * java.util.Timer task. On each tick, that task marks the presenter busy and posts one shared
 * Runnable to the presenter's handler, which runs onPollTick and then onPollFinish for subclasses
 * to override. stopPolling sets a volatile flag, removes the posted Runnable and cancels the task,
 * so a tick already queued does nothing. onDestroy stops polling, cancels and drops the Timer,
 * then runs the inherited cleanup of tracked calls. A restart reuses the Timer but replaces the
 * task.
 */
package com.ss.android.caijing.breadfinance.base

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpView
import com.meituan.robust.PatchProxy
import java.util.Timer
import java.util.TimerTask

/**
 * 轮询 Presenter
 */
abstract class PollingPresenter<S, T : MvpView>(context: Context) : CallTrackingPresenter<T>(context) {

    /**
     * 取消轮询的标志位
     * volatile 保证多线程可见
     *
     * 避免调用 stopPolling() 后，仍执行已 post 到 handler 中的消息
     */
    @Volatile
    private var stopped = false

    /**
     * 是否需要在轮询时显示 loading
     */
    private var showLoading = false

    /**
     * 是否处于空闲状态的标志，未开始轮询或者取消轮询后为 true，轮询进行中为 false
     */
    private var idle = true

    /**
     * Created on the first start and reused by later ones. Only onDestroy cancels it and sets it
     * to null, after which a new start builds a fresh Timer.
     */
    private var pollingTimer: Timer? = null
    private var pollingTask: TimerTask? = null
    /**
     * The same instance is posted on every tick, which lets removeCallbacks in stopPolling drop
     * any copies still queued.
     */
    private val pollRunnable: java.lang.Runnable = object : Runnable {
        /** @suppress */
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 2005, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 2005, arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            // Checked on the handler's thread. A tick posted just before stopPolling still arrives
            // here, and the flag makes it skip both callbacks.
            if (!stopped) {
                onPollTick()
                onPollFinish()
            }
        }
    }

    /**
     * 开始轮询
     * @param delayMillis Long 首次轮询前的延迟，小于 0 时使用 100
     * @param periodMillis Long 轮询间隔，不大于 0 时使用 3000
     * @param loading Boolean 是否显示 loading
     */
    fun startPollingRequest(
            delayMillis: Long = 0L,
            periodMillis: Long = 3000L,
            loading: Boolean = false,
            restart: Boolean = false,
            codeType: String = ""
    ) = if (PatchProxy.isSupport(arrayOf<Any>(delayMillis, periodMillis, (if (loading) 1 else 0).toByte(), (if (restart) 1 else 0).toByte(), codeType), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 1999, arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java)!!, Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(delayMillis, periodMillis, (if (loading) 1 else 0).toByte(), (if (restart) 1 else 0).toByte(), codeType), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 1999, arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java)!!, Void.TYPE)
        Unit
    } else {
        this@PollingPresenter.showLoading = loading
        stopped = false

        // 若重新开始，则需要清空相关计时器
        pollingTask?.cancel()
        // purge drops the just-cancelled task from the Timer's queue. The cancel above keeps a
        // restart from leaving two tick streams running.
        pollingTimer?.purge()
        if (pollingTimer == null) {
            pollingTimer = Timer()
        }
        // A fresh TimerTask is built on each start because a java.util.TimerTask cannot be
        // scheduled again once it has been scheduled or cancelled.
        pollingTask = object : TimerTask() {
            /** @suppress */
            var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

            override fun run() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 2006, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 2006, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                // Runs on the Timer's background thread, so the work is handed to the handler
                // instead of being done here.
                idle = false
                getHandler().post(pollRunnable)
            }
        }
        // This schedule overload is fixed-delay: each run is timed from the actual start of the
        // previous one. Example: the defaults (0, 3000) tick at once, then about every 3 s.
        pollingTimer!!.schedule(pollingTask!!, if (delayMillis < 0L) {
            100L
        } else {
            delayMillis
        }, if (periodMillis <= 0L) {
            3000L
        } else {
            periodMillis
        })
    }

    /**
     * 每次轮询时的回调
     */
    open fun onPollTick() {

    }

    /**
     * 每次轮询时在 onPollTick() 之后的回调
     */
    open fun onPollFinish() {

    }

    /**
     * 停止轮询
     */
    fun stopPolling() = if (PatchProxy.isSupport(arrayOf<Any>(), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 2000, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 2000, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        idle = true
        stopped = true
        // removeCallbacks clears ticks not yet run on the handler, and stopped covers one already
        // being dispatched. The Timer itself stays alive for a later start.
        getHandler().removeCallbacks(pollRunnable)
        pollingTask?.cancel()
        pollingTimer?.purge()
        Unit
    }

    override fun onDestroy() = if (PatchProxy.isSupport(arrayOf<Any>(), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 2001, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@PollingPresenter, PollingPresenter.quickRedirect3, false, 2001, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        // stopPolling comes first so no new tick is posted. Then the Timer thread is ended and the
        // field cleared, and super.onDestroy cancels tracked calls and remaining handler messages.
        stopPolling()
        pollingTimer?.cancel()
        pollingTimer = null
        super.onDestroy()
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var quickRedirect3: com.meituan.robust.ChangeQuickRedirect? = null

    }

}
