/*
 * Hosts a news article page as a single fragment and passes the NewsDetailView callbacks on to it.
 * onCreate builds the NewsDetailFragment and hands it to showFragment. Every later callback and
 * both back-key paths act on that one instance, so they need onCreate to have run first. Back
 * handling lets the fragment step back through its own history, and only finishes the screen once
 * it cannot. The companion's three factories build launch Intents for this activity that share
 * extra keys such as offline_url, group_id and param_url. Most methods first ask a Robust patch
 * hook whether a patch takes over the call.
 */
package com.ss.android.caijing.breadfinance.newsdetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import com.apkfuns.jsbridge.module.JBCallback
import com.apkfuns.jsbridge.module.JBMap
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailFragment
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailView
import org.json.JSONException

@RouteUri
class NewsDetailActivity : SingleFragmentActivity(), NewsDetailView {
    /**
     * Set only in onCreate's unpatched branch. Any NewsDetailView callback, onBackPressed or
     * onKeyDown that runs before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var newsDetailFragment: NewsDetailFragment

    override fun onCreate(bundle: Bundle?) {
        // When the hook reports a patch for this method, the call goes to accessDispatch and the
        // else body never runs. Then super.onCreate is skipped and newsDetailFragment is left
        // unassigned. Every method below follows the same check-then-body pattern.
        if (PatchProxy.isSupport(arrayOf(bundle), this, patchRedirect, false, 4702, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, patchRedirect, false, 4702, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(bundle)
            // true is the fallback passed to getBooleanParam, so a launch that does not set
            // param_slideable stays slideable. None of the three companion factories put that key.
            setSlideable(getBooleanParam("param_slideable", true))
            newsDetailFragment = NewsDetailFragment()
            // The same instance kept in newsDetailFragment is the one shown, so later forwarded
            // calls reach the visible fragment.
            showFragment(newsDetailFragment as Fragment)
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4703, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4703, arrayOf<Class<*>>(), Void.TYPE)
        } else if (newsDetailFragment.canGoBack()) {
            newsDetailFragment.goBack()
        } else {
            // super.onBackPressed runs before openHost, so the activity is already finishing when
            // RouteLauncher is called with it as the context.
            super.onBackPressed()
            RouteLauncher.openHost(this)
        }
    }

    /**
     * Mirrors the onBackPressed check at key-down. Returning true without calling super skips the
     * framework's back-key tracking, so onBackPressed does not also fire on key-up and
     * goBack runs once per press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(keyCode, event), this, patchRedirect, false, 4704, arrayOf<Class<*>>(Integer.TYPE, KeyEvent::class.java), Boolean::class.java)) {
            // The patched result comes back as Any and is cast to Boolean. A patch for this method
            // must therefore return a Boolean, or the cast throws.
            return PatchProxy.accessDispatch(arrayOf<Any>(keyCode, event), this, patchRedirect, false, 4704, arrayOf<Class<*>>(Integer.TYPE, KeyEvent::class.java), Boolean::class.java) as Boolean
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newsDetailFragment.canGoBack()) {
                newsDetailFragment.goBack()
                return true
            }
        }
        // Non-back keys, and back while the page has no web history, take the default path. That
        // path ends in onBackPressed.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The methods from here to hideLoadingOverlay only forward NewsDetailView callbacks to the
     * fragment created in onCreate.
     */
    override fun onPageClosed(msg: JBMap) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4705, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4705, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.onPageClosed(msg)
    }

    /**
     * A null list is passed on unchanged, so the fragment decides what a missing image list means.
     */
    override fun onImagesLoaded(images: ArrayList<String>?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(images), this, patchRedirect, false, 4706, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(images), this, patchRedirect, false, 4706, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.onImagesLoaded(images)
    }

    override fun onStockCodesChanged(stockCodes: ArrayList<String>?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stockCodes), this, patchRedirect, false, 4707, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stockCodes), this, patchRedirect, false, 4707, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.onStockCodesChanged(stockCodes)
    }

    override fun openLinkedPage(msg: JBMap) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4708, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4708, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.openLinkedPage(msg)
    }

    @Throws(JSONException::class)
    override fun showImageViewer(largeImagesUrls: ArrayList<String>, position: Int) {
        // position is boxed with Integer.valueOf for the Any array, while the class array lists
        // Integer.TYPE so the primitive int signature is matched.
        if (PatchProxy.isSupport(arrayOf<Any>(largeImagesUrls, Integer.valueOf(position)), this, patchRedirect, false, 4709, arrayOf<Class<*>>(ArrayList::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(largeImagesUrls, Integer.valueOf(position)), this, patchRedirect, false, 4709, arrayOf<Class<*>>(ArrayList::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        newsDetailFragment.showImageViewer(largeImagesUrls, position)
    }

    override fun onCommentCount(msg: JBMap) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4710, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4710, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.onCommentCount(msg)
    }

    override fun onDetailLoaded(msg: JBMap) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4711, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4711, arrayOf<Class<*>>(JBMap::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.onDetailLoaded(msg)
    }

    /**
     * Unlike its neighbours, this forwards with no patch-hook check, so a patch cannot redirect
     * it. The same holds for onShowShareButton.
     */
    override fun onRegistShortNewsShareInfo(params: JBMap) {
        newsDetailFragment.onRegistShortNewsShareInfo(params)
    }

    override fun onShowShareButton(platforms: ArrayList<String>) {
        newsDetailFragment.onShowShareButton(platforms)
    }

    override fun setJsCallback(loginSuccessCallback: JBCallback) {
        if (PatchProxy.isSupport(arrayOf<Any>(loginSuccessCallback), this, patchRedirect, false, 4712, arrayOf<Class<*>>(JBCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(loginSuccessCallback), this, patchRedirect, false, 4712, arrayOf<Class<*>>(JBCallback::class.java), Void.TYPE)
            return
        }
        newsDetailFragment.setJsCallback(loginSuccessCallback)
    }

    override fun hideLoadingOverlay() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4713, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4713, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            newsDetailFragment.hideLoadingOverlay()
        }
    }

    companion object {
        // Robust hot-patch hooks for the activity and for this companion
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        var companionPatchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun createDetailIntent(context: Context, url: String, title: String, groupId: String, itemId: String, sourceFrom: String, logPb: String = "", onlineUrl: String = "", showRelationNews: Boolean = true, showRightTitle: Boolean = false, thirdPartUrl: String = "", feedInfo: String = "{}", jump2Reply: Boolean = false): Intent {

            // Each Boolean goes into the argument array as a Byte, 1 or 0, for example jump2Reply
            // = true becomes 1. The class array still lists Boolean.TYPE so the signature matches
            // the declared parameters.
            if (PatchProxy.isSupport(arrayOf<Any>(context, url, title, groupId, itemId, sourceFrom, logPb, onlineUrl, (if (showRelationNews) 1 else 0).toByte(), (if (showRightTitle) 1 else 0).toByte(), thirdPartUrl, feedInfo, (if (jump2Reply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4721, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, url, title, groupId, itemId, sourceFrom, logPb, onlineUrl, (if (showRelationNews) 1 else 0).toByte(), (if (showRightTitle) 1 else 0).toByte(), thirdPartUrl, feedInfo, (if (jump2Reply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4721, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE), Intent::class.java) as Intent
            }
            // An empty sourceFrom is stored as "unknown", so param_source is never empty. For
            // example, sourceFrom "" gives "unknown", and sourceFrom "feed" is kept as "feed".
            val realSource = if (sourceFrom.isEmpty()) "unknown" else sourceFrom
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("offline_url", url)
            intent.putExtra("param_title", title)
            // With showRightTitle false no param_right_title extra is written at all, rather than
            // an empty string.
            if (showRightTitle) {
                intent.putExtra("param_right_title", context.resources.getString(R.string.news_right_title))
            }
            intent.putExtra("group_id", groupId)
            intent.putExtra("param_item_id", itemId)
            intent.putExtra("param_source", realSource)
            intent.putExtra("param_log_pb", logPb)
            // The url argument is stored under offline_url and onlineUrl under param_url, so the
            // two URLs travel under separate keys.
            intent.putExtra("param_url", onlineUrl)
            intent.putExtra("show_relation_news", showRelationNews)
            intent.putExtra("article_url", thirdPartUrl)
            intent.putExtra("jump_to_reply", jump2Reply)
            // feedInfo defaults to "{}", so a caller that omits it still sends a non-empty JSON
            // object string.
            intent.putExtra("feed_info", feedInfo)
            return intent
        }

        /**
         * Takes no sourceFrom, item id or log_pb. The source is fixed to "long_comment", and
         * is_long_comment marks this launch apart from the other two factories.
         */
        @JvmStatic
        fun createLongCommentIntent(context: Context, groupId: String, offlineUrl: String, onlineUrl: String, jump2Reply: Boolean, clickedReplyId: Long, shouldStartReply: Boolean): Intent {

            // clickedReplyId is put into the Any array without an explicit valueOf and is
            // auto-boxed. The class array lists Long.TYPE so the primitive long signature is
            // matched.
            if (PatchProxy.isSupport(arrayOf<Any>(context, groupId, offlineUrl, onlineUrl, (if (jump2Reply) 1 else 0).toByte(), clickedReplyId, (if (shouldStartReply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4723, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, groupId, offlineUrl, onlineUrl, (if (jump2Reply) 1 else 0).toByte(), clickedReplyId, (if (shouldStartReply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4723, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Intent::class.java) as Intent
            }
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("offline_url", offlineUrl)
            // The title comes from a string resource rather than an argument, so every
            // long-comment launch shows the same title.
            intent.putExtra("param_title", context.resources.getString(R.string.news_toutiao_hao_title))
            intent.putExtra("group_id", groupId)
            intent.putExtra("param_url", onlineUrl)
            intent.putExtra("param_source", "long_comment")
            intent.putExtra("is_long_comment", true)
            intent.putExtra("clicked_reply_id", clickedReplyId)
            intent.putExtra("jump_to_reply", jump2Reply)
            intent.putExtra("should_start_reply", shouldStartReply)
            return intent
        }

        /**
         * Built like createDetailIntent, but the title is fixed from resources and the reply
         * extras are added. It writes no show_relation_news, article_url, feed_info or
         * param_right_title.
         */
        @JvmStatic
        fun createWeiToutiaoIntent(context: Context, url: String, groupId: String, itemId: String, sourceFrom: String, logPb: String = "", onlineUrl: String = "", jump2Reply: Boolean = false, clickedReplyId: Long = 0L, shouldStartReply: Boolean = false): Intent {

            if (PatchProxy.isSupport(arrayOf<Any>(context, url, groupId, itemId, sourceFrom, logPb, onlineUrl, (if (jump2Reply) 1 else 0).toByte(), java.lang.Long.valueOf(clickedReplyId), (if (shouldStartReply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4724, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, url, groupId, itemId, sourceFrom, logPb, onlineUrl, (if (jump2Reply) 1 else 0).toByte(), java.lang.Long.valueOf(clickedReplyId), (if (shouldStartReply) 1 else 0).toByte()), this, companionPatchRedirect, false, 4724, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Boolean.TYPE), Intent::class.java) as Intent
            }
            // Same rule as in createDetailIntent: an empty sourceFrom becomes "unknown" before it
            // is stored under param_source.
            val realSource = if (sourceFrom.isEmpty()) "unknown" else sourceFrom
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("offline_url", url)
            intent.putExtra("param_title", context.resources.getString(R.string.news_wei_toutiao_title))
            intent.putExtra("group_id", groupId)
            intent.putExtra("param_item_id", itemId)
            intent.putExtra("param_source", realSource)
            intent.putExtra("param_log_pb", logPb)
            intent.putExtra("param_url", onlineUrl)
            // With the defaults, clicked_reply_id is 0L and both jump_to_reply and
            // should_start_reply are false. These three reply keys are the same ones
            // createLongCommentIntent writes.
            intent.putExtra("clicked_reply_id", clickedReplyId)
            intent.putExtra("jump_to_reply", jump2Reply)
            intent.putExtra("should_start_reply", shouldStartReply)
            return intent
        }
    }
}
