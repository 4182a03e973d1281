/*
 * Checks the holder behind the sheet where a redemption's payout method is picked. It is bound to
 * two methods with the first selected. A tap on the second row must move the selection and report
 * it to the CardSelectListener, and the back button must fire the ActionListener. Both listeners
 * append to one events list, so the last assertion also fixes the order in which they fire.
 */
package com.ss.android.caijing.breadfinance.finance.redemption

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.finance.FinanceScreens
import com.ss.android.caijing.breadfinance.finance.redemption.wrapper.RedemptionBankCardHolder
import com.ss.android.caijing.breadfinance.finance.redemption.wrapper.WithdrawMethodHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The redemption page's choice of where the money goes: one method stays selected and the page hears of it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawMethodHolderTest {
    @Test
    fun tappingAMethodSelectsOnlyItAndTellsThePage() {
        val sheet = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_finance_purchase_select_bank_cards, null)
        val events = mutableListOf<String>()
        val holder = WithdrawMethodHolder(sheet, object : RedemptionBankCardHolder.CardSelectListener {
            override fun onCardSelected(method: RedeemWithdrawMethod) { events.add("chose ${method.name}") }
        })
        // A real 8×8 PNG in a temp file, deleted when the JVM exits, gives each row's icon_url an
        // image that can actually be loaded.
        val icon = File.createTempFile("bank", ".png").apply { deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        val methods = listOf(RedeemWithdrawMethod(channel = "balance", name = "余额", explain = "实时到账", icon_url = icon.path),
                RedeemWithdrawMethod(channel = "card", name = "招商银行", explain = "T+1到账", icon_url = icon.path))
        methods[0].is_selected = true
        holder.bindData(methods, object : WithdrawMethodHolder.ActionListener {
            override fun onAction() { events.add("closed") }
        })
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        // The sheet is never attached to a window, so the RecyclerView is measured and laid out by
        // hand at 1080×1400. Only after this layout does it create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1400)
        // each row loads its bank's icon; the test waits for both to show, so that no load outlives it
        FinanceScreens.await { (0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.iv_icon).drawable != null } }

        assertEquals(2, list.childCount)
        // The second row's label is its method name behind the prefix 到账至.
        assertEquals("到账至招商银行", list.getChildAt(1).findViewById<TextView>(R.id.tv_bank_card).text.toString())
        list.getChildAt(1).performClick()
        // Selection lives on the bound models themselves: the tap clears is_selected on the first
        // method and sets it on the second.
        assertEquals(listOf(false, true), methods.map { it.is_selected })
        sheet.findViewById<View>(R.id.iv_back).performClick()
        // The choice is reported once, on the tap, and before the back button's onAction.
        assertEquals(listOf("chose 招商银行", "closed"), events)
    }
}
