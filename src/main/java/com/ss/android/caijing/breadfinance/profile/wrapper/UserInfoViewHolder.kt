/*
 * Fills a profile header from a user info response and wires its tap targets. bindUserInfo takes
 * the name and avatar from AccountManager, not from the response. It takes the verification flag,
 * click destinations and relation counts from the response. refreshHeader redraws only the name
 * and avatar, and keeps the listeners and counts from the last bind. Each tap logs an event
 * through DeviceIdUtils before it starts its activity or route.
 */
package com.ss.android.caijing.breadfinance.profile.wrapper

import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFansActivity
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.profile.setting.userinfo.UserInfoActivity
import com.ss.android.caijing.breadfinance.setOnClickListeners
import com.ss.android.caijing.breadfinance.setThrottledClickListeners
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.FontManager
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class UserInfoViewHolder(view: View) : ViewVisibilityController(view) {

    private val groupUserInfo: Group = view.findViewById(R.id.group_user_info) as Group
    private val avatarView: ImageView = view.findViewById(R.id.iv_avatar) as ImageView
    private val userNameView: TextView = view.findViewById(R.id.tv_user_name) as TextView
    private val postsCountView: TextView = view.findViewById(R.id.posts_count) as TextView
    private val followingCountView: TextView = view.findViewById(R.id.following_count) as TextView
    private val followerCountView: TextView = view.findViewById(R.id.follower_count) as TextView
    private val postsGroup: Group = view.findViewById(R.id.group_posts) as Group
    private val followingGroup: Group = view.findViewById(R.id.group_following) as Group
    private val followerGroup: Group = view.findViewById(R.id.group_follower) as Group
    private val vipLevelView: ImageView = view.findViewById(R.id.iv_vip_level) as ImageView
    private val personalPageView: TextView = view.findViewById(R.id.personal_page_entrance) as TextView


    /**
     * Route target that AvatarClickAction reads when it opens a route; it starts as an empty
     * string.
     */
    private var userId = ""

    /**
     * Call this once per response: the click listeners capture this response, so binding again
     * replaces them with lambdas that use the new user_id and user_name.
     */
    fun bindUserInfo(response: UserInfoResponse) {

        userNameView.text = AccountManager.from(context).userName
        ImageLoader2.getInstance().displayDefaultPlaceholder(AccountManager.from(context).avatarUrl, R.drawable.icon_default_avatar, avatarView)

        // The boolean from the response is stored as 1 or 0 so callers can read it through
        // verified.
        verified = if (response.is_verified) 1 else 0

        bindClickListeners(response)
        bindStats(response)
    }


    /**
     * Unlike bindUserInfo, this leaves verified, the listeners and the counts untouched; it only
     * re-reads the account name and avatar URL.
     */
    fun refreshHeader() {
        userNameView.text = AccountManager.from(context).userName
        ImageLoader2.getInstance().displayDefaultPlaceholder(AccountManager.from(context).avatarUrl, R.drawable.icon_default_avatar, avatarView)
    }

    /**
     * Callers can read this but only bindUserInfo writes it; it stays 0 until the first bind.
     */
    var verified = 0
        private set

    private fun bindClickListeners(userInfo: UserInfoResponse) {
        // Only this target uses the throttled helper, with interval 200; the others use plain
        // listeners.
        groupUserInfo.setThrottledClickListeners(interval = 200) {
            DeviceIdUtils.sendEvent("mine_top_name_click")
            context.startActivity(UserInfoActivity.createIntent(context))
        }

        // The posts group and the personal page entrance open the same detail screen for user_id
        // and differ only in the logged event.
        postsGroup.setOnClickListeners {
            DeviceIdUtils.sendEvent("mine_activity_click")
            context.startActivity(PgcUserDetailActivity.createIntent(context, userInfo.user_id))
        }

        personalPageView.setOnClickListener {
            DeviceIdUtils.sendEvent("mine_homepage_click")
            context.startActivity(PgcUserDetailActivity.createIntent(context, userInfo.user_id))
        }

        // 0 opens the following list, 1 the fans list
        followingGroup.setOnClickListeners {
            DeviceIdUtils.sendEvent("mine_follow_click")
            context.startActivity(
                FollowFansActivity.createIntent(context, 0, userInfo.user_id, userInfo.user_name)
            )
        }

        followerGroup.setOnClickListeners {
            DeviceIdUtils.sendEvent("mine_fans_click")
            context.startActivity(
                FollowFansActivity.createIntent(context, 1, userInfo.user_id, userInfo.user_name)
            )
        }
    }

    /**
     * Its only caller is AvatarClickAction, which runs it after opening the route.
     */
    private fun trackMemberClick() {
        DeviceIdUtils.sendEvent("mine_member_click")
    }

    private fun bindStats(response: UserInfoResponse) {
        // The count goes through toString and then toFloat, so formatCompact always gets a Float;
        // a string that does not parse as a float makes toFloat throw.
        postsCountView.text = AmountFormatter.formatCompact(response.timeline_count.toString().toFloat())
        // All three count views get the same typeface from FontManager.
        postsCountView.typeface = FontManager.getTypeface(context)

        followingCountView.text = AmountFormatter.formatCompact(response.relation_count.Following.toString().toFloat())
        followingCountView.typeface = FontManager.getTypeface(context)

        val relationCount = response.relation_count
        // Follower total adds anonymous and named fans, so 3 anonymous plus 10 named fans shows
        // 13.
        val fans = relationCount.AnonymousFans + relationCount.Fans
        followerCountView.text = AmountFormatter.formatCompact(fans.toFloat())
        followerCountView.typeface = FontManager.getTypeface(context)
    }

    // Opens the route for the stored user id and records the member click
    private class AvatarClickAction constructor(private val holder: UserInfoViewHolder) : (ImageView) -> Unit {

        /**
         * Opens the route before logging, and reads holder.userId at click time rather than when
         * the action was built.
         */
        override fun invoke(view: ImageView) {
            RouteLauncher.openRoute(holder.context, holder.userId)
            holder.trackMemberClick()
        }

    }

}
