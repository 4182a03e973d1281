/*
 * Shows the recommended home feed as one adapter list: an asset card at position 0, a navigation
 * list at position 1, then the shown home cards sorted by order_index, a section header after
 * them, and articles. The fragment keeps single-element lists of BKCard, Article, AssetCard and
 * HomeCardsResponse, plus the navigation list, and passes these same list objects and itself to
 * HomeNewsFeedPresenter. initViews must run first: it fills the adapter with the two header items
 * and ten placeholder articles. updateAssetCard, updateNavigationItems and updateCards then refill
 * those lists in place and rewrite adapter slots from index 0 onward. Visibility changes cancel or
 * renew the job and restart the banner's auto scroll.
 */
package com.ss.android.caijing.breadfinance.home.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.BKCard
import com.ss.android.caijing.breadapi.response.home.HomeCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard
import com.ss.android.caijing.breadapi.response.home.HomeForumCard
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.home.feed.HomeNewsFeedPresenter
import com.ss.android.caijing.breadfinance.home.feed.HomeNewsPageList
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.home.view.HomeAssetCardItem
import com.ss.android.caijing.breadfinance.home.view.HomeCourseCardItem
import com.ss.android.caijing.breadfinance.home.view.HomeFinanceServiceItem
import com.ss.android.caijing.breadfinance.home.view.HomeNavigationListItem
import com.ss.android.caijing.breadfinance.home.view.SectionHeaderItem
import com.ss.android.caijing.breadfinance.home.view.TopicHotItem
import com.ss.android.caijing.breadfinance.home.view.TopicNowItem
import com.ss.android.caijing.breadfinance.home.viewholder.BannerAutoScrollViewHolder
import kotlinx.coroutines.Job

class RecommendFeedFragment : BaseFeedFragment<HomeNewsPageList>() {
    /**
     * Each list starts with one placeholder entry, so the header items and the presenter get
     * non-empty lists before any data arrives, and cardsResponses[0] in onFirstLoadDone always
     * exists. updateCards and updateAssetCard clear then add, which keeps cardsResponses and
     * assetCards at exactly one element.
     */
    private val bkCards: MutableList<BKCard?> = mutableListOf(null)
    private val articles: MutableList<Article> = mutableListOf(Article())
    private val assetCards: MutableList<AssetCard> = mutableListOf(AssetCard())
    private val cardsResponses: MutableList<HomeCardsResponse> = mutableListOf(HomeCardsResponse())
    /**
     * Three entries with is_show = 1 give the navigation item built in initViews three rows until
     * updateNavigationItems refills the list with whatever it receives, of any length.
     */
    private val navigationItems: MutableList<NavigationItem> = mutableListOf(
        NavigationItem().apply { is_show = 1 },
        NavigationItem().apply { is_show = 1 },
        NavigationItem().apply { is_show = 1 }
    )

    /**
     * Both presenter hooks delegate here, so each call builds a new HomeNewsFeedPresenter rather
     * than returning an earlier one.
     */
    override fun createPresenter3(context: Context): MvpPresenter<*> = createRecommendPresenter(context)

