/*
 * Pages through a fixed list of hot-topic sections, one card per Section. instantiateItem inflates
 * a fresh item_topic_hot view, binds it through a new TopicCardViewHolder and adds it to the
 * container; that view is itself the key object ViewPager keeps, which isViewFromObject compares
 * against and destroyItem removes. Page count and titles come straight from cardList.
 */
package com.ss.android.caijing.breadfinance.home.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.topic.Section
import com.ss.android.caijing.breadfinance.R

/**
 * cardList is read by index and size on each call; ViewPager expects getCount to stay the same
 * unless notifyDataSetChanged is called.
 */
class TopicSectionPagerAdapter(private val cardList: List<Section>) : PagerAdapter() {
    companion object {
        // Hotfix hook checked by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (PatchProxy.isSupport(arrayOf(container, position), this, changeQuickRedirect,
                        false, 3513, arrayOf(ViewGroup::class.java, Int::class.java), Object::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(container, position), this, changeQuickRedirect,
                    false, 3513, arrayOf(ViewGroup::class.java, Int::class.java), Object::class.java) as Any
        }

        val view = LayoutInflater.from(container.context).inflate(R.layout.item_topic_hot, container, false)
        // A new holder and view are built on every call and nothing is cached, so a page that is
        // destroyed and later shown again is inflated and bound again.
        val viewHolder = TopicCardViewHolder(view)
        viewHolder.bind(cardList[position])
        container.addView(viewHolder.view)
        // Returning the view itself as the page key is what lets isViewFromObject use plain
        // equality and lets destroyItem cast the key back to View.
        return viewHolder.view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        if (PatchProxy.isSupport(arrayOf(view, any), this, changeQuickRedirect,
                        false, 3514, arrayOf(View::class.java, Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(view, any), this, changeQuickRedirect,
                    false, 3514, arrayOf(View::class.java, Any::class.java), Boolean::class.java) as Boolean
        }

        return view == any
    }

    override fun getCount(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3515, arrayOf(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3515, arrayOf(), Int::class.java) as Int
        }

        return cardList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (PatchProxy.isSupport(arrayOf(container, position,`object`), this, changeQuickRedirect,
                        false, 3516, arrayOf(ViewGroup::class.java, Int::class.java, Object::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container, position,`object`), this, changeQuickRedirect,
                    false, 3516, arrayOf(ViewGroup::class.java, Int::class.java, Object::class.java), Void.TYPE)
            return
        }

        // The key is always the view returned by instantiateItem, so the cast holds for every page
        // this adapter created.
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 3517, arrayOf(Int::class.java), CharSequence::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 3517, arrayOf(Int::class.java), CharSequence::class.java) as CharSequence?
        }
        
        // ViewPager asks only for positions from 0 up to getCount minus 1, so the index is valid
        // while cardList is unchanged.
        return cardList[position].section_title
    }
}
