/*
 * View contract for column screens: the presenter delivers the category list, a feed detail
 * response, or the fact that no data exists.
 */
package com.ss.android.caijing.breadfinance.column

import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface ColumnView : MessageView {
    /**
     * 分类列表数据
     */
    fun showColumnList(list: ColumnListResponse)

    /**
     * feed流数据
     */
    fun showColumnDetail(detail: ColumnDetailResponse)

    fun showNoData()
}
