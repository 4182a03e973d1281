/*
 * Checks user-entered strings against fixed formats: eleven-digit phone numbers (plus a test
 * number range), fixed-length digit codes and email addresses. validateByRule turns a rule key
 * into one of these checks, so the check can be picked from data. Every public method first offers
 * the call to the hot-patch hook and runs its own body only when no patch takes it. The compiled
 * patterns are static and shared by all calls; each call builds its own Matcher from them.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public class InputValidator {
    /**
     * Hot-patch redirect consulted at the start of each method: when PatchProxy.isSupport reports
     * a patch for that method's id, accessDispatch supplies the result and the body below is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Full-match pattern: one of the listed three-digit prefixes followed by exactly eight digits,
     * so "13800000000" passes and any extra character fails.
     */
    private static Pattern phonePattern = Pattern.compile("^(13[0-9]|12[0-9]|14[579]|15[0-35-9]|16[2567]|17[012345678]|18[0-9]|19[189])\\d{8}$");
    private static Pattern testPhonePattern = Pattern.compile("^314159[0-9]{5}$");
    private static Pattern sixDigitPattern = Pattern.compile("[0-9]{6}");
    private static Pattern fourDigitPattern = Pattern.compile("[0-9]{4}");
    private static Pattern emailPattern = Pattern.compile("\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}");

    /**
     * @desc 18位身份证号码各位的加权因子
     */
    private static final int Wi[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * @desc 身份证第18位校检码对照数组
     */
    private static final char ValCodeArr[] = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    //判断是否为手机号
    public static boolean isPhoneNumber(String input) {
        //也接受 314159 开头的 11 位号码
        if (PatchProxy.isSupport(new Object[]{input}, null, patchRedirect, true, 8641, new Class[]{String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input}, null, patchRedirect, true, 8641, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        // Blank input is rejected early, but the patterns below see the untrimmed string, so a
        // number with leading or trailing spaces still fails.
        if (input == null || input.trim().length() == 0)
            return false;
        if (phonePattern.matcher(input).matches())
            return true;

        return testPhonePattern.matcher(input).matches();
    }

    /**
     * 判断长度是否为 len 且是否为六位数字。
     */
    public static boolean isDigitsOfLength(String input, int len) {
        if (PatchProxy.isSupport(new Object[]{input, new Integer(len)}, null, patchRedirect, true, 8642, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input, new Integer(len)}, null, patchRedirect, true, 8642, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        // Null or wrong-length input fails before any regex runs.
        if (input == null || input.length() != len)
            return false;

        return sixDigitPattern.matcher(input).matches();
    }

    public static boolean isFourDigits(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, patchRedirect, true, 8643, new Class[]{String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input}, null, patchRedirect, true, 8643, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        // The length check plus the full-match pattern means only exactly four ASCII digits pass;
        // null gives false.
        if (input == null || input.length() != 4)
            return false;

        return fourDigitPattern.matcher(input).matches();
    }

    /**
     * 判断是否为邮箱地址。
     */
    public static boolean isEmail(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, patchRedirect, true, 8644, new Class[]{String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input}, null, patchRedirect, true, 8644, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        if (input == null || input.trim().length() == 0)
            return false;

        // matches() needs the whole string to fit: a word character, then word characters, '-',
        // '.' or '+', an '@', one or more dotted domain labels of at least two characters each,
        // and a final label of 2 to 14 letters.
        return emailPattern.matcher(input).matches();
    }

    public static boolean validateByRule(String input, String rule) {
        if (PatchProxy.isSupport(new Object[]{input, rule}, null, patchRedirect, true, 8645, new Class[]{String.class, String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input, rule}, null, patchRedirect, true, 8645, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        // Any rule key not listed leaves result false, so an unknown rule rejects every input.
        boolean result = false;
        // A null rule throws NullPointerException here, because a switch on a String calls
        // rule.hashCode().
        switch (rule) {
            case "rule_6_num":
                result = isDigitsOfLength(input, 6);
                break;
            case "rule_4_num":
                result = isFourDigits(input);
                break;
            case "rule_string":
                // Only null or zero-length input fails; whitespace-only text passes.
                result = !TextUtils.isEmpty(input);
                break;
            case "rule_email":
                result = isEmail(input);
                break;
            case "rule_phone":
                result = isPhoneNumber(input);
                break;
        }

        return result;
    }
}
