/*
 * Holds an image's width, height, byte size, URL and thumbnail URL, all starting at zero or empty
 * and changed through setters. The two URL setters first ask Robust's PatchProxy, via the
 * companion's quickRedirect, whether a patch covers them. If so, they let the patch run and skip
 * their own assignment. The numeric setters and every getter read or write the field directly.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ImageModel {

    private var width: Int = 0
    private var height: Int = 0
    private var byteSize: Int = 0
    private var url: String = ""
    private var thumbnailUrl: String = ""

    fun getUrl(): String {
        return this.url
    }

    fun getThumbnailUrl(): String {
        return this.thumbnailUrl
    }

    /**
     * When a patch takes this call, the assignment below does not run.
     */
    fun setUrl(url: String) {
        if (PatchProxy.isSupport(arrayOf(url), this, quickRedirect, false, 5097, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(url), this, quickRedirect, false, 5097, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        this.url = url
    }

    fun getWidth(): Int {
        return this.width
    }

    fun setThumbnailUrl(thumbnailUrl: String) {
        if (PatchProxy.isSupport(arrayOf(thumbnailUrl), this, quickRedirect, false, 5098, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(thumbnailUrl), this, quickRedirect, false, 5098, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        this.thumbnailUrl = thumbnailUrl
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun getHeight(): Int {
        return this.height
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun getByteSize(): Int {
        return this.byteSize
    }

    fun setByteSize(byteSize: Int) {
        this.byteSize = byteSize
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
