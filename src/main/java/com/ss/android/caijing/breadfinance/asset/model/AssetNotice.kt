/*
 * Notice row with a description and a URL, both defaulting to empty strings, bound to
 * FundStatusViewHolder in the asset list.
 */
package com.ss.android.caijing.breadfinance.asset.model

class AssetNotice(private val priority: Int = 0, private val desc: String = "", private val url: String = "") {


    fun getDesc(): String {
        return desc;
    }

    fun getUrl(): String {
        return url;
    }
}
