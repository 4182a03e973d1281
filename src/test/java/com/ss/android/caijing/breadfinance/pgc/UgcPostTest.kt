/*
 * Drives the micro-post screen end to end under Robolectric against a local BackendServer: each
 * test opens UgcPostActivity for forum 4001, types or edits the text, taps the post button and
 * reads what the server stored from its "articles" snapshot. The picture test also routes the pick
 * through the media chooser activity, which reads a one-row Album provider, and hands the
 * chooser's result back by hand. Other tests reopen the topic screen, find the published row, open
 * its detail page and inspect the follow buttons. Each test builds its app with
 * Backed.app(server). The After step clears the account and stops the server, so no sign-in
 * carries from one test to the next.
 */
package com.ss.android.caijing.breadfinance.pgc

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.bytedance.mediachooser.MediaChooserActivity
import com.bytedance.mediachooser.MediaChooserFragment
import com.facebook.drawee.backends.pipeline.Fresco
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.ClosesScreens
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment
import com.ss.android.caijing.breadfinance.topic.detail.TopicDetailActivity
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.pgc.post.UgcPostActivity
import com.ss.android.caijing.breadfinance.weitoutiao.WeitoutiaoDetailActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** A micro-post: the text after the forum's tag and a picture picked in the media chooser are published, and come back whole. */
@RunWith(RobolectricTestRunner::class)
class UgcPostTest {
    /**
     * Holds the picture file and the empty library folder that the picture test creates; JUnit
     * deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val screens = ClosesScreens()
    /**
     * Started when the test instance is built, and JUnit builds one instance per test, so each
     * test gets its own server; stop() is its only shutdown.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() {
        // Local account state is cleared before the server goes down, so a sign-in made by one
        // test does not reach the next.
        AccountManager.from(RuntimeEnvironment.getApplication()).clearLocalState()
        server.stop()
    }

    /** The device's album, one picture. */
    class Album : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers any query with the requested columns, but only the external images URI gets the
         * single row (file path, 1000, 7). MatrixCursor.addRow rejects a row of another length, so
         * that row fits only a three-column projection; any other URI yields an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
                MatrixCursor(projection).apply { if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf<Any>(picture, 1000L, 7)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Path of the picture the album reports, kept in the companion and so shared by every
             * Album instance; the test sets it before the provider is registered.
             */
            var picture = ""
        }
    }

    @Test
    fun theTextAndAPickedPictureArePublished() {
        val context = Backed.app(server)
        val picture = folder.newFile("p.jpg")
        // Writes a real 40 by 30 JPEG, the size later expected in the stored thumbnail.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Album.picture = picture.absolutePath
        // Registers Album under the "media" authority, the one MediaStore URIs use, so the
        // chooser's album query reaches it.
        Robolectric.setupContentProvider(Album::class.java, "media")
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Points the native library directory at an existing empty folder before Fresco is
        // initialized.
        context.applicationInfo.nativeLibraryDir = folder.newFolder("lib").absolutePath
        Fresco.initialize(context)
        val activity = Robolectric.buildActivity(UgcPostActivity::class.java, UgcPostActivity.createIntent(context, 4001, "基金")).setup().get()
        val content = activity.findViewById<EditText>(R.id.content)
        // The screen opens with the forum's name already typed, wrapped in # and followed by a
        // space.
        assertEquals("#基金# ", content.text.toString())
        content.append("定投三年的心得")

        activity.findViewById<View>(R.id.add_picture).performClick()
        // The tap must start the chooser for a result; the test builds the chooser from that same
        // intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(MediaChooserActivity::class.java, pick.intent).setup().get()
        // Waits until the chooser's grid holds more than one entry, then picks the item at index
        // 0.
        Backed.waitFor("the album") { chooser.findViewById<GridView>(com.bytedance.mediachooser.R.id.image_gridview).adapter.count > 1 }
        (chooser.supportFragmentManager.findFragmentById(com.bytedance.mediachooser.R.id.chooser_container) as MediaChooserFragment).onItemSelectClick(0)
        chooser.findViewById<View>(com.bytedance.mediachooser.R.id.complete_btn).performClick()
        // The chooser was built as a separate activity, so its result intent is handed to the post
        // screen by hand, under the original request intent with RESULT_OK.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.picked_picture).visibility)

        activity.findViewById<View>(R.id.tv_post).performClick()
        // The post screen finishing is taken as the sign that publishing is done; the newest
        // article is the last element of the snapshot.
        Backed.waitFor("the post published") { activity.isFinishing }
        val post = server.backend().snapshot("articles").asJsonArray.last().asJsonObject
        assertEquals("#基金# 定投三年的心得", post["content"].asString)
        assertEquals("4001", post["forum_id"].asString)
        // with the topic's link that the app sent, and the picture, served where its thumbnail points
        val link = post["content_rich_span"].asJsonObject["links"].asJsonArray[0].asJsonObject
        // Text and link are compared as one pair, so a failure shows both.
        assertEquals("#基金#" to "snssdk1913://native/topic?forum_id=4001&forum_name=基金", link["text"].asString to link["link"].asString)
        val thumb = post["thumb_image_list"].asJsonArray.single().asJsonObject
        assertEquals(listOf(40, 30), listOf(thumb["width"].asInt, thumb["height"].asInt))
        // The thumbnail URL must serve exactly the bytes written above.
        assertArrayEquals(picture.readBytes(), URL(thumb["url"].asString).readBytes())
        // it comes back in its topic's feed, its row drawn with its text
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(context, 4001, "基金定投", 0)).setup().get()
        val feed = topic.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        // The feed's adapter must hold two pages, and its first page's items must include an
        // Article whose title is the full posted text, tag included.
        Backed.waitFor("the post in its topic") { feed.adapter?.count == 2 && ((feed.adapter as FragmentPagerAdapter).getItem(0) as BaseFeedFragment<*>)
                .mAdapter.items.any { (it.mData as? Article)?.title == "#基金# 定投三年的心得" } }
        // Then the row must actually be laid out and show the typed text.
        Backed.waitFor("the post's row") { Backed.texts(feed).any { it.contains("定投三年的心得") } }
        // my own post: neither its row nor its page offers to follow its author, me
        val row = Backed.row(feed, "#基金# 定投三年的心得")!!
        row.performClick()
        val page = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java, shadowOf(topic).nextStartedActivity).setup().get()
        // Both lists are joined, so a single assertion reports any visible follow button on the
        // row or on the detail page.
        assertEquals(emptyList<View>(), follows(row) + follows(page.window.decorView))
    }

    @Test
    fun eachAccountSeesItsOwnFollowOfAPostsAuthor() {
        val context = Backed.app(server)
        val title = "今天定投日，继续买入指数基金"
        /** The follow buttons of the post's row in its topic's list, freshly loaded, and of its page opened from that row. */
        fun followButtons(): List<TextView> {
            // Each call builds a new topic screen, so the buttons show what the server returns for
            // whichever account is signed in at that moment.
            val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(context, 4001, "基金定投", 0)).setup().get()
            val feed = topic.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
            // Evaluated again on each use, because the adapter and its first fragment may not
            // exist yet when this lambda is created.
            val latest = { (feed.adapter as? FragmentPagerAdapter)?.getItem(0) as? BaseFeedFragment<*> }
            Backed.waitFor("the post in its topic") { latest()?.mAdapter?.items?.any { (it.mData as? Article)?.title == title } == true }
            // the user scrolls down until it shows
            val list = Backed.shown(latest()!!.view!!).filterIsInstance<RecyclerView>().first()
            // Scrolls by half the list's height at a time until the row is laid out or the list
            // can scroll down no further; if the row never shows, the !! below fails.
            while (Backed.row(feed, title) == null && list.canScrollVertically(1)) list.scrollBy(0, list.height / 2)
            val row = Backed.row(feed, title)!!
            row.performClick()
            val page = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java, shadowOf(topic).nextStartedActivity).setup().get()
            // The row's buttons come first and the page's come last; the cast fails if a follow
            // button is not a TextView.
            return (follows(row) + follows(page.window.decorView)).map { it as TextView }
        }
        // The first account signs in; its id keys its entry in the server's follows snapshot.
        val uid = Backed.signIn(server, "13912340001")
        // Taps the last button, the one on the detail page.
        followButtons().last().performClick()
        // The account's entry is read as JSON text, a missing entry counting as empty, and the
        // wait ends once it contains 2002.
        Backed.waitFor("the follow kept") { "2002" in server.backend().snapshot("follows").asJsonObject[uid]?.toString().orEmpty() }
        // The row and the page, both built again from scratch, must show the followed label.
        assertEquals(listOf("已关注", "已关注"), followButtons().map { it.text.toString() })
        Backed.signIn(server, "13912340002")
        // A second account on the same device must see both buttons unfollowed.
        assertEquals(listOf("关注", "关注"), followButtons().map { it.text.toString() })
    }

    @Test
    fun textTypedAfterTheTagIsRemovedIsKeptAsTyped() {
        val context = Backed.app(server)
        val activity = Robolectric.buildActivity(UgcPostActivity::class.java, UgcPostActivity.createIntent(context, 4001, "基金")).setup().get()
        val content = activity.findViewById<EditText>(R.id.content)
        // deleting the space after "#基金#" takes the tag away
        content.text.delete(4, 5)
        assertEquals("", content.text.toString())
        // Appends one character at a time, as typing would, so the text passes through a lone "#"
        // and a partial tag.
        for (c in "#港股 看多") content.append(c.toString())
        assertEquals("#港股 看多", content.text.toString())

        activity.findViewById<View>(R.id.tv_post).performClick()
        Backed.waitFor("the post published") { activity.isFinishing }
        // The text is stored as typed, with no tag added back.
        assertEquals("#港股 看多", server.backend().snapshot("articles").asJsonArray.last().asJsonObject["content"].asString)
    }

    /** The follow buttons under v that are not hidden. */
    private fun follows(v: View): List<View> = (if (v.id == R.id.tv_follow && v.visibility == View.VISIBLE) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { follows(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aFreshPostOpensFromItsTopic() {
        val context = Backed.app(server)
        // The topic screen is opened and its two feed pages are loaded before anything is posted,
        // so the post can only appear through that already open screen.
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(context, 4001, "基金定投", 0)).setup().get()
        val feed = topic.findViewById<ViewPager>(R.id.topic_detail_feed_viewpager)
        Backed.waitFor("the topic's feeds") { feed.adapter?.count == 2 }
        val activity = Robolectric.buildActivity(UgcPostActivity::class.java, UgcPostActivity.createIntent(context, 4001, "基金")).setup().get()
        activity.findViewById<EditText>(R.id.content).append("先看估值")
        activity.findViewById<View>(R.id.tv_post).performClick()
        Backed.waitFor("the post published") { activity.isFinishing }

        // The first feed page's view is taken once, after publishing; the waits below look for the
        // new row inside it.
        val latest = ((feed.adapter as FragmentPagerAdapter).getItem(0) as BaseFeedFragment<*>).view
        Backed.waitFor("the fresh post in its topic") { Backed.row(latest, "#基金# 先看估值") != null }
        Backed.row(latest, "#基金# 先看估值")!!.performClick()
        val opened = Robolectric.buildActivity(WeitoutiaoDetailActivity::class.java, shadowOf(topic).nextStartedActivity).setup().get()
        // The opened detail page must show the post's full text.
        Backed.waitFor("the post's page") { "#基金# 先看估值" in Backed.texts(opened.window.decorView) }
    }
}
