/*
 * Turns an integer source type into a fixed Chinese label naming the channel a stock came from.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

class ChannelNames {
    companion object {

        private const val typeOne = "1"
        private const val typeTwo = "2"

        /**
         * Codes 1–4, 21–32 and 35 have their own labels. Any other code above 500 gets the same
         * label as 21, and everything else, including 0 and negatives, gets the unknown-channel
         * label. For example, 600 gives the code-21 label and 33 gives unknown.
         */
        fun getSourceName(type: Int): String {
            return when (type) {
                1 -> "个股新闻"
                2 -> "选股"
                3 -> "搜索"
                4 -> "推荐热股"
                21 -> "个股详情"
                22 -> "评论卡片"
                23 -> "预警"
                24 -> "盯盘列表"
                25 -> "个股详情页-盯盘"
                26 -> "web页面"
                27 -> "新手引导"
                28 -> "头条热股"
                35 -> "新手礼包"
                29 -> "知名美股、港股"
                30 -> "领牛股"
                31 -> "自选股列表"
                32 -> "搜索-结果"
                else -> when {
                    type > 500 -> "个股详情"
                    else -> "未知渠道"
                }
            }
        }
    }
}
