/*
 * Inflates a disclaimer row from layout_news_disclaimer and appends it to the given LinearLayout.
 * The class overrides ViewVisibilityController's hide and show so that they act on that row alone,
 * switching it between GONE and VISIBLE. Each override first calls PatchProxy.isSupport, and when
 * that is true it hands the call to accessDispatch and returns early.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController

/**
 * The disclaimer row is added once at construction; show() shows it and hide() hides it.
 */
class NewsDisclaimerWrapper(viewContainer: LinearLayout, private val groupId: String) : ViewVisibilityController(viewContainer) {

    /**
     * Inflated with attachToRoot false, so it joins the container only through the addView call in
     * init.
     */
    private val disclaimerRl = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_disclaimer, viewContainer, false)
    private val disclaimerText: TextView = disclaimerRl.findViewById(R.id.tv_disclaimer_news)

    init {
        viewContainer.addView(disclaimerRl, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    override fun hide() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5803, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5803, emptyArray<Class<out Any>>(), Void.TYPE)
            // Returning here means the row's visibility is left unchanged whenever the call is
            // dispatched.
            return
        }
        disclaimerRl.visibility = View.GONE
    }

    override fun show() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5804, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5804, emptyArray<Class<out Any>>(), Void.TYPE)
            return
        }

        disclaimerRl.visibility = View.VISIBLE
    }
    
    /**
     * Both overrides pass this field to PatchProxy.
     */
    companion object {
        
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }        
}
