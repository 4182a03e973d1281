/*
 * Shows a loading dialog with an animated image and an optional title. Construction inflates the
 * layout, binds the title and image views, starts the image's frame animation and turns off
 * dismissal by touches outside, all from init. Because of this, the views exist before any setter
 * runs. setTitle resolves its string resource and goes through setTitleText.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.jetbrains.anko.a

class LoadingDialog(context: Context) : Dialog(context, R.style.NoFrameDialog) {
    private var titleView : TextView? = null
    /**
     * lateinit, assigned in bindViews, which init runs before startLoadingAnimation reads it.
     */
    private lateinit var ivLoading : ImageView

    init {
        initViews()
    }

    private fun initViews() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7712, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7712, arrayOf(), Void.TYPE)
                return
            }
        }

        // Inflated without a parent and then set as content; bindViews looks up its views on this
        // same root.
        val root = layoutInflater.inflate(R.layout.dialog_loading, null)
        setContentView(root)
        bindViews(root)
        startLoadingAnimation()
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews(view : View) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(view), this, it, false, 7713, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(view), this, it, false, 7713, arrayOf(View::class.java), Void.TYPE)
                return
            }
        }

        // These casts throw if the layout lacks either id or the views have other types.
        titleView = view.findViewById(R.id.tv_title) as TextView
        ivLoading = view.findViewById(R.id.iv_loading) as ImageView
    }

    public fun setTitleText(title : String) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(title), this, it, false, 7714, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(title), this, it, false, 7714, arrayOf(String::class.java), Void.TYPE)
                return
            }
        }

        // An empty title sets empty text but leaves visibility as it was; only a non-empty title
        // forces the view visible, and nothing here hides it again.
        titleView!!.text = title
        if (title.isNotEmpty()) {
            titleView!!.visibility = View.VISIBLE
        }
    }

    override fun setTitle(resId : Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(resId), this, it, false, 7715, arrayOf(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(resId), this, it, false, 7715, arrayOf(Int::class.java), Void.TYPE)
                return
            }
        }

        setTitleText(context.resources.getString(resId))
    }

    private fun startLoadingAnimation() {
        changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(), this, it, false, 7716, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, it, false, 7716, arrayOf(), Void.TYPE)
                return
            }
        }

        ivLoading.setPadding(ivLoading.context.a(3F), ivLoading.context.a(3F),
                ivLoading.context.a(3F), ivLoading.context.a(3F))
        // The image's drawable must be an AnimationDrawable or the cast throws; a running
        // animation is stopped first so that start begins again from the first frame.
        val animationDrawable = ivLoading.drawable as AnimationDrawable
        if (animationDrawable.isRunning) {
            animationDrawable.stop()
        }
        animationDrawable.start()
    }

    companion object {
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
