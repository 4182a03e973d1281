/*
 * Shared base for the user feed fragments. It supplies the list adapter, the layout and the uid
 * taken from the fragment arguments, and leaves the choice of PgcFeedBase model to subclasses.
 * Every method first asks PatchProxy through this class's own changeQuickRedirect, which is
 * separate from the fields the subclasses declare. The subclasses override clearViewCache and call
 * getUid from their createFeedModel, so getUid must work before the presenter is created.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.support.v7.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment
import java.util.HashMap

abstract class PgcFeedFragment : BaseFeedFragment<PgcFeedBase>() {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5976, arrayOfNulls<Class<*>>(0), SimpleAdapter::class.java)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5976, arrayOfNulls<Class<*>>(0), SimpleAdapter::class.java) as SimpleAdapter<out BaseItem<*>>
        } else {
            // The cast requires recyclerView to be set, and to be a RecyclerView, by the time
            // createAdapter runs; otherwise it throws.
            SimpleAdapter(recyclerView as RecyclerView, 20)
        }
    }

    fun getUid(): String {
        return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5977, arrayOfNulls<Class<*>>(0), String::class.java)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5977, arrayOfNulls<Class<*>>(0), String::class.java) as String
        } else {
            // Falls back to an empty string when the fragment has no arguments or no "uid" entry,
            // so callers never get null.
            arguments?.getString("uid") ?: ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend_feed
    }

    override fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5979, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5979, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        cachedViews?.clear()
    }

    private var cachedViews: HashMap<Any, Any>? = null

    override fun onDestroyView() {
        // clearViewCache is virtual, so in a subclass this call runs the subclass override. Each
        // subclass's onDestroyView then calls it again after super returns, so the override runs
        // twice per teardown.
        super.onDestroyView()
        clearViewCache()
    }
}
