/*
 * Shows a report dialog anchored to the bottom of the screen. It lists ReportReason rows through
 * ReportReasonAdapter and routes closes to up to three caller-supplied listeners: confirm, cancel
 * or back. The init block builds the window and views, then bindListeners wires the dialog's own
 * buttons and the adapter's sub-callbacks. showReasons fills the list and can be called again
 * before each show. Every close goes through the overridden dismiss, which reads the backClicked
 * and confirmClicked flags set just before the call to decide whether the close counts as a
 * cancel, then clears both flags.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.report

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

/**
 * 举报弹窗
 */
class ReportDialog(context: Context): Dialog(context, R.style.NoFrameDialog) {

    /**
     * These views are assigned in init from the inflated layout, and each is read by
     * bindListeners.
     */
    private lateinit var confirmView: TextView
    private lateinit var backView: ImageView
    private lateinit var backTextView: TextView
    private lateinit var titleView: TextView
    private lateinit var contentView: RecyclerView
    private lateinit var adapter: ReportReasonAdapter

    /**
     * Caller callbacks stay null until the matching setter runs, and every call site uses ?., so a
     * listener that was never set is skipped.
     */
    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var backListener: View.OnClickListener? = null

    /**
     * 是否显示返回view
     */
    private var backViewVisible = false


    /**
     * 记录返回按钮是否点击
     */
    private var backClicked = false

    /**
     * 记录确定按钮是否被点击
     */
    private var confirmClicked = false

    /**
     * 上报原因list
     */
    private var reasons: List<ReportReason> = ArrayList()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    init {
        setContentView(R.layout.layout_common_report_dialog)
        // The window is configured after setContentView: it opens at the bottom edge, spans the
        // full width and sizes its height to the content.
        window.setWindowAnimations(R.style.bottom_dialog_animation)
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)

        confirmView = findViewById(R.id.tv_confirm)
        backView = findViewById(R.id.iv_back_view)
        backTextView = findViewById(R.id.tv_back_view)
        titleView = findViewById(R.id.tv_title)

        contentView = findViewById(R.id.rv_content_view)
        contentView.layoutManager = AntiInconsistencyLinearLayoutManager(context)
        adapter = ReportReasonAdapter(context)
        contentView.adapter = adapter
        adapter.notifyDataSetChanged()
        // bindListeners must come last here, because it reads adapter, confirmView, backView and
        // backTextView, and reading a lateinit property before it is assigned throws.
        bindListeners()
    }

    /**
     * 设置展示的reasons
     */
    fun showReasons(reasonList: List<ReportReason>, backViewVisible: Boolean, titleText: String) {
        // When PatchProxy reports a replacement for this method, the call is forwarded and the
        // body below is skipped. The Boolean is packed as a byte of 1 or 0. The same guard opens
        // every method in this class.
        if (PatchProxy.isSupport(arrayOf(reasonList, (if (backViewVisible) 1 else 0).toByte(), titleText), this, changeQuickRedirect, false, 5631, arrayOf(List::class.java, Boolean::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reasonList, (if (backViewVisible) 1 else 0).toByte(), titleText), this, changeQuickRedirect, false, 5631, arrayOf(List::class.java, Boolean::class.java, String::class.java), Void.TYPE)
            return
        }
        this.backViewVisible = backViewVisible
        // GONE rather than INVISIBLE, so the hidden back icon and text take no layout space.
        if (backViewVisible) {
            backView.visibility = View.VISIBLE
            backTextView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.GONE
            backTextView.visibility = View.GONE
        }

        titleView.text = titleText

        // reasons and the adapter receive the same list object. Clearing isSelected changes the
        // caller's ReportReason objects, so a list reused across calls opens with nothing
        // selected.
        this.reasons = reasonList
        if (!reasons.isEmpty()) {
            for (reason in reasons) {
                reason.isSelected = false
            }
        }
        adapter.setReasonList(reasonList)
    }


    fun bindListeners() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5632, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5632, arrayOf(), Void.TYPE)
            return
        }
        //填写返回按钮监听
        adapter.setOnSubBackClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5637, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5637, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Shows the dialog again when it is hidden, for example after the input click
                // below dismissed it, and does nothing if it is already showing.
                if(!isShowing)show()
            }
        })

        //输入框点击监听
        adapter.setOnSubInputClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5638, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5638, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Hides the dialog while the input is used. The back flag is set first, so
                // dismiss does not report this as a cancel.
                if(isShowing){ backClicked = true; dismiss() }
            }
        })


        //输入框确定监听
        adapter.setOnSubConfirmClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5639, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5639, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The confirm flag is set before dismiss, so only confirmListener is called.
                if(isShowing){ confirmClicked = true; dismiss() }
                // confirmListener runs even when the dialog was already hidden. In that case
                // dismiss is skipped and the flags stay unchanged.
                confirmListener?.onClick(view)
            }

        })

        //输入框取消监听
        adapter.setOnSubCancelClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5640, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5640, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // cancelListener is called here only; a flag is set first so dismiss does not
                // call it too.
                if(isShowing){ backClicked = true; dismiss() }
                // This runs after dismiss has already reset backClicked to false, so the flag does
                // not carry into a later close.
                cancelListener?.onClick(view)

            }
        })


        //确认按钮监听
        confirmView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5641, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5641, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The flag must be set before dismiss so dismiss skips cancelListener. dismiss
                // then clears it again, and confirmListener runs once, after the window is closed.
                confirmClicked = true
                dismiss()
                confirmListener?.onClick(view)
            }
        })

        //返回按钮监听
        backView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5642, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5642, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Same pattern as confirm: backClicked stops dismiss from reporting a cancel, and
                // backListener runs after the close.
                backClicked = true
                dismiss()
                backListener?.onClick(view)
            }
        })

        //返回文本点击监听
        backTextView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5643, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5643, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // This matches the back icon handler, so the icon and its text close the dialog
                // the same way.
                backClicked = true
                dismiss()
                backListener?.onClick(view)
            }
        })

    }

    /**
     * Any close not started by the confirm or back button counts as a cancel, with confirmView
     * passed as the view. This covers outside touch and the back key through cancel.
     */
    override fun dismiss() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5633, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5633, arrayOf(), Void.TYPE)
            return
        }
        // Example: an outside touch leaves both flags false, so cancelListener receives
        // confirmView. The back icon sets backClicked to true, so this branch is skipped and only
        // backListener runs.
        if(!backClicked && !confirmClicked){
            cancelListener?.onClick(confirmView)
        }
        // Both flags are reset before the window closes, so the next close is judged from false
        // again.
        backClicked = false
        confirmClicked = false
        super.dismiss()
    }


    /**
     * Each setter replaces any earlier listener of its kind, and none of them accepts null.
     */
    fun setConfirmListener(onConfirmClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onConfirmClickListener), this, changeQuickRedirect, false, 5634, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onConfirmClickListener), this, changeQuickRedirect, false, 5634, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        this.confirmListener = onConfirmClickListener
    }

    fun setCancelListener(onCancelListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5635, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5635, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        this.cancelListener = onCancelListener
    }

    fun setBackListener(onBackClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5636, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5636, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        this.backListener = onBackClickListener
    }

}
