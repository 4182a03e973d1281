/*
 * Holds the news detail page's default padding, computed by p.a from the context and 16f.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui

import android.content.Context
import org.jetbrains.anko.p

/**
 * 资讯详情页的尺寸
 */
object NewsDetailDimens {
    /**
     * 默认边距
     */
    fun getDefaultPadding(context: Context): Int {
        return p.a(context, 16f)
    }
}
