/*
 * Binds a home section card: a title, a ViewPager whose pages come from the card's groups, a
 * sliding tab strip attached to that pager, and a "more" link. bindSection is the only public
 * method, and it swaps out the page-change listener from any earlier call before registering one
 * for the new data. Tab selections and taps on the more link are reported as analytics events
 * through DeviceIdUtils.sendEvent.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard
import com.ss.android.caijing.breadapi.response.topic.Section
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.adapter.TopicSectionPagerAdapter
import com.ss.android.caijing.breadfinance.realm.create
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.topic.activity.MoreTopicActivity
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class SectionCardViewHolder(view: View) : ItemViewHolder(view) {

    private val titleText = view.findViewById(R.id.title) as TextView
    private val tabLayout = view.findViewById(R.id.tab_layout) as SlidingTabLayout
    private val viewPager = view.findViewById(R.id.view_pager) as ViewPager
    private val moreText = view.findViewById(R.id.tv_more) as TextView
    /**
     * Holds the listener registered by the last bindSection call so the next call can unregister
     * it. Without that, every rebind would add another listener, and each tab switch would be
     * tracked once per bind.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null


    fun bindSection(sectionData: HomeSectionCard) {
        if (PatchProxy.isSupport(arrayOf(sectionData),
                                 this,
                                 changeQuickRedirect,
                                 false,
                                 3778,
                                 arrayOf(HomeSectionCard::class.java),
                                 Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(sectionData),
                                      this,
                                      changeQuickRedirect,
                                      false,
                                      3778,
                                      arrayOf(HomeSectionCard::class.java),
                                      Void.TYPE)
            return
        }
        titleText.text = sectionData.title

        viewPager.run {
            // A new adapter is set on every bind. offscreenPageLimit 3 keeps up to three pages on
            // each side of the current page alive.
            adapter = TopicSectionPagerAdapter(sectionData.groups)
            offscreenPageLimit = 3
        }

        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // The name lookup never throws. A position past the end of groups, or a section whose
            // title is null, sends an empty name; for example, position 4 with three groups sends
            // "".
            override fun onPageSelected(position: Int) {

                if (PatchProxy.isSupport(arrayOf(position),
                                         this,
                                         changeQuickRedirect,
                                         false,
                                         3781,
                                         arrayOf(Integer.TYPE),
                                         Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(position),
                                              this,
                                              changeQuickRedirect,
                                              false,
                                              3781,
                                              arrayOf(Integer.TYPE),
                                              Void.TYPE)
                    return
                }
                // a missing entry falls back to a default Section instance
                val name = sectionData.groups.takeIf { it.size > position }?.let {
                    (it[position] ?: create(Section::class)) as Section?
                }?.section_title ?: ""

                trackTabSwitch(name)
            }

        }.also { viewPager.addOnPageChangeListener(it) }

        // Attached only after the pager has this card's adapter, and set back to tab 0 on every
        // bind.
        tabLayout.run {
            setViewPager(viewPager)
            setCurrentTab(0, false)
            notifyDataSetChanged()
        }

        // Opens MoreTopicActivity with argument 0 whichever tab is showing, then records the
        // click.
        moreText.setThrottledClickListener {
            context.startActivity(MoreTopicActivity.createIntent(context, 0))
            trackMoreClick()
        }

    }

    /**
     * Sends the switch event with the selected tab's title as its "name" parameter.
     */
    private fun trackTabSwitch(name: String) {
        if (PatchProxy.isSupport(arrayOf(name),
                                 this,
                                 changeQuickRedirect,
                                 false,
                                 3779,
                                 arrayOf(String::class.java),
                                 Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(name),
                                      this,
                                      changeQuickRedirect,
                                      false,
                                      3779,
                                      arrayOf(String::class.java),
                                      Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("main_hotspot_card_switch", "name" to name)
    }

    /**
     * Sends the more-link event with no parameters.
     */
    private fun trackMoreClick() {
        if (PatchProxy.isSupport(arrayOfNulls(0),
                                 this,
                                 changeQuickRedirect,
                                 false,
                                 3780,
                                 emptyArray(),
                                 Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0),
                                      this,
                                      changeQuickRedirect,
                                      false,
                                      3780,
                                      emptyArray(),
                                      Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("main_hotspot_card_more_click")
    }

    /**
     * Static field passed to every PatchProxy check in this class; nothing in this class assigns
     * it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
