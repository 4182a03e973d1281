/*
 * Formats an amount field in place. The constructor attaches a TextWatcher whose onTextChanged
 * strips commas, cuts the integer part to intLength digits and the part after the first dot to
 * decimalLength digits, regroups the integer part in threes, writes the result back with the
 * watcher detached, shifts the cursor by the commas gained and passes the text to the
 * ValueListener. afterTextChanged then drops a leading zero not followed by a dot and signals the
 * EmptyStateListener.
 */
package com.ss.android.caijing.breadfinance.finance.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 购买金额输入框
 * 1、控制整数部分和小数部分的位数；
 * 2、控制第一位为0时，第二位只能为"."；
 * 3、每3位数字用","分隔。
 */
public class MoneyInputController {
    public static ChangeQuickRedirect quickRedirect;
    private EditText editText;
    private EmptyStateListener emptyStateListener;
    private ValueListener valueListener;

    public MoneyInputController(final EditText editText, final int intLength, final int decimalLength) {
        super();
        this.editText = editText;
        this.editText.addTextChangedListener(new TextWatcher() {

            // Despite its name, holds a comma count, not a text length.
            int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 3226, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 3226, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Commas before the rewrite; subtracted from the count after setText to get how
                // many commas the regroup added.
                lastLength = countCommas(s.toString());
                int addedSpacesNum = 0;
                // Every edit is regrouped, including replacing n chars with n others.
                if (count != before || count > 0) {
                    StringBuilder sb = new StringBuilder();
                    String noCommas = s.toString().replace(",", "");
                    // Only the first dot splits the value; anything after it, further dots
                    // included, stays in the decimal part.
                    int dotIndex = noCommas.indexOf('.');
                    String decimal = "";
                    if (dotIndex != -1) {
                        decimal = noCommas.substring(dotIndex);
                        noCommas = noCommas.substring(0, dotIndex);
                        // The limit adds 1 for the dot itself: with decimalLength 2, ".456"
                        // becomes ".45".
                        if (decimal.length() > decimalLength + 1) {
                            decimal = decimal.substring(0, decimalLength + 1);
                        }
                    }
                    // Excess integer digits are cut from the end: with intLength 3, "12345"
                    // becomes "123".
                    if (noCommas.length() > intLength) {
                        noCommas = noCommas.substring(0, intLength);
                    }
                    int commaNo;
                    int firstCommaIndex, afterFirstCommaIndex;
                    // For "1234567" (length 7): 2 commas, the first group 1 digit, so the loop
                    // below produces "1,234,567".
                    if (noCommas.length() % 3 != 0) { // not multiples of 3
                        commaNo = noCommas.length() / 3;
                        firstCommaIndex = noCommas.length() % 3;
                        afterFirstCommaIndex = 3;
                    } else {
                        // For "123456": one comma after the first 3 digits, giving "123,456"; an
                        // empty integer part gives -1 commas and the loop does not run.
                        commaNo = (noCommas.length() / 3) - 1;
                        firstCommaIndex = 3;
                        afterFirstCommaIndex = 3;
                    }
                    // Each pass appends the head group, a comma, and the first 2 digits of the
                    // next group, whose last digit comes from the following pass or the final
                    // append: "1234567" builds "1,23", then "1,234,56", then "1,234,567".
                    for (int i = 0; i < commaNo; i++) {
                        sb.append(noCommas.substring(0, firstCommaIndex));
                        sb.append(",");
                        sb.append(noCommas.substring(firstCommaIndex, afterFirstCommaIndex));
                        noCommas = noCommas.substring(afterFirstCommaIndex);
                    }
                    sb.append(noCommas);
                    // The watcher is detached so setText does not re-enter this onTextChanged, and
                    // is attached again once the commas are counted.
                    editText.removeTextChangedListener(this);
                    if (dotIndex != -1) {
                        editText.setText(sb.append(decimal));
                    } else {
                        editText.setText(sb.toString());
                    }

                    addedSpacesNum = countCommas(MoneyInputController.this.editText.getText().toString()) - lastLength;

                    editText.addTextChangedListener(this);
                }
                // Typing "4" at the end of "123": start 3, count 1, one comma added, so the cursor
                // goes to 5, the end of "1,234".
                int newIndex = start + count + addedSpacesNum;

                // Truncation can make the text shorter than the computed index, so the cursor is
                // clamped to the text length.
                if (newIndex > MoneyInputController.this.editText.getText().length()) {
                    MoneyInputController.this.editText.setSelection(MoneyInputController.this.editText.getText().length());
                } else {
                    MoneyInputController.this.editText.setSelection(newIndex >= 0 ? newIndex : 0);
                }

                // Receives the formatted text with commas after every onTextChanged, whether or
                // not a regroup ran.
                if (MoneyInputController.this.valueListener != null) {
                    MoneyInputController.this.valueListener.onValueChanged(MoneyInputController.this.editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, quickRedirect, false, 3227, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, quickRedirect, false, 3227, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // When the text starts with 0 and the next char is not ".", the leading 0 is
                // dropped: "05" becomes "5".
                if (s.length() > 1 && s.toString().startsWith("0")) {
                    if (!(s.toString().substring(1, 2).equals("."))) {
                        MoneyInputController.this.editText.setText(s.subSequence(1, s.length()));
                        MoneyInputController.this.editText.setSelection(MoneyInputController.this.editText.getText().length());
                    }
                }

                // One of the two callbacks fires after every edit, not only when the field
                // switches between empty and filled.
                if (s.length() > 0) {
                    if (MoneyInputController.this.emptyStateListener != null) {
                        MoneyInputController.this.emptyStateListener.onNotEmpty();
                    }
                } else {
                    if (MoneyInputController.this.emptyStateListener != null) {
                        MoneyInputController.this.emptyStateListener.onEmpty();
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops value callbacks.
     */
    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * Counts each "," by regex match and returns 0 when there is none; the null target sends a
     * static call to PatchProxy.
     */
    private static int countCommas(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, quickRedirect, true, 3225, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, null, quickRedirect, true, 3225, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int commas = 0;
        Pattern p = Pattern.compile(",");
        Matcher m = p.matcher(text);
        while (m.find()) {
            commas++;
        }
        return commas;
    }

    /**
     * Called from afterTextChanged with whether the field holds any text after the edit.
     */
    public interface EmptyStateListener {
        void onEmpty();

        void onNotEmpty();
    }

    public interface ValueListener {
        void onValueChanged(String content);
    }
}
