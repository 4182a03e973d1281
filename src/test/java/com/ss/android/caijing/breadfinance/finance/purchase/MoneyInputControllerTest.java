/*
 * Checks how MoneyInputController reformats an EditText while the user types, with the field set
 * to 8 integer digits and 2 decimals. Each test types one character at a time at the cursor, so
 * every key passes through the controller. The value listener gathers each text the controller
 * reports.
 */
package com.ss.android.caijing.breadfinance.finance.purchase;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The purchase amount field as PurchaseInputHolder sets it up: 8 integer digits, 2 decimals. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInputControllerTest {
    private EditText field;
    private final List<String> values = new ArrayList<>();

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
        MoneyInputController controller = new MoneyInputController(field, 8, 2);
        controller.setValueListener(values::add);
    }

    /**
     * Each key is inserted at the selection end. The cursor position the controller leaves after
     * reformatting therefore decides where the next key lands.
     */
    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void groupsThousandsAsTypedAndReportsTheShownText() {
        type("1234567");
        assertEquals("1,234,567", field.getText().toString());
        // The cursor must stay after the last digit even though the commas made the text longer.
        assertEquals(field.length(), field.getSelectionEnd());
        assertEquals("1,234,567", values.get(values.size() - 1));
    }

    @Test
    public void cutsExtraDecimalAndIntegerDigits() {
        // The third decimal is dropped. After the field is cleared, the ninth integer digit is
        // dropped, so 123456789 keeps only 12345678.
        type("12.345");
        assertEquals("12.34", field.getText().toString());
        field.setText("");
        type("123456789");
        assertEquals("12,345,678", field.getText().toString());
    }

    @Test
    public void aLeadingZeroIsDroppedUnlessADotFollows() {
        // Typing 0 then 5 gives 5. Typing 0 then a dot keeps the zero, giving 0.5.
        type("05");
        assertEquals("5", field.getText().toString());
        field.setText("");
        type("0.5");
        assertEquals("0.5", field.getText().toString());
    }

    @Test
    public void aZeroTypedBeforeTheDigitsKeepsTheAmount() {
        type("234");
        // The cursor moves to the start, so the 0 lands before 234 and is dropped, leaving 234
        // unchanged.
        field.setSelection(0);
        type("0");
        assertEquals("234", field.getText().toString());
    }
}
