/*
 * Toggles whether a live room is in the user's favorites. A tap first requires login. After that,
 * liveInfo.is_collect decides whether addFavorite or deleteFavorite is called on the given
 * FavoriteArticleApi, using the room id and the live article type. Only the success callbacks
 * change liveInfo, rewrite the count text, set the button state, show a toast and post a
 * FavoriteStatusEvent on the default EventBus. The error callbacks only revert the button and show
 * a failure toast, so the model and the count stay as they were.
 */
package com.ss.android.caijing.breadfinance.live

import android.content.Context
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.newsdetail.AddFavoriteArticleResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.follow.CollectButtonWrapper
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteStatusEvent
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleApi
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state apart from changeRedirect, which PatchProxy checks at the top of the method and
 * of each callback.
 */
object LiveFavoriteHelper {
    @JvmField
    var changeRedirect: ChangeQuickRedirect? = null

    /**
     * This body only chooses the request. Every visible change happens later, inside the listener
     * callbacks, which capture context, liveInfo, the button wrapper and the text view.
     */
    fun toggleCollect(context: Context, liveInfo: LiveInfo?, articleOperator: FavoriteArticleApi, collectTouchScaleViewAnimWrapper: CollectButtonWrapper, tvCollectNum: TextView) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, liveInfo, articleOperator, collectTouchScaleViewAnimWrapper, tvCollectNum), this, changeRedirect, false, 3888, arrayOf(Context::class.java, LiveInfo::class.java, FavoriteArticleApi::class.java, CollectButtonWrapper::class.java, TextView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, liveInfo, articleOperator, collectTouchScaleViewAnimWrapper, tvCollectNum), this, changeRedirect, false, 3888, arrayOf(Context::class.java, LiveInfo::class.java, FavoriteArticleApi::class.java, CollectButtonWrapper::class.java, TextView::class.java), Void.TYPE)
            return
        }
        // A logged-out user is sent to login with the live-detail entry source and nothing is
        // toggled. After logging in, the user has to tap again.
        if (!AccountManager.from(context).isLoggedIn) {
            LoginDialog.startLogin(context, EnterFrom.LIVE_DETAIL)
            return
        }
        // When liveInfo is null, a logged-in tap does nothing.
        if (liveInfo != null) {
            if (!liveInfo.is_collect) {
                // The room id and the live article type code are both passed as strings, and the
                // third argument is an empty string.
                articleOperator.addFavorite(liveInfo.room_id.toString(), Article.ArticleType.ARTICLE_TYPE_LIVE.type.toString(), "", object : FavoriteArticleApi.AddFavoriteListener {
                    public override fun onSuccess(response: AddFavoriteArticleResponse) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(response), this, changeRedirect, false, 3889, arrayOf(AddFavoriteArticleResponse::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(response), this, changeRedirect, false, 3889, arrayOf(AddFavoriteArticleResponse::class.java), Void.TYPE)
                            return
                        }
                        // is_collect changes only on success, so the next tap takes the delete
                        // branch.
                        liveInfo.is_collect = true
                        // The pre-increment updates collect_count before it is formatted. For
                        // example, 41 becomes 42, the text shows formatCompact(42f) followed by
                        // the suffix, and the event below also carries 42.
                        tvCollectNum.setText(AmountFormatter.formatCompact((++liveInfo.collect_count).toFloat()) + "人收藏")
                        collectTouchScaleViewAnimWrapper.updateFavoriteState(true)
                        CenterToast.showToast(context, context.getString(R.string.favorite_module_favorite_added))
                        // The event carries the room id, the new favorite state and the
                        // already-updated count.
                        EventBus.getDefault().post(FavoriteStatusEvent(liveInfo.room_id, true, liveInfo.collect_count))
                    }

                    public override fun onError(throwable: Throwable) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(throwable), this, changeRedirect, false, 3890, arrayOf(Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(throwable), this, changeRedirect, false, 3890, arrayOf(Throwable::class.java), Void.TYPE)
                            return
                        }
                        // On failure, liveInfo and the displayed count are untouched. Only the
                        // button returns to its previous state through revertState.
                        collectTouchScaleViewAnimWrapper.revertState()
                        CenterToast.showToast(context, context.getString(R.string.favorite_module_favorite_add_failed))
                    }
                })
            } else {
                // Deletion identifies the favorite by the same room-id-and-type pair that the add
                // path sends.
                articleOperator.deleteFavorite(FavoriteArticleId(liveInfo.room_id.toString(), Article.ArticleType.ARTICLE_TYPE_LIVE.type.toString()), object : FavoriteArticleApi.DeleteFavoriteListener {
                    public override fun onSuccess() {
                        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeRedirect, false, 3891, arrayOf<Class<*>>(), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeRedirect, false, 3891, arrayOf<Class<*>>(), Void.TYPE)
                            return
                        }
                        liveInfo.is_collect = false
                        // The pre-decrement mirrors the add path. For example, 42 becomes 41
                        // before it is displayed and posted.
                        tvCollectNum.setText(AmountFormatter.formatCompact((--liveInfo.collect_count).toFloat()) + "人收藏")
                        collectTouchScaleViewAnimWrapper.updateFavoriteState(false)
                        CenterToast.showToast(context, context.getString(R.string.favorite_module_favorite_canceled))
                        EventBus.getDefault().post(FavoriteStatusEvent(liveInfo.room_id, false, liveInfo.collect_count))
                    }

                    public override fun onError(throwable: Throwable) {
                        if (PatchProxy.isSupport(arrayOf<Any?>(throwable), this, changeRedirect, false, 3892, arrayOf(Throwable::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(throwable), this, changeRedirect, false, 3892, arrayOf(Throwable::class.java), Void.TYPE)
                            return
                        }
                        // A failed removal restores the button and shows the generic
                        // operation-failed message, not a favorite-specific one.
                        collectTouchScaleViewAnimWrapper.revertState()
                        CenterToast.showToast(context, context.getString(R.string.operation_failed))
                    }
                })
            }
        }
    }
}
