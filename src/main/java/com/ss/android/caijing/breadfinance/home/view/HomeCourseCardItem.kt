/*
 * Shows one HomeCourseCard as a home-feed row. The caller gets COURSE_CARD from getViewType and a
 * CourseCardViewHolder over a freshly inflated view from createViewHolder, then calls
 * bindViewHolder, which forwards the card. Each of the three methods can be replaced at runtime:
 * when PatchProxy reports a patch on patchRedirect, the patched result is returned and the body is
 * skipped.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.CourseCardViewHolder

/**
 * Home feed item holding one HomeCourseCard. Its holder comes from include_homepage_course_card
 * and binds through CourseCardViewHolder.
 */
class HomeCourseCardItem(content: HomeCourseCard) : BaseItem<HomeCourseCard>(content) {

    override fun getViewType(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 3668, arrayOf<Class<*>>(), Integer.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 3668, arrayOf<Class<*>>(), Integer.TYPE) as Int)
        }
        // The returned type ties this item to CourseCardViewHolder; the cast in bindViewHolder
        // would throw if any other holder arrived.
        return Article.ViewType.COURSE_CARD.type
    }

    override fun createViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {

        if (PatchProxy.isSupport(arrayOf<Any>(parent, position), this, patchRedirect, false, 3669,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, position), this, patchRedirect, false, 3669,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        }
        // The inflated root is not attached to parent; parent is passed only so the layout's sizes
        // resolve against it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.include_homepage_course_card, parent, false)

        val holder = CourseCardViewHolder(itemView)
        return holder
    }

    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3670, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3670, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        // With no card nothing is bound and the holder's views stay as they were; otherwise
        // bindCard receives only the card, so position does not change what is shown.
        if (mData == null) {
            return
        }
        (holder as CourseCardViewHolder).bindCard(mData)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
