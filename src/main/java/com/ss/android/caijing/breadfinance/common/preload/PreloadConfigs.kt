/*
 * Builds the list of requests to preload. loadConfigs clears the shared list and refills it with
 * two GET configs that use the same common parameters: the navigation list path and a home-page
 * path chosen by build type.
 */
package com.ss.android.caijing.breadfinance.common.preload

import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils
import java.util.ArrayList

/**
 * 预加载的接口配置
 */

internal object PreloadConfigs {
    private val configs = ArrayList<PreloadConfig>()

    @Synchronized
    fun addConfig(config: PreloadConfig) {
        configs.add(config)
    }

    @JvmStatic
    @Synchronized
    fun loadConfigs(): List<PreloadConfig> {
        // Clearing first keeps repeated calls from adding duplicates; the returned list is this
        // same object, which later calls clear and refill.
        configs.clear()
        CommonRequestParams.getVersionParams()
        val commonParams = CommonRequestParams.getCommonParams(BreadApplication.getAppContext())
        val headerParams = linkedMapOf<String, String>()
        //首页-理财请求
        val apiUrl = if (BuildTypeUtils.isReleasePack()) "/v1/bk/licai" else "/v0/bk/licai"
        this.addConfig(PreloadConfig(FinanceApiConstants.FETCH_NAVIGATION_LIST, commonParams))
        this.addConfig(PreloadConfig(apiUrl, commonParams))

        return this.configs
    }
}
