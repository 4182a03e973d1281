/*
 * Drives the real comment screens under Robolectric: an article page's comment list, a comment's
 * own page, the likes list, and the comment, report and login dialogs, against a BackendServer
 * whose stored data is read through backend().snapshot. Helpers post replies and comments through
 * the presenters, open pages through their own intents and block in Backed.waitFor until the
 * expected text or stored state appears. view and row walk the view tree to the TextView holding a
 * text and up to its CommentItemView row. A page opened from another is started from the intent
 * the first one fired, so both stay alive and a change on one can be checked on the other.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment

import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.google.gson.JsonParser
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.ReplyPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentPostPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.DiggListActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.pgc.Backed
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * An article's comment list (the user's own reply deleted, the empty list's prompt, 回复 signed out, following what its
 * comment page did, a comment's picture), a comment's own page (a reply posted, reported, liked; one's own comment deleted), opened as the list opens it, and the list of
 * users who liked it.
 */
@RunWith(RobolectricTestRunner::class)
class CommentPagesTest {
    @get:Rule
    val screens = ClosesScreens()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = BackendServer.start(0)
    private val context = Backed.app(server)

    @After
    fun tearDown() {
        // Clears what a test's sign-in left behind: the stored session id, the URL transformer the
        // login test sets, and the account manager's local state.
        PreferenceStore.obtain(context).put("key_session_id", "")
        NetworkParams.setUrlTransformer(null)
        AccountManager.from(context).clearLocalState()
        server.stop()
    }

    /**
     * Opens comment 5001's page with the intent CommentDetailActivity builds for itself, and
     * returns only once the seeded comment's text is among the page's texts.
     */
    private fun openDetail() = Robolectric.buildActivity(CommentDetailActivity::class.java, CommentDetailActivity.createIntent(context,
            5001, "", "6600000000000000001", "", "", false, 0, "0", "", "{}")).setup().get().also { page ->
        Backed.waitFor("the comment") { Backed.texts(page.window.decorView).contains("流动性宽松利好债市") }
    }

    /**
     * Looks the comment up by id in the server's current comments snapshot; first throws
     * NoSuchElementException when no comment has that id.
     */
    private fun comment(id: Long = 5001) = server.backend().snapshot("comments").asJsonArray.first { it.asJsonObject["id"].asLong == id }.asJsonObject

    /**
     * The texts of a comment's stored replies, in stored order, which the posting test relies on.
     */
    private fun replies(to: Long = 5001) = comment(to)["reply_list"].asJsonArray.map { it.asJsonObject["text"].asString }

    /** The article's page as the feed opens it, once its comment list has loaded. */
    private fun openArticle(group: String, shown: String) = Backed.article(server, group).let { a ->
        Robolectric.buildActivity(NewsDetailActivity::class.java, NewsDetailActivity.createDetailIntent(context, a.getOffline_url(),
                context.getString(R.string.news), a.getGroup_id(), a.getItem_id(), a.getClick_from(), a.getLog_pb(), a.getUrl(),
                thirdPartUrl = a.getArticle_url(), feedInfo = a.getBasicFeedInfo().toString())).setup().get()
    }.also { page -> Backed.waitFor(shown) { Backed.texts(page.window.decorView).any { it.contains(shown) } } }

    /** The signed-in user's reply to a comment, as the app posts it. */
    private fun postMyReply(text: String, to: Long = 5001) {
        // Waits on the server's stored replies rather than the UI, so the reply exists before any
        // page that should show it is opened.
        ReplyPresenter(context).sendReply(text, to, 0, "")
        Backed.waitFor("the reply posted") { replies(to).contains(text) }
    }

    /** A new account's (7777's) comment on the article, as the app posts it. */
    private fun postCommentOf7777() {
        // Signing in first makes the posted comment belong to the new account, which the
        // delete-button test later compares with another account.
        Backed.signIn(server, "13900007777")
        CommentPostPresenter(context).postComment("7777's comment", groupId = "6600000000000000003")
        // Searches the whole snapshot's JSON text, since the new comment's id is not known here.
        Backed.waitFor("the comment posted") { server.backend().snapshot("comments").toString().contains("7777's comment") }
    }

