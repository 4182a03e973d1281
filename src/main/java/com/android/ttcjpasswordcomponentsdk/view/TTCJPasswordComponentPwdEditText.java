/*
 * A numeric password field capped at six characters, with the cursor hidden and the system
 * keyboard kept closed on focus, so digits arrive through text set by code. onTextChanged tells
 * the listener when an addition brings the text to exactly six characters.
 */
package com.android.ttcjpasswordcomponentsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password box: the digits show as dots, and the listener hears once the sixth digit is
 * in.
 */
public class TTCJPasswordComponentPwdEditText extends EditText {

    public static final int PASSWORD_LENGTH = 6;

    private TextInputListener textInputListener;

    public interface TextInputListener {
        void onInputComplete(String content);
    }

    public TTCJPasswordComponentPwdEditText(Context context) {
        this(context, null);
    }

    public TTCJPasswordComponentPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter drops characters beyond six, so the text never grows past
        // PASSWORD_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // The system keyboard does not open when the field gains focus.
        setShowSoftInputOnFocus(false);
    }

    public void setOnTextInputListener(TextInputListener listener) {
        this.textInputListener = listener;
    }

    /**
     * With highlight set, the dots take the given colour (an unparsable colour keeps the current
     * one).
     */
    public void setInputStyle(boolean highlight, String color) {
        // Without highlight or a colour nothing changes; the dots keep whatever colour they
        // already have.
        if (!highlight || TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only growth fires: typing the sixth digit is a change from 0 to 1 character and fires,
        // and setting six digits on an empty field fires, while replacing six characters with six
        // does not.
        if (textInputListener != null && text != null && text.length() == PASSWORD_LENGTH && lengthAfter > lengthBefore) {
            textInputListener.onInputComplete(text.toString());
        }
    }
}
