/*
 * Round-trips response models through an Android Parcel. Each test writes a model, rewinds the
 * parcel, rebuilds the model with the class's creator and compares fields, including nested
 * objects and lists. Creators are reached three ways: directly on the class, through a CREATOR
 * field, and through parcelize's parcelableCreator.
 */
package com.ss.android.caijing.breadapi

import android.os.Parcel
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard
import com.ss.android.caijing.breadapi.response.home.IconCardResponse
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LiveListResponse
import com.ss.android.caijing.breadapi.response.main.ConfigResponse
import com.ss.android.caijing.breadapi.response.main.ParamsBean
import com.ss.android.caijing.breadapi.response.pay.Bank
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse
import com.ss.android.caijing.breadapi.response.pay.CardBinInfo
import com.ss.android.caijing.breadapi.response.pay.QuickPay
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bind-card and pay-type screens hand these responses on in a Parcel, and an Intent or saved state
 * carries the home cards, live pages and config the same way; they must come back whole.
 */
@RunWith(RobolectricTestRunner::class)
class PayModelParcelTest {
    /**
     * The lambda writes the model into a new parcel.
     */
    private fun parcelled(write: (Parcel) -> Unit): Parcel {
        val parcel = Parcel.obtain()
        write(parcel)
        // After writing, the position sits at the end, so it is rewound to 0; reading from the end
        // would find no data.
        parcel.setDataPosition(0)
        return parcel
    }

    @Test
    fun bankQueryKeepsTheQueriedCard() {
        val query = BankQueryResponse(Bank(code = "CD0000", card_info = CardBinInfo(card_no = "6222020000000000", front_bank_code_name = "ICBC")))
        // Only the nested Bank and its card info are checked, so both must be written and read
        // back whole.
        val back = BankQueryResponse.createFromParcel(parcelled { query.writeToParcel(it, 0) })
        assertEquals("CD0000", back.response.code)
        assertEquals("6222020000000000", back.response.card_info.card_no)
        assertEquals("ICBC", back.response.card_info.front_bank_code_name)
    }

    @Test
    fun quickPayKeepsEveryCard() {
        val pay = QuickPay(cards = listOf(BankCard(bind_card_id = "b1"), BankCard(bind_card_id = "b2")), title = "Quick pay")
        // The card order b1, b2 must survive as well as the count.
        val back = QuickPay.CREATOR.createFromParcel(parcelled { pay.writeToParcel(it, 0) })
        assertEquals(listOf("b1", "b2"), back.cards.map { it.bind_card_id })
        assertEquals("Quick pay", back.title)
    }

    @Test
    fun cardsAndPagesKeepTheirListsAndParams() {
        // groups is filled after construction, so the test shows that items added later are
        // parceled too.
        val course = HomeCourseCard(title = "Live class").apply { groups.add(Article().apply { setGroup_id("7001") }) }
        val courseBack = parcelableCreator<HomeCourseCard>().createFromParcel(parcelled { course.writeToParcel(it, 0) })
        assertEquals("Live class", courseBack.title)
        assertEquals(listOf("7001"), courseBack.groups.map { it.getGroup_id() })
        val services = HomeFinanceServiceCard(title = "Services").apply { groups.add(IconCardResponse("icon", "Funds", "route://funds", "", 1, "", 1)) }
        val servicesBack = parcelableCreator<HomeFinanceServiceCard>().createFromParcel(parcelled { services.writeToParcel(it, 0) })
        assertEquals(listOf("Funds"), servicesBack.groups.map { it.name })

        val comments = LiveCommentResponse().apply { list = listOf(LiveCommentInfo().apply { text = "First" }) }
        // This creator's result is nullable; !! makes a null result fail the test at once.
        val commentsBack = LiveCommentResponse.CREATOR.createFromParcel(parcelled { comments.writeToParcel(it, 0) })!!
        assertEquals(listOf("First"), commentsBack.list.map { it.text })
        val lives = LiveListResponse().apply { list = listOf(LiveInfo().apply { title = "Morning call" }) }
        val livesBack = LiveListResponse.CREATOR.createFromParcel(parcelled { lives.writeToParcel(it, 0) })!!
        assertEquals(listOf("Morning call"), livesBack.list.map { it.title })

        // ParamsBean is nested inside the config, so its title shows the nested object was
        // written.
        val config = ConfigResponse().apply { params = ParamsBean().apply { setTitle("Rate us") } }
        val configBack = ConfigResponse.CREATOR.createFromParcel(parcelled { config.writeToParcel(it, 0) })!!
        assertEquals("Rate us", configBack.params.getTitle())
    }
}
