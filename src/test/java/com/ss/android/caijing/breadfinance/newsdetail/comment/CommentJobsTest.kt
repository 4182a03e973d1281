/*
 * Exercises the comment presenters on their own under Robolectric, with no activity, against a
 * BackendServer started for each test. Each test attaches small view objects whose callbacks
 * append short strings such as "list ..." or "reported ..." to the shared events list, and await
 * drains the main looper until an event with the expected prefix appears. Steps are chained: a
 * posted comment's id, read back from its event, drives the like and delete that follow, and fresh
 * list, detail and likes loads confirm what the server stored.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment

import android.app.Application
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.CommentOperationPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.ReplyPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.CommentActionView
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.ReplyView
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.a.CommentDetailPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.b.CommentDetailView
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a.DiggListPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a.DiggListView
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentListPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentListView
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentPostPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentPostView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.ReportPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.ReportView
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Comments on an article, through the presenters the comment pages use, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private lateinit var server: BackendServer
    private lateinit var app: Application
    /**
     * The article whose comments are listed and to which the new comment is posted.
     */
    private val group = "6600000000000000001"
    /**
     * Every view callback appends here and await and the assertions read it; only loadList clears
     * it, so other steps keep appending and the assertions mostly read last().
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        // Switches the addresses for types 3 through 5 to this server's base URL, with the same
        // second argument each time, before any presenter is built, so their requests reach the
        // local server.
        for (type in 3..5) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type)
    }

    @After
    fun tearDown() {
        // Clears the session id the reply test stores, so the next test does not start signed in.
        PreferenceStore.obtain(app).put("key_session_id", "")
        server.stop()
    }

    /**
     * Waits up to 200 rounds of looper drain plus a 20 ms sleep, about four seconds; the failure
     * message lists every event seen so far.
     */
    private fun await(what: String) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            // A prefix match on any event, not only the newest: "delete" matches "delete true 42",
            // and an older event with the same prefix would also end the wait.
            if (events.any { it.startsWith(what) }) return
            Thread.sleep(20)
        }
        throw AssertionError("no $what in $events")
    }

    private val listView = object : CommentListView {
        override fun showComments(data: ArrayList<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int) {
            // Joins the comment texts with commas after "list ", so a test can look for one
            // comment's text inside the whole list; data!! turns a null list into an exception.
            events.add("list " + data!!.joinToString(",") { it.text })
        }
        // Only first loads are checked here, so appended pages are ignored.
        override fun appendComments(data: ArrayList<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int) {}
        override fun showNetworkError() { events.add("network error") }
        override fun showLoadError() { events.add("load error") }
    }

    // The presenter answers a like through showDeleteResult and a deletion through showPraiseResult.
    private val actionView = object : CommentActionView {
        override fun showPraiseResult(success: Boolean, commentId: Long) { events.add("delete $success $commentId") }
        override fun showPraiseReplyResult(success: Boolean, commentId: Long, replyId: Long) {}
        override fun showDeleteResult(success: Boolean, commentId: Long) { events.add("like $success $commentId") }
        override fun showDeleteReplyResult(success: Boolean, commentId: Long, replyId: Long) {}
        override fun showReportResult(success: Boolean, commentId: Long) {}
        override fun showReportReplyResult(success: Boolean, commentId: Long, replyId: Long) {}
    }

    /**
     * Clears earlier events, loads the group's list through a fresh presenter and waits for its
     * "list" event, so the following assertions see only this load's result.
     */
    private fun loadList() {
        events.clear()
        CommentListPresenter(app).apply { attachView(listView) }.loadComments(1, 20, "", group, false, null)
        await("list")
    }

    @Test
    fun listPostLikeAndDeleteOwnComment() {
        loadList()
        // The first argument makes a failed assertion print the list event it saw.
        assertTrue(events.last(), events.last().contains("流动性宽松利好债市"))

        val post = CommentPostPresenter(app)
        post.attachView(object : CommentPostView {
            // The new comment's id goes into the event so the like and delete below can target the
            // comment just created.
            override fun showPostSuccess(response: PostCommentResponse) { events.add("posted ${response.comment.id}") }
            override fun showPostError(reason: String) { events.add("post error $reason") }
        })
        post.postComment("Rates look steady", groupId = group)
        await("posted")
        // Takes the text after the first space: "posted 42" gives 42.
        val id = events.first { it.startsWith("posted") }.substringAfter(' ').toLong()
        loadList()
        assertTrue(events.last(), events.last().contains("Rates look steady"))

        val ops = CommentOperationPresenter(app).apply { attachView(actionView) }
        // The like's result arrives as "like true <id>", so with id 42 the expected event is "like
        // true 42".
        ops.diggComment(id)
        await("like")
        assertEquals("like true $id", events.last())
        ops.deleteComment(id)
        await("delete")
        assertEquals("delete true $id", events.last())
        loadList()
        // The deleted comment must be missing from a freshly loaded list.
        assertTrue(events.last(), !events.last().contains("Rates look steady"))

        // A comment that no longer exists is refused by the server and reported as a failure.
        ops.deleteComment(id)
        // The prefix includes the flag, so a success here would let the wait time out and fail the
        // test.
        await("delete false")
    }

    @Test
    fun replyShowsOnTheDetailPageAndLikesListTheUser() {
        val reply = ReplyPresenter(app)
        reply.attachView(object : ReplyView {
            override fun showReplyResult(success: Boolean, reply: Reply?) { events.add("reply $success ${reply?.text}") }
        })
        // Replies to seeded comment 5001, whose detail page is loaded next and must list this
        // reply.
        reply.sendReply("Agreed, thanks", 5001, 0, "")
        await("reply")
        assertEquals("reply true Agreed, thanks", events.last())

        val detail = CommentDetailPresenter(app)
        detail.attachView(object : CommentDetailView {
            override fun showCommentDetail(comment: Comment?, replyList: ArrayList<Reply>?, topReplyList: ArrayList<Reply>?, totalNumber: Int,
                                           hasMore: Boolean, isFirstLoadSuccess: Boolean, next: Int, articleCard: CommentNews?,
                                           stockCardInfo: CommentStock?, reportReasons: List<String>?, isAdmin: Boolean?) {
                // Records the comment id and then the reply texts, so one string shows both the
                // comment and the new reply.
                events.add("detail ${comment?.id} " + replyList!!.joinToString(",") { it.text })
            }
            override fun showLoading() {}
            override fun showOfflineError() { events.add("detail error") }
            override fun onDiggResult(isDigg: Boolean, commentId: Long) { events.add("digg $isDigg") }
            override fun showErrorMessage(message: String) { events.add("detail error $message") }
            override fun resetLoading() {}
        })
        detail.loadCommentDetail(5001, 0)
        await("detail")
        assertTrue(events.last(), events.last().startsWith("detail 5001") && events.last().contains("Agreed, thanks"))

        // the seed's user, signed in, likes it: the likes list names it
        PreferenceStore.obtain(app).put("key_session_id", "session-1001")
        // The like is awaited before the likes list is loaded, so the list is fetched only after
        // the server has recorded it.
        detail.diggUpComment(5001)
        await("digg")
        val diggs = DiggListPresenter(app)
        diggs.attachView(object : DiggListView {
            override fun showUsers(userList: ArrayList<CommentUserInfo>?, user_count: Int, real_count: Int, anon_count: Int, has_more: Boolean, reset: Boolean, offset: Int) {
                events.add("diggs ${userList!!.map { it.user_id }} of $user_count")
            }
            override fun showLoading() {}
            override fun showErrorMessage(string: String) {}
            override fun finishLoadingMore() {}
            override fun showOfflineError() {}
        })
        diggs.loadDiggList(5001, 0)
        await("diggs")
        // The list names the signed-in user alone, while user_count reports 4.
        assertEquals("diggs [1001] of 4", events.last())
    }

    @Test
    fun reportingACommentIsAcknowledged() {
        val report = ReportPresenter(app)
        report.attachView(object : ReportView {
            // Any message event would break the exact-list assertion below, which allows only the
            // status event.
            override fun showMessage(msg: String) { events.add("message $msg") }
            override fun hideLoading() {}
            override fun showStatus(success: Boolean, code: Long) { events.add("reported $success $code") }
            // Both status callbacks record the same text, so the assertion holds whichever one the
            // presenter calls.
            override fun showStatusWithDuration(success: Boolean, code: Long, duration: Long) { events.add("reported $success $code") }
        })
        // Reports comment 5001 with the single reason "spam" and a false flag.
        report.reportComment(5001, listOf("spam"), false)
        await("reported")
        // The view hears the request's own force flag and comment id back, and no failure text.
        assertEquals(listOf("reported false 5001"), events)
    }
}
