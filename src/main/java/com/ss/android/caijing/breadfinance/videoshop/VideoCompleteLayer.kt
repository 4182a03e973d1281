/*
 * Covers the player with a full-size replay panel when an event with code 102 arrives and hides it
 * for codes 100 and 104. a(context) inflates the panel once through initViews. initViews also
 * wires the replay image's click handler, which marks the current Article as a replay, sends one
 * of two analytics events and then dispatches an a_2 built from 214 through a(...). Every event
 * still reaches super.a, and d() reports the four registered codes.
 */
package com.ss.android.caijing.breadfinance.videoshop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.videoshop.f.e
import java.util.Collections

class VideoCompleteLayer: com.ss.android.videoshop.g.a.a_2() {

    /**
     * All three view fields are set together in initViews and stay null until a(context) first
     * runs.
     */
    private var replayImage: ImageView? = null
    private var replayText: TextView? = null
    private var completeView: View? = null

    companion object {
        /**
         * Robust patch hook; each method below checks it under its own numeric id and, when a
         * patch exists, returns the patch's result instead of running its own body.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    public override fun a(context: Context?): Map<View, RelativeLayout.LayoutParams> {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, VideoCompleteLayer.patchRedirect, false, 8852, arrayOf<Class<*>>(Context::class.java), Map::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, VideoCompleteLayer.patchRedirect, false, 8852, arrayOf<Class<*>>(Context::class.java), Map::class.java) as MutableMap<View, RelativeLayout.LayoutParams>
        }
        // Inflates only on the first call; later calls reuse the same panel but return a new
        // MATCH_PARENT LayoutParams each time.
        if (completeView == null) {
            initViews()
        }
        return Collections.singletonMap(completeView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    private fun initViews() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, VideoCompleteLayer.patchRedirect, false, 8853, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, VideoCompleteLayer.patchRedirect, false, 8853, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // j() must yield a Context for LayoutInflater.from. With a null root, the layout's own
            // root params are not applied, so a(context) supplies MATCH_PARENT ones.
            completeView = LayoutInflater.from(j()).inflate(R.layout.layout_video_complete, null)
            // These casts throw if either id is missing from the layout or names a view of another
            // type.
            replayImage = completeView!!.findViewById(R.id.iv_replay) as ImageView
            replayText = completeView!!.findViewById(R.id.tv_replay) as TextView

            // The handler is attached to the image only, with 200L passed to
            // setThrottledClickListener; it reads the play entity at click time, not at inflation.
            replayImage!!.setThrottledClickListener(200L) { _ ->
                val playEntity = k()
                if (playEntity != null) {
                    // Assumes f() holds an Article; any other payload throws ClassCastException
                    // here, and the a(...) dispatch at the end of the handler is then skipped for
                    // that click.
                    val article = playEntity.f() as Article
                    val pageName = article.enter_from.pageName
                    // The flag is set on the article whichever analytics event is chosen below.
                    article.isReplayVideo = true
                    // Picks the detail-page event name when isInVideoDetail is true and the
                    // main-feed name otherwise; both send the same group_id, type and enter_from
                    // keys.
                    if (article.isInVideoDetail) {
                        DeviceIdUtils.sendEvent("feed_detail_video_replay_click",
                                Pair("group_id", article.group_id),
                                Pair("type", "\u89c6\u9891"),
                                Pair("enter_from", pageName))
                    } else {
                        DeviceIdUtils.sendEvent("main_feed_video_replay_click",
                                Pair("group_id", article.group_id),
                                Pair("type", "\u89c6\u9891"),
                                Pair("enter_from", pageName))
                    }
                }
                // Runs even when k() returns null, so a tap without a play entity still dispatches
                // the 214 event, just without analytics.
                a(com.ss.android.videoshop.b.a_2(214))
            }
        }
    }

    public override fun a(event: e?): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any?>(event), this, VideoCompleteLayer.patchRedirect, false, 8854, arrayOf<Class<*>>(e::class.java), Boolean::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(event), this, VideoCompleteLayer.patchRedirect, false, 8854, arrayOf<Class<*>>(e::class.java), Boolean::class.javaPrimitiveType) as Boolean)
            } else {
                if (event != null) {
                    // Code 101 is registered but matches no branch, so it only reaches super.a;
                    // the safe calls make every branch a no-op before the panel exists.
                    when (event.b()) {
                        102 -> completeView?.visibility = View.VISIBLE
                        100, 104 -> completeView?.visibility = View.GONE
                    }
                }
                // Called for every event, null included; its result is this method's return value.
                return super.a(event)
            }
    }

    /**
     * Same patchable ArrayList pattern as ProgressBarLayer: lookups, size and removals consult the
     * patch hook, while add in the init block writes directly.
     */
    private val supportedEvents: ArrayList<Int> = object : ArrayList<Int>() {
            public override fun contains(element: Int): Boolean {
                if (PatchProxy.isSupport(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8856, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8856, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean)
                } else {
                    return super.contains(element)
                }
            }

            public override fun remove(element: Int): Boolean {
                if (PatchProxy.isSupport(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8864, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8864, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean)
                } else {
                    return super.remove(element)
                }
            }

            public override fun removeAt(index: Int): Int {
                if (PatchProxy.isSupport(arrayOf<Any?>(index), this, VideoCompleteLayer.patchRedirect, false, 8862, arrayOf<Class<*>>(Int::class.java), Int::class.javaObjectType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(index), this, VideoCompleteLayer.patchRedirect, false, 8862, arrayOf<Class<*>>(Int::class.java), Int::class.javaObjectType) as Int)
                } else {
                    return super.removeAt(index)
                }
            }

            public override fun indexOf(element: Int): Int {
                if (PatchProxy.isSupport(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8858, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8858, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int)
                } else {
                    return super.indexOf(element)
                }
            }

            public override val size: Int
                get() {
                    if (PatchProxy.isSupport(arrayOf<Any?>(), this, VideoCompleteLayer.patchRedirect, false, 8866, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                        return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, VideoCompleteLayer.patchRedirect, false, 8866, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
                    } else {
                        return super.size
                    }
                }

            public override fun lastIndexOf(element: Int): Int {
                if (PatchProxy.isSupport(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8860, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any?>(element), this, VideoCompleteLayer.patchRedirect, false, 8860, arrayOf<Class<*>>(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int)
                } else {
                    return super.lastIndexOf(element)
                }
            }

            // event types this layer listens to
            init {
                this.add(101)
                this.add(102)
                this.add(100)
                this.add(104)
            }
    }

    public override fun d(): ArrayList<Int> {
        // Returns the same mutable list on every call.
        return supportedEvents
    }

    public override fun a(): Int {
        // Fixed at 4 for both a() and b(), where ProgressBarLayer returns 1.
        return 4
    }

    public override fun b(): Int {
        return 4
    }

    public override fun c(): Boolean {
        return true
    }
}
