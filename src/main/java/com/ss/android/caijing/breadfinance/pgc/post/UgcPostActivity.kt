/*
 * Hosts a UgcPostFragment in a single-fragment activity whose launch intent carries a forum id and
 * name. Each of its three methods first asks Robust's PatchProxy whether a redirect applies to it.
 * If one does, the method delegates to accessDispatch and skips its own body. Activity results go
 * to every fragment the support fragment manager holds.
 */
package com.ss.android.caijing.breadfinance.pgc.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class UgcPostActivity : SingleFragmentActivity(){

    companion object {
        /**
         * Kept in the companion so the static createIntent and the instance methods all pass the
         * same handle to PatchProxy.
         */
        @JvmField var quickRedirect: ChangeQuickRedirect? = null

        fun createIntent(context: Context, forumId: Long, forumName: String) : Intent {
            // When a redirect applies, the Intent comes from accessDispatch and the lines below
            // never run; both the argument and type arrays follow the parameter order.
            if (PatchProxy.isSupport(arrayOf(context, forumId, forumName),
                            this, quickRedirect, false, 6006,
                            arrayOf(Context::class.java, Long::class.java, String::class.java), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, forumId, forumName),
                        this, quickRedirect, false, 6006,
                        arrayOf(Context::class.java, Long::class.java, String::class.java), Intent::class.java) as Intent
            }
            val intent = Intent(context, UgcPostActivity::class.java)
            // forum_id is stored as a Long, so a reader must use getLongExtra with the same key.
            intent.putExtra("forum_id", forumId)
            intent.putExtra("forum_name", forumName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState),
                        this, quickRedirect, false, 6002,
                        arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState),
                    this, quickRedirect, false, 6002,
                    arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // A new UgcPostFragment goes to showFragment on every onCreate, whether or not
        // savedInstanceState is null.
        showFragment(UgcPostFragment())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data),
                        this, quickRedirect, false, 6003,
                        arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data),
                    this, quickRedirect, false, 6003,
                    arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
            return
        }
        // 将结果分发给当前所有 fragment
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
