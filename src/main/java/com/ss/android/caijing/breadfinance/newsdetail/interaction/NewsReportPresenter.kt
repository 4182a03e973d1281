/*
 * Sends a news report request and reports the outcome to a single ReportActionListener instead of
 * to a view. The callback reads the listener only when the reply arrives and drops the outcome if
 * it is null, so setListener has to be called before then. reportNews puts group_id and every
 * non-empty optional field into a report map that travels separately from the fingerprinted common
 * params. It then sends that map through BreadApiRequests.reportNews and passes the call to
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
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsReportResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

/**
 * Outcomes go to the listener, and this class never calls getView.
 */
class NewsReportPresenter(context: Context) : CallTrackingPresenter<com.bytedance.frameworks.base.mvp.e>(context) {

    /**
     * Receives the outcome of reportNews: onReportSuccess for a reply that has data, and
     * onReportError with a message text for a failure. A reply without data, or a failure with a
     * null message while the check is true, triggers neither method.
     */
    interface ReportActionListener {
        fun onReportSuccess()

        fun onReportError(msg: String)
    }

    /**
     * Null until setListener is called; only one listener is held, and a later setListener
     * replaces it.
     */
    private var listener: NewsReportPresenter.ReportActionListener? = null

    fun setListener(reportActionListener: NewsReportPresenter.ReportActionListener) {
        if (PatchProxy.isSupport(arrayOf(reportActionListener), this, patchRedirect, false, 5522, arrayOf<Class<*>>(ReportActionListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reportActionListener), this, patchRedirect, false, 5522, arrayOf<Class<*>>(ReportActionListener::class.java), Void.TYPE)
            return
        }
        this.listener = reportActionListener
    }

    fun reportNews(groupID: String, filterWords: String, reportWords: String, dis: String, sentiment: String, from: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(groupID, filterWords, reportWords, dis, sentiment, from), this, patchRedirect, false, 5523, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupID, filterWords, reportWords, dis, sentiment, from), this, patchRedirect, false, 5523, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        // The fingerprinted common params and the report fields travel as separate maps.
        val commonParams = CommonRequestParams.getParamsWithFingerprint(getContext())
        // Optional fields are left out when empty, but group_id is always sent, even if empty. For
        // example, groupID "7" with only reportWords "abc" gives {group_id=7, report_words=abc}.
        val reportParams: HashMap<String, String> = HashMap()
        if (filterWords.isNotEmpty()) {
            reportParams["filter_words"] = filterWords
        }
        reportParams["group_id"] = groupID
        if (reportWords.isNotEmpty()) {
            reportParams["report_words"] = reportWords
        }
        if (dis.isNotEmpty()) {
            reportParams["dis"] = dis
        }
        if (sentiment.isNotEmpty()) {
            reportParams["sentiment"] = sentiment
        }
        if (from.isNotEmpty()) {
            reportParams["from"] = from
        }

        val callback = object : Callback<SimpleApiResponse<NewsReportResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<NewsReportResponse>>, response: v<SimpleApiResponse<NewsReportResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, NewsReportPresenter.patchRedirect, false, 5524, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, NewsReportPresenter.patchRedirect, false, 5524, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A reply with no data calls neither listener method, so the caller sees no
                // outcome at all.
                if (response.e().data == null) {
                    return
                }
                // The content of the data is not inspected; any non-null data counts as success.
                listener?.let {
                    it.onReportSuccess()
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<NewsReportResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, NewsReportPresenter.patchRedirect, false, 5525, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, NewsReportPresenter.patchRedirect, false, 5525, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // When e.b(getContext()) is true, the throwable's message goes to onReportError,
                // or nothing happens if that message is null. Otherwise, the no_net_tip string is
                // read from resources and sent, but only when a listener is set.
                if (com.ss.android.common.util.e.b(getContext())) {
                    if (t.message == null) {
                        return
                    }
                    listener?.let {
                        it.onReportError(t.message!!)
                    }
                } else {
                    listener?.let {
                        var string = getContext().resources.getString(R.string.no_net_tip)
                        it.onReportError(string)
                    }
                }
            }
        }
        val call = BreadApiRequests.reportNews(commonParams, reportParams, callback)
        addCall(call)
    }

    companion object {
        /**
         * This hook is shared by every PatchProxy guard in the class, including those in the
         * anonymous callback, which name the class explicitly.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
