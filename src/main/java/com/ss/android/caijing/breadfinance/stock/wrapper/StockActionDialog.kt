/*
 * Shows a frameless popup menu of actions for one stock entry and reports the chosen action
 * through OnStockActionListener. The constructor inflates the layout, assigns the menu views,
 * fills in the title and the sticky label from the StockListItem, then wires each menu entry to
 * onClick. This order matters because bindData reads the views that initViews assigns. The sticky,
 * edit-all and move-to-top entries are shown only when AccountManager reports a logged-in user,
 * while the delete entry's visibility is never changed here. Each click dismisses the dialog
 * before the listener runs, so with no listener set a click simply closes the menu.
 */
package com.ss.android.caijing.breadfinance.stock.wrapper

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager

/**
 * The item is kept for the dialog's lifetime, supplies the title and sticky label, and is passed
 * back unchanged to every listener callback.
 */
class StockActionDialog(context: Context, private val stockListItem: StockListItem)
    : Dialog(context, R.style.NoFrameDialog), View.OnClickListener {
    /**
     * Optional and read only at click time, so it can be set or replaced after construction,
     * including back to null.
     */
    private var actionListener: OnStockActionListener? = null

    fun setActionListener(actionListener: OnStockActionListener?) {
        this.actionListener = actionListener
    }

    private lateinit var titleView: TextView
    private lateinit var deleteView: TextView
    private lateinit var topView: TextView
    private lateinit var editAllView: TextView
    private lateinit var moveToTopView: TextView

    init {
        // Inflated with no parent; setContentView then makes the dialog window its container.
        val view = layoutInflater.inflate(R.layout.dialog_stock_action_menu, null)
        setContentView(view)
        initViews(view)
        // Must run after initViews: the lateinit views are read here and would throw
        // UninitializedPropertyAccessException if still unassigned.
        bindData()
        // Tapping outside the menu cancels it without calling any listener method.
        setCanceledOnTouchOutside(true)
    }

    private fun initViews(view: View) {
        // When PatchProxy.isSupport accepts this call, it is handed to accessDispatch and the body
        // below is skipped; the identical guards in the other methods work the same way.
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7473, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7473, arrayOf(View::class.java), Void.TYPE);
            return;
        }
        titleView = view.findViewById(R.id.tv_title) as TextView
        deleteView = view.findViewById(R.id.tv_delete) as TextView
        topView = view.findViewById(R.id.tv_top) as TextView
        editAllView = view.findViewById(R.id.tv_edit_all) as TextView
        moveToTopView = view.findViewById(R.id.tv_move_top) as TextView
        // Login state is read once, during construction; a dialog built while logged out keeps
        // these entries hidden for as long as it is open.
        if (!AccountManager.from(context).isLoggedIn()) {
            topView.visibility = View.GONE
            editAllView.visibility = View.GONE
            moveToTopView.visibility = View.GONE
        } else {
            topView.visibility = View.VISIBLE
            editAllView.visibility = View.VISIBLE
            moveToTopView.visibility = View.VISIBLE
        }

    }

    private fun bindData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7474, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7474, arrayOf<Class<*>>(), Void.TYPE);
            return;
        }
        // The toggle's label follows the item's current top flag: top = true shows undo_sticky,
        // and false shows sticky.
        titleView.text = stockListItem.name
        if (stockListItem.top) {
            topView.setText(R.string.undo_sticky)
        } else {
            topView.setText(R.string.sticky)
        }
        // One shared listener serves all four entries, and onClick tells them apart by view id.
        deleteView.setOnClickListener(this)
        topView.setOnClickListener(this)
        editAllView.setOnClickListener(this)
        moveToTopView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 7475, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7475, arrayOf(View::class.java), Void.TYPE);
            return;
        }
        var eventValue: Pair<String, String>? =
            Pair("topstock", if (stockListItem.top) "Y" else "N")

        // Each matched branch dismisses first, so the menu closes even with no listener; ids
        // outside these four do nothing.
        when(view!!.id){
            R.id.tv_delete -> {
                dismiss()
                actionListener?.onDelete(stockListItem)
            }
            R.id.tv_top -> {
                dismiss()
                // Which callback runs is decided by the item's top flag at click time, not by the
                // label text.
                if (actionListener != null) {
                    if (stockListItem.top) actionListener!!.onStick(stockListItem)
                    else actionListener!!.onUnstick(stockListItem)
                }
            }
            R.id.tv_edit_all ->{
                dismiss()
                actionListener?.onEditAll(stockListItem)
            }
            R.id.tv_move_top -> {
                dismiss()
                actionListener?.onMoveToTop(stockListItem)
            }
        }

    }

    /**
     * 将“置顶到顶部”隐藏
     */
    fun hideMoveToTop() {
        // moveToTopView is assigned during construction, so this can be called at any point
        // afterwards; it overrides the visibility that initViews set from the login state.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7477, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 7477, arrayOf<Class<*>>(), Void.TYPE);
            return;
        }
        moveToTopView.visibility = View.GONE
    }


    /**
     * Every callback receives the StockListItem the dialog was built with and runs after the
     * dialog has been dismissed.
     */
    interface OnStockActionListener {
        fun onDelete(item: StockListItem)
        fun onUnstick(item: StockListItem)
        fun onStick(item: StockListItem)
        fun onEditAll(item: StockListItem)
        fun onMoveToTop(item: StockListItem)
    }

    /**
     * Mutable holder read by bindData and handed back to listeners. name and label default to
     * empty strings rather than null, and top defaults to false, so an unfilled item shows an
     * empty title and the sticky label.
     */
    class StockListItem {
        var name: String = ""
            set(value) {
                if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 7479, arrayOf(String::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 7479, arrayOf(String::class.java), Void.TYPE);
                    return;
                }
                field = value
            }
        var top: Boolean = false
        var label: String = ""
            set(value) {
                if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 7480, arrayOf(String::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 7480, arrayOf(String::class.java), Void.TYPE);
                    return;
                }
                field = value
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Read by the PatchProxy guards in the dialog's own methods; the guards in StockListItem's
     * setters use that class's separate field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
