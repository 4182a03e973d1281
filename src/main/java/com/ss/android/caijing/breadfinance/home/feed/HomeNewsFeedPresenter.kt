/*
 * Turns a page of news Articles into the home feed's item list, with fixed header cards and
 * server-configured cards placed above the articles. buildItems tags each article and wraps it as
 * an ArticleItem. It then calls addHeaderCards and addCourseCards in that order, because the
 * course cards take positions counted past the two header cards. The loader it supplies fetches
 * the "news" feed. Each method first asks PatchProxy whether a patch is registered under its id;
 * if so, it returns the patch's result instead of running its own body.
 */
package com.ss.android.caijing.breadfinance.home.feed

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.BKCard
import com.ss.android.caijing.breadapi.response.home.HomeCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard
import com.ss.android.caijing.breadapi.response.home.HomeForumCard
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.home.view.HomeAssetCardItem
import com.ss.android.caijing.breadfinance.home.view.HomeCourseCardItem
import com.ss.android.caijing.breadfinance.home.view.HomeFinanceServiceItem
import com.ss.android.caijing.breadfinance.home.view.HomeNavigationListItem
import com.ss.android.caijing.breadfinance.home.view.SectionHeaderItem
import com.ss.android.caijing.breadfinance.home.view.TopicHotItem
import com.ss.android.caijing.breadfinance.home.view.TopicNowItem
import com.ss.android.caijing.breadfinance.utils.EnterFrom

import java.util.Comparator

import kotlinx.coroutines.CoroutineScope

/**
 * The lists are held as given. homeCards must have at least one element, because addCourseCards
 * reads its first one.
 */
