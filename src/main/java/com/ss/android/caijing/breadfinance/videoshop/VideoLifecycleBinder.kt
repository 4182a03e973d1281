/*
 * Hooks into the player's lifecycle callbacks. a() defers entirely to the parent class. b() calls
 * c() on the VideoContext when its d() returns true and then calls m(). A null context makes b()
 * skip both calls.
 */
package com.ss.android.caijing.breadfinance.videoshop

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.context.VideoContext

class VideoLifecycleBinder : com.ss.android.videoshop.a.a.b_2() {
    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    public override fun a(lifecycleOwner: android.arch.lifecycle.LifecycleOwner?, context: VideoContext?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(lifecycleOwner, context), this, VideoLifecycleBinder.patchRedirect, false, 8807, arrayOf<Class<*>>(android.arch.lifecycle.LifecycleOwner::class.java, VideoContext::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(lifecycleOwner, context), this, VideoLifecycleBinder.patchRedirect, false, 8807, arrayOf<Class<*>>(android.arch.lifecycle.LifecycleOwner::class.java, VideoContext::class.java), Void.TYPE)
            return
        }
        super.a(lifecycleOwner, context)
    }

    public override fun b(lifecycleOwner: android.arch.lifecycle.LifecycleOwner?, context: VideoContext?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(lifecycleOwner, context), this, VideoLifecycleBinder.patchRedirect, false, 8808, arrayOf<Class<*>>(android.arch.lifecycle.LifecycleOwner::class.java, VideoContext::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(lifecycleOwner, context), this, VideoLifecycleBinder.patchRedirect, false, 8808, arrayOf<Class<*>>(android.arch.lifecycle.LifecycleOwner::class.java, VideoContext::class.java), Void.TYPE)
            return
        }
        // c() runs only when d() returns true and always before m(); with d() false, only m()
        // runs.
        if (context != null && context.d()) {
            context.c()
        }
        // The safe call means a null context ends b() without any call.
        context?.m()
    }
}
