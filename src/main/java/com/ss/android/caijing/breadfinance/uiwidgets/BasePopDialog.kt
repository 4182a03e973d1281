/*
 * Base for full-screen, transparent, undimmed pop dialogs that track how far the window's bottom
 * edge rises and report that height to a listener. onCreate requests no title, styles the window
 * and lets the subclass build its content through onCreateContent. It then makes the window fill
 * the screen and hooks a layout-change listener on the decor view. onStart moves the state to
 * Initial, forces the soft keyboard visible, calls onRefresh and registers with EventBus; onStop
 * unregisters, hides the keyboard and reports height 0. While the keyboard shows, each layout pass
 * switches the soft input state to always hidden, and a touch reaching the dialog runs
 * onBackPressed, which hides the keyboard and dismisses.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  use setPopDialogHeightChangeListener method to setup PopDialogHeightChangeListener
 */

abstract class BasePopDialog @JvmOverloads constructor(
    context: Context,
        themeResId: Int = R.style.FullScreenDialog) : Dialog(context, themeResId), com.bytedance.common.utility.collection.d.a {

    /**
     * Null until setPopDialogHeightChangeListener is called; every notification is skipped while
     * it is null.
     */
    private var popDialogHeightChangeListener: PopDialogHeightChangeListener? = null
    /**
     * Written only by the layout listener: how far the decor bottom sits above its largest seen
     * bottom, plus getBottomOffset.
     */
    private var dialogHeight: Int = 0

    /**
     * The state starts Inactive and becomes Initial on the first onStart, which is when onInitialState
     * is called.
     */
    private var initialState: Int = Initial
    /**
     * Nothing resets this in onStop, so it stays Initial and a later onStart makes setState return
     * early without calling onInitialState again.
     */
    private var state: Int = Inactive
    /**
     * Holds the old value after each real change made by setState.
     */
    private var previousState: Int = Inactive

    /**
     * Built with this dialog, which overrides handleMsg; onResume sends to it and onStop calls
     * removeCallbacksAndMessages on it.
     */
    private val handler =
            com.bytedance.common.utility.collection.d(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the shared changeQuickRedirect is set and PatchProxy.isSupport accepts the call,
        // PatchProxy.accessDispatch runs instead of the body and the method returns at once; the
        // same guard opens every non-abstract method below.
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, it, false, 7692, arrayOf(Bundle::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, it, false, 7692, arrayOf(Bundle::class.java), Void.TYPE)
                return
            }
        }

        // Window features must be requested before content is added, so this comes before
        // super.onCreate and the subclass content from onCreateContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The transparent background and zero dim leave whatever is behind the dialog fully
        // visible around the subclass content.
        window?.setBackgroundDrawableResource(R.drawable.transparent)
        window?.setDimAmount(0.0F)

        onCreateContent()

        // Runs after onCreateContent so the layout and listener apply once the subclass content exists.
        setFullScreenLayout()
        setupLayoutListener()
    }


    /**
     * EventBus delivers posted UiUtils objects here on the main thread, but only between the
     * register in onStart and the unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResume(event : UiUtils) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(event), this, it, false, 7693, arrayOf(UiUtils::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(event), this, it, false, 7693, arrayOf(UiUtils::class.java), Void.TYPE)
                return
            }
        }

        // reset the soft input mode through the handler
        val msg = Message.obtain()
        // 1 is the only what value handleMsg acts on; there it calls adjustSoftInput.
        msg.what = 1
        handler.sendMessage(msg)
    }

    override fun onStart() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7694, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7694, arrayOf(), Void.TYPE)
                return
            }
        }

        super.onStart()

        // initialState is never reassigned, so every start requests Initial and setState decides
        // whether onInitialState runs.
        setState(initialState)
        // Forces the keyboard visible and calls onRefresh on each start.
        adjustSoftInput()

        // Registration comes last and onStop unregisters, so starts and stops must alternate,
        // since EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7695, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7695, arrayOf(), Void.TYPE)
                return
            }
        }

        super.onStop()
        handler.removeCallbacksAndMessages(null)

        EventBus.getDefault().unregister(this)
        KeyboardUtils.hideKeyboard(context, window)
        // Reports height 0 to the listener on every stop, whatever height was last computed.
        popDialogHeightChangeListener?.onHeightChanged(0, 0)
    }

    /**
     * Called by setState only when the state changes to Initial, which happens during onStart.
     */
    abstract fun onInitialState()

    /**
     * Called from adjustSoftInput after the keyboard is forced visible; any exception it throws is
     * caught and dropped there.
     */
    abstract fun onRefresh()

    private fun setFullScreenLayout() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7696, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7696, arrayOf(), Void.TYPE)
                return
            }
        }

        // Set after the content exists so the dialog fills the screen in both directions.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun setupLayoutListener() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7697, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7697, arrayOf(), Void.TYPE)
                return
            }
        }

        window?.let {window ->
            window.decorView.setOnTouchListener { _, _ -> false }
            window.decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                // Largest bottom seen so far; it starts at 0 and never shrinks, so the first
                // layout pass sets the baseline.
                private var maxBottom: Int = 0
                override fun onLayoutChange(v: View?,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int) {
                    changeQuickRedirect?.let {
                        if (PatchProxy.isSupport(arrayOf(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom), this, it, false, 7705, arrayOf<Class<*>>(View::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom), this, it, false, 7705, arrayOf<Class<*>>(View::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)
                            return
                        }
                    }

                    // the height the bottom has moved up from its largest seen value
                    if (maxBottom < bottom) {
                        maxBottom = bottom
                    }
                    // Example: bottoms of 2000 then 1200 give maxBottom 2000 and a raw height of
                    // 800; with getBottomOffset 100 the listener gets (800, 900), and back at 2000
                    // it gets (0, 100).
                    dialogHeight = maxBottom - bottom
                    val oldHeight = dialogHeight
                    dialogHeight += getBottomOffset()
                    popDialogHeightChangeListener?.onHeightChanged(oldHeight, dialogHeight)
                    // Checked on every layout pass; while the keyboard shows, adjustPan sets the
                    // always-hidden state.
                    if (KeyboardUtils.isKeyboardShown(window.decorView)) {
                        adjustPan()
                    }
                }

            })
        }

    }

    /**
     * Any touch that reaches the dialog without being consumed by its views goes to onBackPressed
     * and is reported as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(event), this, it, false, 7698, arrayOf(MotionEvent::class.java), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(event), this, it, false, 7698, arrayOf(MotionEvent::class.java), Boolean::class.java) as Boolean
            }
        }

        onBackPressed()
        return true
    }

    private fun adjustPan() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7699, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7699, arrayOf(), Void.TYPE)
                return
            }
        }

        window?.let {
            // Comparing first means the mode is written only when it differs, not again on each
            // layout pass.
            if (it.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    /**
     * Called on every layout pass and added to the raw height before it reaches the listener.
     */
    abstract fun getBottomOffset(): Int

    override fun onBackPressed() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7700, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7700, arrayOf(), Void.TYPE)
                return
            }
        }

        // The keyboard is hidden before dismiss, while the window is still showing.
        KeyboardUtils.hideKeyboard(context, window)
        dismiss()
    }

    /**
     * Runs inside onCreate after super.onCreate and before the window is sized and the layout
     * listener is attached; subclasses build their content here.
     */
    abstract fun onCreateContent()

    override fun handleMsg(msg: Message?) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(msg), this, it, false, 7701, arrayOf(Message::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(msg), this, it, false, 7701, arrayOf(Message::class.java), Void.TYPE)
                return
            }
        }

        // A null message is ignored.
        msg ?: return

        if (msg.what == 1) {
            adjustSoftInput()
        }
    }

    private fun adjustSoftInput() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7702, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7702, arrayOf(), Void.TYPE)
                return
            }
        }

        // Any Exception from setSoftInputMode or onRefresh is caught and dropped, so it never
        // escapes onStart or handleMsg; onRefresh runs only when the window is non-null.
        try {
            window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

                onRefresh()
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setPopDialogHeightChangeListener(popDialogHeightChangeListener: PopDialogHeightChangeListener) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(popDialogHeightChangeListener), this, it, false, 7703, arrayOf(PopDialogHeightChangeListener::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(popDialogHeightChangeListener), this, it, false, 7703, arrayOf(PopDialogHeightChangeListener::class.java), Void.TYPE)
                return
            }
        }

        this.popDialogHeightChangeListener = popDialogHeightChangeListener
    }

    /**
     * oldHeight is the raw height before getBottomOffset is added and height includes it; onStop
     * sends (0, 0).
     */
    interface PopDialogHeightChangeListener {
        fun onHeightChanged(oldHeight : Int, height: Int)
    }

    fun setState(state: Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(state), this, it, false, 7704, arrayOf(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(state), this, it, false, 7704, arrayOf(Int::class.java), Void.TYPE)
                return
            }
        }

        // A repeated value changes nothing, so onInitialState runs only on a real change to Initial.
        if (this.state == state) {
            return
        }

        previousState = this.state
        this.state = state
        // Only Initial triggers a callback; any other value is just recorded.
        if (state == Initial) {
            onInitialState()
        }
    }

    /**
     * Initial and Inactive are the only states defined here, though setState accepts any Int.
     */
    companion object {
        /**
         * Shared by every instance; while it is null, each method runs its own body.
         */
        var changeQuickRedirect : ChangeQuickRedirect? = null
        const val Initial = 1
        const val Inactive = 2
    }
}
