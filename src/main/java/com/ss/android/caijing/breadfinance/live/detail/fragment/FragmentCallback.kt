/*
 * Notifies that the item for an article id, at a list position, was updated.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

interface FragmentCallback {
    fun onItemUpdated(articleId: Long, position: Int)
}
