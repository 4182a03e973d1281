/*
 * Enumerates thirteen pages, each with a fixed Chinese label in pageName; the labels are all
 * distinct, so each label maps back to one constant.
 */
package com.ss.android.caijing.breadfinance.utils

import com.meituan.robust.ChangeQuickRedirect

enum class EnterFrom(val pageName: String) {
    RECOMMEND(pageName = "首页-推荐"),
    VIDEO(pageName = "首页-视频"),
    FAVORITE(pageName = "我的收藏页"),
    PGC(pageName = "个人详情页"),
    LIVE_LIST(pageName = "直播列表页"),
    LIVE_DETAIL(pageName = "直播详情页"),
    NEWS_DETAIL(pageName = "资讯详情页"),
    COMMENT_DETAIL(pageName = "评论详情页"),
    PORTFOLIO(pageName = "自选股"),
    PROFILE(pageName = "我的页"),
    TOPIC_DETAIL(pageName = "话题详情页"),
    COLUMN(pageName = "专题页"),
    COLUMN_DETAIL(pageName = "专题详情页");


    /**
     * The enum declares no methods, so nothing in it reads this hook.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
