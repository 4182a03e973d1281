/*
 * Loads a user's detail for a PgcDetailView and hands the result to it. loadUserDetail copies the
 * common request params, adds target_uid, then launches a coroutine that awaits
 * BreadApiRequests.getPgcUserDetailAsync and passes either the response data or the error message
 * to the attached view. The presenter is itself a CoroutineScope that borrows the context of the
 * scope given to it, so its requests run under that scope's dispatcher and Job. Both members first
 * ask PatchProxy whether a replacement is registered on changeQuickRedirect; if one is, the
 * dispatched result is used and the body is skipped.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.ApiError2
import com.ss.android.caijing.breadapi.network.ApiSuccess
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PgcDetailPresenter(context: Context, private val scope: CoroutineScope) : CallTrackingPresenter<PgcDetailView>(context), CoroutineScope {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Because this returns scope's context, launch below inherits that scope's dispatcher and any
     * parent Job it carries, so the view callbacks run on that dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5966, arrayOfNulls<Class<*>>(0), CoroutineContext::class.java)) {
                PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5966, arrayOfNulls<Class<*>>(0), CoroutineContext::class.java) as CoroutineContext
            } else {
                scope.coroutineContext
            }
        }

    /**
     * With the default isOnlyUpdatePgcInfo of false, a successful load calls showUserDetail;
     * passing true routes the same data to updateUserDetail instead.
     */
    fun loadUserDetail(targetUid :String, isOnlyUpdatePgcInfo : Boolean = false) {
        // the patch dispatcher receives the flag boxed as a byte
        if (PatchProxy.isSupport(arrayOf<Any>(targetUid, (if (isOnlyUpdatePgcInfo) 1 else 0).toByte()), this, changeQuickRedirect, false, 5965, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(targetUid, (if (isOnlyUpdatePgcInfo) 1 else 0).toByte()), this, changeQuickRedirect, false, 5965, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }

        val query = CommonRequestParams.getCommonParams(context)
        query["target_uid"] = targetUid
        launch {
            val resState = BreadApiRequests.getPgcUserDetailAsync(query).await()
            // When mvpView is null (no view attached), the result is dropped silently. A result
            // that is neither ApiSuccess nor ApiError2 matches no branch and is ignored.
            when (resState) {
                is ApiSuccess -> resState.response.data.let {
                    if (isOnlyUpdatePgcInfo) {
                        mvpView?.updateUserDetail(it)
                    } else {
                        mvpView?.showUserDetail(it)
                    }
                }
                is ApiError2 -> mvpView?.showError(resState.throwable?.message ?: "")
            }
        }
    }

}
