/*
 * Drives the collapsing profile header of a pgc user page. Its AppBarLayout's scroll offset sets
 * the toolbar background alpha and the back icon, fades in a compact toolbar copy of the avatar,
 * name and follow button, and is passed on to registered listeners. setData stores the user
 * response and binds avatar, name, counts and profile lines into both the expanded header and the
 * toolbar. Follow clicks go through a lazily created FollowPresenter, whose callback updates both
 * follow-button wrappers and the stored relation. setupClickListeners must be called separately,
 * because init only finds views and creates the button wrappers.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

import android.graphics.Color
import android.support.constraint.Group
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.referencedViews
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.pgc.follow.FollowFansActivity
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.setThrottledClickListeners
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.FontManager
import com.ss.android.caijing.stock.imageloader.ImageLoader2

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

/**
 * pgc 页面滑动头部的控制类
 */
class PgcDetailHeaderHolder(view: View) : ViewVisibilityController(view), AppBarLayout.OnOffsetChangedListener {

    /**
     * Taken from the constructor's view, which must be an AppBarLayout or the cast in init throws
     * ClassCastException.
     */
    private val appBarLayout: AppBarLayout
    /**
     * 顶部收起后需要在工具栏显示的view，alpha渐变出现
     */
    private var fadeViews: List<View> = emptyList()
    /**
     * 需要通知顶部收起状态的监听器
     */
    private val appBarStatusListeners = ArrayList<OnDimensionChangedListener>()
    /**
     * Null until setData runs; while it is null, click handlers fall back to empty strings and
     * tracking does nothing.
     */
    private var pgcData: PgcUserDetailResponse? = null

    private val toolbarInclude: View
    private val toolbarBack: ImageView
    private val toolbarInfoGroup: Group
    private val profileName: TextView
    private val profileImage: ImageView
    private val followingCount: TextView
    private val followerCount: TextView
    private val followButton: TextView
    private val followerGroup: Group
    private val followingGroup: Group
    private val profileIdentity: TextView
    private val profileLocation: TextView
    private val profileDescription: TextView
    private val identityGroup: Group
    private val locationGroup: Group
    private val descriptionGroup: Group
    private val toolbarProfileImage: ImageView
    private val toolbarProfileName: TextView
    private val toolbarFollowButton: TextView
    /**
     * Resolves the same id as toolbarInfoGroup; this is the reference that the offset handler
     * toggles and whose referenced ids bindRelationCounts rewrites.
     */
    private val toolbarInfoGroupRef: Group

    /**
     * Created on the first follow toggle and reused after that.
     */
    private var followPresenter: FollowPresenter? = null
    private var followButtonController: FollowButtonWrapper? = null
    private var toolbarFollowButtonController: FollowButtonWrapper? = null

