/*
 * Publishes a forum post through BreadApiRequests.publishUgcPost and reports the result to the
 * attached UgcPostView. submitPost builds the request from the common request params, a callback,
 * the forum id as text, the string from richContent.buildGsonStr(), the plain text and the image
 * URL. It then hands the call to addCall. The callback ignores results once the view is detached,
 * passes non-null response data to onPostSuccess and turns any failure into showError. Every
 * method and callback first defers to PatchProxy when it reports a redirect.
 */
package com.ss.android.caijing.breadfinance.pgc.post

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg
import com.ss.android.caijing.breadapi.response.pgc.UGCPostResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.richtext.model.RichContent

class UgcPostPresenter(context: Context) : CallTrackingPresenter<UgcPostView>(context) {

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    fun submitPost(forumId: Long, content: String, img: MTTThumbImg?, richContent: RichContent?) {
        if (PatchProxy.isSupport(arrayOf(forumId, content, img, richContent), this, quickRedirect, false,
                        6028, arrayOf(Long::class.java, String::class.java, MTTThumbImg::class.java, RichContent::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(forumId, content, img, richContent), this, quickRedirect, false,
                    6028, arrayOf(Long::class.java, String::class.java, MTTThumbImg::class.java, RichContent::class.java),
                    Void.TYPE)
            return
        }
        // A null img or richContent becomes an empty string: forumId 42, content "hi" and no image
        // or rich content send "42", "", "hi", "".
        val request = BreadApiRequests.publishUgcPost(
                CommonRequestParams.getCommonParams(getContext()),
                object : Callback<SimpleApiResponse<UGCPostResponse>> {
                    override fun onResponse(call: Call<SimpleApiResponse<UGCPostResponse>>, response: v<SimpleApiResponse<UGCPostResponse>>) {
                        // Inside the anonymous Callback, this is the callback object, while
                        // quickRedirect still resolves to the presenter's companion field.
                        if (PatchProxy.isSupport(arrayOf(call, response), this, quickRedirect, false,
                                        6029, arrayOf(Call::class.java, v::class.java),
                                        Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, response), this, quickRedirect, false,
                                    6029, arrayOf(Call::class.java, v::class.java),
                                    Void.TYPE)
                            return
                        }
                        // The response may arrive after the view detaches; the result is then
                        // dropped.
                        if (!isViewAttached()) return
                        // When data is null the view hears nothing, neither success nor error.
                        response.e().data?.let {
                            getView()?.onPostSuccess(it)
                        }

                    }

                    override fun onFailure(call: Call<SimpleApiResponse<UGCPostResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false,
                                        6030, arrayOf(Call::class.java, Throwable::class.java),
                                        Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, t ), this, quickRedirect, false,
                                    6030, arrayOf(Call::class.java, Throwable::class.java),
                                    Void.TYPE)
                            return
                        }
                        if (!isViewAttached()) return
                        // Every failure maps to code 0 with an empty message; the Throwable is not
                        // passed on.
                        getView()?.showError(0, "")
                    }
                },
                forumId.toString(),
                richContent?.buildGsonStr() ?: "",
                content,
                img?.getUrl() ?: ""
        )
        addCall(request)
    }
}
