package com.ss.android.caijing.breadfinance.pgc

import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.google.gson.Gson
import com.ss.android.caijing.backend.BackendServer
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.login.LoginActivity
import com.ss.android.caijing.breadfinance.uiwidgets.textview.PasswordEditText
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test support for the author, video and micro-post pages: the app pointed at a backend stand-in, waiting, the texts on screen. */
object Backed {
    fun app(server: BackendServer, signedIn: Boolean = true): Application {
        val context = RuntimeEnvironment.getApplication()
        for (type in 3..5) ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), type)
        PreferenceStore.obtain(context).put("key_session_id", if (signedIn) "session-1001" else "")
        return context
    }

    /** Signs the phone in on the app's login page with the code the stand-in sent, as the user does; answers the account's uid. */
    fun signIn(server: BackendServer, phone: String): String {
        val context = RuntimeEnvironment.getApplication()
        NetworkParams.setUrlTransformer { it.replace("https://security.account.example", server.baseUrl()) }
        val page = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(context, "", 0, false)).setup().get()
        page.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        page.findViewById<View>(R.id.tv_send_verify_code).performClick()
        waitFor("the code") { server.backend().smsCode(phone) != null }
        page.findViewById<PasswordEditText>(R.id.et_password).mContentEditText.setText(server.backend().smsCode(phone))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.btn_login).performClick()
        waitFor("signed in") { page.isFinishing }
        NetworkParams.setUrlTransformer(null)
        return AccountManager.from(context).uid
    }

    /** An item of the feeds as the backend serves it. */
    fun article(server: BackendServer, groupId: String): Article = Gson().fromJson(
            server.backend().snapshot("articles").asJsonArray.first { it.asJsonObject["group_id"].asString == groupId }, Article::class.java)

    /** The intent as Android hands it on to the activity it starts: parcelled, then read back. */
    fun parcelled(intent: Intent): Intent = Parcel.obtain().run {
        intent.writeToParcel(this, 0)
        setDataPosition(0)
        Intent.CREATOR.createFromParcel(this).also { recycle() }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list under v that shows text. */
    fun row(v: View?, text: String): View? = (v as? RecyclerView)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }

    /** The views of view's tree that are on screen (shown, none of them or their parents hidden). */
    fun shown(view: View): List<View> = if (!view.isShown) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
}
