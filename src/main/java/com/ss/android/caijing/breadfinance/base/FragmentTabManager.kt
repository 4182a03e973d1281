/*
 * Holds two parallel lists, fragments and their titles, that the pager adapter reads by position.
 * addFragmentWithTitle appends to both, while addFragment appends only a fragment, so positions
 * stay paired only if every fragment is added the same way. hasTitles tells the adapter whether
 * any title exists. getFragment and getTitle index the lists directly. removeFragment checks the
 * position against the fragment count before dropping it from both lists. The add methods return
 * the manager so calls can be chained.
 */
package com.ss.android.caijing.breadfinance.base

import android.support.v4.app.Fragment
import com.meituan.robust.PatchProxy

/**
 * 维护 Fragment 列表以及对应的 Title
 */
class FragmentTabManager {

    /**
     * Index i is read as the title of fragments[i]. Example: addFragment(A) followed by
     * addFragmentWithTitle(B, "b") leaves "b" at index 0, so it is shown for A and position 1 has
     * no title.
     */
    private val titles = ArrayList<CharSequence>()
    private val fragments = ArrayList<Fragment>()

    /**
     * 获取对应 position 的 Fragment 对象
     */
    fun getFragment(position: Int) = if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1984, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1984, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java) as Fragment
    } else {
        // No bounds check here: a position outside 0 until getCount() throws
        // IndexOutOfBoundsException from ArrayList.
        fragments[position]
    }

    /**
     * 获取列表数量
     */
    fun getCount(): Int = if (PatchProxy.isSupport(arrayOf<Any>(), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1985, arrayOf<Class<*>>(), Integer.TYPE)) {
        java.lang.Integer.valueOf(PatchProxy.accessDispatch(arrayOf<Any>(), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1985, arrayOf<Class<*>>(), Integer.TYPE) as Int)
    } else {
        fragments.size
    }

    /**
     * True as soon as one title exists, even when there are fewer titles than fragments; getTitle
     * can then throw for later positions.
     */
    fun hasTitles(): Boolean = if (PatchProxy.isSupport(arrayOf<Any>(), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1986, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) PatchProxy.accessDispatch(arrayOf<Any>(), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1986, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean else if (titles.size != 0) true else false

    /**
     * 获取对应位置 Fragment 的标题
     */
    fun getTitle(position: Int) = if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1987, arrayOf<Class<*>>(Integer.TYPE)!!, CharSequence::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1987, arrayOf<Class<*>>(Integer.TYPE)!!, CharSequence::class.java) as CharSequence
    } else {
        // Throws IndexOutOfBoundsException for a position that has no title; the adapter asks
        // hasTitles before calling this.
        titles[position]
    }

    /**
     * 添加 Fragment 以及对应的标题
     */
    fun addFragmentWithTitle(fragment: Fragment, title: CharSequence): FragmentTabManager = if (PatchProxy.isSupport(arrayOf<Any>(fragment, title), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1988, arrayOf<Class<*>>(Fragment::class.java, CharSequence::class.java)!!, FragmentTabManager::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(fragment, title), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1988, arrayOf<Class<*>>(Fragment::class.java, CharSequence::class.java)!!, FragmentTabManager::class.java) as FragmentTabManager
    } else {
        // Both lists are appended, so the new title and fragment share an index only if the lists
        // had equal length beforehand.
        titles.add(title)
        addFragment(fragment)
        this
    }

    /**
     * 添加一个 Fragment
     */
    fun addFragment(fragment: Fragment) = if (PatchProxy.isSupport(arrayOf<Any>(fragment), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1989, arrayOf<Class<*>>(Fragment::class.java)!!, FragmentTabManager::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(fragment), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1989, arrayOf<Class<*>>(Fragment::class.java)!!, FragmentTabManager::class.java) as FragmentTabManager
    } else {
        fragments.add(fragment)
        this
    }

    /**
     * 移除对应位置的标题
     */
    private fun removeTitle(position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1993, arrayOf<Class<*>>(Integer.TYPE)!!, Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1993, arrayOf<Class<*>>(Integer.TYPE)!!, Void.TYPE)
            return
        }
        // Out-of-range positions are ignored, so removing a fragment that never had a title leaves
        // the titles untouched.
        if (position < titles.size) {
            titles.removeAt(position)
        }
    }

    /**
     * 移除特定位置的 fragment 但不会 detach
     * @return 返回被删除的 fragment，位置越界时返回 null
     */
    fun removeFragment(position: Int) = if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1997, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabManager, FragmentTabManager.changeQuickRedirect, false, 1997, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java) as Fragment
    } else if (position < getCount()) {
        removeTitle(position)
        fragments.removeAt(position)
    } else {
        null
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }
}
