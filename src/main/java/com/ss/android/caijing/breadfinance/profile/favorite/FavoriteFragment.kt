/*
 * Shows the signed-in user's favorited articles in a feed list, with an edit mode for ticking
 * entries and deleting them in one batch. The fragment plugs into BaseFeedFragment through
 * createPresenter, createAdapter, initViews and the data callbacks. It keeps its own typed
 * references to the FavoriteFeedProvider and the SimpleAdapter so it can read and remove adapter
 * items directly. The ticked entries live in setSelected, which is fed by event-bus
 * FavoriteChangeEvent messages and by the footer's select-all and clear-all callbacks.
 * deleteSelectedNews sends a snapshot of that set to FavoriteArticleApi, and on success
 * reportTopCardShow removes the matching rows and reports through editCallback whether the list is
 * now empty, which drives the title-bar edit toggle.
 */
package com.ss.android.caijing.breadfinance.profile.favorite

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleApi
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteFeedProvider
import com.ss.android.caijing.breadfinance.profile.favorite.holder.DeleteItemHolder
import com.ss.android.caijing.breadfinance.profile.favorite.holder.FavoriteSearchHolder
import com.ss.android.caijing.breadfinance.profile.favorite.holder.LoginHintHolder
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each method below opens with a PatchProxy.isSupport check against changeQuickRedirect. When that
 * check returns true, accessDispatch runs in its place and the method returns without running its
 * own body, so the code after each guard only runs when the check is false.
 */
