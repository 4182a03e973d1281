/*
 * Hosts a WeitoutiaoDetailFragment in a single-fragment screen and stays registered with the
 * default EventBus while it lives. Callers build the launch Intent through createIntent, which
 * packs the article, its view type and the jump-to-comment flag as extras. onCreate registers with
 * the bus before showing the fragment, and onDestroy unregisters before the base teardown.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeitoutiaoDetailActivity : SingleFragmentActivity() {

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun createIntent(context: Context, article: Article, jumpToComment: Boolean): Intent {
            // The boolean is passed to PatchProxy as a byte: 1 for true and 0 for false.
            if (PatchProxy.isSupport(arrayOf(context, article, (if (jumpToComment) 1 else 0).toByte()), this, patchRedirect, false, 8914, arrayOf(Context::class.java, Article::class.java, Boolean::class.javaPrimitiveType!!), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, article, (if (jumpToComment) 1 else 0).toByte()), this, patchRedirect, false, 8914, arrayOf(Context::class.java, Article::class.java, Boolean::class.javaPrimitiveType!!), Intent::class.java) as Intent
            }
            val intent = Intent(context, WeitoutiaoDetailActivity::class.java)
            // The three keys are plain strings, so any code that reads these extras must use
            // exactly the same spelling.
            intent.putExtra("param_article", article)
            intent.putExtra("param_view_type", article.view_type)
            intent.putExtra("param_jump_to_comment", jumpToComment)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 8909, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 8909, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // greenrobot EventBus throws at register when a class has no @Subscribe method;
        // onMessageEvent is what makes this call succeed.
        EventBus.getDefault().register(this)
        showFragment(
            WeitoutiaoDetailFragment()
        )
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 8910, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 8910, arrayOf(), Void.TYPE)
            return
        }
        // This pairs with the register call in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, patchRedirect, false, 8911, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, patchRedirect, false, 8911, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        // The event is received but not handled here.
    }
}
