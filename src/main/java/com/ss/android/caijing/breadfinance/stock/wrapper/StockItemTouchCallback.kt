/*
 * Implements ItemTouchHelper.Callback for a stock list and reports drag and swipe steps to an
 * OnPanelStateListener. Long-press drag and item swipe both report false, so a gesture starts only
 * when startDrag or startSwipe is called on the helper. The movement flags depend on the layout
 * manager and its orientation. During a drag, onSelectedChanged calls onSlideStart and raises the
 * item, each onMove reports the from and to adapter positions through onOffsetChange, and
 * clearView lowers the item and calls onSlideEnd. A swipe reports the item's position through
 * onStateChange.
 */
package com.ss.android.caijing.breadfinance.stock.wrapper

import android.animation.ObjectAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.uiwidgets.OnPanelStateListener

/**
 * desc 处理条目的事件回调的类
 */
class StockItemTouchCallback(private val adapter: OnPanelStateListener): ItemTouchHelper.Callback() {
    private var itemTouchListener: ItemTouchListener? = null

    /**
     * Polled by ItemTouchHelper; while false, a long press does not start a drag.
     */
    private var longPressDragEnabled:Boolean = false
    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    /**
     * While false, a fling does not swipe an item unless startSwipe is called.
     */
    private var swipeEnabled:Boolean = false
    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (PatchProxy.isSupport(arrayOf(recyclerView, viewHolder), this, changeQuickRedirect, false, 7482, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java), Int::class.javaPrimitiveType)){
            return PatchProxy.accessDispatch(arrayOf(recyclerView, viewHolder), this, changeQuickRedirect, false, 7482, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java), Int::class.javaPrimitiveType) as Int;
        }

        // Both start at 0, so a layout manager that is neither a grid nor a linear list gets no
        // drag and no swipe directions, which leaves its items fixed.
        var dragFlags = 0
        var swipeFlags = 0
        val lm = recyclerView.layoutManager
        // The grid check must come first, because GridLayoutManager extends LinearLayoutManager
        // and would otherwise take the list branch. Grids allow dragging in all four directions
        // and no swiping.
        if (lm is GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
        } else if (lm is LinearLayoutManager) {
            val linearLayoutManager = lm
            val orientation = linearLayoutManager.orientation
            // A vertical list allows drag UP|DOWN and swipe LEFT|RIGHT; a horizontal list gets the
            // reverse.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                swipeFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        }
        // makeMovementFlags packs both direction sets into the idle, swipe and drag state bits of
        // one Int.
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (PatchProxy.isSupport(arrayOf(recyclerView, viewHolder, target), this, changeQuickRedirect, false, 7483, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java, RecyclerView.ViewHolder::class.java), Boolean::class.javaPrimitiveType)){
            return PatchProxy.accessDispatch(arrayOf(recyclerView, viewHolder, target), this, changeQuickRedirect, false, 7483, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java, RecyclerView.ViewHolder::class.java), Boolean::class.javaPrimitiveType) as Boolean;
        }
        if (itemTouchListener != null){
            return itemTouchListener!!.onItemMove(viewHolder.adapterPosition,
                target.adapterPosition)
        }
        // Positions are adapter positions; dragging the third item over the second reports (2, 1).
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // item against new targets.
        adapter.onOffsetChange(viewHolder.adapterPosition,
            target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (PatchProxy.isSupport(arrayOf(viewHolder, direction), this, changeQuickRedirect, false, 7484, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(viewHolder, direction), this, changeQuickRedirect, false, 7484, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE);
            return;
        }
        itemTouchListener?.onItemSwiped(viewHolder.adapterPosition)
        // The swiped item's adapter position is reported so the panel state can react.
        adapter.onStateChange(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(viewHolder, actionState), this, changeQuickRedirect, false, 7485, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(viewHolder, actionState), this, changeQuickRedirect, false, 7485, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE);
            return;
        }

        // super runs first. At drag start the adapter learns which position is being dragged, and
        // any non-null holder, dragged or swiped, is raised. On release ItemTouchHelper passes
        // null with ACTION_STATE_IDLE, which skips both steps; lowering happens in clearView
        // instead.
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState.toInt() == ItemTouchHelper.ACTION_STATE_DRAG){
            adapter.onSlideStart(viewHolder!!.adapterPosition)
        }
        if (viewHolder != null){
            val itemView: View = viewHolder.itemView
            raiseItem(itemView)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (PatchProxy.isSupport(arrayOf(recyclerView, viewHolder), this, changeQuickRedirect, false, 7486, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(recyclerView, viewHolder), this, changeQuickRedirect, false, 7486, arrayOf(RecyclerView::class.java, RecyclerView.ViewHolder::class.java), Void.TYPE);
            return;
        }

        // Runs when a gesture and its settle animation finish, including after swipes, so
        // onSlideEnd is not limited to drags; it receives the item's final adapter position.
        super.clearView(recyclerView, viewHolder)
        val itemView: View = viewHolder.itemView
        lowerItem(itemView)
        adapter.onSlideEnd(viewHolder.adapterPosition)
    }

    private fun raiseItem(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7487, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7487, arrayOf(View::class.java), Void.TYPE);
            return;
        }
        // translationZ goes from 1 to 10 over 300 ms with a decelerating curve. The explicit start
        // value means a repeated raise restarts at 1 rather than at the current height.
        val animator = ObjectAnimator.ofFloat(view, "translationZ", 1f, 10f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()

    }

    private fun lowerItem(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7488, arrayOf(View::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 7488, arrayOf(View::class.java), Void.TYPE);
            return;
        }
        // Animates translationZ from its current value back to 1 over the same 300 ms once the item is released.
        val animator = ObjectAnimator.ofFloat(view, "translationZ", 1f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * onItemMove's Boolean is returned from onMove unchanged and decides whether ItemTouchHelper
     * treats the move as accepted.
     */
    interface ItemTouchListener {
        fun onItemSwiped(position: Int)
        fun onItemMove(from: Int, to: Int): Boolean
    }


    /**
     * Read by the PatchProxy guards in every overridden and private method above.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
