/*
 * Tests InputValidator's phone-number rule and its four-digit code check with accepted and refused
 * samples. Each refused sample is passed as the assert message, so a failure names it.
 */
package com.ss.android.caijing.breadfinance.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the phone sign-in runs before it asks for a code ("rule_phone") and before it signs in (four digits). */
public class LoginInputRulesTest {
    @Test
    public void malformedPhoneNumbersAreRefused() {
        assertTrue(InputValidator.validateByRule("13812345678", "rule_phone"));
        // A leading 3 is accepted as well as 1.
        assertTrue(InputValidator.validateByRule("31415912345", "rule_phone"));
        // Refused: ten and twelve digits, a leading 2, a second digit of 1, a leading space, a
        // letter, a comma, and an empty string.
        for (String bad : new String[]{"1381234567", "138123456789", "23812345678", "11012345678", " 13812345678", "1381234567a", "15,12345678", ""}) {
            assertFalse(bad, InputValidator.validateByRule(bad, "rule_phone"));
        }
        assertFalse(InputValidator.isPhoneNumber(null));
    }

    @Test
    public void signInCodeIsExactlyFourDigits() {
        assertTrue(InputValidator.isFourDigits("0427"));
        for (String bad : new String[]{"427", "04271", "04a7", null}) {
            assertFalse(String.valueOf(bad), InputValidator.isFourDigits(bad));
        }
        // An unknown rule name refuses even input that would pass other checks.
        assertFalse(InputValidator.validateByRule("0427", "rule_unknown"));
    }
}
