/*
 * Keeps a card-number field grouped with spaces at caller-given digit offsets. beforeTextChanged
 * records the old length and space count and empties the buffer, onTextChanged copies the new text
 * into the buffer and decides whether a regroup is due, and afterTextChanged strips every space,
 * reinserts spaces at the offsets and writes the text back with the cursor moved past any added
 * spaces. The reformatPending flag carries that decision between the callbacks and stops the
 * nested callbacks that setText fires from regrouping again.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 格式化银行卡号，在指定位置插入空格
 */
public class CardNumberFormatWatcher implements TextWatcher {
    /**
     * Each callback first asks PatchProxy about this field; when it reports support, the call is
     * dispatched there and the local body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private EditText editText; // 输入框
    private int maxLength = 20; // 银行卡最大长度 20
    private int lastLength = 0;  // 上次输入框中卡号的长度
    private boolean reformatPending = false; // 是否需要重新格式化
    private int spaceCount = 0;  // 空格数
    private List<Integer> spacePositions;    // 空格所在位置
    /**
     * Emptied in beforeTextChanged and refilled with the whole text in onTextChanged, so it only
     * ever holds the latest text of the field.
     */
    private StringBuffer digits = new StringBuffer();
    /**
     * @param spacePositions 空格所在位置
     * @param maxLength      卡号最大长度
     */
    public CardNumberFormatWatcher(EditText editText, int maxLength, List<Integer> spacePositions) {
        this.editText = editText;
        this.maxLength = maxLength;
        // Offsets count digits only, not spaces already placed; the field refers to the caller's
        // list, so later changes to that list affect formatting.
        this.spacePositions = spacePositions;
    }

    //输入之前触发
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, quickRedirect, false, 3187, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, quickRedirect, false, 3187, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Compared with the new length in onTextChanged to tell a real insert or delete from a
        // same-length replacement.
        lastLength = s.length();

        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        // Spaces before the edit; afterTextChanged moves the cursor by how many more spaces the
        // regroup produced.
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    //s - 输入框的内容；start - 输入框刚刚输入时候光标处于开始位置；before - 被选中的字符的数量；count - 新增的数量
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 3188, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 3188, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int sourceLength = s.length();

        digits.append(s.toString());

        // A regroup is due only when the length changed and the new text is longer than 3
        // characters; otherwise the flag is cleared.
        if (sourceLength != lastLength && sourceLength > 3) {
            // The flag stays true while afterTextChanged calls setText, so the nested
            // onTextChanged lands here, clears it and returns, and the nested afterTextChanged
            // does nothing.
            if (reformatPending) {
                reformatPending = false;
                return;
            }
            reformatPending = true;

        } else {
            reformatPending = false;
        }
    }

    //输入之后触发
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, quickRedirect, false, 3189, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, quickRedirect, false, 3189, new Class[]{Editable.class}, Void.TYPE);
            return;
        }

        if (reformatPending) {
            int cur = editText.getSelectionEnd();

            // The index advances only when no character was deleted, because a deletion shifts the
            // next character into position i.
            for (int i = 0; i < digits.length(); ) {
                if (digits.charAt(i) == ' ') {
                    digits.deleteCharAt(i);
                } else {
                    i += 1;
                }
            }

            int newCount = 0;
            // With offsets 4 and 8 and digits "123456789": at i=4 a space goes in, giving "1234
            // 56789", and at i=9 (8 plus one earlier space) another, giving "1234 5678 9". Since i
            // must stay below the length, "12345678" becomes "1234 5678" with no trailing space.
            for (int i = 0; i < digits.length(); i++) {
                for (int j = 0; j < spacePositions.size(); j++) {
                    if (i == (spacePositions.get(j) + j)) {
                        digits.insert(i, ' ');
                        newCount += 1;
                    }
                }
            }

            // Typing "5" after "1234": spaceCount was 0, newCount is 1, so the cursor moves from 5
            // to 6, after "1234 5".
            if (newCount > spaceCount) {
                cur += (newCount - spaceCount);
            }

            char[] input = new char[digits.length()];
            digits.getChars(0, digits.length(), input, 0);

            String text = digits.toString();
            // The cursor is clamped to the rebuilt text, since deletions can leave it past the
            // end.
            if (cur > text.length()) {
                cur = text.length();
            } else if (cur < 0) {
                cur = 0;
            }

            editText.setText(text);

            // The cursor is also capped at maxLength, the constructor's limit.
            Selection.setSelection(editText.getText(), cur >= maxLength ? maxLength : cur);
            reformatPending = false;
        }
    }
}
