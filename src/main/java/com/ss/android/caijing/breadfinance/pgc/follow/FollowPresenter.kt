/*
 * Sends follow and unfollow requests through FinanceApiOperator and reports the outcome both to a
 * FollowCallback and as a FollowStateEvent on EventBus, which FollowFragment uses to restyle its
 * rows. The companion object holds state shared by all instances. When a follow is attempted while
 * logged out, the target uid and source are stored and a login dialog opens; a later
 * retryPendingFollow call sends that stored request. Follow results go to the shared callback
 * returned by getCallback, while unfollow results go to the callback passed to that call. Each
 * request is handed to addCall from CallTrackingPresenter.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.base.MessageView
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus

class FollowPresenter(private val pageContext: Context) : CallTrackingPresenter<MessageView>(pageContext) {

    /**
     * These values are shared across every FollowPresenter instance, so a pending follow or
     * callback set by one page is visible to another.
     */
    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        // follow request kept until the user has logged in
        private var pendingUid = ""
        /**
         * Meaningful only while pendingUid is non-empty. retryPendingFollow clears pendingUid but
         * leaves this value unchanged.
         */
        private var pendingSource = 9005
        /**
         * Replaced by each follow call that passes a non-null callback, and cleared by
         * clearCallback. Follow response handlers read it only when the request finishes, so the
         * result goes to the latest registered callback, which is not necessarily the one that
         * started the request.
         */
        private var callback: FollowCallback? = null

        fun getCallback(): FollowCallback? {
            if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5904, arrayOf(), FollowCallback::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5904, arrayOf(), FollowCallback::class.java) as FollowCallback?
            }
            return callback
        }

        /**
         * relation 0、2：关注，1：已关注，3：互相关注
         */
        fun bindFollowButton(context: Context, relation: Int, tvFollow: TextView) {
            if (PatchProxy.isSupport(arrayOf(context, relation, tvFollow), this, patchRedirect, false, 5906, arrayOf(Context::class.java, Int::class.java, TextView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, relation, tvFollow), this, patchRedirect, false, 5906, arrayOf(Context::class.java, Int::class.java, TextView::class.java), Void.TYPE)
                return
            }
            // Relations 3 and 1 show a gray button with muted text. Relations 2 and 0 show the
            // same orange follow button with white text. Any other value leaves the TextView
            // exactly as it was.
            when (relation) {
                3 -> {
                    tvFollow.text = context.getString(R.string.follow_mutually_followed)
                    tvFollow.setBackgroundResource(R.drawable.bg_roundrect_gray_f4f5f6_radius_2)
                    tvFollow.setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
                }
                1 -> {
                    tvFollow.text = context.getString(R.string.follow_has_follow)
                    tvFollow.setBackgroundResource(R.drawable.bg_roundrect_gray_f4f5f6_radius_2)
                    tvFollow.setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
                }
                2 -> {
                    tvFollow.text = context.getString(R.string.follow_fans_follow)
                    tvFollow.setBackgroundResource(R.drawable.bg_roundrect_orange_radius_2)
                    tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                0 -> {
                    tvFollow.text = context.getString(R.string.follow_fans_follow)
                    tvFollow.setBackgroundResource(R.drawable.bg_roundrect_orange_radius_2)
                    tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }
    }

    /**
     * Does not cancel a request already in flight. When that request finishes, its follow handlers
     * find no callback and only show a toast or post the event.
     */
    fun clearCallback() {
        callback = null
    }

    fun retryPendingFollow() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5897, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5897, arrayOf(), Void.TYPE)
            return
        }
        // Sends the stored request with no new callback, so the result goes to whatever shared
        // callback is set. pendingUid is cleared after follow returns: if the user is still logged
        // out, follow stores the target again and this line then empties it.
        if (!pendingUid.isNullOrEmpty()) {
            follow(pendingUid, pendingSource, null)
            pendingUid = ""
        }
    }

    fun follow(uid: String?, source: Int, followCallback: FollowCallback?) {
        if (PatchProxy.isSupport(arrayOf(uid, source, followCallback), this, patchRedirect, false, 5898, arrayOf(String::class.java, Int::class.java, FollowCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(uid, source, followCallback), this, patchRedirect, false, 5898, arrayOf(String::class.java, Int::class.java, FollowCallback::class.java), Void.TYPE)
            return
        }
        // A null uid is ignored, and no callback is called.
        if (uid == null) {
            return
        }

        // A null callback keeps the previous shared one, which will then receive this request's
        // result.
        if (followCallback != null) {
            callback = followCallback
        }

        // Logged-out path: remember the target for retryPendingFollow, open the login dialog and
        // call onFailed on this call's callback right away. Only one target is kept, so a second
        // attempt before login replaces the first.
        if (!AccountManager.from(context).isLoggedIn()) {
            pendingUid = uid
            pendingSource = source
            LoginDialog.showLoginForFollow(pageContext, EnterFrom.PGC)
            followCallback?.onFailed()
            return
        }

        // target_uid carries the user to follow, and source is sent as its decimal string, so 9005
        // becomes "9005".
        val call = FinanceApiOperator.followUser(CommonRequestParams.getCommonParams(context),
                mapOf(Pair("target_uid", uid), Pair("source", source.toString())),
                object : Callback<SimpleApiResponse<FollowResponse>> {
                    override fun onResponse(call: Call<SimpleApiResponse<FollowResponse>>, response: v<SimpleApiResponse<FollowResponse>>) {
                        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5907, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5907, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                            return
                        }
                        // Both handlers return early when context is null, so no toast, callback
                        // or event follows.
                        context ?: return
                        val data = response.e()?.data
                        // Success requires a non-null data and data.success to be true. The posted
                        // event carries the relation returned by the server, so every subscribed
                        // list can restyle that user.
                        if (data != null && data.success) {
                            getCallback()?.onSuccess(data)
                            EventBus.getDefault().post(FollowStateEvent(data.relation, uid, source))
                        } else {
                            CenterToast.showToast(context, context.getString(R.string.operation_failed))
                            getCallback()?.onFailed()
                        }
                    }

                    override fun onFailure(call: Call<SimpleApiResponse<FollowResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5908, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5908, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                            return
                        }
                        context ?: return
                        // Shows the throwable's message when it has one, and otherwise the generic
                        // operation_failed text.
                        if (!t.message.isNullOrEmpty()) {
                            CenterToast.showToast(context, t.message)
                        } else {
                            CenterToast.showToast(context, context.getString(R.string.operation_failed))
                        }
                        // Errors carried by the throwable go to onException rather than onFailed,
                        // so callers can tell them apart from rejected responses.
                        getCallback()?.onException(t)
                    }
                }
        )
        addCall(call)
    }

    fun unfollow(uid: String?, source: Int, followCallback: FollowCallback?) {
        if (PatchProxy.isSupport(arrayOf(uid, source, followCallback), this, patchRedirect, false, 5899, arrayOf(String::class.java, Int::class.java, FollowCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(uid, source, followCallback), this, patchRedirect, false, 5899, arrayOf(String::class.java, Int::class.java, FollowCallback::class.java), Void.TYPE)
            return
        }
        // Unlike follow, this method has no login check, keeps no pending request and does not
        // touch the shared callback.
        if (uid == null) {
            return
        }

        val call = FinanceApiOperator.unFollowUser(CommonRequestParams.getCommonParams(context),
                mapOf(Pair("target_uid", uid), Pair("source", source.toString())),
                object : Callback<SimpleApiResponse<FollowResponse>> {
                    override fun onResponse(call: Call<SimpleApiResponse<FollowResponse>>, response: v<SimpleApiResponse<FollowResponse>>) {
                        if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 5909, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 5909, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                            return
                        }
                        context ?: return
                        val data = response.e()?.data
                        if (data != null && data.success) {
                            // The handlers use the followCallback captured from this call, not
                            // getCallback, so clearCallback and later follow calls do not change
                            // who receives this result.
                            followCallback?.onSuccess(data)
                            EventBus.getDefault().post(FollowStateEvent(data.relation, uid, source))
                        } else {
                            CenterToast.showToast(context, context.getString(R.string.operation_failed))
                            followCallback?.onFailed()
                        }
                    }

                    override fun onFailure(call: Call<SimpleApiResponse<FollowResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, patchRedirect, false, 5910, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, t), this, patchRedirect, false, 5910, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                            return
                        }
                        context ?: return
                        if (!t.message.isNullOrEmpty()) {
                            CenterToast.showToast(context, t.message)
                        } else {
                            CenterToast.showToast(context, context.getString(R.string.operation_failed))
                        }
                        followCallback?.onException(t)
                    }
                }
        )
        addCall(call)
    }

    /**
     * onSuccess receives the server's FollowResponse. onFailed covers a response without
     * successful data and the logged-out follow attempt. onException covers a request that ended
     * with a throwable.
     */
    interface FollowCallback {
        fun onSuccess(response: FollowResponse)
        fun onException(t: Throwable)
        fun onFailed()
    }

}
