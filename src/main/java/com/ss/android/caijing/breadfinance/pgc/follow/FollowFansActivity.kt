/*
 * Hosts a two-tab pager of FollowFragment and FansFragment under a sliding tab strip. It is opened
 * with the Intent from createIntent, which carries the starting tab, a uid and a name. onInitViews
 * finds the back button, tab layout and pager, and it must run before onInitListeners, which
 * builds the pager and registers the tab listener. Each tab switch sends an analytics event
 * labelled from TITLES, together with the uid and name extras.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.FragmentTabAdapter
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.pgc.fans.FansFragment
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class FollowFansActivity: LifecycleActivity() {
    companion object Launcher {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun createIntent(context: Context, tabIndex: Int, uid: String, name: String): Intent {
            if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(context, tabIndex, uid, name), this, changeQuickRedirect, false, 5883, arrayOf(Context::class.java, Int::class.java, String::class.java, String::class.java), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, tabIndex, uid, name), this, changeQuickRedirect, false, 5883, arrayOf(Context::class.java, Int::class.java, String::class.java, String::class.java), Intent::class.java) as Intent
            }

            val intent = Intent(context, FollowFansActivity::class.java)
            intent.putExtra("param_tab", tabIndex)
            intent.putExtra("param_uid", uid)
            intent.putExtra("param_name", name)

            return intent
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_follow_fans
    }

    /**
     * Uses mTabLayout and mViewPager, which are assigned in onInitViews; if this
     * ran first, the lateinit access would throw.
     */
    override fun onInitListeners() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5877, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5877, arrayOf(), Void.TYPE)
            return
        }

        mTabLayout.setSnapOnTabClick(true)

        // The pager is filled before the tab listener is set, so the first move to the param_tab
        // page happens while no listener is registered.
        setupViewPager()

        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 5885, arrayOf(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 5885, arrayOf(Int::class.java), Void.TYPE)
                    return
                }
                // Every selection that reaches this listener sends one type-switch event for its
                // position.
                trackTypeSwitch(position)
            }

            override fun onTabReselect(position: Int) {
            }

            // Returns true for every position and does no other work.
            override fun onTabPreSelect(position: Int): Boolean {
                return true
            }

        })
    }

    /**
     * position indexes TITLES, so it must be 0 or 1. For example, position 1 sends the string of
     * R.string.follow_fans_fans as type_name.
     */
    private fun trackTypeSwitch(position: Int) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 5878, arrayOf(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 5878, arrayOf(Int::class.java), Void.TYPE)
            return
        }

        DeviceIdUtils.sendEvent("person_follow_list_type_switch",
                "type_name" to getString(TITLES[position]),
                "from_account_id" to getStringParam("param_uid"),
                "from_account_name" to getStringParam("param_name"))
    }

    override fun onInitViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5876, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5876, arrayOf(), Void.TYPE)
            return
        }

        (findViewById(R.id.iv_back) as ImageView).setOnClickListener {

            if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 5884, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 5884, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }

            // The back icon only closes the activity.
            finish()
        }

        // These must be assigned before onInitListeners and setupViewPager read them.
        mTabLayout = findViewById(R.id.tab_layout) as SlidingTabLayout
        mViewPager = findViewById(R.id.viewpager) as SlidableViewPager
    }

    /**
     * The order matches the fragments added in setupViewPager: index 0 is the follow tab and index
     * 1 is the fans tab. Both the tab titles and trackTypeSwitch rely on this mapping.
     */
    private val TITLES = arrayOf(R.string.follow_fans_follow, R.string.follow_fans_fans)

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: SlidableViewPager

    /**
     * Both are assigned only in setupViewPager; reading either before it runs throws.
     */
    private lateinit var pagerManager: FragmentTabManager
    private lateinit var mPagerAdapter: FragmentTabAdapter

    private fun setupViewPager() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5879, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5879, arrayOf(), Void.TYPE)
            return
        }

        pagerManager = FragmentTabManager()

        val followFragment = FollowFragment()
        val fansFragment = FansFragment()

        // The order in which fragments are added sets their tab positions, and it must stay
        // aligned with TITLES.
        pagerManager.addFragmentWithTitle(followFragment, getString(TITLES[0]))
        pagerManager.addFragmentWithTitle(fansFragment, getString(TITLES[1]))

        mPagerAdapter = FragmentTabAdapter(supportFragmentManager, pagerManager)
        mViewPager.adapter = mPagerAdapter
        mTabLayout.setViewPager(mViewPager)

        // A missing param_tab falls back to 0, the follow tab, and false asks for no smooth
        // scroll. For example, createIntent(context, 1, uid, name) opens on the fans tab.
        val tabIndex = getIntParam("param_tab", 0)
        mViewPager.setCurrentItem(tabIndex, false)
    }
}
