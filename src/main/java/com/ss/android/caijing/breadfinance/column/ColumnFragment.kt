/*
 * Shows the column page for one forum: a collapsing header filled from a column detail response
 * and a column list below it. ColumnPresenter loads both for the forum_id argument. The lateinit
 * fields are set in initViews and must exist before initData, loadData or any presenter callback
 * runs, or access throws UninitializedPropertyAccessException. The fragment listens to
 * AppBarWrapper offsets to fade the header. It implements ColumnView so the presenter can push
 * detail, list, no-data and error results back. The detail and list requests go out together, so
 * their results may arrive in either order.
 */
package com.ss.android.caijing.breadfinance.column

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView

class ColumnFragment : BaseLoadingFragment<ColumnPresenter>(), ColumnView, OnDimensionChangedListener {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both controllers are built in initViews. Every later callback depends on them.
     */
    private lateinit var appBarWrapper: AppBarWrapper
    private lateinit var contentWrapper: ColumnListController

    private lateinit var columnLoadingView: LoadingView

    private lateinit var columnHeader: ConstraintLayout
    private lateinit var toolbarBack: ImageView
    /**
     * -1 is both the initial value and the default used when the argument is missing. It is passed
     * to the presenter unchanged.
     */
    private var forumId: Long = -1

    override fun createPresenter(context: Context): ColumnPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 2149, arrayOf<Class<*>>(Context::class.java), ColumnPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 2149, arrayOf<Class<*>>(Context::class.java), ColumnPresenter::class.java) as ColumnPresenter
        } else {
            // The presenter property used throughout this class is inherited from
            // BaseLoadingFragment.
            return ColumnPresenter(context)
        }
    }

    override fun initViews(rootView: View) {
        if (PatchProxy.isSupport(arrayOf(rootView), this, changeQuickRedirect, false, 2150, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(rootView), this, changeQuickRedirect, false, 2150, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // forumId must be read before contentWrapper is built, because ColumnListController takes
        // it as a constructor argument.
        forumId = getLongParam("forum_id", -1)
        columnLoadingView = rootView.findViewById(R.id.loading) as LoadingView
        val appBar = rootView.findViewById(R.id.app_bar) as AppBarLayout
        appBarWrapper = AppBarWrapper(appBar)
        // Registers this fragment for header offsets, so onSizeChanged can fade columnHeader as
        // the bar collapses.
        appBarWrapper.addListener(this)
        val recyclerView = rootView.findViewById(R.id.recycler_view) as ExtendRecyclerView
        contentWrapper = ColumnListController(recyclerView, forumId, presenter)
        columnHeader = rootView.findViewById(R.id.layout_column_header) as ConstraintLayout
        // Looked up from rootView. AppBarWrapper looks up the same toolbar_back id inside the app
        // bar.
        toolbarBack = rootView.findViewById(R.id.toolbar_back) as ImageView
    }

    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 2151, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 2151, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // The loading view stays up until showColumnDetail clears it through
        // dismissAllAbnormalViews.
        showLoadingView()
        contentWrapper.setupRecyclerView()
        toolbarBack.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 2165, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 2165, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return
                }

                // activity is null once the fragment is detached, and the safe call then skips
                // finishing.
                activity?.finish()
            }

        })
    }

    override fun onContentViewCreated(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, changeQuickRedirect, false, 2153, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView), this, changeQuickRedirect, false, 2153, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_column
    }

    override fun loadData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2152, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2152, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Both requests use the same forumId. Their responses come back separately through
        // showColumnDetail and showColumnList.
        presenter.fetchColumnDetail(forumId)
        presenter.fetchColumnList(forumId)
    }

    override fun onSizeChanged(offset: Int, maxScrollSize: Int) {
        if (PatchProxy.isSupport(arrayOf(offset, maxScrollSize), this, changeQuickRedirect, false, 2154, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(offset, maxScrollSize), this, changeQuickRedirect, false, 2154, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        val absOffset = Math.abs(offset)
        // With offset -150 and maxScrollSize 300, alpha is 1 - 0.5 = 0.5. Fully collapsed at -300
        // it is 0, and fully expanded at 0 it is 1.
        columnHeader.alpha = 1 - absOffset.toFloat() / maxScrollSize
    }

    override fun showColumnDetail(response: ColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 2155, arrayOf<Class<*>>(ColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 2155, arrayOf<Class<*>>(ColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        // Only the detail response calls dismissAllAbnormalViews here. showColumnList does not.
        dismissAllAbnormalViews()
        appBarWrapper.updateHeader(response)
    }

    override fun showColumnList(response: ColumnListResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 2156, arrayOf<Class<*>>(ColumnListResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 2156, arrayOf<Class<*>>(ColumnListResponse::class.java), Void.TYPE)
            return
        }
        contentWrapper.showColumnList(response)
    }

    override fun showNoData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2157, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2157, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The callback re-shows loading and repeats both fetches for the same forumId. Returning
        // true marks the message as handled.
        showErrorView(object : Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 2166, arrayOf<Class<*>>(Message::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 2166, arrayOf<Class<*>>(Message::class.java), Boolean::class.java) as Boolean
                }
                showLoadingView()
                presenter.fetchColumnDetail(forumId)
                presenter.fetchColumnList(forumId)
                return true
            }

        })
    }

    override fun showError(errorCode: Int, errorMsg: String) {
        if (PatchProxy.isSupport(arrayOf(errorCode, errorMsg), this, changeQuickRedirect, false, 2158, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(errorCode, errorMsg), this, changeQuickRedirect, false, 2158, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        // This is the same retry as in showNoData. In addition, the error is forwarded to
        // contentWrapper after the error view is shown.
        showErrorView(object : Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 2164, arrayOf<Class<*>>(Message::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 2164, arrayOf<Class<*>>(Message::class.java), Boolean::class.java) as Boolean
                }

                showLoadingView()
                presenter.fetchColumnDetail(forumId)
                presenter.fetchColumnList(forumId)
                return true
            }

        })
        contentWrapper.showError(errorCode, errorMsg)
    }

}
