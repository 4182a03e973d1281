/*
 * Preloads API responses into an in-memory cache keyed by request path. After setConfigList,
 * preloadAll sends a GET or POST for each config. Each response goes to storeResponse, which
 * parses the JSON on a TaskRunner task and keeps the "data" field only when "code" is 0.
 * getPreloadData later turns an entry into an object with Gson while it is unexpired, and removes
 * it once it has expired. All cache access locks the PreloadManager object.
 */
package com.ss.android.caijing.breadfinance.common.preload

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.bytedance.retrofit2.c.g
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.common.preload.task.Task
import com.ss.android.caijing.breadfinance.common.preload.task.TaskRunner
import com.ss.android.caijing.breadfinance.utils.Logger2
import java.util.HashMap

/**
 * 预加载管理类
 */
object PreloadManager {
    interface PreloadListener {
        fun onSuccess()
        fun onFailure(e: String?)
    }

    /**
     * Keyed by url alone, so configs sharing a path but differing in params overwrite each other;
     * the last response stored wins.
     */
    private val cache = HashMap<String, CacheEntry>()
    private var configList: List<PreloadConfig> = emptyList()

    @JvmStatic
    @Synchronized
    fun setConfigList(configList: List<PreloadConfig>) {
        this.configList = configList
    }

    /**
     * 从设置的configList开始预加载
     */
    @JvmStatic
    @Synchronized
    fun preloadAll() {
        for (config in configList) {
            // The match is exact and case-sensitive; configs with any other method are skipped
            // without notice.
            if (config.method == "GET") {
                fetchAndCache(config.url, config.params, config.timeout)
            } else if (config.method == "POST") {
                postAndCache(config.url, config.params, CommonRequestParams.buildRequestParams(config.headers), config.timeout)
            }
        }

    }

    /**
     * 根据key获取已预加载的数据，会判断过期时间
     */
    fun <T> getPreloadData(key: String, classOfT: Class<T>): T? = synchronized(this) {
        val s = System.currentTimeMillis()
        cache[key]?.let {
            val now = System.currentTimeMillis()
            try {
                // Example: stored at 1000 with expireMillis 30000, the entry is returned while now
                // is below 31000; from 31000 on it is removed and null is returned. A Gson failure
                // is logged, null is returned and the entry stays.
                if (now - it.timestamp < it.expireMillis) {
                    Logger2.info("PreloadManager", "getPreloadData Time:${System.currentTimeMillis() - s}")
                    return Gson().fromJson<T>(it.content, classOfT)
                } else {
                    cache.remove(key)
                }
            } catch (e: Exception) {
                Logger2.warn("PreloadManager", e.toString())
            }
        }

        return null
    }

    /**
     * 根据接口获取并缓存数据
     *
     * @param url 接口路径
     * @param params 接口参数
     * @param timeout 过期时长
     * @param listener 预加载监听
     */
    fun fetchAndCache(url: String, params: Map<String, String>, timeout: Long, listener: PreloadListener? = null) {
        BreadApiRequests.requestWithPath(url, params, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: v<String>) {
                // onSuccess follows right after the storing task is submitted, whatever the
                // response's code value is.
                storeResponse(url, response, timeout)
                listener?.onSuccess()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Logger2.info("PreloadManager", t.message)
                listener?.onFailure(t.message)
            }
        })
    }

    /**
     * 根据接口获取并缓存数据
     *
     * @param url 接口路径
     * @param params 接口参数
     * @param body 接口参数
     * @param timeout 过期时长
     */
    fun postAndCache(url: String, params: Map<String, String>, body: g, timeout: Long) {
        // There is no listener here, so a failed POST is only logged.
        BreadApiRequests.postMultipartWithPath(url, params, body, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: v<String>) {
                storeResponse(url, response, timeout)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Logger2.info("PreloadManager", t.message)
            }
        })
    }

    /**
     * Nothing is cached when "code" is missing, not a number or non-zero; any parse error is
     * logged. The timestamp is taken when the task runs, so the lifetime counts from storage, not
     * from the request.
     */
    private fun storeResponse(url: String, response: v<String>, timeout: Long, listener: PreloadListener? = null) {
        TaskRunner.submit(object : Task {
            override fun execute() {
                try {
                    val s = System.currentTimeMillis()
                    val j = JsonParser().parse(response.e())
                    val rc = j.asJsonObject.getAsJsonPrimitive("code")
                    if (rc.isNumber && rc.asInt == 0) {
                        val data = j.asJsonObject.get("data").toString()
                        val timestamp = System.currentTimeMillis()
                        val entry = CacheEntry(data, timestamp, timeout)
                        // Uses the same lock as the @Synchronized methods and getPreloadData,
                        // since this inside the object is PreloadManager.
                        synchronized(PreloadManager) {
                            cache.put(url, entry)
                        }
                    }
                    Logger2.info("PreloadManager", "${System.currentTimeMillis() - s}")
                } catch (e: Exception) {
                    Logger2.info("PreloadManager", e.toString())
                }
            }
        })
    }
}
