/*
 * Carries out user actions from a news detail screen: digging or undigging an article directly,
 * and reporting it through an owned NewsReportPresenter. The init block registers a listener on
 * that inner presenter before any method can run. That listener turns a report success into
 * hideContent and a report error into showToast on the attached NewsDetailLoadView. diggArticle
 * sends its own request and reflects the reply through setLoading or a toast. onDestroy tears down
 * the inner presenter before the base class, and each presenter passes its requests to its own
 * addCall.
 */
package com.ss.android.caijing.breadfinance.newsdetail.interaction

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailLoadView

class NewsActionPresenter(context: Context) : CallTrackingPresenter<NewsDetailLoadView>(context) {

    /**
     * This presenter builds the inner one with the same context and owns it. Its outcomes come
     * back only through the listener set in init, never directly to this presenter's view.
     */
    private val reportPresenter: NewsReportPresenter = NewsReportPresenter(context)

    init {
        reportPresenter.setListener(object : NewsReportPresenter.ReportActionListener {
            // Runs when the report reply carries non-null data, and hides the content if a view is
            // attached.
            override fun onReportSuccess() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, NewsActionPresenter.patchRedirect, false, 5518, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, NewsActionPresenter.patchRedirect, false, 5518, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                getView()?.let {
                    it.hideContent()
                }
            }

            // msg is either the throwable's message or the no_net_tip string, chosen by the inner
            // presenter.
            override fun onReportError(msg: String) {
                if (PatchProxy.isSupport(arrayOf<Any>(msg), this, NewsActionPresenter.patchRedirect, false, 5519, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(msg), this, NewsActionPresenter.patchRedirect, false, 5519, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                    return
                }
                getView()?.let {
                    it.showToast(msg)
                }
            }
        })
    }

    /**
     * Forwards all six arguments unchanged; the inner presenter decides which of them are actually
     * sent.
     */
    fun reportNews(groupID: String, filterWords: String, reportWords: String, dis: String, sentiment: String, from: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(groupID, filterWords, reportWords, dis, sentiment, from), this, patchRedirect, false, 5515, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupID, filterWords, reportWords, dis, sentiment, from), this, patchRedirect, false, 5515, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        reportPresenter.reportNews(groupID, filterWords, reportWords, dis, sentiment, from)
    }

    /**
     * The flag is inverted on the wire: action true sends action=0 and action false sends
     * action=1.
     */
    fun diggArticle(action: Boolean, groupID: String, articleType: String) {
        // The patch dispatcher receives the boolean argument boxed as a byte
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Byte.valueOf(if (action) 1.toByte() else 0.toByte()), groupID, articleType), this, patchRedirect, false, 5516, arrayOf<Class<*>>(java.lang.Boolean.TYPE, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Byte.valueOf(if (action) 1.toByte() else 0.toByte()), groupID, articleType), this, NewsActionPresenter.patchRedirect, false, 5516, arrayOf<Class<*>>(java.lang.Boolean.TYPE, String::class.java, String::class.java), Void.TYPE)
            return
        }
        // Uses the fingerprinted common params, unlike the status loads in ArticleStatusPresenter,
        // which use getCommonParams.
        val params = CommonRequestParams.getParamsWithFingerprint(getContext())
        if (action) {
            params["action"] = "0"
        } else {
            params["action"] = "1"
        }

        // group_type defaults to 1 and is replaced by articleType only when articleType is
        // non-empty: "" sends 1 and "3" sends 3.
        params["group_type"] = "1"
        if (articleType.isNotEmpty()) {
            params["group_type"] = articleType
        }
        params["group_id"] = groupID
        val call = BreadApiRequests.fetchStringResult(params, object : Callback<SimpleApiResponse<String>> {
            override fun onResponse(call: Call<SimpleApiResponse<String>>, response: v<SimpleApiResponse<String>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, NewsActionPresenter.patchRedirect, false, 5520, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, NewsActionPresenter.patchRedirect, false, 5520, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A reply with no data leaves the view unchanged.
                if (response.e().data == null) {
                    return
                }
                getView()?.let {
                    // Only the exact string success passes true to setLoading; any other non-null
                    // data passes false.
                    it.setLoading(response.e().data == "success")
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<String>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, NewsActionPresenter.patchRedirect, false, 5521, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, NewsActionPresenter.patchRedirect, false, 5521, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // When e.b(getContext()) is true, the throwable's message is toasted, or nothing
                // is shown if that message is null. When it is false, the no_net_tip string is
                // toasted instead.
                if (com.ss.android.common.util.e.b(getContext())) {
                    if (t.message == null) {
                        return
                    }
                    getView()?.let {
                        it.showToast(t.message!!)
                    }
                } else {
                    getView()?.let {
                        var string = getContext().resources.getString(R.string.no_net_tip)
                        it.showToast(string)
                    }
                }
            }
        })
        addCall(call)
    }

    /**
     * reportPresenter is destroyed here and nowhere else in this class, and it is destroyed before
     * super.onDestroy runs for this presenter.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, patchRedirect, false, 5517, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, patchRedirect, false, 5517, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        reportPresenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
