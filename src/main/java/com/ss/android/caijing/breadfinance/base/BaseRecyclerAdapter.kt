/*
 * Generic list adapter that keeps its items in datas, binds each row through the subclass's
 * bindData, and can animate the first row added by an append. appendData records the last index
 * before the new rows. The next bind of the position after it plays the animation once and clears
 * the marker. setData, clearData and insertData replace or add items and then refresh the whole
 * list.
 */
package com.ss.android.caijing.breadfinance.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.ss.android.caijing.breadfinance.R

abstract class BaseRecyclerAdapter<T, VH : ItemViewHolder>(private val context: Context,
                                                           val datas: ArrayList<T> = ArrayList(),
                                                           private val enableAnimation: Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * -1 means no animation is pending; appendData sets this to the index of the last row before
     * the append.
     */
    private var lastAnimatedPosition: Int = -1

    // item动画
    private val animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.recycler_load_first)
    }

    abstract fun bindData(holder: VH, position: Int, data: T)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked, so onCreateViewHolder must create holders of type VH.
        @Suppress("UNCHECKED_CAST")
        onBindItem(holder as VH, position)
    }

    open fun onBindItem(holder: VH, position: Int) {
        bindData(holder, position, datas[position])
        // Example: with 10 rows, appending sets the marker to 9, so binding position 10 animates
        // and resets the marker, and only one row animates per append.
        if (enableAnimation && lastAnimatedPosition != -1 && lastAnimatedPosition + 1 == position) {

            holder.itemView.startAnimation(getItemAnimation())
            lastAnimatedPosition = -1
        }
    }

    private fun getItemAnimation(): Animation {
        return animation
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun clearData() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun setData(data: Collection<T>?) {
        if (data != null) {
            datas.clear()
            datas.addAll(data)
        } else {
            datas.clear()
        }
        notifyDataSetChanged()
    }

    fun appendData(data: Collection<T>?) {
        // This is read before the new items are added, so it is the old last index; on an empty
        // list it is -1 and no animation follows.
        lastAnimatedPosition = itemCount - 1
        if (data != null) {
            datas.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun insertData(index: Int, data: Collection<T>?) {
        if (data != null) {
            // index must lie in 0..size or addAll throws IndexOutOfBoundsException.
            datas.addAll(index, data)
            notifyDataSetChanged()
        }
    }

}
