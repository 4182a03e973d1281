/*
 * Fetches URL responses in the background and keeps their string results for later lookup. Callers
 * queue URLs with triggerPreload, which skips any URL already cached, queued or loading. One
 * worker thread pops queued URLs and issues requests. The callbacks store each result, free a
 * loading slot and wake the worker through the shared lock. The worker starts paused, so nothing
 * is fetched until resume is called.
 */
package com.ss.android.caijing.breadfinance.common

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadfinance.utils.Logger2
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

object PreloadManager {

    private val TAG = PreloadManager::class.java.simpleName


    /**
     * A stack, so the most recently queued URL is requested first.
     */
    private val pendingUrls = Stack<String>()

    private val activeCalls = ArrayList<Call<*>>()


    /**
     * URLs with a request in flight; the worker reads its size to limit how many run at once.
     */
    private val loadingUrls = CopyOnWriteArrayList<String>()

    private val preloadCache:LruPreloadCache = LruPreloadCache(0,0.75f,false)


    @Volatile
    private var running = true

    /**
     * Starts true, so the worker blocks on its first pass until resume is called.
     */
    @Volatile
    private var paused = true

    private val lock = Object()

    private val preloadThread = PreloadThread()

    init {
        preloadThread.start()
    }




    fun stop() {
        running = false
    }

    fun pause() {
        paused = true
    }

    /**
     * Notifies under lock to wake a worker waiting on the pause flag; pause needs no notify
     * because the worker checks the flag on each pass.
     */
    fun resume() {
        paused = false
        synchronized(lock) {
            lock.notifyAll()
        }
    }


    /**
     * Example: for ["a","b","a"], a and b are pushed, the second a is skipped as pending, and b is
     * requested before a.
     */
    @Synchronized fun triggerPreload(urlList: ArrayList<String>) {
        for (url in urlList) {
            if (preloadCache.containsKey(url) || pendingUrls.contains(url) || loadingUrls.contains(url)) {
                continue
            }

            pendingUrls.push(url)
            Logger2.info(TAG, "triggerPreload: $url")
            synchronized(lock) {
                lock.notifyAll()
            }

        }
    }


    fun reset() {
        stop()
        clearAll()
    }

    fun clearAll() {
        pendingUrls.clear()
        cancelCalls()
        preloadCache.clear()
    }


    private class PreloadThread : Thread("preload") {
        override fun run() {
            var url: String
            while (running) {

                if (paused) {
                    try {
                        synchronized(lock) {
                            // Rechecks the flag while holding lock, so a resume that notifies
                            // between the outer check and this wait is not missed.
                            if (paused) lock.wait()
                        }
                    } catch (e: InterruptedException) {
                        break
                    }
                }

                // At most 3 requests are in flight at once
                if (loadingUrls.size < 3 && !pendingUrls.isEmpty()) {
                    url = pendingUrls.pop()
                    loadingUrls.add(url)
                    requestPreload(url)
                    continue
                }


                try {
                    synchronized(lock) {
                        // Rechecks under lock, since callbacks notify while holding it; waits only
                        // when every slot is busy or nothing is queued.
                        if (loadingUrls.size >= 3 || pendingUrls.isEmpty()) lock.wait()
                    }
                } catch (e: InterruptedException) {
                    break
                }
            }

        }
    }

    // Keeps at most 30 entries, dropping the eldest one
    private class LruPreloadCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean)
        : LinkedHashMap<String, String>(initialCapacity, loadFactor,
            accessOrder) {
        /**
         * accessOrder is false, so the eldest entry is the earliest inserted and reads never
         * refresh it; the 31st put drops the first-stored URL.
         */
        override fun removeEldestEntry(eldest: Map.Entry<String, String>?): Boolean {
            return size > 30
        }

    }

    private fun requestPreload(url: String) {
        val callback = PreloadCallback(url)
        val requestCall = BreadApiRequests.requestByPath(url,callback)
        // The callback exists before the call, so the call is attached afterwards for untracking.
        callback.setRequestCall(requestCall)

        trackCall(requestCall)
    }

    private class PreloadCallback(val url:String) : Callback<String>{

        private var requestCall :Call<String>? = null

        fun setRequestCall(call:Call<String>){
            requestCall = call
        }
        override fun onResponse(call: Call<String>, response: v<String>) {

            Logger2.info(TAG,"fetchPreloadData success = $url")
            val result = response.e()
            preloadCache.put(url,result)
            loadingUrls.remove(url)
            synchronized(lock) {
                lock.notifyAll()
            }
            untrackCall(requestCall)

        }

        /**
         * Nothing is cached here, so a later triggerPreload can queue the same URL again.
         */
        override fun onFailure(call: Call<String>, t: Throwable) {
            Logger2.info(TAG,"fetchPreloadData fail = $url")
            loadingUrls.remove(url)
            synchronized(lock) {
                lock.notifyAll()
            }
            untrackCall(requestCall)
        }

    }


    @Synchronized private fun cancelCalls() {
        for (call in activeCalls) {
            call.d()
        }

        activeCalls.clear()
    }

    @Synchronized fun trackCall(call: Call<*>) {
        activeCalls.add(call)
    }

    @Synchronized fun untrackCall(call: Call<*>?) {
        activeCalls.remove(call)
    }



    /**
     * Returns null for URLs never loaded, failed, evicted or cleared.
     */
    @JvmStatic fun getPreloadedData(key:String) :String?{
        return preloadCache.get(key)
    }
}
