/*
 * Hosts the topic detail screen as a single fragment. Callers such as TopicViewHolder build the
 * launch intent with createIntent, which stores the forum id, type and name as extras. onCreate
 * switches status bar handling off before the base onCreate runs, then shows a new
 * TopicDetailFragment.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

@RouteUri
class TopicDetailActivity : SingleFragmentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7515, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7515, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // Called before super.onCreate, so the flag is already set while the base activity's
        // onCreate runs.
        setStatusBarEnabled(false)
        super.onCreate(savedInstanceState)
        // A fresh fragment is created every time onCreate runs, including recreation when
        // savedInstanceState is non-null.
        showFragment(TopicDetailFragment())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * createIntent checks this private redirect rather than changeQuickRedirect.
         */
        private var quickRedirect: ChangeQuickRedirect? = null

        fun createIntent(context: Context, forumId: Long, forumName: String, forumType: Int): Intent {
            // forumId is boxed explicitly through Long.valueOf, and forumType is boxed implicitly
            // by the array.
            if (PatchProxy.isSupport(arrayOf<Any>(context, java.lang.Long.valueOf(forumId), forumName, forumType), this, quickRedirect, false, 7518, arrayOf<Class<*>>(Context::class.java, java.lang.Long.TYPE, String::class.java, Integer.TYPE), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, java.lang.Long.valueOf(forumId), forumName, forumType), this, quickRedirect, false, 7518, arrayOf<Class<*>>(Context::class.java, java.lang.Long.TYPE, String::class.java, Integer.TYPE), Intent::class.java) as Intent
            } else {
                val intent = Intent(context, TopicDetailActivity::class.java)
                // The extra keys are forum_id, forum_type and forum_name, with the id stored as a
                // Long and the type as an Int.
                intent.putExtra("forum_id", forumId)
                intent.putExtra("forum_type", forumType)
                intent.putExtra("forum_name", forumName)
                return intent
            }
        }
    }
}
