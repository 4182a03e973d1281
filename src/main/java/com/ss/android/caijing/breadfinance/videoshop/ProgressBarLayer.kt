/*
 * Draws a thin horizontal ProgressBar pinned to the bottom of its parent and updates it from
 * player events. a(context) builds the bar once and returns it with fresh layout params. a(event)
 * then sets its visibility, primary progress and secondary progress according to the code that
 * each event's b() returns. The progressBar field is the only shared state and stays null until
 * a(context) has run, so earlier events change no progress. Every event is passed on to super.a
 * afterwards, and d() exposes the registered codes.
 */
package com.ss.android.caijing.breadfinance.videoshop

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bytedance.common.utility.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.videoshop.f.e
import java.util.Collections

class ProgressBarLayer : com.ss.android.videoshop.g.a.a_2() {
    companion object {
        /**
         * Robust hot-patch hook shared by every method here: each asks PatchProxy whether a patch
         * exists under its own numeric id and, if so, returns the patch's result instead of
         * running its body.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created lazily in a(context) and reused afterwards; the null checks in a(event) cover events
     * that arrive before that.
     */
    private var progressBar: ProgressBar? = null

    public override fun a(context: Context?): Map<View, RelativeLayout.LayoutParams> {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, ProgressBarLayer.patchRedirect, false, 8809, arrayOf<Class<*>>(Context::class.java), Map::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, ProgressBarLayer.patchRedirect, false, 8809, arrayOf<Class<*>>(Context::class.java), Map::class.java) as MutableMap<View, RelativeLayout.LayoutParams>
        }
        // context!! throws NullPointerException on a null context even when the bar already
        // exists, because it runs before the lazy check; toInt truncates, so a result of 5.75 from
        // l.a gives a height of 5.
        val height = l.a(context!!, 2f).toInt()
        val paramProgress = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        paramProgress.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // Only the first call builds the bar; later calls return the same view with a new
        // LayoutParams object.
        if (progressBar == null) {
            progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            // Max 100 puts progress on a 0 to 100 scale, so a value of 50 fills half the bar.
            progressBar!!.max = 100
            progressBar!!.progressDrawable = context.resources.getDrawable(R.drawable.layout_video_progressbar)
        }
        // singletonMap gives an immutable one-entry map.
        return Collections.singletonMap(progressBar as View?, paramProgress)
    }

    public override fun a(event: e?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, ProgressBarLayer.patchRedirect, false, 8810, arrayOf<Class<*>>(e::class.java), Boolean::class.javaPrimitiveType)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(event), this, ProgressBarLayer.patchRedirect, false, 8810, arrayOf<Class<*>>(e::class.java), Boolean::class.javaPrimitiveType) as Boolean)
        }
        if (event != null) {
            // These are separate ifs rather than else-ifs, but each tests a different code, so at
            // most one branch applies per event.
            if (event.b() == 306) {
                val videoContext: com.ss.android.videoshop.a.m? = l()

                // Shown only when l() returns a context whose e() is false; a null context leaves
                // visibility unchanged.
                if (videoContext != null && !videoContext.e()) {
                    l.a(progressBar, View.VISIBLE)
                }
            }

            if (event.b() == 104) {
                val gestureCapability: VideoGestureCapability? = a(VideoGestureCapability::class.java)
                // A missing capability is treated like an enabled gesture and hides the bar; only
                // a present capability with isGestureEnabled false shows it.
                if (gestureCapability != null && !gestureCapability.isGestureEnabled) {
                    l.a(progressBar, View.VISIBLE)
                } else {
                    l.a(progressBar, View.GONE)
                }
            }

            if (event.b() == 305) {
                l.a(progressBar, View.GONE)
            }
            if (event.b() == 102) {
                l.a(progressBar, View.GONE)
            }
            if (event.b() == 200) {
                // Unchecked cast: an event with code 200 that is not an h throws
                // ClassCastException here, unlike code 108 below, which checks the type first.
                val progressEvent = event as com.ss.android.videoshop.f.h
                if (progressBar != null) {
                    progressBar!!.progress = com.ss.android.videoshop.k.a_2.a(progressEvent.a(), progressEvent.c())
                }
            }
            if (event.b() == 101 && progressBar != null) {
                // Resets only the primary progress; secondaryProgress keeps its last value.
                progressBar!!.progress = 0
            }
            if (event.b() == 108 && event is com.ss.android.videoshop.f.a_2) {
                // The safe call makes this a no-op before a(context) has created the bar.
                progressBar?.secondaryProgress = (event as com.ss.android.videoshop.f.a_2).a()
            }
        }
        // Runs for every event, null and unhandled codes included, and its result is returned.
        return super.a(event)
    }


    /**
     * Anonymous ArrayList whose lookup, size and removal members each pass through the patch check
     * first; add is not overridden, so the init block fills it directly.
     */
    private val supportedEvents: ArrayList<Int> = object : ArrayList<Int>() {
        public override fun contains(element: Int): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8811, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8811, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean)
            }
            return super.contains(element)
        }

        public override fun remove(element: Int): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8819, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8819, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean)
            }
            return super.remove(element)
        }

        public override fun removeAt(index: Int): Int {
            if (PatchProxy.isSupport(arrayOf<Any?>(index), this, ProgressBarLayer.patchRedirect, false, 8817, arrayOf<Class<*>>(Int::class.java), Int::class.javaObjectType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(index), this, ProgressBarLayer.patchRedirect, false, 8817, arrayOf<Class<*>>(Int::class.java), Int::class.javaObjectType) as Int)
            }
            return super.removeAt(index)
        }

        public override fun indexOf(element: Int): Int {
            if (PatchProxy.isSupport(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8813, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8813, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int)
            }
            return super.indexOf(element)
        }

        public override val size: Int
            get() {
                if (PatchProxy.isSupport(arrayOf<Any?>(), this, ProgressBarLayer.patchRedirect, false, 8821, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, ProgressBarLayer.patchRedirect, false, 8821, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
                }
                return super.size
            }

        public override fun lastIndexOf(element: Int): Int {
            if (PatchProxy.isSupport(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8815, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, ProgressBarLayer.patchRedirect, false, 8815, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int)
            }
            return super.lastIndexOf(element)
        }

        // event types this layer listens to
        init {
            add(101)
            add(104)
            add(102)
            add(108)
            add(200)
            // 303 is registered although a(event) has no branch for it, so such events only reach
            // super.a.
            add(303)
            add(305)
            add(306)
        }
    }

    public override fun d(): ArrayList<Int> {
        // Returns the same mutable list on every call, so a caller that removes codes changes what
        // later calls report.
        return supportedEvents
    }

    public override fun a(): Int {
        return 1
    }

    public override fun b(): Int {
        return 1
    }

    public override fun c(): Boolean {
        return true
    }

}
