/*
 * Holds one URL for an asset row rendered by LookAroundViewHolder.
 */
package com.ss.android.caijing.breadfinance.asset.model

class AssetLink(private val url: String) {
    fun getUrl(): String {
        return url
    }
}
