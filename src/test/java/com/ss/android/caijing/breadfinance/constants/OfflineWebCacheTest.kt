/*
 * Checks that OfflineWebCache answers a request with the matching file under the app's breadGecko
 * folder, and returns null so the request goes to the network otherwise. The test writes one page
 * into filesDir, makes the AppLog.a call, then takes the singleton and asks it for several URLs.
 * The cache's instance is static, so it is cleared before the test and again in the @After hook.
 */
package com.ss.android.caijing.breadfinance.constants

import android.webkit.WebResourceResponse
import com.ss.android.common.applog.AppLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ss.android.caijing.breadfinance.base.BaseApplication
import java.io.File

/** Web pages of the finance bundles are answered from the bundles on disk. */
@RunWith(RobolectricTestRunner::class)
class OfflineWebCacheTest {

    /** The app instance is kept in statics; later tests run under a plain Application again. */
    @After
    fun forgetTheApp() {
        OfflineWebCache.setInstance(null)
        // Both static sInstance fields are reached by reflection with access checks turned off,
        // then set to null.
        for ((cls, field) in listOf(com.ss.android.common.app.ApplicationBase::class.java to "sInstance", BaseApplication::class.java to "sInstance")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Reads the whole response body as text. It throws a NullPointerException when the cache gave
     * no response.
     */
    private fun text(response: WebResourceResponse?): String = response!!.data.bufferedReader().readText()

    @Test
    fun bundlePagesComeFromDiskOnlyOnceTheDeviceIsRegistered() {
        val app = RuntimeEnvironment.getApplication()
        // Ensures the instance fetched below is not one left by an earlier test.
        OfflineWebCache.setInstance(null)
        // The path under filesDir mirrors the URL path after /public/: this file answers the
        // request for /public/finance_web_gecko/fund/index.html.
        val page = File(app.filesDir, "breadGecko/finance_web_gecko/fund/index.html")
        page.parentFile!!.mkdirs()
        page.writeText("<h1>fund</h1>")

        AppLog.a(object : AppLog.d {
            override fun g() {}
        })
        // getInstance is called only after the AppLog.a call, and the test expects a non-null
        // cache at that point.
        val cache = OfflineWebCache.getInstance()
        assertNotNull(cache)
        // The query string is not part of the match, so this URL still finds the file.
        assertEquals("<h1>fund</h1>", text(cache!!.getGeckoResponse("https://pages.webpkg.example/public/finance_web_gecko/fund/index.html?from=push")))
        assertEquals("text/html", cache.getGeckoResponse("https://pages.webpkg.example/public/finance_web_gecko/fund/index.html")!!.mimeType)
        // Other sites, missing files and an empty bundle go to the network.
        assertNull(cache.getGeckoResponse("https://example.org/public/finance_web_gecko/fund/index.html"))
        assertNull(cache.getGeckoResponse("https://pages.webpkg.example/public/finance_web_gecko/none.html"))
        // No file was written on the inbyte side, so this lookup returns null.
        assertNull(cache.getInbyteResponse("https://static.webpkg.example/public/spage/finance_web_inbyte/a.html"))

        cache.setInbyteEnabled(false)
        assertFalse(cache.isInbyteEnabled())
    }
}