    override fun createPresenter(context: Context): HomeNewsPageList = createRecommendPresenter(context)

    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        // When changeQuickRedirect holds a patch that supports this method's id, PatchProxy runs
        // the patch with the same arguments and returns its result, skipping the body below; the
        // same guard opens every other method in both fragments that has one.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3597, arrayOf<Class<*>>(), SimpleAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3597, arrayOf<Class<*>>(), SimpleAdapter::class.java) as SimpleAdapter<out BaseItem<*>>
        }
        // The cast throws if recyclerView is still null, so the recycler view must exist before
        // createAdapter runs.
        val simpleAdapter = SimpleAdapter<BaseItem<*>>(recyclerView as RecyclerView, 20)

        return simpleAdapter
    }

    fun createRecommendPresenter(context: Context): HomeNewsPageList {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 3598, arrayOf<Class<*>>(Context::class.java), HomeNewsPageList::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 3598, arrayOf<Class<*>>(Context::class.java), HomeNewsPageList::class.java) as HomeNewsPageList
        }
        // The presenter receives the very list objects this fragment later clears and refills,
        // plus the fragment itself.
        return HomeNewsFeedPresenter(context, cardsResponses, articles, bkCards, assetCards, navigationItems, this)
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 3599, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 3599, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.initViews(contentView, savedInstanceState)
        // The initial list is the asset card at 0, the navigation list at 1 and ten empty-type
        // article placeholders, twelve items in all; later updates rely on the first two
        // positions.
        mAdapter.setItems(
            mutableListOf<BaseItem<*>>().apply {
                addHeaderCards(this)
                repeat(10, {
                    add(ArticleItem(Article().apply { view_type = Article.ViewType.EMPTY_TYPE_RECOMMEND_FEED }))
                })
            }.toList()
        )
        disableItemAnimations()
    }


    fun updateCards(cardsResponse: HomeCardsResponse) {
        if (PatchProxy.isSupport(arrayOf<Any>(cardsResponse), this, changeQuickRedirect, false, 3600, arrayOf<Class<*>>(HomeCardsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(cardsResponse), this, changeQuickRedirect, false, 3600, arrayOf<Class<*>>(HomeCardsResponse::class.java), Void.TYPE);
            return
        }

        // Refilling the same list object keeps exactly one element, the newest response, which
        // onFirstLoadDone reads at index 0.
        cardsResponses.clear()
        cardsResponses.add(cardsResponse)

        onFirstLoadDone()
    }

    /**
     * 更新金刚位
     */
    fun updateNavigationItems(navigationList: List<NavigationItem>) {
        if (PatchProxy.isSupport(arrayOf<Any>(navigationList), this, changeQuickRedirect, false, 3602, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(navigationList), this, changeQuickRedirect, false, 3602, arrayOf<Class<*>>(List::class.java), Void.TYPE);
            return
        }

        // The list is refilled in place and a new item is put at adapter position 1, which
        // addHeaderCards reserved for navigation; notifyItemChanged redraws only that row. If the
        // adapter is null, only the list changes.
        this.navigationItems.clear()
        this.navigationItems.addAll(navigationList)
        mAdapter?.items?.set(1, HomeNavigationListItem(this.navigationItems))
        mAdapter?.notifyItemChanged(1)
    }

    /**
     * 更新资产卡
     */
    fun updateAssetCard(card: AssetCard) {
        if (PatchProxy.isSupport(arrayOf<Any>(card), this, changeQuickRedirect, false, 3603, arrayOf<Class<*>>(AssetCard::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(card), this, changeQuickRedirect, false, 3603, arrayOf<Class<*>>(AssetCard::class.java), Void.TYPE);
            return
        }

        // Same pattern at position 0: assetCards keeps one card and a fresh HomeAssetCardItem
        // replaces the old row.
        assetCards.clear()
        assetCards.add(card)
        mAdapter?.items?.set(0, HomeAssetCardItem(assetCards))
        mAdapter?.notifyItemChanged(0)
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3605, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3605, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        super.onBecomeInvisible()
        // Work tied to the job stops while the tab is hidden; onBecomeVisible makes a new Job
        // because a cancelled one stays inactive and cannot be restarted.
        job.cancel()
    }

    override fun onBecomeVisible() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3606, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3606, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        super.onBecomeVisible()
        if (mAdapter == null) return
        if (!job.isActive) {
            job = Job()
        }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only a
        // banner currently on screen is found, and the loop stops at the first one.
        val range = 0..mAdapter.itemCount
        for (i in range) {
            val position = i
            val holder = recyclerView?.findViewHolderForAdapterPosition(position)
            if (holder is BannerAutoScrollViewHolder) {
                holder.startAutoScroll()
                break
            }
        }
    }

    private fun addHeaderCards(items: MutableList<BaseItem<*>>) {
        if (PatchProxy.isSupport(arrayOf<Any>(items), this, changeQuickRedirect, false, 3607, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(items), this, changeQuickRedirect, false, 3607, arrayOf<Class<*>>(List::class.java), Void.TYPE);
            return
        }

        // Inserted at the front in this order, the asset card takes position 0 and the navigation
        // list position 1, matching the indexes the update methods write.
        val headerItemNeeded = listOf<BaseItem<*>>(
                HomeAssetCardItem(assetCards),
                HomeNavigationListItem(navigationItems))
        items.addAll(0, headerItemNeeded)
    }

    private fun onFirstLoadDone() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3608, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3608, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Stays true unless a card overwrites an existing slot, in which case no header is added.
        var needTopicHeader = true

        val cards = cardsResponses[0]

        // Only the cells whose is_show is true are kept, sorted ascending by order_index.
        // sortedWith is stable, so cells with equal indexes keep this listed order. Example: forum
        // with order 1, course with order 3 and the other two hidden give [forum, course].
        val sortedCards = listOf(
                cards.fortune_class_cell,
                cards.finance_service_cell,
                cards.forum_cell,
                cards.section_cell
        ).filter {
            it.is_show
        }.sortedWith(CardOrderComparator())

        // Cards and the section header from a previous load are removed first, so the new cards
        // are inserted ahead of the first article.
        val currentItems = mAdapter?.items
        // Example: [asset, nav, course, header, article, ...] loses the course card and the
        // header, leaving the article at index 2. With no articles, everything after the
        // navigation list is removed.
        while (currentItems != null && currentItems.size > 2 && currentItems[2] !is ArticleItem) {
            currentItems.removeAt(2)
        }

        // The asset card and the navigation list take the first two adapter positions
        sortedCards.forEachIndexed { index, homeCard ->
            val newCard = when (homeCard) {
                is HomeCourseCard -> HomeCourseCardItem(homeCard)
                is HomeFinanceServiceCard -> HomeFinanceServiceItem(homeCard)
                is HomeForumCard -> {
                    TopicNowItem(homeCard)
                }
                is HomeSectionCard -> {
                    TopicHotItem(homeCard)
                }
                else -> HomeCourseCardItem(homeCard as HomeCourseCard)
            }
            // This slot holds an article (or lies past the end), so the card is inserted there.
            // Earlier cards were removed above. For example, three shown cards land at positions 2, 3 and 4.
            if (mAdapter?.items?.getOrNull(index + 2).let { it == null || it is ArticleItem }) {
                // Inserting pushes the following article down one slot, so the next card again
                // finds an article at its own slot.
                adapterInsert(index + 2, newCard)
            } else {
                mAdapter?.items?.set(index + 2, newCard)
                needTopicHeader = false
            }
        }

        // Only when the cards were inserted rather than replaced, a section header follows them
        if (needTopicHeader && sortedCards.lastOrNull() != null) {
            // Example: two cards at positions 2 and 3 put the header at 4, just before the first
            // article.
            addSectionHeader(sortedCards.size + 2)
        }

        // The inserts and removals above edit the item list directly without per-row
        // notifications, so the whole list is refreshed once here.
        mAdapter?.notifyDataSetChanged();
    }

    private fun adapterInsert(position: Int, item: BaseItem<*>) {
        // Adds to the backing list without notifying; callers refresh the adapter afterwards.
        mAdapter?.items?.add(position, item)
    }

    private fun addSectionHeader(index: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(index), this, changeQuickRedirect, false, 3609, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(index), this, changeQuickRedirect, false, 3609, arrayOf<Class<*>>(Int::class.java), Void.TYPE);
            return
        }

        mAdapter?.items?.add(index, SectionHeaderItem())
    }

    /**
     * Orders elements by order_index, ascending. Although the class is generic, each compared
     * element is cast to HomeCard, and the cast throws for anything else.
     */
    class CardOrderComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            if (PatchProxy.isSupport(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 3612, arrayOf<Class<*>>(Any::class.java, Any::class.java), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 3612, arrayOf<Class<*>>(Any::class.java, Any::class.java), Int::class.java) as Int
            }

            val order1 = o1 as HomeCard
            val order2 = o2 as HomeCard
            return compareValues(order1.order_index, order2.order_index)
        }

        companion object {
            /**
             * Null means no patch is installed and compare runs its own body.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun getLayoutId() = R.layout.fragment_home_recommend_feed

    companion object {
        /**
         * Null unless a patch is installed; the guard at the top of each method checks this field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
