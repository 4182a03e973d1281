/*
 * Inflates the live detail header and binds it through RoomStatusViewHolder, checking the status
 * text, the animated indicator and the icon for room statuses 1, 0 and 3. A PresenterOperator set
 * on the holder records switch changes, which shows that binding sets the speaker switch silently
 * and only a tap reports to the operator. The finished icon is then compared with a message's like
 * icon by drawable resource.
 */
package com.ss.android.caijing.breadfinance.live

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.wrapper.RoomStatusViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live room's status line: what each room status shows, and the host-only switch. */
@RunWith(RobolectricTestRunner::class)
class RoomStatusViewHolderTest {

    /**
     * Inflated without a parent, so the header is tested on its own, outside any activity.
     */
    private val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_live_detail_header, null)
    private val holder = RoomStatusViewHolder(view)
    private val status = view.findViewById<TextView>(R.id.tv_status)

    @Test
    fun eachRoomStatusShowsItsStateAndTheSwitchFollowsTheUser() {
        val switched = mutableListOf<Boolean>()
        holder.setOperator(object : RoomStatusViewHolder.PresenterOperator {
            override fun onSwitchChanged(checked: Boolean) {
                switched.add(checked)
            }
        })

        // Status 1 with true as the second argument shows the live state, the animated indicator
        // and a checked switch.
        holder.bindStatus(LiveInfo().apply { status = 1 }, true)
        assertEquals("直播中", status.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_gif).visibility)
        val switch = view.findViewById<SwitchButton>(R.id.sb_key_speaker)
        assertTrue(switch.isChecked)
        // binding sets the switch without telling the operator; a tap does
        assertTrue(switched.isEmpty())
        // The tap turns the checked switch off, so the operator hears false exactly once.
        switch.performClick()
        assertEquals(listOf(false), switched)

        // Status 0 hides the animated indicator.
        holder.bindStatus(LiveInfo().apply { status = 0 }, false)
        assertEquals("即将开始", status.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_gif).visibility)

        val icon = view.findViewById<ImageView>(R.id.iv_live_icon)
        // Keeps the icon's current drawable to compare with the one shown after the room finishes.
        val open = icon.drawable.current
        holder.bindStatus(LiveInfo().apply { status = 3 }, false)
        assertEquals("已结束", status.text.toString())
        // Status 3 disables the icon, and the check below compares the current drawable before and
        // after this bind.
        assertFalse(icon.isEnabled)
        // the icon shows the room finished, and looks apart from a message's like
        assertNotSame(open, icon.drawable.current)
        val like = LayoutInflater.from(view.context).inflate(R.layout.item_live_comment_text, null).findViewById<ImageView>(R.id.iv_digg)
        // Compares the resource ids recorded by Robolectric's drawable shadow, so two icons count
        // as apart only when they come from different resources.
        assertNotEquals(shadowOf(like.drawable).createdFromResId, shadowOf(icon.drawable).createdFromResId)
    }
}
