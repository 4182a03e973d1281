package com.ss.android.caijing.breadfinance.newsdetail.module

import com.apkfuns.jsbridge.module.JBCallback
import com.apkfuns.jsbridge.module.JBMap
import org.json.JSONException

/**
 * Implemented by the hosting Context; NewsDetailJsApi.openImageViewer only forwards to
 * showImageViewer when the context implements this interface, otherwise the request is dropped.
 */
interface NewsDetailJsListener {
    /**
     * 设置回调
     */
    fun setJsCallback(callback: JBCallback)

    /**
     * 评论数代理回调
     */
    fun onCommentCount(map: JBMap)

    /**
     * 详情UI刷新代理回调
     */
    fun onDetailLoaded(map: JBMap) {}

    /**
     * 打开 map 中 url 指向的页面
     */
    fun openLinkedPage(map: JBMap)

    /**
     * 页面关闭
     */
    fun onPageClosed(map: JBMap)

    /**
     * 股票变化
     */
    fun onStockCodesChanged(stocks: ArrayList<String>?) {}

    /**
     * 图片列表刷新
     */
    fun onImagesLoaded(images: ArrayList<String>?)

    /**
     * 打开图片浏览器
     */
    @Throws(JSONException::class)
    fun showImageViewer(images: ArrayList<String>, ind: Int)

    // The calls the page's JS bridge (StaticModule) makes on its host; a host handles those it needs.
    fun onRegistShareInfo(params: JBMap) {}

    fun onRegistShortNewsShareInfo(params: JBMap) {}

    fun onRegistSharePictureInfo(params: JBMap) {}

    fun onShowShareButton(platforms: ArrayList<String>) {}

    fun onCallShare(platforms: ArrayList<String>) {}

    // goH5 opens its page as a host's openLinkedPage does; the login's callback is the one setJsCallback keeps.
    fun onOpenH5(params: JBMap) = openLinkedPage(params)

    fun setLoginCallback(callback: JBCallback) = setJsCallback(callback)
}