open class HomeNewsFeedPresenter(
    context: Context,
    private val homeCards: List<HomeCardsResponse>,
    private val trendingNewsCards: List<Article>,
    private val productCards: List<BKCard?>,
    private val assetCards: List<AssetCard>,
    private val navigationItems: List<NavigationItem>,
    private val scope: CoroutineScope
) : HomeNewsPageList(context) {
    companion object {
        /**
         * Patch redirect that PatchProxy checks on each call to this class's methods.
         */
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Result layout for N articles and K shown cards: two header cards, then the K cards, then a
     * divider if K > 0, then the N article items.
     */
    override fun buildItems(isRefresh: Boolean, modelList: List<Article>): List<BaseItem<*>> {
        if (!PatchProxy.isSupport(arrayOf((if (isRefresh) 1 else 0).toByte(), modelList), this, patchRedirect, false, 3654, arrayOf(Boolean::class.java, MutableList::class.java), List::class.java)) {
            // Sets enter_from on each Article in place; the list built by map is discarded.
            modelList.map { it.enter_from = EnterFrom.RECOMMEND }
            val list = modelList.map { ArticleItem(it) }.toMutableList() as MutableList<BaseItem<*>>
            // Must run before addCourseCards, which inserts at index + 2 and expects the header
            // cards at positions 0 and 1.
            addHeaderCards(list)
            addCourseCards(list)
            return list
        } else {
            return PatchProxy.accessDispatch(arrayOf((if (isRefresh) 1 else 0).toByte(), modelList), this, patchRedirect, false, 3654, arrayOf(Boolean::class.java, MutableList::class.java), List::class.java) as List<BaseItem<*>>
        }
    }

    override fun createLoader(): PageList<SimpleApiResponse<FeedListResponse>, Article> {
        return if (!PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 3655, arrayOf<Class<*>>(), PageList::class.java)) {
            NewsFeedPageList(context, "news")
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 3655, arrayOf<Class<*>>(), PageList::class.java) as PageList<SimpleApiResponse<FeedListResponse>, Article>
        }
    }

    /**
     * Prepends two cards, so existing items shift down by two. An override that adds a different
     * count moves where addCourseCards lands its cards.
     */
    open fun addHeaderCards(items: MutableList<BaseItem<*>>) {
        if (!PatchProxy.isSupport(arrayOf(items), this, patchRedirect, false, 3656, arrayOf(MutableList::class.java), Void.TYPE)) {
            val cards = listOf<BaseItem<*>>(
                HomeAssetCardItem(assetCards),//资产卡片
                HomeNavigationListItem(navigationItems),//顶部功能点
            )
            items.addAll(0, cards)//指定下标的位置
        } else {
            PatchProxy.accessDispatch(arrayOf(items), this, patchRedirect, false, 3656, arrayOf(MutableList::class.java), Void.TYPE)
        }
    }

    /**
     * Keeps the cells flagged is_show and orders them by order_index. Example: three shown cells
     * with order_index 5, 1 and 3 go to positions 2, 3 and 4 in the order 1, 3, 5, and the divider
     * goes to position 5.
     */
    private fun addCourseCards(list: MutableList<BaseItem<*>>) {
        if (!PatchProxy.isSupport(arrayOf(list), this, patchRedirect, false, 3657, arrayOf(MutableList::class.java), Void.TYPE)) {
            // Destructuring a List takes its first element, so an empty homeCards throws here.
            val (feasibleHomeCards) = homeCards
            val shownCards = listOf<HomeCard>(
                feasibleHomeCards.fortune_class_cell,//直播课
                feasibleHomeCards.finance_service_cell,//金融服务申请
                feasibleHomeCards.forum_cell,//话题
                feasibleHomeCards.section_cell,//段子
            ).filter { it.is_show }//移除没有用的卡片
                .sortedWith(OrderIndexComparator())//按索引大小进行排序，同时产生一个拷贝
            shownCards.forEachIndexed { index, it ->
                val pair2 = when (it) {
                    is HomeCourseCard -> HomeCourseCardItem(it)
                    is HomeFinanceServiceCard -> HomeFinanceServiceItem(it)
                    is HomeForumCard -> TopicNowItem(it)
                    is HomeSectionCard -> TopicHotItem(it)
                    else -> HomeCourseCardItem(it as HomeCourseCard)
                }
                list.add(index + 2, pair2)
            }

            // The list holds only non-null cards, so this is true only when at least one card is
            // shown. The divider then goes right after the last of them.
            if (shownCards.firstOrNull() != null)
                addFooterCard(shownCards.size + 2, list)
        } else {
            PatchProxy.accessDispatch(arrayOf(list), this, patchRedirect, false, 3657, arrayOf(MutableList::class.java), Void.TYPE)
        }
    }

    /**
     * Inserts at index, shifting the item there and all later items down by one.
     */
    private fun addFooterCard(index: Int, list: MutableList<BaseItem<*>>) {
        if (!PatchProxy.isSupport(arrayOf(index, list), this, patchRedirect, false, 3658, arrayOf(Int::class.java, MutableList::class.java), Void.TYPE)) {
            val divider = SectionHeaderItem()
            list.add(index, divider)
        } else {
            PatchProxy.accessDispatch(arrayOf(index, list), this, patchRedirect, false, 3658, arrayOf(Int::class.java, MutableList::class.java), Void.TYPE)
        }
    }

    /**
     * Orders HomeCard values ascending by order_index; compare casts both arguments, so other
     * element types fail.
     */
    class OrderIndexComparator<T> : Comparator<T> {
        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(left: T, right: T): Int {
            return if (!PatchProxy.isSupport(arrayOf<Any?>(left, right), this, patchRedirect, false, 3659, arrayOf(Any::class.java, Any::class.java), Int::class.java)) {
                // compareValues puts a null before any non-null value.
                compareValues((left as HomeCard).order_index, (right as HomeCard).order_index)
            } else {
                (PatchProxy.accessDispatch(arrayOf<Any?>(left, right), this, patchRedirect, false, 3659, arrayOf(Any::class.java, Any::class.java), Int::class.java) as Int)
            }
        }
    }
}
