/*
 * Sends report requests for a comment, a reply or a user id through FinanceApiOperator and passes
 * each result back to the attached ReportView. Each public method first offers its arguments to
 * PatchProxy and returns at once if a patch takes the call. Otherwise it builds the request maps,
 * creates an anonymous callback, issues the request and passes the returned call to the inherited
 * addCall. All three callbacks share one shape: they ignore results once the view is detached,
 * treat a non-null data with a true result as success, and otherwise show a failure or network
 * message.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReportResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.common.util.NetworkUtils

/**
 * Presenter for a ReportView; context, view, isViewAttached and addCall are not declared here and
 * come from CallTrackingPresenter or its ancestors.
 */
class ReportPresenter(context: Context) : CallTrackingPresenter<ReportView>(context) {
    companion object {
        /**
         * Patch hook given to the PatchProxy checks of the three outer methods; each anonymous
         * callback declares its own field of the same name, and its checks use that field instead.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reports one comment with optional reasons. On success, force and commentId are handed back
     * to showStatus.
     */
    fun reportComment(commentId: Long, reasonList: List<String>, force: Boolean) {
        // The Boolean goes into the argument array as a byte, 1 or 0, while the type array still
        // lists boolean; when support is reported, accessDispatch runs instead and the request
        // below is never built.
        if (PatchProxy.isSupport(arrayOf<Any>(commentId, reasonList, (if (force) 1 else 0).toByte()), this, changeQuickRedirect, false, 5371, arrayOf<Class<*>>(java.lang.Long.TYPE, List::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(commentId, reasonList, (if (force) 1 else 0).toByte()), this, changeQuickRedirect, false, 5371, arrayOf<Class<*>>(java.lang.Long.TYPE, List::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Common params are built from the context, and the report fields go into a separate body
        // map that is sent alongside them.
        val params = CommonRequestParams.getCommonParams(context)
        val bodyParams = HashMap<String, String>()
        bodyParams["comment_id"] = commentId.toString()
        // Reasons are joined with a pipe, so ["spam", "abuse"] becomes "spam|abuse"; an empty list
        // leaves the reason key out entirely rather than sending an empty value.
        if (!reasonList.isEmpty()) {
            val reason = reasonList.joinToString(separator = "|", transform = { it })
            bodyParams["reason"] = reason
        }
        // force is always sent, as "1" or "0", so the body has either two or three keys here.
        if (force) {
            bodyParams["force"] = "1"
        } else {
            bodyParams["force"] = "0"
        }
        val callback = object : Callback<SimpleApiResponse<ReportResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null


            override fun onResponse(call: Call<SimpleApiResponse<ReportResponse>>, response: SsResponse<SimpleApiResponse<ReportResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 5374, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 5374, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
                } else {
                    // A result can arrive after the view has gone, so nothing is shown unless the
                    // view is still attached.
                    if (!isViewAttached) {
                        return
                    }
                    // Success needs both a non-null data object and a true result flag; any other
                    // body falls through to the generic report_fail text.
                    if (response.body().data != null && response.body().data.result) {
                        view?.showStatus(force,commentId)
                    } else {
                        view?.showMessage(context.resources.getString(R.string.report_fail))
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<ReportResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 5375, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 5375, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                } else {
                    if (!isViewAttached) {
                        return
                    }
                    // With a connection, the throwable's own message is shown, and a null message
                    // shows nothing at all; without a connection, the fixed no_net_tip text is
                    // shown instead.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        t.message?.apply {
                            view?.showMessage(t.message!!)
                        }
                    } else {
                        view?.showMessage(context.resources.getString(R.string.no_net_tip))
                    }
                }
            }
        }
        // The callback goes to FinanceApiOperator with both maps, and the returned call is passed
        // to addCall.
        val call = FinanceApiOperator.reportComment(params, bodyParams, callback)
        addCall(call)
    }


    /**
     * Follows the same flow as reportComment, but the body also carries reply_id, and success
     * reports both ids to the view.
     */
    fun reportReply(commentId: Long,replyId:Long, reasonList: List<String>, force: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(commentId,replyId, reasonList, (if (force) 1 else 0).toByte()), this, changeQuickRedirect, false, 5372, arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE,List::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(commentId,replyId, reasonList, (if (force) 1 else 0).toByte()), this, changeQuickRedirect, false, 5372, arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE,List::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)
        val bodyParams = HashMap<String, String>()
        bodyParams["comment_id"] = commentId.toString()
        // Both ids are sent as decimal strings; for example, commentId 42 and replyId 7 give "42"
        // and "7".
        bodyParams["reply_id"] = replyId.toString()
        if (!reasonList.isEmpty()) {
            val reason = reasonList.joinToString(separator = "|", transform = { it })
            bodyParams["reason"] = reason
        }
        if (force) {
            bodyParams["force"] = "1"
        } else {
            bodyParams["force"] = "0"
        }
        val callback = object : Callback<SimpleApiResponse<ReportResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null


            override fun onResponse(call: Call<SimpleApiResponse<ReportResponse>>, response: SsResponse<SimpleApiResponse<ReportResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 5379, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 5379, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
                } else {
                    // This check stops a late response from updating a detached view.
                    if (!isViewAttached) {
                        return
                    }
                    // On success, showStatusWithDuration is called instead of showStatus,
                    // receiving force plus both ids.
                    if (response.body().data != null && response.body().data.result) {
                        view?.showStatusWithDuration(force,commentId,replyId)
                    } else {
                        view?.showMessage(context.resources.getString(R.string.report_fail))
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<ReportResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 5380, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 5380, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                } else {
                    if (!isViewAttached) {
                        return
                    }
                    // Failure handling matches reportComment: the throwable's message when online,
                    // and no_net_tip when offline.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        t.message?.apply {
                            view?.showMessage(t.message!!)
                        }
                    } else {
                        view?.showMessage(context.resources.getString(R.string.no_net_tip))
                    }
                }
            }
        }
        // The reply report uses its own operator method, but it registers its call through addCall
        // in the same way.
        val call = FinanceApiOperator.reportReply(params, bodyParams, callback)
        addCall(call)
    }


    /**
     * Reports a user id. The request carries only that id and the version params, with no reasons
     * or force flag.
     */
    fun reportPunish(punishUid: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(punishUid), this, changeQuickRedirect, false, 5373, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(punishUid), this, changeQuickRedirect, false, 5373, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        // An empty id returns before any request is made, so no callback ever runs and the view
        // receives no message or loading change.
        if (punishUid == "") {
            return
        }
        // Version params replace the context-based common params here, and punish_uid is written
        // into that same map rather than into a separate body map.
        val params = CommonRequestParams.getVersionParams()
        params["punish_uid"] = punishUid
        val callback = object : Callback<SimpleApiResponse<ReportResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null


            override fun onResponse(call: Call<SimpleApiResponse<ReportResponse>>, response: SsResponse<SimpleApiResponse<ReportResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 5377, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 5377, arrayOf<Class<*>>(Call::class.java, SsResponse::class.java), Void.TYPE)
                } else {
                    if (!isViewAttached) {
                        return
                    }
                    if (response.body().data != null && response.body().data.result) {
                        // Success here only hides the loading state and shows no status.
                        // this@ReportPresenter names the outer presenter's view explicitly from
                        // inside the anonymous callback.
                        this@ReportPresenter.view?.hideLoading()
                    } else {
                        this@ReportPresenter.view?.showMessage(context.resources.getString(R.string.report_fail))
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<ReportResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 5378, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 5378, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                } else {
                    if (!isViewAttached) {
                        return
                    }
                    // The offline and online failure paths are the same as in the other two
                    // reports.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        t.message?.apply {
                            view?.showMessage(t.message!!)
                        }
                    } else {
                        view?.showMessage(context.resources.getString(R.string.no_net_tip))
                    }
                }
            }
        }
        // The request goes through reportCommentClose with a single map, and the returned call is
        // passed to addCall.
        val call = FinanceApiOperator.reportCommentClose(params, callback)
        addCall(call)
    }


}
