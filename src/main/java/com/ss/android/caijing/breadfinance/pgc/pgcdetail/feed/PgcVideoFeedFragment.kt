/*
 * Feed fragment that backs its list with a PgcUserFeedStoreProvider built for the uid read from
 * the fragment arguments. createMvpPresenter and createPresenter both go through createFeedModel,
 * so each call builds a new provider unless PatchProxy takes the call. On view teardown, the
 * inherited cleanup runs before clearViewCache.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import java.util.HashMap

class PgcVideoFeedFragment : PgcFeedFragment() {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createMvpPresenter(context: Context): MvpPresenter<*> {
        // The cast assumes the provider is also an MvpPresenter; if it is not, this throws
        // ClassCastException.
        return createFeedModel(context) as MvpPresenter<*>
    }

    override fun createPresenter(context: Context): PgcFeedBase {
        return createFeedModel(context)
    }

    fun createFeedModel(context: Context): PgcFeedBase {
        return if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 5999, arrayOf<Class<*>>(Context::class.java), PgcFeedBase::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 5999, arrayOf<Class<*>>(Context::class.java), PgcFeedBase::class.java) as PgcFeedBase
        } else {
            // When the arguments or their uid key are missing, getUid returns an empty string, and
            // the provider receives that value unchanged.
            PgcUserFeedStoreProvider(context, getUid())
        }
    }

    override fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6001, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6001, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        cachedViews?.clear()
    }

    private var cachedViews: HashMap<Any, Any>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
