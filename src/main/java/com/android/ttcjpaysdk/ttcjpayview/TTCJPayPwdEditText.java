package com.android.ttcjpaysdk.ttcjpayview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password box; the digits show as dots in the theme colour, and the listener hears
 * the password once the sixth digit is in.
 */
public class TTCJPayPwdEditText extends EditText {

    public static final int PASSWORD_LENGTH = 6;

    /** Colour of the dots, set by the pages from the cashier's theme. */
    public static String themeColor = "#f85959";

    private OnTextInputListener onTextInputListener;

    public interface OnTextInputListener {
        void onTextInput(String text);
    }

    public TTCJPayPwdEditText(Context context) {
        this(context, null);
    }

    public TTCJPayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setShowSoftInputOnFocus(false);
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            setTextColor(Color.parseColor(themeColor));
        } catch (IllegalArgumentException e) {
            setTextColor(Color.parseColor("#f85959"));
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextInputListener != null && text != null && text.length() == PASSWORD_LENGTH && lengthAfter > lengthBefore) {
            onTextInputListener.onTextInput(text.toString());
        }
    }
}
