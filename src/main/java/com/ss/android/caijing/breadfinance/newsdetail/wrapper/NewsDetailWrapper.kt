/*
 * Subscribes observers to DataCenter keys for a news detail page and keeps the state they deliver:
 * the latest feedback model, whether the viewer is the author, and requests to show or hide web
 * auth info. The init block registers one observer per key, nine pairs in all, and release()
 * removes the same nine pairs, so release must be called when the page is done with this wrapper.
 * Each observer checks the payload's runtime type and ignores anything else, including null, so a
 * value of the wrong type on a key is dropped without error. Public methods first ask Robust's
 * PatchProxy whether a hot patch replaces them.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.app.Activity
import android.os.Handler
import com.apkfuns.jsbridge.module.JBMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsFeedbackModel
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar

class NewsDetailWrapper(private val titleBar: StandardTitleBar,
                        private val groupID: String,
                        private val context: Activity,
                        private val dataCenter: DataCenter) {

    /**
     * Null until the "feedback" key delivers a NewsFeedbackModel; each later delivery replaces it.
     */
    private var feedbackModel: NewsFeedbackModel? = null
    /**
     * Stays false until "auth_info" delivers a FollowAuthInfoResponse, and is overwritten by each
     * later response, so the latest one wins.
     */
    private var isAuthor = false

    private var workerThread: Thread? = null
    private var handler: Handler? = null

    /**
     * Any value that is not a NewsFeedbackModel falls through and leaves the stored model
     * unchanged.
     */
    private val feedbackCallback = object : Observer {
        override fun onChanged(o: Any?) {
            if (PatchProxy.isSupport(arrayOf(o), this, changeQuickRedirect, false, 5842, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(o), this, changeQuickRedirect, false, 5842, arrayOf(Any::class.java), Void.TYPE)
                return
            }
            if (o is NewsFeedbackModel) {
                setFeedbackModel(o)
            }
        }
    }

    private val shareShortNewsCallback = ShareShortNewsCallback()
    private val shareWeiTouTiaoCallback = ShareWeiTouTiaoCallback()
    private val shareSecretaryCallback = ShareSecretaryCallback()
    private val shareModelCallback = ShareModelCallback()

    private val shareChannelCallback = object : Observer {
        override fun onChanged(o: Any?) {
            if (PatchProxy.isSupport(arrayOf(o), this, changeQuickRedirect, false, 5843, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(o), this, changeQuickRedirect, false, 5843, arrayOf(Any::class.java), Void.TYPE)
                return
            }
            if (o is ArrayList<*>) {
                // Generic types are erased at runtime, so only the first element is checked: a
                // list whose first item is a String passes, while an empty list or one starting
                // with a number is dropped. Later elements are not verified by the cast.
                if (o.size > 0 && o[0] is String) {
                    handleShareChannel(o as ArrayList<String>?)
                }
            }
        }
    }

    private val authInfoCallback = object : Observer {
        override fun onChanged(o: Any?) {
            if (PatchProxy.isSupport(arrayOf(o), this, changeQuickRedirect, false, 5841, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(o), this, changeQuickRedirect, false, 5841, arrayOf(Any::class.java), Void.TYPE)
                return
            }
            if (o is FollowAuthInfoResponse) {
                isAuthor = o.is_author
            }
        }
    }

    private val webAuthInfoShowCallback = object : Observer {
        override fun onChanged(o: Any?) {
            if (PatchProxy.isSupport(arrayOf(o), this, changeQuickRedirect, false, 5844, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(o), this, changeQuickRedirect, false, 5844, arrayOf(Any::class.java), Void.TYPE)
                return
            }
            // true calls showWebAuthInfo and false calls hideWebAuthInfo; null or a non-Boolean
            // does nothing.
            if (o is Boolean) {
                if (o) {
                    showWebAuthInfo()
                } else {
                    hideWebAuthInfo()
                }
            }
        }
    }

    private val keyCallShareCallback: Observer = KeyCallShareCallback()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every observer
     * declared above is already built when it is registered here.
     */
    init {
        dataCenter.addObserver("feedback", feedbackCallback)
        dataCenter.addObserver("share_model", shareModelCallback)
        dataCenter.addObserver("share_channel", shareChannelCallback)
        dataCenter.addObserver("share_short_news", shareShortNewsCallback)
        dataCenter.addObserver("share_wei_tou_tiao", shareWeiTouTiaoCallback)
        dataCenter.addObserver("share_secretary", shareSecretaryCallback)
        dataCenter.addObserver("auth_info", authInfoCallback)
        dataCenter.addObserver("is_web_auth_info_show", webAuthInfoShowCallback)
        dataCenter.addObserver("key_call_share", keyCallShareCallback)
    }

    fun showWebAuthInfo() {
    }

    fun hideWebAuthInfo() {
    }

    /**
     * Public, so callers outside the "feedback" observer can also set the model; the last call
     * wins.
     */
    fun setFeedbackModel(feedbackModel: NewsFeedbackModel) {
        if (PatchProxy.isSupport(arrayOf(feedbackModel), this, changeQuickRedirect, false, 5834, arrayOf(NewsFeedbackModel::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(feedbackModel), this, changeQuickRedirect, false, 5834, arrayOf(NewsFeedbackModel::class.java), Void.TYPE)
            return
        }
        this.feedbackModel = feedbackModel
    }

    fun handleShareChannel(list: ArrayList<String>?) {
        if (PatchProxy.isSupport(arrayOf(list), this, changeQuickRedirect, false, 5835, arrayOf(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(list), this, changeQuickRedirect, false, 5835, arrayOf(ArrayList::class.java), Void.TYPE)
            return
        }
        if (list != null && list.isNotEmpty()) {
            return
        }
    }

    /**
     * Expected after construction: the property's own initializer sets it to null, and that runs
     * after the init block.
     */
    fun setShareOperation(newsDetailShareOperation: NewsDetailShareOperation) {
        if (PatchProxy.isSupport(arrayOf(newsDetailShareOperation), this, changeQuickRedirect, false, 5839, arrayOf(NewsDetailShareOperation::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(newsDetailShareOperation), this, changeQuickRedirect, false, 5839, arrayOf(NewsDetailShareOperation::class.java), Void.TYPE)
            return
        }
        shareOperation = newsDetailShareOperation
    }

    /**
     * Declared after init, so its null initializer runs after the init block; an assignment made
     * inside init would be overwritten.
     */
    private var shareOperation: NewsDetailShareOperation? = null

    interface NewsDetailShareOperation

    class ShareModelCallback : Observer {
        override fun onChanged(o: Any?) {
        }
    }

    class ShareShortNewsCallback : Observer {
        override fun onChanged(o: Any?) {
            if (o is JBMap) {
            }
        }
    }

    class ShareWeiTouTiaoCallback : Observer {
        override fun onChanged(o: Any?) {
            if (o is JBMap) {
            }
        }
    }

    class ShareSecretaryCallback : Observer {
        override fun onChanged(o: Any?) {
            if (o is JBMap) {
            }
        }
    }

    class KeyCallShareCallback : Observer {
        override fun onChanged(o: Any?) {
            if (o is Boolean) {
            }
        }
    }

    /**
     * Removal goes by key and observer instance, so each key string here must match its
     * registration in init exactly; the order of removal does not matter.
     */
    fun release() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5840, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5840, arrayOf(), Void.TYPE)
            return
        }
        dataCenter.removeObserver("feedback", feedbackCallback)
        dataCenter.removeObserver("share_model", shareModelCallback)
        dataCenter.removeObserver("share_channel", shareChannelCallback)
        dataCenter.removeObserver("share_short_news", shareShortNewsCallback)
        dataCenter.removeObserver("auth_info", authInfoCallback)
        dataCenter.removeObserver("is_web_auth_info_show", webAuthInfoShowCallback)
        dataCenter.removeObserver("share_wei_tou_tiao", shareWeiTouTiaoCallback)
        dataCenter.removeObserver("share_secretary", shareSecretaryCallback)
        dataCenter.removeObserver("key_call_share", keyCallShareCallback)
        // The safe calls do nothing while the thread or handler is unset.
        // removeCallbacksAndMessages(null) clears every pending callback and message on the
        // handler.
        workerThread?.interrupt()
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
