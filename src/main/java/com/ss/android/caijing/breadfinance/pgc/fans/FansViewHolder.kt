/*
 * Binds one account entry of a follow or fans list to a row, showing the avatar, the name, a
 * description line and a follow button whose state comes from the entry's relation. bind stores
 * the entry in boundItem and fills the views. It then creates a FollowPresenter and one
 * FollowCallback for that bind, and installs throttled click listeners on the button and on the
 * whole row. A button click follows, unfollows or, when logged out, opens the login dialog. The
 * callback writes the returned relation into the entry and redraws the button only while that
 * entry is still bound, and both click paths send analytics events.
 */
package com.ss.android.caijing.breadfinance.pgc.fans

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.caijing.breadfinance.utils.ImageLoaderHelper

/**
 * listType goes to FollowButtonWrapper and to follow/unfollow, and it picks the type_name label in
 * both tracking events; uid and name are sent as from_account_id and from_account_name, not as the
 * bound entry's uid.
 */
class FansViewHolder(view: View, val listType: Int,
                     private val uid: String,
                     private val name: String) : ItemViewHolder(view) {
    /**
     * When changeQuickRedirect is non-null and PatchProxy.isSupport accepts a call, each method
     * here hands the call to PatchProxy.accessDispatch and skips its own body; it stays null
     * unless it is assigned elsewhere.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
    private val nameView: TextView = view.findViewById(R.id.tv_name)
    private val descriptionView: TextView = view.findViewById(R.id.tv_description)
    private val tvFollow: TextView = view.findViewById(R.id.tv_follow)
    /**
     * Wraps tvFollow; bind and the callback redraw the button through it, with
     * updateFollowState(relation) or refresh().
     */
    private val followPresenter = FollowButtonWrapper(tvFollow, listType)
    /**
     * Holds the entry most recently passed to bind; because a holder is reused across rows,
     * callbacks compare against it by identity before touching the button.
     */
    private var boundItem: PgcUserDetailResponse? = null

    fun bind(fansItem: PgcUserDetailResponse) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(fansItem), this, changeQuickRedirect, false, 5868, arrayOf(PgcUserDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(fansItem), this, changeQuickRedirect, false, 5868, arrayOf(PgcUserDetailResponse::class.java), Void.TYPE)
            return
        }

        // Set before the listeners are built, so a later bind on this holder replaces it and
        // callbacks from earlier binds stop updating the views.
        boundItem = fansItem
        ImageLoaderHelper.getInstance().loadCircleImage(fansItem.avatar_url, avatarView)
        nameView.text = fansItem.name
        // Example: auth_info "" with description "abc" shows abc; any non-empty auth_info is shown
        // instead of description.
        descriptionView.text = if (fansItem.auth_info.isEmpty()) fansItem.description else fansItem.auth_info
        // Both branches set visibility explicitly because a reused holder may still carry the
        // previous entry's visibility.
        if (fansItem.is_self) {
            tvFollow.visibility = View.GONE
        } else {
            tvFollow.visibility = View.VISIBLE
        }
        followPresenter.updateFollowState(fansItem.relation)

        val context = tvFollow.context
        // A new FollowPresenter and listener are made on every bind, and the click listeners below
        // replace the previous ones, so each click acts on the entry from the latest bind.
        val followOperationPresenter = FollowPresenter(context)

        val listener = object : FollowPresenter.FollowCallback {
            override fun onSuccess(response: FollowResponse) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 5873, arrayOf(FollowResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 5873, arrayOf(FollowResponse::class.java), Void.TYPE)
                    return
                }

                // The entry's relation is updated even if the holder has moved on, so the next
                // bind of that entry shows the new state.
                fansItem.relation = response.relation
                // Identity check: if the holder was rebound to another entry while the request
                // ran, the button now belongs to that entry and is left alone.
                if (boundItem === fansItem) {
                    followPresenter.updateFollowState(response.relation)
                }

                followOperationPresenter.clearCallback()
            }

            override fun onFailed() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5874, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5874, arrayOf(), Void.TYPE)
                    return
                }

                // On failure the entry's relation is unchanged; refresh() redraws the button, and
                // the callback is cleared as in onSuccess.
                followPresenter.refresh()
                followOperationPresenter.clearCallback()
            }

            override fun onException(t: Throwable) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 5875, arrayOf(Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 5875, arrayOf(Throwable::class.java), Void.TYPE)
                    return
                }

                followPresenter.refresh()
                followOperationPresenter.clearCallback()
            }
        }


        tvFollow.setThrottledClickListener {
            if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 5871, arrayOf(TextView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 5871, arrayOf(TextView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }

            if (AccountManager.from(it.context).isLoggedIn()) {
                // Relation 0 or 2 sends a follow request, and any other value sends unfollow. The
                // relation is read at click time, so an earlier success changes which branch the
                // next click takes.
                if (fansItem.relation == 2 || fansItem.relation == 0) {
                    trackFollowClick(fansItem, true, true)
                    followOperationPresenter.follow(fansItem.uid, listType, listener)
                } else {
                    followOperationPresenter.unfollow(fansItem.uid, listType, listener)
                    trackFollowClick(fansItem, false, true)
                }
            } else {
                // When logged out, no request is made; calling onException directly reuses the
                // failure path to refresh the button and clear the callback, and the event is sent
                // with status 1 and login_status 0.
                LoginDialog.showLoginForFollow(itemView.context, EnterFrom.PGC)
                listener.onException(Throwable())
                trackFollowClick(fansItem, true, false)
            }
        }

        itemView.setThrottledClickListener {
            if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 5872, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 5872, arrayOf(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }

            // This local uid shadows the constructor's uid, so the detail page opens for the
            // entry's own uid; a null uid makes the click do nothing and sends no event.
            val uid = fansItem.uid
            if (uid != null) {
                trackPersonClick(fansItem)
                itemView.context.startActivity(PgcUserDetailActivity.createIntent(itemView.context, uid))
            }
        }
    }

    private fun trackPersonClick(response: PgcUserDetailResponse) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 5869, arrayOf(PgcUserDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 5869, arrayOf(PgcUserDetailResponse::class.java), Void.TYPE)
            return
        }

        // list type 9004 is the fans list
        val typeName = if (listType == 9004) "粉丝" else "关注"
        // type_name is one of two fixed labels picked by that check. response.uid and
        // response.name go through toString(), so a null value is sent as the text "null".
        DeviceIdUtils.sendEvent("person_follow_list_person_click",
                "type_name" to typeName,
                "account_id" to response.uid.toString(),
                "account_name" to response.name.toString(),
                "from_account_id" to uid,
                "from_account_name" to name
        )
    }

    /**
     * status is true for a follow attempt, including the logged-out case, and false for unfollow;
     * loginStatus tells whether the user was logged in. Each is sent as "1" or "0".
     */
    private fun trackFollowClick(response: PgcUserDetailResponse, status: Boolean, loginStatus: Boolean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(response, status, loginStatus), this, changeQuickRedirect, false, 5870, arrayOf(PgcUserDetailResponse::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response, status, loginStatus), this, changeQuickRedirect, false, 5870, arrayOf(PgcUserDetailResponse::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }

        // Uses the same 9004 check as trackPersonClick, so both events label a given list the same
        // way.
        val typeName = if (listType == 9004) "粉丝" else "关注"
        DeviceIdUtils.sendEvent("person_follow_list_follow_click",
                "type_name" to typeName,
                "account_id" to response.uid.toString(),
                "account_name" to response.name.toString(),
                "status" to if (status) "1" else "0",
                "login_status" to if (loginStatus) "1" else "0",
                "from_account_id" to uid,
                "from_account_name" to name
        )
    }

}