    /** The text view showing text, under root. */
    private fun view(root: View, text: String): View? = when (root) {
        is TextView -> root.takeIf { it.text.toString().contains(text) }
        is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { view(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The comment row (on the comment page, a reply's row) that shows text. */
    private fun row(root: View, text: String): CommentItemView {
        // Starts at the TextView showing text; !! fails the test when no such view exists.
        var row: View = view(root, text)!!
        // Climbs parents to the enclosing row, so callers can reach the buttons in the same row as
        // the text.
        while (row !is CommentItemView) row = row.parent as View
        return row
    }

    private fun confirmDelete() {
        // Presses confirm in the most recently shown dialog, which each caller has just opened
        // with a delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun myReplyDeletedInTheArticlesListLeavesItsComment() {
        // The reply goes to comment 5003, the comment on the article opened next, and is stored
        // before that page loads so its list shows it.
        postMyReply("Mine, to delete", 5003)
        val page = openArticle("6600000000000000003", "Mine, to delete")
        // A tap on one's own reply in the article's list is expected to bring up the delete
        // confirmation.
        view(page.window.decorView, "Mine, to delete")!!.performClick()
        confirmDelete()
        // First the stored reply must be gone, then its row on the screen.
        Backed.waitFor("only my reply gone") { replies(5003).isEmpty() }
        // "?.isShown != true" passes both for a removed view (null) and for one still attached but
        // hidden.
        Backed.waitFor("my reply off the list") { view(page.window.decorView, "Mine, to delete")?.isShown != true }
        // The comment the reply belonged to stays shown.
        assertTrue(view(page.window.decorView, "券商行情能持续吗")!!.isShown)
    }

    @Test
    fun myReplyDeletedOnTheCommentPageLeavesThePage() {
        postMyReply("Mine, to delete")
        val page = openDetail()
        val list = page.findViewById<RecyclerView>(R.id.rv_comment_detail_content)
        // A RecyclerView lays out only rows in view, so it scrolls to the last one, where the
        // newest reply sits, before view() searches for it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Backed.waitFor("my reply") { view(list, "Mine, to delete") != null }
        row(list, "Mine, to delete").findViewById<View>(R.id.tv_delete_comment).performClick()
        confirmDelete()
        Backed.waitFor("my reply off the page") { Backed.texts(page.window.decorView).none { it.contains("Mine, to delete") } }
        // Only the seeded reply remains stored, and the still-open page keeps showing it.
        assertEquals(listOf("同意"), replies())
        assertTrue(Backed.texts(page.window.decorView).any { it.contains("同意") })
    }

    @Test
    fun aReplyPostedAndDeletedOnTheCommentPageIsFollowedByTheArticlesList() {
        val article = openArticle("6600000000000000003", "券商行情能持续吗")
        view(article.window.decorView, "券商行情能持续吗")!!.performClick()
        // Starting the page from the intent the article's click fired opens it exactly as the list
        // opens it, and keeps the article page alive for the checks below.
        val page = Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(article).nextStartedActivity).setup().get()
        Backed.waitFor("the comment page") { Backed.texts(page.window.decorView).contains("券商行情能持续吗") }
        page.findViewById<TextView>(R.id.tv_bottom_input_view).performClick()
        // The bottom input is expected to open the reply box as the latest dialog; the cast fails
        // if anything else opened.
        val box = ShadowDialog.getLatestDialog() as CommentInputDialog
        box.findViewById<EditText>(R.id.et_input_view).setText("Mine, then gone")
        box.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        // The reply is posted on the comment page but awaited on the article page, which must
        // update its own list without being reopened.
        Backed.waitFor("the reply on the article's list") { view(article.window.decorView, "Mine, then gone") != null }
        // The reply count on the comment's row follows the new reply to one.
        assertEquals("1条回复", row(article.window.decorView, "券商行情能持续吗").findViewById<TextView>(R.id.tv_comment_reply_count).text.toString())

        row(page.findViewById(R.id.rv_comment_detail_content), "Mine, then gone").findViewById<View>(R.id.tv_delete_comment).performClick()
        confirmDelete()
        Backed.waitFor("the reply off the article's list") { view(article.window.decorView, "Mine, then gone")?.isShown != true }
        assertTrue(replies(5003).isEmpty())
        // With no replies left the count is not VISIBLE; either GONE or INVISIBLE passes.
        assertTrue(row(article.window.decorView, "券商行情能持续吗").findViewById<View>(R.id.tv_comment_reply_count).visibility != View.VISIBLE)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aCommentWithAPictureShowsItAndOneWithoutShowsNone() {
        // a seed copy: the article's comment carries a picture, and another comment without one joins it
        val seed = JsonParser().parse(BackendServer::class.java.getResourceAsStream("seed.json")!!.reader()).asJsonObject
        // Indexes the seed's comments by id so two entries can be changed in place; the changes go
        // into the parsed copy, not the resource.
        val comments = seed["comments"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asLong }
        // Gives comment 5003 a rich-content thumb list holding one 300 by 200 picture.
        comments[5003]!!.add("content_rich_span", JsonParser().parse(
                """{"thumb_image_list": [{"uri": "http://127.0.0.1/image/c5003.png", "url": "http://127.0.0.1/image/c5003.png", "width": 300, "height": 200}]}"""))
        // Moves comment 5002 onto the same article, so the page lists a comment with a picture
        // beside one without.
        comments[5002]!!.addProperty("group_id", 6600000000000000003)
        // The edited seed goes into a temp file deleted on JVM exit, and a second server is
        // started from it.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        val pictured = BackendServer.start(0, file)
        // The finally block stops the second server even when an assertion fails; the class's own
        // server is still stopped in tearDown.
        try {
            Backed.app(pictured)
            // The h1000dp screen set on this test is tall enough for both comment rows to be laid
            // out at once.
            val page = openArticle("6600000000000000003", "券商行情能持续吗")
            // isShown is true only when the view and all its ancestors are visible, so a hidden
            // image view counts as not shown.
            fun shown(text: String, id: Int) = row(page.window.decorView, text).findViewById<View>(id).isShown
            assertTrue(shown("券商行情能持续吗", R.id.iv_image_photo))
            // Neither image view of the comment without a picture may show.
            assertFalse(shown("关注后续降准", R.id.iv_image_photo) || shown("关注后续降准", R.id.iv_lang_image))
        } finally {
            pictured.stop()
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun deleteShowsOnOnesOwnCommentAndReplyAloneForEachAccount() {
        // Signs in as the new account and posts its comment; the reply below is then posted by
        // that same account.
        postCommentOf7777()
        postMyReply("7777's reply")
        // Opens both pages as the current account and returns, for its comment on the article's
        // list and its reply on comment 5001's page, whether each row's delete button shows.
        fun deleteShown(): List<Boolean> {
            val list = openDetail().findViewById<RecyclerView>(R.id.rv_comment_detail_content)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Backed.waitFor("the reply") { view(list, "7777's reply") != null }
            val article = openArticle("6600000000000000003", "7777's comment").window.decorView
            return listOf(row(article, "7777's comment"), row(list, "7777's reply")).map { it.findViewById<View>(R.id.tv_delete_comment).isShown }
        }
        // The author sees delete on both rows.
        assertEquals(listOf(true, true), deleteShown())
        // Signed in as another account, the same rows must hide delete.
        Backed.signIn(server, "13900008888")
        assertEquals(listOf(false, false), deleteShown())
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun onesOwnCommentDeletedFromItsCommentPageEndsThePageAndLeavesTheArticlesList() {
        postCommentOf7777()
        val article = openArticle("6600000000000000003", "7777's comment")
        view(article.window.decorView, "7777's comment")!!.performClick()
        val page = Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(article).nextStartedActivity).setup().get()
        Backed.waitFor("the comment page") { Backed.texts(page.window.decorView).contains("7777's comment") }
        // This button deletes the comment the page is about, not one of its replies.
        page.findViewById<View>(R.id.tv_delete_self_comment).performClick()
        confirmDelete()
        // The page is expected to finish itself once the deletion goes through.
        Backed.waitFor("the page ended") { page.isFinishing }
        assertFalse(server.backend().snapshot("comments").toString().contains("7777's comment"))
        // The article page left open underneath drops the deleted comment and keeps the seeded
        // one.
        assertTrue(view(article.window.decorView, "7777's comment")?.isShown != true)
        assertTrue(view(article.window.decorView, "券商行情能持续吗")!!.isShown)
    }

    @Test
    fun theEmptyListsPromptOpensTheCommentBoxThatPostsTheComment() {
        // the article's only comment is gone
        server.backend().answer("POST", "/v1/comments/delete", mapOf("comment_id" to "5003"))
        // With its only comment deleted, the article shows the empty-list prompt, which is what
        // this open waits for.
        val page = openArticle("6600000000000000003", context.getString(R.string.comment_empty_click_to_post))
        (view(page.window.decorView, context.getString(R.string.comment_empty_click_to_post))!!.parent as View).performClick()
        // The click on the prompt's parent opens the comment box as the latest dialog.
        val box = ShadowDialog.getLatestDialog() as CommentInputDialog
        assertTrue(box.isShowing)
        box.findViewById<EditText>(R.id.et_input_view).setText("First!")
        box.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        // The comment sent from the box must appear on the same page without reopening it.
        Backed.waitFor("the comment on the page") { Backed.texts(page.window.decorView).contains("First!") }
    }

    @Test
    fun aRefusedAccountIsToldWhyInTheLoginDialogThatReplyOpens() {
        // Starts signed out, so reply brings up the login dialog instead of the reply box.
        Backed.app(server, signedIn = false)
        // Sends requests aimed at the account security host to this server instead; tearDown
        // removes the transformer.
        NetworkParams.setUrlTransformer { it.replace("https://security.account.example", server.baseUrl()) }
        val page = openArticle("6600000000000000003", "券商行情能持续吗")
        page.findViewById<View>(R.id.tv_comment_reply).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input_phone).setText("13900000002")
        dialog.findViewById<View>(R.id.layout_fetch_btn).performClick()
        // The SMS code is read from the server once it has issued one, then typed in as a user
        // would.
        Backed.waitFor("the code") { server.backend().smsCode("13900000002") != null }
        dialog.findViewById<EditText>(R.id.edit_input_auth_code).setText(server.backend().smsCode("13900000002"))
        val told = dialog.findViewById<TextView>(R.id.tv_auth_error_info)
        // Typing the code alone is expected to trigger the login, and the refusal's reason must
        // show while the dialog stays open.
        Backed.waitFor("the refusal told") { told.visibility == View.VISIBLE && told.text.toString() == "该账号存在安全风险，暂时无法登录" }
        assertTrue(dialog.isShowing)
        // closed, as the user closes it: its code countdown ticks on for a minute, and in a window still showing each tick lays it out again in later tests
        dialog.findViewById<View>(R.id.iv_close).performClick()
    }

    @Test
    fun theCommentPageShowsRepliesAndPostsOne() {
        val page = openDetail()
        // A seeded reply is shown before the box opens.
        assertTrue(Backed.texts(page.window.decorView).any { it.contains("同意") })

        page.findViewById<TextView>(R.id.tv_bottom_input_view).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommentInputDialog
        // the open reply box leaves the replies listed
        ShadowLooper.idleMainLooper()
        assertTrue(Backed.texts(page.window.decorView).any { it.contains("同意") })
        dialog.findViewById<EditText>(R.id.et_input_view).setText("Agreed, rates first")
        dialog.findViewById<TextView>(R.id.tv_send_reply_view).performClick()
        Backed.waitFor("the reply on the page") { Backed.texts(page.window.decorView).any { it.contains("Agreed, rates first") } }
        // Stored order puts the new reply after the seeded one.
        assertEquals(listOf("同意", "Agreed, rates first"), comment()["reply_list"].asJsonArray.map { it.asJsonObject["text"].asString })
    }

    @Test
    fun aReplyIsReportedFromItsLongPressMenu() {
        val page = openDetail()
        // Picks, among the laid-out rows, the content view whose text is exactly the seeded
        // reply's.
        val content = page.findViewById<RecyclerView>(R.id.rv_comment_detail_content).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_comment_content) }.first { it.text.toString() == "同意" }
        }
        // The long press opens a popup whose report item opens the report dialog.
        content.performLongClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_report).performClick()
        val report = ShadowDialog.getLatestDialog()
        // Idles the looper so the dialog's reason list is laid out before it is read.
        ShadowLooper.idleMainLooper()
        val reasons = report.findViewById<RecyclerView>(R.id.rv_content_view)
        assertEquals("垃圾广告", Backed.texts(reasons.getChildAt(0)).first())
        // each reason listed once, and the button says it reports
        val listed = Backed.shown(reasons).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
        assertEquals(listed.distinct(), listed)
        // The view with id tv_cancel carries the report button's text, and pressing it below sends
        // the report.
        assertEquals("举报", report.findViewById<TextView>(R.id.tv_cancel).text.toString())
        // Selects the first reason before sending.
        reasons.getChildAt(0).performClick()
        report.findViewById<View>(R.id.tv_cancel).performClick()
        Backed.waitFor("the report received") { server.backend().snapshot("reports").toString().contains("垃圾广告") }
        val sent = server.backend().snapshot("reports").asJsonArray.last().asJsonObject
        // The stored report names the reply endpoint, reply 7001 and the chosen reason.
        assertEquals(listOf("/v1/comments/report/reply", "7001", "垃圾广告"), listOf("path", "id", "reason").map { sent[it].asString })
    }

    /** A tap on the like button, as the finger makes it: it takes one tap per throttle window, counted from the clock's start. */
    private fun tap(like: View) {
        // Moving the shadow clock one second forward per tap puts each tap in a new window, so
        // consecutive taps are not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point go through the view's real touch
        // handling, which performClick would bypass.
        like.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        like.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * A stored reply of comment 5001, found by id; first throws when it is absent.
     */
    private fun reply(id: Long) = comment()["reply_list"].asJsonArray.map { it.asJsonObject }.first { it["id"].asLong == id }

    @Test
    fun anotherUsersReplyLikedOnTheCommentPageStaysLikedWhenThePageReopens() {
        // Likes reply 7001 through its row's outer layout on one page, then checks the result on a
        // second page opened afresh.
        tap(row(openDetail().findViewById(R.id.rv_comment_detail_content), "同意").findViewById(R.id.outer_layout))
        Backed.waitFor("the like recorded") { reply(7001)["digg_count"].asInt == 1 }

        // The new page must show the stored like: the like view selected and a count of 1.
        val like = row(openDetail().findViewById(R.id.rv_comment_detail_content), "同意").findViewById<View>(R.id.digg_layout)
        assertTrue(like.isSelected)
        assertTrue(Backed.texts(like).contains("1"))
        // Tapping the like layout's parent again takes the like back.
        tap(like.parent as View)
        Backed.waitFor("the like taken back") { reply(7001)["digg_count"].asInt == 0 }
    }

    @Test
    fun likingTheCommentListsTheUserOnItsLikesPageAndAnotherAccountsLikeIsItsOwn() {
        val page = openDetail()
        val like = page.findViewById<ImageView>(R.id.iv_like_comment)
        // the like looks apart from the share beside it, and its liked state shows
        val share = page.findViewById<ImageView>(R.id.iv_share_comment)
        // Compares the resource ids the two drawables were created from.
        assertNotEquals(shadowOf(share.drawable).createdFromResId, shadowOf(like.drawable).createdFromResId)
        // The drawable state before the like, compared with the one after it.
        val unliked = like.drawable.current
        tap(like)
        // The seeded count of 3 plus this like gives 4.
        Backed.waitFor("the like recorded") { comment()["digg_count"].asInt == 4 }
        assertTrue(like.isSelected)
        assertNotSame(unliked, like.drawable.current)

        page.findViewById<View>(R.id.digg_count_layout).performClick()
        // The likes page is started by hand from the intent the shadow recorded.
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(DiggListActivity::class.java.name, intent.component!!.className)
        val likes = Robolectric.buildActivity(DiggListActivity::class.java, intent).setup().get()
        Backed.waitFor("the user who liked it") { Backed.texts(likes.window.decorView).contains("面包用户") }

        // to another account the comment shows unliked; its like adds to the count, and the likes page lists both
        Backed.signIn(server, "13912345678")
        // A page opened after the sign-in loads the comment as the other account sees it.
        val other = openDetail()
        assertFalse(other.findViewById<View>(R.id.iv_like_comment).isSelected)
        tap(other.findViewById(R.id.iv_like_comment))
        // The first like's 4 plus this account's like gives 5.
        Backed.waitFor("its like counted") { comment()["digg_count"].asInt == 5 }
        other.findViewById<View>(R.id.digg_count_layout).performClick()
        val both = Robolectric.buildActivity(DiggListActivity::class.java, shadowOf(other).nextStartedActivity).setup().get()
        Backed.waitFor("both who liked it") { Backed.texts(both.window.decorView).containsAll(listOf("面包用户", "用户5678")) }
    }
}
