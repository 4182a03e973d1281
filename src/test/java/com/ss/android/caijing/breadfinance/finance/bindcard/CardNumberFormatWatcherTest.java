/*
 * Checks that CardNumberFormatWatcher inserts spaces into an EditText as its text changes, both
 * for the card layout and for the phone layout. Keys are inserted one at a time at the cursor, so
 * the watcher reacts to each one. A setText shows how a pasted number with a space in the wrong
 * place gets regrouped.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.CardNumberFormatWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The card and phone fields of the bind-card page, with the spacing BindCardFragment gives them. */
@RunWith(RobolectricTestRunner.class)
public class CardNumberFormatWatcherTest {
    /**
     * Each number in spaces is a count of digits after which a space goes: 3 and 7 turn
     * 13800001111 into 138 0000 1111.
     */
    private static EditText field(int maxLength, Integer... spaces) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new CardNumberFormatWatcher(field, maxLength, Arrays.asList(spaces)));
        return field;
    }

    private static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            // Inserts at selectionEnd every time, so the digits land out of order if the watcher
            // leaves the cursor short of the end.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void cardNumberIsSpacedInGroupsOfFourAsTyped() {
        EditText card = field(26, 4, 8, 12, 16, 20);
        type(card, "6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", card.getText().toString());
        // The cursor ends after the last digit, past the four spaces that were inserted.
        assertEquals(card.length(), card.getSelectionEnd());
    }

    @Test
    public void phoneIsSpacedThreeFourFourAndAPasteIsRespaced() {
        EditText phone = field(13, 3, 7);
        type(phone, "13800001111");
        assertEquals("138 0000 1111", phone.getText().toString());
        // The missing space after the seventh digit is inserted, and the existing one is kept.
        phone.setText("139 00002222");
        assertEquals("139 0000 2222", phone.getText().toString());
    }
}
