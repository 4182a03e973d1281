/*
 * Shows a two-tab screen of topic lists and logs analytics events through DeviceIdUtils. Each tab
 * is a TopicListFragment configured with a different TopicType code. onInitViews binds the back
 * button and the tab and pager widgets. onInitListeners then builds the pages through setupPagers
 * and attaches a tab-selection listener. createIntent stores the starting tab as the param_tab
 * extra, which setupPagers reads to pick the first page. A tab switch emits
 * topic_list_type_switch, and every onStop emits topic_list_page_visit with the visible tab's
 * title and the inherited duration value.
 */
package com.ss.android.caijing.breadfinance.topic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.FragmentTabAdapter
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.topic.TopicType
import com.ss.android.caijing.breadfinance.topic.fragment.TopicListFragment
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class MoreTopicActivity : LifecycleActivity() {

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Index 0 labels the ALGORITHM_RECOMMENDED page and index 1 the TOP_AND_LATEST page. This
         * order must match the order in which setupPagers adds the fragments and the positions
         * handled in getTabTitle.
         */
        private val TAB_TITLES = arrayOf(
                R.string.topic_selected,
                R.string.topic_latest
        )

        /**
         * tab is stored unchecked under param_tab, the same key that setupPagers reads. Only 0 and
         * 1 correspond to pages.
         */
        @JvmStatic
        fun createIntent(context: Context, tab: Int): Intent {

            if (PatchProxy.isSupport(arrayOf(context, tab), this, changeQuickRedirect, false, 7507, arrayOf(Context::class.java, Int::class.javaPrimitiveType), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, tab), this, changeQuickRedirect, false, 7507, arrayOf(Context::class.java, Int::class.javaPrimitiveType), Intent::class.java) as Intent;
            }
            val intent = Intent(context, MoreTopicActivity::class.java)
            intent.putExtra("param_tab", tab)
            return intent
        }
    }

    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: SlidableViewPager

    /**
     * Both are assigned only in setupPagers. pagerAdapter wraps the fragment and title list held
     * by pagerManager.
     */
    private lateinit var pagerManager: FragmentTabManager
    private lateinit var pagerAdapter: FragmentTabAdapter

    /**
     * Nothing is loaded up front; the requested tab is read later, in setupPagers.
     */
    override fun onInitData() {}

    override fun getContentLayoutId() = R.layout.activity_more_topic

    /**
     * tabLayout and viewPager are lateinit and assigned here. onInitListeners,
     * setupPagers and trackPageVisit read them, so reaching those first throws
     * UninitializedPropertyAccessException.
     */
    override fun onInitViews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7496, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7496, arrayOf(), Void.TYPE);
            return
        }
        (findViewById(R.id.iv_back) as ImageView).setOnClickListener(object : View.OnClickListener {
            // Finishing the activity still leads to onStop, so leaving through the back icon also
            // logs a page visit.
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 7508, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7508, arrayOf(View::class.java), Void.TYPE);
                    return
                }
                finish()
            }
        })
        tabLayout = findViewById(R.id.tab_layout) as SlidingTabLayout
        viewPager = findViewById(R.id.viewpager) as SlidableViewPager
    }

    override fun onInitListeners() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7497, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7497, arrayOf(), Void.TYPE);
            return
        }
        tabLayout.setSnapOnTabClick(true)
        // Pages are built before the select listener is attached. The initial setCurrentItem in
        // setupPagers therefore runs before this listener exists and cannot reach trackTabSwitch.
        setupPagers()

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabPreSelect(position: Int): Boolean {
                return true
            }

            // onTabReselect below does nothing, so only this callback produces a switch event.
            override fun onTabSelect(position: Int) {
                if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 7509, arrayOf(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 7509, arrayOf(Int::class.java), Void.TYPE);
                    return
                }
                trackTabSwitch(position)
            }

            override fun onTabReselect(position: Int) {
                // ignore
            }
        })
    }

    /**
     * Adds the two pages in a fixed order, gives them to the pager through the adapter, links the
     * tab strip to the pager, and then jumps to the requested tab without animation.
     */
    private fun setupPagers() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7498, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7498, arrayOf(), Void.TYPE);
            return
        }
        // pagerManager is set here; reading it before setupPagers has run throws, as with the
        // other lateinit fields.
        val pager = FragmentTabManager()
        pagerManager = pager

        // Each fragment receives its TopicType code under param_topic_type: 7 for this first page
        // and 5 for the second.
        pager.addFragmentWithTitle(TopicListFragment().apply {
            arguments = Bundle().apply {
                putInt("param_topic_type", TopicType.ALGORITHM_RECOMMENDED.type)
            }
        }, getString(TAB_TITLES[0]))

        pager.addFragmentWithTitle(TopicListFragment().apply {
            arguments = Bundle().apply {
                putInt("param_topic_type", TopicType.TOP_AND_LATEST.type)
            }
        }, getString(TAB_TITLES[1]))

        pagerAdapter = FragmentTabAdapter(supportFragmentManager, pager)
        viewPager.adapter = pagerAdapter
        tabLayout.setViewPager(viewPager)
        // Starts on the tab from the intent, falling back to 0, with smooth scrolling off. For
        // example, createIntent(context, 1) opens the TOP_AND_LATEST page.
        viewPager.setCurrentItem(getIntParam("param_tab", 0), false)
    }

    private fun trackTabSwitch(position: Int) {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 7499, arrayOf(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 7499, arrayOf(Int::class.java), Void.TYPE);
            return
        }
        // The event value is the tab's display title from string resources, not its TopicType
        // code, so it follows the device language.
        DeviceIdUtils.sendEvent("topic_list_type_switch", "type" to getTabTitle(position))
    }

    /**
     * Runs from onStop, so one visit event is sent every time the screen stops, including each
     * time it goes to the background.
     */
    private fun trackPageVisit() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7500, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7500, arrayOf(), Void.TYPE);
            return
        }
        // The title is taken from viewPager.currentItem, meaning the tab visible at stop time.
        // stay_time is the inherited duration property in its string form.
        DeviceIdUtils.sendEvent("topic_list_page_visit",
                "type" to getTabTitle(viewPager.currentItem),
                "stay_time" to duration.toString()
        )
    }

    private fun getTabTitle(position: Int): String {

        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 7501, arrayOf(Int::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 7501, arrayOf(Int::class.java), String::class.java) as String;
        }
        // Position 0 yields the topic_selected string and 1 yields topic_latest. Any other
        // position gives an empty title instead of an index error.
        return when (position) {
            0 -> getString(TAB_TITLES[0])
            1 -> getString(TAB_TITLES[1])
            else -> ""
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 7502, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7502, arrayOf(), Void.TYPE);
            return
        }
        // super.onStop completes before the visit event is built and sent.
        super.onStop()
        trackPageVisit()
    }
}
