package com.android.ttcjpaysdk.ttcjpayview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Six boxes for the SMS code, filled from the number pad one digit at a time.
 */
public class TTCJPayVerificationCodeEditText extends TextView {

    public static final int CODE_LENGTH = 6;

    /** Colour of the box being typed into. */
    public String cursorColor = "#f85959";

    private final StringBuilder code = new StringBuilder();

    public TTCJPayVerificationCodeEditText(Context context) {
        this(context, null);
    }

    public TTCJPayVerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLetterSpacing(1f);
        render();
    }

    /** How many digits are in, which is also the index of the box being typed into. */
    public int getCurrentPosition() {
        return code.length();
    }

    public void appendDigit(String digit) {
        if (code.length() < CODE_LENGTH && digit != null) {
            code.append(digit);
            render();
        }
    }

    public void deleteDigit() {
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            render();
        }
    }

    public void clearInput() {
        code.setLength(0);
        render();
    }

    /** While the code is being checked the boxes take no input look. */
    public void setLoading(boolean loading) {
        setEnabled(!loading);
        setAlpha(loading ? 0.5f : 1f);
    }

    public String getCode() {
        return code.toString();
    }

    private void render() {
        StringBuilder boxes = new StringBuilder(code);
        while (boxes.length() < CODE_LENGTH) {
            boxes.append('_');
        }
        setText(boxes);
        try {
            setTextColor(Color.parseColor(code.length() < CODE_LENGTH ? cursorColor : "#222222"));
        } catch (IllegalArgumentException e) {
            setTextColor(Color.BLACK);
        }
    }
}