    init {
        appBarLayout = view as AppBarLayout
        appBarLayout.addOnOffsetChangedListener(this)

        toolbarInclude = appBarLayout.findViewById(R.id.include_toolbar) as View
        toolbarBack = toolbarInclude.findViewById(R.id.toolbar_back) as ImageView
        toolbarInfoGroup = appBarLayout.findViewById(R.id.group_toolbar_personal_info) as Group
        profileName = appBarLayout.findViewById(R.id.profile_name) as TextView
        profileImage = appBarLayout.findViewById(R.id.profile_image) as ImageView
        followingCount = appBarLayout.findViewById(R.id.following_count) as TextView
        followerCount = appBarLayout.findViewById(R.id.follower_count) as TextView
        followButton = appBarLayout.findViewById(R.id.follow_button) as TextView
        followerGroup = appBarLayout.findViewById(R.id.group_follower) as Group
        followingGroup = appBarLayout.findViewById(R.id.group_following) as Group
        profileIdentity = appBarLayout.findViewById(R.id.profile_identity) as TextView
        profileLocation = appBarLayout.findViewById(R.id.profile_location) as TextView
        profileDescription = appBarLayout.findViewById(R.id.profile_description) as TextView
        identityGroup = appBarLayout.findViewById(R.id.group_identity) as Group
        locationGroup = appBarLayout.findViewById(R.id.group_location) as Group
        descriptionGroup = appBarLayout.findViewById(R.id.group_description) as Group
        toolbarProfileImage = appBarLayout.findViewById(R.id.toolbar_profile_image) as ImageView
        toolbarProfileName = appBarLayout.findViewById(R.id.toolbar_profile_name) as TextView
        toolbarFollowButton = appBarLayout.findViewById(R.id.toolbar_follow_button) as TextView
        toolbarInfoGroupRef = appBarLayout.findViewById(R.id.group_toolbar_personal_info) as Group
        // A snapshot of the group's views taken at construction, so it must be recomputed whenever
        // the group's referenced ids change.
        fadeViews = toolbarInfoGroupRef.referencedViews
        // These numbers match the source values that toggleFollow gets from the matching button:
        // 9002 for the header button and 9001 for the toolbar button.
        followButtonController = FollowButtonWrapper(followButton, 9002)
        toolbarFollowButtonController = FollowButtonWrapper(toolbarFollowButton, 9001)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val absOffset = Math.abs(offset)
        val maxOffset = appBarLayout.totalScrollRange

        // notify listeners
        for (status in appBarStatusListeners) {
            // Listeners get the raw offset, which AppBarLayout reports as zero when fully expanded
            // and negative while collapsing, together with the total scroll range.
            status.onSizeChanged(offset, maxOffset)
        }
        // Alpha grows linearly as the header collapses; for example, offset -200 with range 400
        // gives 200*255/400 = 127. The guard avoids dividing by zero when nothing can scroll.
        if (maxOffset > 0) toolbarInclude.backgroundColor = Color.argb(absOffset * 255 / maxOffset, 255, 255, 255)

        // change icon
        if (absOffset.toFloat() / maxOffset > 0.5) {
            // Past half collapse icon_back is used, otherwise the white variant. With a zero
            // range, a zero offset divides to NaN, which fails the comparison and keeps the white
            // icon.
            toolbarBack.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back))
        } else {
            toolbarBack.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back_white))
        }

        val infoGroup = toolbarInfoGroupRef
        // The threshold is halved with integer division and rounds down; range 401 gives 200, so
        // offset 200 already shows the group.
        if (absOffset < maxOffset / 2) {
            infoGroup.visibility = View.GONE
        } else if (infoGroup.visibility != View.VISIBLE) {
            // The fade-in runs only on the change from hidden to visible, not on every scroll
            // event past the midpoint.
            for (view in fadeViews) {
                AnimatorUtils.fadeIn(view, duration = 100L)
            }
            infoGroup.visibility = View.VISIBLE
        }
    }


    /**
     * Nothing here removes listeners, so a listener added twice is notified twice.
     */
    fun addAppBarStatusListener(appBarStatusListener: OnDimensionChangedListener) {
        appBarStatusListeners.add(appBarStatusListener)
    }

    /**
     * Must be called after construction, since init attaches no click handlers.
     */
    fun setupClickListeners() {
        followButton.setThrottledClickListener {
            toggleFollow(9002)
        }
        toolbarFollowButton.setThrottledClickListener {
            toggleFollow(9001)
        }

        // follow
        followingGroup.setThrottledClickListeners {
            // Tab index 0 opens the following list; uid and name fall back to empty strings if
            // data has not arrived yet.
            trackFollowListClick("关注数")
            getContext().startActivity(FollowFansActivity.createIntent(
                    getContext(),
                    tabIndex = 0,
                    uid = pgcData?.uid ?: "",
                    name = pgcData?.name ?: ""
            ))
        }

        // fans
        followerGroup.setThrottledClickListeners {
            trackFollowListClick("粉丝数")
            // Tab index 1 opens the fans list.
            getContext().startActivity(FollowFansActivity.createIntent(
                    getContext(),
                    tabIndex = 1,
                    uid = pgcData?.uid ?: "",
                    name = pgcData?.name ?: ""
            ))
        }
    }

    fun setData(pgcData: PgcUserDetailResponse) {
        // Stored before binding because bindProfileInfo reads this field, not its argument, to set
        // the follow-button state.
        this.pgcData = pgcData
        bindHeader(pgcData)
        bindRelationCounts(pgcData)
        bindProfileInfo(pgcData)

        // show ui
        appBarLayout.visibility = View.VISIBLE
    }

    fun release() {

    }

    private fun bindHeader(pgcData: PgcUserDetailResponse) {
        // profile image
        val imageUrl = pgcData.avatar_url ?: ""
        // Both avatars load the same URL with the same placeholder: the header copy gets a 1dp
        // white border and the toolbar copy a 0.5dp light gray one.
        ImageLoader2.getInstance().displayRounded(imageUrl, R.drawable.icon_empty_round_head, profileImage,
                getContext().dip(1f).toFloat(), getContext().resources.getColor(R.color.white))
        ImageLoader2.getInstance().displayRounded(imageUrl, R.drawable.icon_empty_round_head, toolbarProfileImage,
                getContext().dip(0.5f).toFloat(), getContext().resources.getColor(R.color.bg_light_gray_e8e8e8))
        // A new listener is set on each bind, so the preview always opens the latest URL.
        profileImage.setOnClickListener(AvatarClickListener(imageUrl, this))

        // profile name
        val profileName = pgcData.screen_name ?: ""
        this.profileName.text = profileName
        this.toolbarProfileName.text = profileName
    }

    private fun bindRelationCounts(pgcData: PgcUserDetailResponse) {
        // Only this branch changes the follow buttons' visibility; for other users they keep
        // whatever visibility they already have.
        if (pgcData.is_self) {
            // hide follow button if it's own
            followButton.visibility = View.GONE

            // modify list of view need to show up
            toolbarInfoGroupRef.referencedIds = intArrayOf(R.id.toolbar_profile_image, R.id.toolbar_profile_name)
            // Recomputed because the list captured in init would still fade in the toolbar follow
            // button that is hidden below.
            fadeViews = toolbarInfoGroupRef.referencedViews

            toolbarFollowButton.visibility = View.GONE
        }

        //关注数
        followingCount.text = pgcData.relation_count.Following.toString()
        followingCount.typeface = FontManager.getTypeface(getContext())
        //粉丝数
        val counts = pgcData.relation_count

        // Anonymous and regular fans are summed before compact formatting, so 3 + 12 is formatted
        // from 15.0. The following count above is shown raw.
        followerCount.text = AmountFormatter.formatCompact((counts.AnonymousFans + counts.Fans).toFloat())

        followerCount.typeface = FontManager.getTypeface(getContext())
    }


    private fun bindProfileInfo(pgcData: PgcUserDetailResponse) {
        // Each line's group is shown only for non-blank text; a blank value leaves that group's
        // visibility untouched rather than hiding it.
        pgcData.auth_info.takeIf { it.isNotBlank() }?.let {
            profileIdentity.text = it
            identityGroup.visibility = View.VISIBLE
        }
        pgcData.area.takeIf { it.isNotBlank() }?.let {
            profileLocation.text = it
            locationGroup.visibility = View.VISIBLE
        }
        pgcData.description.takeIf { it.isNotBlank() }?.let {
            profileDescription.text = it
            descriptionGroup.visibility = View.VISIBLE
        }
        // update follow buttons' status in header
        this.pgcData?.let {
            // Both wrappers get the same relation so the header and toolbar buttons stay in sync.
            followButtonController?.updateFollowState(it.relation)
            toolbarFollowButtonController?.updateFollowState(it.relation)
        }
    }


    /**
     * source tells which button was clicked and is passed on to the presenter.
     */
    private fun toggleFollow(source: Int) {
        if (followPresenter == null) {
            followPresenter = FollowPresenter(getContext())
        }
        // A fresh callback is built on each click, and every outcome clears it from the presenter.
        val callback = object : FollowPresenter.FollowCallback {
            override fun onFailed() {
                // On failure both wrappers refresh instead of taking a new relation, and the
                // stored relation stays unchanged.
                followButtonController?.refresh()
                toolbarFollowButtonController?.refresh()
                followPresenter?.clearCallback()
            }

            override fun onSuccess(response: FollowResponse) {
                // change UI
                followButtonController?.updateFollowState(response.relation)
                toolbarFollowButtonController?.updateFollowState(response.relation)
                // Storing the new relation makes the next click take the opposite branch below.
                pgcData?.relation = response.relation
                followPresenter?.clearCallback()
            }

            override fun onException(t: Throwable) {
                followButtonController?.refresh()
                toolbarFollowButtonController?.refresh()
                followPresenter?.clearCallback()
            }
        }
        pgcData?.let {
            // Relations 0 and 2 follow, tracked with status 1; relations 1 and 3 unfollow, tracked
            // with status 0. Any other value, or null data, sends no request and no event.
            when (it.relation) {
                0,
                2 -> {
                    followPresenter?.follow(it.uid, source, callback)
                    trackFollowClick(it, "1")
                }

                1,
                3 -> {
                    followPresenter?.unfollow(it.uid, source, callback)
                    trackFollowClick(it, "0")
                }
            }
        }
    }

    private fun trackFollowClick(pgcData: PgcUserDetailResponse, status: String) {
        // login_status is 1 when the account is logged in, otherwise 0.
        DeviceIdUtils.sendEvent("person_detail_follow_click",
                "account_id" to (pgcData.uid ?: ""),
                "account_name" to (pgcData.name ?: ""),
                "login_status" to (if (AccountManager.from(getContext()).isLoggedIn) "1" else "0"),
                "status" to status
        )
    }

    private fun trackFollowListClick(type: String) {
        // No event is sent before setData has stored data; unlike trackFollowClick, this reports
        // screen_name as the account name.
        pgcData?.let {
            DeviceIdUtils.sendEvent("person_detail_follow_list_click",
                    "account_id" to (it.uid ?: ""),
                    "account_name" to (it.screen_name ?: ""),
                    "type" to type
            )
        }
    }


    /**
     * Keeps the holder so its context is read only at click time; the preview opens a one-item
     * list at index 0.
     */
    private class AvatarClickListener(private val avatarUrl: String, private val holder: PgcDetailHeaderHolder)
        : View.OnClickListener {
        override fun onClick(v: View?) {
            ThumbPreviewActivity.launch(holder.getContext(), listOf(avatarUrl), 0)
        }
    }

}
