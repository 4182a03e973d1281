/*
 * Robolectric tests of CommonDialog's two buttons. With a click listener, confirm reports
 * BUTTON_POSITIVE and leaves the dialog open, while cancel reports BUTTON_NEGATIVE and dismisses
 * it. Without a listener and with a single label, cancel is hidden and confirm dismisses. Each
 * test configures the dialog before show(), then clicks views found by id in the shown dialog.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Also used for the title, so any id passed must resolve to a TextView in the dialog's layout.
     */
    private fun button(dialog: CommonDialog, id: Int) = dialog.findViewById<TextView>(id)

    @Test
    fun confirmWithAListenerLeavesClosingToItAndCancelAlwaysCloses() {
        val pressed = mutableListOf<Int>()
        val dialog = CommonDialog(activity, DialogInterface.OnClickListener { _, which -> pressed.add(which) })
        dialog.setTitleText("Delete?")
        dialog.show()

        // The listener here only records the code, and the dialog stays open, so closing after
        // confirm is up to the listener.
        button(dialog, R.id.btn_confirm).performClick()
        assertTrue(dialog.isShowing)
        button(dialog, R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        // Codes arrive in click order: positive from confirm, then negative from cancel.
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), pressed)
        // Setting a non-empty title makes the title view visible.
        assertEquals(View.VISIBLE, button(dialog, R.id.tv_title).visibility)
    }

    @Test
    fun oneLabelShowsConfirmOnlyWhichClosesWithoutAListener() {
        val dialog = CommonDialog(activity)
        // The single label goes to confirm, and cancel is hidden, as the asserts below check.
        dialog.setButtonLabels("OK")
        dialog.show()

        assertEquals(View.GONE, button(dialog, R.id.btn_cancel).visibility)
        assertEquals("OK", button(dialog, R.id.btn_confirm).text.toString())
        button(dialog, R.id.btn_confirm).performClick()
        assertFalse(dialog.isShowing)
    }
}