class FavoriteFragment : BaseFeedFragment<FavoriteFeedProvider>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Wraps the login prompt. It is shown instead of the list for a signed-out user and hidden by
     * onContentViewCreated or refreshIfNeeded otherwise.
     */
    private lateinit var loginLayoutWrapper: LoginHintHolder
    /**
     * Footer with the delete controls. Its visibility follows editMode and is set only in
     * toggleEditMode.
     */
    private lateinit var editModeFooterLayout: ConstraintLayout
    /**
     * Empty-state label. onDataLoaded makes it visible when the adapter holds no items and hides
     * it otherwise.
     */
    private lateinit var tvEmpty: TextView

    /**
     * Flipped only by toggleEditMode. It starts false, so the first toggle enters edit mode.
     */
    private var editMode: Boolean = false
        private set
    private lateinit var titleBar: FavoriteSearchHolder
    private lateinit var editModeFooterWrapper: DeleteItemHolder
    /**
     * The same object that createAdapter returns, kept with its item type so items can be read,
     * marked and removed here.
     */
    private lateinit var favoriteAdapter: SimpleAdapter<out BaseItem<Article>>

    /**
     * IDs of the articles ticked for deletion. Because this is a set, an ID equal to one already
     * present, as judged by FavoriteArticleId's equals, is not stored twice. It is emptied by
     * toggleEditMode, by the clear-all callback and after a successful delete.
     */
    private val setSelected = hashSetOf<FavoriteArticleId>()
    /**
     * Created in onContentViewCreated. Until then it is null, and the ?. calls in the data
     * callbacks do nothing.
     */
    private var editCallback: EditModeCallback? = null
    /**
     * Assigned only inside createFavoritePresenter. Reading it before createPresenter has run
     * throws, as with any lateinit property.
     */
    private lateinit var favoritePresenter: FavoriteFeedProvider
    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    /**
     * Delegates so that the provider returned to the base class is also stored in
     * favoritePresenter.
     */
    override fun createPresenter(context: Context): FavoriteFeedProvider {
        return createFavoritePresenter(context)
    }

    /**
     * The video context is attached here, after the base setup, and detached in onDestroy, so the
     * attach and detach calls are tied to the same lifecycle.
     */
    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 6037, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 6037, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(bundle)
        VideoFeedHelper.attachVideoContext(context, lifecycle)
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6038, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6038, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        VideoFeedHelper.detachVideoContext(context, lifecycle)
    }

    /**
     * Builds the provider with the localized "my favorite" title and stores it before returning
     * it. A second call replaces the stored reference.
     */
    fun createFavoritePresenter(context: Context): FavoriteFeedProvider {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 6039, arrayOf<Class<*>>(Context::class.java), FavoriteFeedProvider::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 6039, arrayOf<Class<*>>(Context::class.java), FavoriteFeedProvider::class.java) as FavoriteFeedProvider
        }
        favoritePresenter = FavoriteFeedProvider(context, getString(R.string.favorite_module_my_favorite))
        return favoritePresenter
    }

    /**
     * Casts recyclerView to RecyclerView, so the base class must already have a RecyclerView in
     * that property when createAdapter runs, or the cast throws. The value 10 is passed to
     * SimpleAdapter unchanged.
     */
    override fun createAdapter(): SimpleAdapter<out BaseItem<Article>> {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6040, arrayOf<Class<*>>(), SimpleAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6040, arrayOf<Class<*>>(), SimpleAdapter::class.java) as SimpleAdapter<out BaseItem<Article>>
        }
        favoriteAdapter = SimpleAdapter<BaseItem<Article>>(recyclerView as RecyclerView, 10)
        return favoriteAdapter
    }

    /**
     * Looks up the login, footer, empty-label and toolbar views after the base class has set up
     * its own views. It then configures the toolbar: the left action finishes the activity, the
     * right and search icons are hidden, and the subtitle becomes the edit toggle.
     */
    override fun initViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(parent), this, changeQuickRedirect, false, 6041, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parent), this, changeQuickRedirect, false, 6041, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.initViews(parent)
        loginLayoutWrapper = LoginHintHolder(parent.findViewById<View>(R.id.layout_login) as View)
        editModeFooterLayout = parent.findViewById<View>(R.id.layout_edit_footer) as ConstraintLayout
        tvEmpty = parent.findViewById<View>(R.id.tv_empty) as TextView
        val toolbar = parent.findViewById<View>(R.id.toolbar) as View
        titleBar = FavoriteSearchHolder(toolbar).apply {
            leftActions.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 6058, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 6058, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    // If the fragment is no longer attached, activity is null and the ?. call
                    // skips the finish.
                    activity?.finish()
                }
            })
            headerTitle.setText(R.string.favorite_module_my_favorite)
            rightActions.visibility = View.VISIBLE
            rightIcon.visibility = View.GONE
            searchIcon.visibility = View.GONE
            subtitle.visibility = View.VISIBLE
            subtitle.setText(R.string.favorite_module_favorite_edit)
            // The listener calls toggleEditMode and then swaps the label between the edit text and
            // the cancel text.
            subtitle.setOnClickListener(EditToggleListener(subtitle, this@FavoriteFragment))
        }

        // Starts with the toggle dimmed and unclickable, or hidden for a signed-out user, until
        // loaded data shows that the list has entries.
        updateTitleBarVisibility(false)
    }

    override fun onContentViewCreated(contentView: View, bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, bundle), this, changeQuickRedirect, false, 6042, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, bundle), this, changeQuickRedirect, false, 6042, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onContentViewCreated(contentView, bundle)
        // Login state picks which view is visible: a signed-in user sees the list and a signed-out
        // user sees the login prompt.
        if (AccountManager.from(context).isLoggedIn()) {
            refreshView.visibility = View.VISIBLE
            loginLayoutWrapper.hide()
        } else {
            refreshView.visibility = View.GONE
            loginLayoutWrapper.show()
        }
        tvEmpty.visibility = View.GONE
        decorationEnabled = false
        // onEditModeChanged receives whether the list is empty and makes the toggle clickable only
        // when it is not empty. onEditCancelled puts the toggle's label back to the edit text.
        editCallback = object : EditModeCallback {
            override fun onEditModeChanged(isEmpty: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any>((if (isEmpty) 1 else 0).toByte()), this, changeQuickRedirect, false, 6068, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>((if (isEmpty) 1 else 0).toByte()), this, changeQuickRedirect, false, 6068, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
                    return
                }
                updateTitleBarVisibility(!isEmpty)
            }

            override fun onEditCancelled() {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6069, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6069, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                titleBar.subtitle.text = getString(R.string.favorite_module_favorite_edit)
            }
        }
        // Builds editModeFooterWrapper and its listeners. This must run before toggleEditMode,
        // reportTopCardShow or a FavoriteChangeEvent, because they all call into that lateinit
        // holder.
        reportHotspotCardShow()
        // Data is only requested for a signed-in user. A signed-out user keeps the login prompt
        // and an empty list.
        if (AccountManager.from(context).isLoggedIn()) {
            onUserVisibilityChanged(false)
        }
    }

    /**
     * Besides the base behaviour, this turns off pull-to-refresh and the loading flag.
     */
    override fun disableRefreshAndLoading() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6043, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6043, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.disableRefreshAndLoading()
        setRefreshEnabled(false)
        loadingEnabled = false
    }

    /**
     * For a signed-in user this only clears the provider's stored favorites. For a signed-out user
     * it does nothing.
     */
    override fun loadInitialData(contentView: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 6044, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 6044, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        if (AccountManager.from(context).isLoggedIn()) {
            favoritePresenter.clearFavorites()
        }
    }

    /**
     * Works as a full reload rather than appending a page: it clears the stored favorites and then
     * calls onUserVisibilityChanged(false). refreshIfNeeded, reportTopCardShow and FavoriteEvent
     * use it this way. It does nothing while signed out.
     */
    override fun loadMore() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6045, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6045, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if (AccountManager.from(context).isLoggedIn()) {
            favoritePresenter.clearFavorites()
            onUserVisibilityChanged(false)
        }
    }

    /**
     * Creates the DeleteItemHolder over the footer layout and connects its three callbacks to
     * setSelected and the adapter.
     */
    private fun reportHotspotCardShow() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6046, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6046, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        editModeFooterWrapper = DeleteItemHolder(editModeFooterLayout).apply {
            setListener(object : DeleteItemHolder.SelectionListener {
                // This callback ticks every item. It marks each adapter item selected, adds its ID
                // to setSelected, and sets the footer count to mAdapter.itemCount.
                override fun onDeselected() {
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6063, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6063, arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    editModeFooterWrapper.updateCount(mAdapter.itemCount)
                    for (item in favoriteAdapter.items) {
                        item.mData.isSelected = true
                        // The type is stored in its string form. IDs built here must equal the
                        // ones arriving in FavoriteChangeEvent, or a later remove will not find
                        // them in the set.
                        setSelected.add(FavoriteArticleId(item.mData.group_id, item.mData.type.toString()))
                    }
                    favoriteAdapter.notifyDataSetChanged()
                }

                // This callback unticks everything. It sets the footer count to 0, clears each
                // item's flag and empties the set.
                override fun onSelected() {
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6064, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6064, arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    editModeFooterWrapper.updateCount(0)
                    for (item in favoriteAdapter.items) {
                        item.mData.isSelected = false
                    }
                    setSelected.clear()
                    favoriteAdapter.notifyDataSetChanged()
                }

                // Shows a confirm dialog whose title includes the selection count, then logs the
                // click with the selected group IDs joined by commas. For example, IDs 11 and 42
                // give "11,42", in the set's iteration order.
                override fun onDeleteClick() {
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6065, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6065, arrayOf<Class<*>>(), Void.TYPE)
                        return
                    }
                    CommonDialog(this@FavoriteFragment.context, object : DialogInterface.OnClickListener {
                        override fun onClick(d: DialogInterface?, id: Int) {
                            if (PatchProxy.isSupport(arrayOf<Any?>(d, id), this, changeQuickRedirect, false, 6066, arrayOf<Class<*>>(DialogInterface::class.java, Int::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf<Any?>(d, id), this, changeQuickRedirect, false, 6066, arrayOf<Class<*>>(DialogInterface::class.java, Int::class.java), Void.TYPE)
                                return
                            }
                            // Only the positive button dismisses the dialog and deletes. Any other
                            // button id does nothing in this listener.
                            when (id) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    d?.dismiss()
                                    deleteSelectedNews()
                                }
                            }
                        }
                    }).apply {
                        // The count is read from setSelected when the dialog is built. For
                        // example, 3 ticked rows give a title formatted with 3.
                        val title = getString(R.string.favorite_module_favorite_delete_title, setSelected.size)
                        setTitleText(title)
                        setButtonLabels(context.resources.getString(R.string.cancel), context.resources.getString(R.string.confirm))
                        show()
                    }
                    val groupId = setSelected.joinToString(",") { it.groupId }
                    DeviceIdUtils.sendEvent("collection_delete_click", Pair("group_id", groupId))
                }
            })
        }
    }

    /**
     * Copies setSelected into a list and sends that list to the API. The set itself is kept,
     * because reportTopCardShow matches rows against it after success. On error only a toast is
     * shown and the selection stays as it was.
     */
    private fun deleteSelectedNews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 6047, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6047, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val api = FavoriteArticleApi(context)
        val resultItems = arrayListOf<FavoriteArticleId>()
        val groupId = setSelected.joinToString(",") { it.groupId }
        for (item in setSelected) {
            resultItems.add(item)
        }
        DeviceIdUtils.sendEvent("collection_delete_ok_click", Pair("group_id", groupId))
        api.batchDeleteFavorite(resultItems, object : FavoriteArticleApi.DeleteFavoriteListener {
            override fun onSuccess() {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6060, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6060, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                reportTopCardShow()
            }

            override fun onError(t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 6061, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 6061, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
                    return
                }
                CenterToast.showToast(context, "删除失败")
            }
        })
    }

    /**
     * Runs after a successful delete. It shows a toast, removes the matching rows, resets the
     * selection and the footer, and reloads if nothing is left.
     */
    private fun reportTopCardShow() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6048, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6048, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        CenterToast.showToast(context, "删除成功")
        (favoriteAdapter.items.size - 1 downTo 0)
                .map {
                    val item = favoriteAdapter.items[it]
                    for (selectedItem in setSelected) {
                        // A row matches when either its group_id or its room_id as text equals a
                        // selected groupId. Each removal also passes that position to setPage on
                        // the provider.
                        if (selectedItem.groupId == item.mData.group_id || selectedItem.groupId == item.mData.room_id.toString()) {
                            favoriteAdapter.items.removeAt(it)
                            favoritePresenter.setPage(it)
                        }
                    }
                }
        // Redraws the list once after all removals, then empties the selection and sets the footer
        // count back to 0.
        favoriteAdapter.notifyDataSetChanged()
        footerView.hideLoading()
        setSelected.clear()
        editModeFooterWrapper.updateCount(0)
        // Deleting everything leaves edit mode. toggleEditMode flips the flag rather than setting
        // it, and deletion only happens while edit mode is on, so the flip turns it off. The label
        // is then reset and the list reloaded.
        if (favoriteAdapter.items.size == 0) {
            toggleEditMode()
            editCallback?.onEditCancelled()
            this.loadMore()
        }
        // Reports whether the list is now empty, so the toggle becomes dimmed and unclickable once
        // nothing is left.
        editCallback?.onEditModeChanged(favoriteAdapter.items.size == 0)
    }

    /**
     * Flips editMode and copies it to each item's isInEditMode. It clears every item's isSelected
     * and the set, so entering or leaving edit mode starts with nothing ticked. It passes editMode
     * to setPagingPaused and resets the footer's delete state. The analytics event is sent only
     * when edit mode is entered.
     */
    fun toggleEditMode() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6049, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6049, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        editMode = !editMode
        for (item in favoriteAdapter.items) {
            item.mData.isInEditMode = editMode
        }
        for (item in favoriteAdapter.items) {
            item.mData.isSelected = false
        }
        favoriteAdapter.notifyDataSetChanged()
        editModeFooterLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        favoritePresenter.setPagingPaused(editMode)
        footerView.hideLoading()
        editModeFooterWrapper.resetDeleteState()
        setSelected.clear()

        when (editMode) {
            true -> DeviceIdUtils.sendEvent("collection_edit_click")
            else -> ""
        }
    }

    /**
     * After the base class handles the data, this calls onReloadRequested and reports emptiness
     * through editCallback. The branch below then runs last, so for an empty list its GONE on the
     * subtitle overrides the VISIBLE that updateTitleBarVisibility has just set for a signed-in
     * user.
     */
    override fun onDataLoaded(showEmptyView: Boolean, bool: Boolean, isFirstTime: Boolean, data: List<*>?) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (showEmptyView) 1 else 0).toByte(), (if (bool) 1 else 0).toByte(), (if (isFirstTime) 1 else 0).toByte(), data), this, changeQuickRedirect, false, 6050, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (showEmptyView) 1 else 0).toByte(), (if (bool) 1 else 0).toByte(), (if (isFirstTime) 1 else 0).toByte(), data), this, changeQuickRedirect, false, 6050, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, List::class.java), Void.TYPE)
            return
        }
        super.onDataLoaded(showEmptyView, bool, isFirstTime, data)
        onReloadRequested()
        editCallback?.onEditModeChanged(favoriteAdapter.items.size == 0)
        if (favoriteAdapter.items.isEmpty()) {
            footerView.hideLoading()
            tvEmpty.visibility = View.VISIBLE
            titleBar.subtitle.visibility = View.GONE
        } else {
            tvEmpty.visibility = View.GONE
            titleBar.subtitle.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors onDataLoaded for a failed load but leaves the empty label and the subtitle
     * visibility unchanged.
     */
    override fun showLoadError(showEmptyView: Boolean, t: Throwable?, bool: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (showEmptyView) 1 else 0).toByte(), t, (if (bool) 1 else 0).toByte()), this, changeQuickRedirect, false, 6051, arrayOf<Class<*>>(java.lang.Boolean.TYPE, Throwable::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (showEmptyView) 1 else 0).toByte(), t, (if (bool) 1 else 0).toByte()), this, changeQuickRedirect, false, 6051, arrayOf<Class<*>>(java.lang.Boolean.TYPE, Throwable::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        super.showLoadError(showEmptyView, t, bool)
        onReloadRequested()
        editCallback?.onEditModeChanged(favoriteAdapter.items.size == 0)
    }

    /**
     * EventBus delivers events here on the main thread. A FavoriteChangeEvent adds or removes one
     * ID and updates the footer. A FavoriteEvent triggers a reload, and a PendingCallbackState
     * goes through refreshIfNeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf<Any>(event), this, changeQuickRedirect, false, 6052, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, changeQuickRedirect, false, 6052, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)
            return
        }
        super.onMessageEvent(event)
        if (event is FavoriteChangeEvent) {
            if (event.isFavorite) {
                setSelected.add(event.favoriteArticle)
            } else {
                setSelected.remove(event.favoriteArticle)
            }
            val count = setSelected.size
            // The footer receives the ticked count and the total row count, for example 2 of 5.
            editModeFooterWrapper.updateSelection(count, favoriteAdapter.items.size)
        } else if (event is FavoriteEvent) {
            this.loadMore()
        } else if (event is PendingCallbackState) {
            this.refreshIfNeeded()
        } else if (event is FavoriteEvent) {
            this.checkVisibleCards()
        }
    }

    /**
     * Swaps the login prompt for the list and reloads. loadMore still checks login, so for a
     * signed-out user the list is shown but nothing is fetched.
     */
    fun refreshIfNeeded() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6053, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6053, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        loginLayoutWrapper.view.visibility = View.GONE
        refreshView.visibility = View.VISIBLE
        this.loadMore()
    }

    /**
     * Schedules a redraw 500 ms later on the refresh view.
     */
    fun checkVisibleCards() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6054, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6054, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        refreshView.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 6070, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6070, arrayOf<Class<*>>(), Void.TYPE)
                } else {
                    try {
                        // The delayed runnable may fire after the fragment is removed. In that
                        // case isAdded is false and the redraw is skipped, and any exception
                        // during the redraw is printed rather than thrown.
                        if (!isAdded) {
                            return
                        }
                        mAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }, 500)
    }

    /**
     * For a signed-out user the toggle is hidden. For a signed-in user it is shown: a true state
     * makes it clickable in the title colour, and a false state makes it unclickable in the ignore
     * colour.
     */
    private fun updateTitleBarVisibility(state: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (state) 1 else 0).toByte()), this, changeQuickRedirect, false, 6055, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (state) 1 else 0).toByte()), this, changeQuickRedirect, false, 6055, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        titleBar.subtitle.apply {
            if (!AccountManager.from(context).isLoggedIn()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (state) {
                    isClickable = true
                    setTextColor(ContextCompat.getColor(context, R.color.text_title))
                } else {
                    isClickable = false
                    setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
                }
            }
        }
    }

    /**
     * Lets the deletion and data callbacks drive the title-bar toggle. onEditModeChanged takes
     * whether the list is empty, and onEditCancelled resets the toggle's label.
     */
    interface EditModeCallback {
        fun onEditModeChanged(isEmpty: Boolean)
        fun onEditCancelled()
    }

    /**
     * Calls toggleEditMode and then picks the label by comparing the current text with the edit
     * string: the edit text becomes cancel, and any other text becomes edit. The label stays in
     * step with editMode only if it starts at the edit text, as initViews sets it, and
     * reportTopCardShow puts it back to that text when deleting leaves edit mode.
     */
    internal class EditToggleListener(private val editButton: TextView, private val owner: FavoriteFragment) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 6059, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 6059, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return
            }
            owner.toggleEditMode()
            editButton.text = if (editButton.text == owner.getString(R.string.favorite_module_favorite_edit))
                        owner.getString(R.string.cancel)
                    else
                        owner.getString(R.string.favorite_module_favorite_edit)
        }
    }
}
