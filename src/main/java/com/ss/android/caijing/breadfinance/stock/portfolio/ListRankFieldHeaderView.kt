/*
 * Builds the header row of a ranked stock list from an inflated layout and keeps a three-state
 * sort: -1 descending, 0 default, 1 ascending. Clicks on the two title views change sortType. Its
 * setter redraws the sort icon and the title text, and the listener is then told the new value.
 * Every change goes through the setter, which ignores writes while enableSort is false, so
 * enableSort must be turned on before any sort state can change.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import org.jetbrains.anko.dip

/**
 * 榜单排名页，表头栏
 */
class ListRankFieldHeaderView : LinearLayout {

    companion object {
        /**
         * The same dp height is used for the layout params and for the minimum height, so the row
         * keeps this height.
         */
        private var headerHeightDp = 40.5f
    }

    private var tvStockTitle: TextView
    private var tvCurrentPrice: TextView
    private var tvStatusData: TextView
    private val ivStatusDataSort: ImageView
    var onSortChangeListener: OnSortChangeListener? = null

    /**
     * The setter refreshes the icon and title together, so a maintainer only needs to assign this
     * value.
     */
    var sortType: Int = 0
        //排序类型， -1降序，0默认，1升序，其他不识别
        set(value) {
            if (!enableSort) return
            field = value
            setSortIcon(value)
            setSortText(value)
        }

    /**
     * Turning sorting off only hides the icon; it does not reset sortType.
     */
    var enableSort = false
        //可排序
        set(value) {
            field = value
            if (value) {
                ivStatusDataSort.visibility = android.view.View.VISIBLE
            } else {
                ivStatusDataSort.visibility = android.view.View.GONE
            }
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // The height is converted from dp to pixels with anko's dip.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dip(headerHeightDp))
        orientation = VERTICAL

        setBackgroundResource(R.color.bg_fragment_default)
        inflate(context, R.layout.layout_stock_list_header, this)

        minimumHeight = context.dip(headerHeightDp)

        tvStockTitle = this.findViewById(R.id.tv_stock_title)
        tvCurrentPrice = this.findViewById(R.id.tv_current_price)
        tvStatusData = this.findViewById(R.id.tv_status_data)
        ivStatusDataSort = this.findViewById(R.id.iv_status_data_sort)

        // A title click only acts when a sort is active. From -1 or 1 it resets to 0 and notifies;
        // from 0 it does nothing.
        tvStockTitle.setOnClickListener {
            when (sortType) {
                //从降序点击，则取消排序
                -1 -> {
                    sortType = 0
                    onSortChangeListener?.onSortChanged(sortType)
                }
                //从升序点击，则取消排序
                1 -> {
                    sortType = 0
                    onSortChangeListener?.onSortChanged(sortType)
                }
            }
        }

        // Clicks cycle 0 → -1 → 1 → 0. The listener is called after the setter, so it receives the
        // updated value.
        tvStatusData.setOnClickListener {
            if (!enableSort) return@setOnClickListener
            when (sortType) {
            //从降序点击，则升序
                -1 -> {
                    sortType = 1
                }
            //从默认点击，则降序
                0 -> {
                    sortType = -1
                }
            //从升序点击，则取消排序
                1 -> {
                    sortType = 0
                }
            }
            onSortChangeListener?.onSortChanged(sortType)
        }
    }

    /**
     * Values outside -1..1 leave the current icon unchanged.
     */
    private fun setSortIcon(sortType: Int) {
        when (sortType) {
            -1 -> {
                ivStatusDataSort.setImageResource(R.drawable.icon_gray_sort_down)
            }
            0 -> {
                ivStatusDataSort.setImageResource(R.drawable.icon_gray_sort_default)
            }
            1 -> {
                ivStatusDataSort.setImageResource(R.drawable.icon_gray_sort_up)
            }
        }
    }

    /**
     * Both active orders show the cancel-sort text in light blue, to signal that tapping the title
     * clears the sort; the default order shows the plain title.
     */
    private fun setSortText(sortType: Int) {
        when (sortType) {
            -1 -> {
                tvStockTitle.text = tvStockTitle.context.resources.getString(R.string.portfolio_stock_cancel_sort)
                tvStockTitle.setTextColor(tvStockTitle.context.resources.getColor(R.color.bg_light_blue))
            }
            0 -> {
                tvStockTitle.text = tvStockTitle.context.getString(R.string.portfolio_stock_title)
                tvStockTitle.setTextColor(tvStockTitle.context.resources.getColor(R.color.text_title))
            }
            1 -> {
                tvStockTitle.text = tvStockTitle.context.resources.getString(R.string.portfolio_stock_cancel_sort)
                tvStockTitle.setTextColor(tvStockTitle.context.resources.getColor(R.color.bg_light_blue))
            }
        }
    }

    /**
     * Receives the new sortType after the header has updated itself.
     */
    interface OnSortChangeListener {
        fun onSortChanged(sortType: Int)
    }
}
