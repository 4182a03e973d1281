/*
 * Opens NewsDetailActivity and LinkDetailActivity under Robolectric with data from a
 * BackendServer. It checks what the app renders, what activities it starts and what it answers
 * back to the page's script. Robolectric's web view loads nothing itself, so the tests call the
 * shadow's web view client and chrome client by hand: loaded completes a load and checks that the
 * bridge script was injected. pageCalls forges the prompt() message a page script sends for a
 * bridge call, and answered parses the javascript: URL the app loads in reply. opens combines a
 * call with reading the next started activity. stop resets the session preference, the URL
 * transformer and the account, then stops the server.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.login.LoginActivity
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.newsdetail.activity.LinkDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.profile.SettingActivityTest
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteActivity
import com.ss.android.caijing.breadfinance.uiwidgets.textview.PasswordEditText
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.image.Image
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** An article's page opened as the feed opens it, and a third-party link's page, against the backend stand-in; their pages' calls to the app. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {
    @get:Rule
    val screens = ClosesScreens()
    /**
     * A property, so each test's new instance starts its own server, which stop shuts down.
     */
    private val server = BackendServer.start(0)
    /**
     * The group id open loads by default; the third-party and link tests use 6600000000000000001
     * instead.
     */
    private val group = "6600000000000000003"

    @After
    fun stop() {
        // Resets state that stays in the process after this instance: the session preference, the
        // URL transformer one test installs, and the signed-in account.
        PreferenceStore.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "")
        NetworkParams.setUrlTransformer(null)
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState()
        server.stop()
    }

    /** The intent NewsFeedViewHolder starts when the item is tapped; Android starts it only when the manifest declares the page. */
    private fun open(group: String = this.group): NewsDetailActivity {
        val context = Backed.app(server)
        val a = Backed.article(server, group)
        val intent = NewsDetailActivity.createDetailIntent(context,
                a.getOffline_url(), context.getString(R.string.news), a.getGroup_id(), a.getItem_id(), a.getClick_from(),
                a.getLog_pb(), a.getUrl(), thirdPartUrl = a.getArticle_url(), feedInfo = a.getBasicFeedInfo().toString())
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theArticleIsRenderedIntoItsPageWithItsAuthorLiveRoomAndComments() {
        val activity = open()
        val web = activity.findViewById<CustomWebView>(R.id.webview).webView
        // The web view first loads the article's offline template URL. The article's text only
        // reaches it later, by script.
        assertEquals(Backed.article(server, group).getOffline_url(), shadowOf(web).lastLoadedUrl)
        // The page's template finishes loading: the app renders the article it fetched into it, then its author.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // lastEvaluatedJavascript keeps only the latest evaluateJavascript call, so the wait polls
        // until the call carrying the title is the latest one. The safe call with == true treats
        // "nothing evaluated yet" as not done.
        Backed.waitFor("the article rendered") { shadowOf(web).lastEvaluatedJavascript?.contains("沪指收涨0.8% 券商板块领涨") == true }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("沪指全天震荡走高"))
        SettingActivityTest.settle()
        // The script is passed as the failure message, so a failing run prints what was actually
        // evaluated.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.contains("\"name\":\"股市观察\""))
        Backed.waitFor("the article's live room") { Backed.texts(activity.window.decorView).contains("午间收评直播") }
        Backed.waitFor("the article's comment") { Backed.texts(activity.window.decorView).contains("券商行情能持续吗") }
        // The comment has no replies: its row offers a reply, not a format string.
        assertTrue(Backed.texts(activity.window.decorView).none { it.contains("%1") })
        assertEquals(activity.getString(R.string.news), activity.findViewById<StandardTitleBar>(R.id.toolbar).mTitleView.text.toString())
        // Long after it opened, nothing covers the article it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        // shown lists only text that is on screen, so an empty-state view kept hidden in the
        // layout does not fail this check.
        assertTrue(shown(activity.window.decorView).none { it == activity.getString(R.string.widgets_empty) })
    }

    @Test
    fun aThirdPartyArticleShowsItsOwnTextOnceTheThirdPartyPageTimesOut() {
        val activity = open("6600000000000000001")
        val web = activity.findViewById<CustomWebView>(R.id.webview).webView
        // A third-party article loads its article_url first, not its offline template.
        assertEquals(Backed.article(server, "6600000000000000001").getArticle_url(), shadowOf(web).lastLoadedUrl)
        // The third-party page (outside) never answers; after its timeout the page loads the article's own, which the web view starts and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After three seconds, lastLoadedUrl is taken as the article's own page and fed back as
        // started and finished, since the shadow reports no loads by itself.
        val own = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageStarted(web, own, null)
        shadowOf(web).webViewClient.onPageFinished(web, own)
        Backed.waitFor("the article rendered") { shadowOf(web).lastEvaluatedJavascript?.contains("今日央行开展逆回购操作") == true }
        // The page is a screen high: its comments are below, where the user scrolls.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        Backed.waitFor("the article's comment") {
            // Each poll scrolls to the last item, so the list binds its bottom rows and the
            // comment's view exists when texts reads it.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Backed.texts(list).contains("流动性宽松利好债市")
        }
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so a hidden group
     * drops its whole subtree. Views that are neither TextView nor ViewGroup contribute nothing.
     */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun likeAndFavouriteAreRecordedAndTheFavouriteIsListed() {
        val activity = open()
        val count = activity.findViewById<TextView>(R.id.tv_like_count)
        // The server's like count for the default article is 12. One tap should make it 13, and
        // the second tap should bring it back to 12.
        Backed.waitFor("the like count") { count.text.toString() == "12" }
        activity.findViewById<View>(R.id.ll_like).performClick()
        Backed.waitFor("liked") { count.text.toString() == "13" }
        // The article_likes snapshot contains the group id while the like is recorded, and loses
        // it after the like is taken back.
        assertTrue(server.backend().snapshot("article_likes").toString().contains(group))
        // The like button takes one tap per 600 ms of wall-clock time.
        Thread.sleep(600)
        activity.findViewById<View>(R.id.ll_like).performClick()
        Backed.waitFor("like taken back") { count.text.toString() == "12" }
        assertFalse(server.backend().snapshot("article_likes").toString().contains(group))

        val favourite = activity.findViewById<TextView>(R.id.tv_favorite)
        favourite.performClick()
        Backed.waitFor("favourited") { favourite.isSelected }
        // Opened only after the favourite shows as selected, so the list it loads must already
        // include the article.
        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        Backed.waitFor("the favourites list") { Backed.texts(favourites.window.decorView).contains("沪指收涨0.8% 券商板块领涨") }
    }

    @Test
    fun aLinkPageLoadsItsUrlUnderItsTitle() {
        val url = Backed.article(server, "6600000000000000001").getUrl()
        val intent = LinkDetailActivity.getStartIntent(Backed.app(server), url, "面包财经", true, 0xffffff)
        assertNotNull(Backed.app(server).packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(LinkDetailActivity::class.java, intent).setup().get()
        val web = activity.findViewById<CustomWebView>(R.id.custom_webview).webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("面包财经", activity.findViewById<StandardTitleBar>(R.id.title_bar).mTitleView.text.toString())
    }

    /**
     * The protocol name the link page's bridge answers to; article pages use ToutiaoJSBridge
     * instead.
     */
    private val link = "stockJsbridgeAndroid"

    private fun linkPage(url: String = Backed.article(server, "6600000000000000001").getUrl()): LinkDetailActivity =
            Robolectric.buildActivity(LinkDetailActivity::class.java, LinkDetailActivity.getStartIntent(Backed.app(server), url, "面包财经", true, 0xffffff)).setup().get()

    /** The page finishes loading as the web view tells it: the app gives it the object named by the protocol. */
    private fun loaded(web: WebView, protocol: String): WebView {
        // Finishing the load makes the app inject its bridge with loadUrl, so afterwards
        // lastLoadedUrl is that javascript: URL, not the page.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val script = shadowOf(web).lastLoadedUrl
        // The injected script must quote the protocol's name and route calls through prompt(), the
        // path pageCalls imitates.
        assertTrue(script, script.startsWith("javascript:") && script.contains("\"$protocol\"") && script.contains("prompt("))
        return web
    }

    private fun linkWeb(page: LinkDetailActivity) = loaded(page.findViewById<CustomWebView>(R.id.custom_webview).webView, link)

    /** The page's script calls call(method, params, a function) on the protocol's object: the prompt the injected script makes, handed to the chrome client. */
    private fun pageCalls(web: WebView, protocol: String, method: String, params: JSONObject, function: Int = 1): String? {
        // Builds "protocol:" followed by JSON with module StaticModule, method call and args
        // [method, params, {"__jbCallback": function}]. For the toast test this gives args
        // ["toast", {"text":"已复制"}, {"__jbCallback":1}].
        val message = "$protocol:" + JSONObject().put("module", "StaticModule").put("method", "call")
                .put("args", JSONArray().put(method).put(params).put(JSONObject().put("__jbCallback", function)))
        // The receiver ignores confirm or cancel; only the string result set on the JsPromptResult
        // is read back.
        val result = JsPromptResult(JsResult.ResultReceiver { })
        // onJsPrompt must return true, meaning the chrome client took the prompt. Its immediate
        // reply is the result's string, which is null if it set none.
        assertTrue(shadowOf(web).webChromeClient.onJsPrompt(web, shadowOf(web).lastLoadedUrl, message.toString(), "", result))
        return result.stringResult
    }

    /** What the app answered into the page's function. */
    private fun answered(web: WebView, function: Int = 1): JSONArray? = shadowOf(web).lastLoadedUrl.substringAfter("._answer($function,", "")
            .removeSuffix(")").takeIf { it.isNotEmpty() }?.let { JSONArray(it) }

    /** The page's call opens a page of the app: the intent it starts. */
    private fun opens(from: Activity, web: WebView, protocol: String, method: String, params: JSONObject, page: Class<*>): Intent {
        pageCalls(web, protocol, method, params)
        // Reading nextStartedActivity removes that intent from the shadow's queue, so each call to
        // opens sees only the intent its own call started.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(page.name, next.component!!.className)
        return next
    }

    /**
     * Pairs an article activity with its web view after loading has finished and ToutiaoJSBridge
     * has been injected.
     */
    private fun article(): Pair<NewsDetailActivity, WebView> = open().let { it to loaded(it.findViewById<CustomWebView>(R.id.webview).webView, "ToutiaoJSBridge") }

    @Test
    fun anArticlesImagesOpenInThePreview() {
        val (activity, web) = article()
        val preview = opens(activity, web, "ToutiaoJSBridge", "viewLargeImages",
                JSONObject().put("images", JSONArray().put("https://img.example/1.jpg").put("https://img.example/2.jpg")).put("showInd", 1), ThumbPreviewActivity::class.java)
        // The page's image URLs arrive as a serializable list of Image, in the page's order.
        assertEquals(listOf("https://img.example/1.jpg", "https://img.example/2.jpg"), (preview.getSerializableExtra("large_images") as List<*>).map { (it as Image).url })
        // showInd 1 becomes selected_index 1. The default of 0 passed to getIntExtra means a
        // missing extra would not pass.
        assertEquals(1, preview.getIntExtra("selected_index", 0))
    }

    @Test
    fun anArticlesH5LinkOpensItsPage() {
        val (activity, web) = article()
        val page = opens(activity, web, "ToutiaoJSBridge", "goH5", JSONObject().put("url", "https://news.example/h5/7").put("title", "专题"), NewsDetailActivity::class.java)
        // goH5 from an article opens another NewsDetailActivity, with the page's url as
        // offline_url and its title as param_title.
        assertEquals("https://news.example/h5/7", page.getStringExtra("offline_url"))
        assertEquals("专题", page.getStringExtra("param_title"))
    }

    @Test
    fun anArticlesHeaderHeightSizesItsWebViewToTheScreensWidth() {
        val (activity, web) = article()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The expected height below divides by the list's width, so the list must already be laid
        // out.
        assertTrue(list.width > 0)
        // The page tells its content's height, 2000 dp at the list's width: the web view gets that height scaled to the screen's width.
        pageCalls(web, "ToutiaoJSBridge", "headerHeight", JSONObject().put("height", 2000).put("url", Backed.article(server, group).getOffline_url()))
        val metrics = activity.resources.displayMetrics
        // Height = widthPixels × (int)(2000 × density) ÷ list width. On a 1080 px screen with
        // density 3 and a 1080 px list, 2000 dp is 6000 px, scaled by 1080/1080 to 6000.
        assertEquals((metrics.widthPixels * (2000 * metrics.density).toInt() * 1.0 / list.width).toInt(), web.layoutParams.height)
    }

    @Test
    fun aLinkPagesH5LinkOpensWithAShortColour() {
        val page = linkPage()
        // "#fff" is a colour Color.parseColor does not read: the page opens on the default white.
        val next = opens(page, linkWeb(page), link, "goH5", JSONObject().put("url", "https://news.example/h5/8").put("title", "专题").put("backgroundColor", "#fff"), LinkDetailActivity::class.java)
        // The background colour cannot be read back from the intent here; the page still opens
        // with the page's url as its link.
        assertEquals("https://news.example/h5/8", next.getStringExtra("link"))
    }

    @Test
    fun aLinkPagesThirdPartyLinkOpensInALinkPage() {
        val page = linkPage()
        val next = opens(page, linkWeb(page), link, "goThirdPartyWeb", JSONObject().put("url", "https://third.example/p/1"), LinkDetailActivity::class.java)
        assertEquals("https://third.example/p/1", next.getStringExtra("link"))
        // A third-party link gets the fixed title shown here, not a title from the page.
        assertEquals("第三方网页", next.getStringExtra("title"))
    }

    @Test
    fun aLinkPagesPdfOpensInThePdfViewer() {
        val page = linkPage()
        val pdf = opens(page, linkWeb(page), link, "openPDF", JSONObject().put("url", "https://static.example/report.pdf").put("title", "年报"), PDFViewerActivity::class.java)
        assertEquals("https://static.example/report.pdf", pdf.getStringExtra("param_pdf_url"))
        assertEquals("年报", pdf.getStringExtra("param_title"))
    }

    @Test
    fun aLinkPagesToastIsShown() {
        val web = linkWeb(linkPage())
        pageCalls(web, link, "toast", JSONObject().put("text", "已复制"))
        assertEquals("已复制", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // The app answers the toast call into function 1 with code 0.
        assertEquals(0, answered(web)!!.getJSONObject(0).getInt("code"))
    }

    @Test
    fun aLinkPageSetsItsTitle() {
        val page = linkPage()
        val web = linkWeb(page)
        pageCalls(web, link, "setTitle", JSONObject().put("title", "公告详情"))
        assertEquals("公告详情", page.findViewById<StandardTitleBar>(R.id.title_bar).mTitleView.text.toString())
        assertEquals(0, answered(web)!!.getJSONObject(0).getInt("code"))
    }

    @Test
    fun anAnnouncementsPageGetsTheAnnouncement() {
        // The link page a stock's announcement opens (its row's offline_url): the app fetches the announcement, then loads its page.
        val page = linkPage("https://static.example/a/9102?article_type=100&id=9102&ann_id=1&code=sh600519")
        val web = page.findViewById<CustomWebView>(R.id.custom_webview).webView
        val html = server.baseUrl() + "/announcement/9102"
        // The app fetches the announcement and then loads its HTML page from the server, so the
        // wait is on that exact URL being loaded.
        Backed.waitFor("the announcement's page") { shadowOf(web).lastLoadedUrl == html }
        // loaded runs only after that page has loaded, so the bridge script is the last load when
        // the call is made.
        pageCalls(loaded(web, link), link, "getAnnoDetail", JSONObject().put("url", html))
        assertEquals("贵州茅台关于利润分配的公告", answered(web)!!.getJSONObject(0).getJSONObject("data").getString("title"))
    }

    @Test
    fun aLinkPageWithNoAnnouncementIsAnsweredWithAnError() {
        // A plain link page has no announcement to give: the page is still answered, with an error, and waits no longer.
        val web = linkWeb(linkPage())
        pageCalls(web, link, "getAnnoDetail", JSONObject().put("url", ""))
        // Code 1 is the error answer. It still arrives, so the page's function is not left
        // waiting.
        assertEquals(1, answered(web)!!.getJSONObject(0).getInt("code"))
    }

    @Test
    fun aLinkPagesLoginOpensTheLoginAndIsAnsweredOnceSignedIn() {
        // The login screen's account requests reach the local server only with this transformer,
        // which stop resets.
        NetworkParams.setUrlTransformer { it.replace("https://security.account.example", server.baseUrl()) }
        val page = linkPage()
        // The page starts signed out, so its login call has something to do.
        AccountManager.from(page).clearLocalState()
        val web = linkWeb(page)
        opens(page, web, link, "login", JSONObject(), HomeLoginActivity::class.java)
        // The login call itself gets no answer yet; the page is answered only after sign-in.
        assertNull(answered(web))
        // The user signs in with the code the backend sends to the phone.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(page)).setup().get()
        login.findViewById<EditText>(R.id.et_phone_number).setText("13800000001")
        login.findViewById<View>(R.id.tv_send_verify_code).performClick()
        Backed.waitFor("the code") { server.backend().smsCode("13800000001") != null }
        login.findViewById<PasswordEditText>(R.id.et_password).mContentEditText.setText(server.backend().smsCode("13800000001"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<View>(R.id.btn_login).performClick()
        // The answer appears only after the login request succeeds, so it is awaited.
        Backed.waitFor("the page answered") { answered(web) != null }
        assertTrue(AccountManager.from(page).isLoggedIn())
    }

    /** The page's takePicture (camera) opens the camera to write into a file the app shares through its file provider. */
    @Test
    fun aLinkPagesTakePictureOpensTheCamera() {
        // the provider's roots are this test's directories (a process keeps them)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val page = linkPage()
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes a camera activity resolvable in
        // the shadow package manager.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } }
        shadowOf(page.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        pageCalls(linkWeb(page), link, "takePicture", JSONObject().put("type", "camera"))
        // The camera is started for a result, so its intent is read from the for-result queue.
        val capture = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Only the scheme and the authority are compared, not the file path under the provider.
        assertEquals("content://com.ss.android.account.FileProvider1913", output.scheme + "://" + output.authority)
    }

    @Test
    fun aLinkPageIsToldTheAppsNameAndVersion() {
        val web = linkWeb(linkPage())
        // Function 2 is used so that answered has to find the id the page actually passed.
        pageCalls(web, link, "appInfo", JSONObject(), 2)
        val info = answered(web, 2)!!.getJSONObject(0)
        assertEquals("面包财经", info.getString("appName"))
        // The version reported is the app's own version name.
        assertEquals("1.0.7", info.getString("appVersion"))
    }

    @Test
    fun anUnknownCallDoesNothingAndThePagesOwnPromptIsAnsweredEmpty() {
        val page = linkPage()
        val web = linkWeb(page)
        val injected = shadowOf(web).lastLoadedUrl
        // An unknown method gets an empty prompt result, starts no activity and loads no answer:
        // the last load is still the injected script.
        assertEquals("", pageCalls(web, link, "shareToMoon", JSONObject().put("text", "x")))
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(injected, shadowOf(web).lastLoadedUrl)
        val own = JsPromptResult(JsResult.ResultReceiver { })
        // A prompt without the protocol prefix is still taken by the chrome client and answered
        // with an empty string.
        assertTrue(shadowOf(web).webChromeClient.onJsPrompt(web, injected, "你的名字？", "", own))
        assertEquals("", own.stringResult)
    }
}
