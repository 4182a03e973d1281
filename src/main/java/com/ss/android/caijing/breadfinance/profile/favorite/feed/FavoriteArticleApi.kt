/*
 * Sends add, delete and batch-delete favorite requests through FinanceApiOperator and turns each
 * reply into a call on a small listener. Every request builds the common parameters from the
 * presenter's context plus a query map, passes the returned call to addCall from
 * CallTrackingPresenter, and wraps the caller's listener in a private callback. Each callback
 * reports a response with null data as onError with a new Throwable, passes failures on as onError
 * with the original throwable, and otherwise calls onSuccess. Listeners may be null, in which case
 * the outcome is dropped.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.feed

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.newsdetail.AddFavoriteArticleResponse
import com.ss.android.caijing.breadapi.response.newsdetail.DeleteFavoriteArticleResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.base.MessageView
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class FavoriteArticleApi(
        context: Context
) : CallTrackingPresenter<MessageView>(context) {

    /**
     * groupId and articleType become collect_id and content_type, the same keys deleteFavorite
     * fills from a FavoriteArticleId, so an id built from these two values matches the added
     * favorite.
     */
    fun addFavorite(groupId: String, articleType: String, itemId: String, listener: AddFavoriteListener?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(groupId, articleType, itemId, listener), this, patchRedirect, false, 6071, arrayOf(String::class.java, String::class.java, String::class.java, AddFavoriteListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(groupId, articleType, itemId, listener), this, patchRedirect, false, 6071, arrayOf(String::class.java, String::class.java, String::class.java, AddFavoriteListener::class.java), Void.TYPE)
        } else {
            val params = CommonRequestParams.getCommonParams(getContext())
            val query = HashMap<String, String>()
            query["collect_id"] = groupId
            query["content_type"] = articleType
            val call = FinanceApiOperator.addFavoriteArticle(params, query, AddFavoriteCallback(listener))
            addCall(call)
        }
    }

    /**
     * Removes one favorite; the listener learns only success or failure, not the response data.
     */
    fun deleteFavorite(favoriteArticle: FavoriteArticleId, listener: DeleteFavoriteListener?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(favoriteArticle, listener), this, patchRedirect, false, 6073, arrayOf(FavoriteArticleId::class.java, DeleteFavoriteListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(favoriteArticle, listener), this, patchRedirect, false, 6073, arrayOf(FavoriteArticleId::class.java, DeleteFavoriteListener::class.java), Void.TYPE)
        } else {
            val params = CommonRequestParams.getCommonParams(getContext())
            val query = HashMap<String, String>()
            query["collect_id"] = favoriteArticle.groupId
            query["content_type"] = favoriteArticle.contentType
            val call = FinanceApiOperator.deleteFavoriteArticle(params, query, DeleteFavoriteCallback(listener))
            addCall(call)
        }
    }

    /**
     * Sends every id in one ids parameter as groupId,contentType pairs joined by |, e.g. [(12,
     * article), (34, video)] gives "12,article|34,video". An empty list sends an empty string.
     */
    fun batchDeleteFavorite(articleList: ArrayList<FavoriteArticleId>, listener: DeleteFavoriteListener?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(articleList, listener), this, patchRedirect, false, 6074, arrayOf(ArrayList::class.java, DeleteFavoriteListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(articleList, listener), this, patchRedirect, false, 6074, arrayOf(ArrayList::class.java, DeleteFavoriteListener::class.java), Void.TYPE)
        } else {
            val params = CommonRequestParams.getCommonParams(getContext())
            val query = HashMap<String, String>()
            var result = ""
            // index != size-1 holds for every element but the last, which leaves the trailing |
            // off; a one-item list gives just "12,article".
            articleList.forEachIndexed { index, favoriteArticle ->
                result += favoriteArticle.groupId + "," + favoriteArticle.contentType + (if (index != articleList.size-1) "|" else "")
            }
            query["ids"] = result
            val call = FinanceApiOperator.batchDeleteFavoriteArticle(params, query, BatchDeleteCallback(listener))
            addCall(call)
        }
    }

    /**
     * Unlike the delete callbacks, passes the data object itself to onSuccess.
     */
    private class AddFavoriteCallback(private val listener: AddFavoriteListener?) :
            Callback<SimpleApiResponse<AddFavoriteArticleResponse>> {

        override fun onResponse(call: Call<SimpleApiResponse<AddFavoriteArticleResponse>>,
                       response: v<SimpleApiResponse<AddFavoriteArticleResponse>>) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 6077, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, patchRedirect, false, 6077, arrayOf(Call::class.java, v::class.java), Void.TYPE)
            } else {
                // A response with null data is reported through onError.
                if (response.e().data != null) {
                    listener?.onSuccess(response.e().data)
                } else {
                    // This Throwable has no message or cause; only onFailure passes on a real
                    // exception.
                    listener?.onError(Throwable())
                }
            }
        }

        override fun onFailure(call: Call<SimpleApiResponse<AddFavoriteArticleResponse>>, throwable: Throwable) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6078, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6078, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
            } else {
                // A failure reported in place of a response goes to the listener unchanged.
                listener?.onError(throwable)
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Used for single deletes; data only decides success and is not forwarded.
     */
    private class DeleteFavoriteCallback(private val listener: DeleteFavoriteListener?) :
            Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> {

        override fun onResponse(call: Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>,
                       response: v<SimpleApiResponse<DeleteFavoriteArticleResponse>>) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 6083, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, patchRedirect, false, 6083, arrayOf(Call::class.java, v::class.java), Void.TYPE)
            } else {
                // Null data is reported through onError.
                if (response.e().data != null) {
                    listener?.onSuccess()
                } else {
                    listener?.onError(Throwable())
                }
            }
        }

        override fun onFailure(call: Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>, throwable: Throwable) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6084, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6084, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
            } else {
                listener?.onError(throwable)
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Same outcome rules as DeleteFavoriteCallback, but its own class with its own PatchProxy
     * method numbers.
     */
    private class BatchDeleteCallback(private val listener: DeleteFavoriteListener?) :
            Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> {

        override fun onResponse(call: Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>,
                       response: v<SimpleApiResponse<DeleteFavoriteArticleResponse>>) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, patchRedirect, false, 6081, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, patchRedirect, false, 6081, arrayOf(Call::class.java, v::class.java), Void.TYPE)
            } else {
                // The safe call makes a null from e() count as null data, so it goes to onError
                // instead of throwing.
                if (response.e()?.data != null) {
                    listener?.onSuccess()
                } else {
                    listener?.onError(Throwable())
                }
            }
        }

        override fun onFailure(call: Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>, throwable: Throwable) {
            if (PatchProxy.isSupport(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6082, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(call, throwable), this, patchRedirect, false, 6082, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
            } else {
                listener?.onError(throwable)
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Receives the outcome of addFavorite; each callback path calls exactly one of these two
     * methods.
     */
    interface AddFavoriteListener {
        fun onSuccess(response: AddFavoriteArticleResponse)

        fun onError(throwable: Throwable)
    }

    /**
     * Shared by deleteFavorite and batchDeleteFavorite; onSuccess takes no arguments because
     * neither callback forwards the response data.
     */
    interface DeleteFavoriteListener {
        fun onSuccess()

        fun onError(throwable: Throwable)
    }

    /**
     * Read by this class's own PatchProxy checks; each nested callback has a separate field in its
     * own companion.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
