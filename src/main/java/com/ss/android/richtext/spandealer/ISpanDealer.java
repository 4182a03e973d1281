package com.ss.android.richtext.spandealer;

import android.text.Spannable;

import com.ss.android.richtext.IDefaultClickListener;
import com.ss.android.richtext.model.RichContentOptions;

/**
 * Sets the spans one block of rich content asks for on the text.
 */
public interface ISpanDealer<T> {
    void deal(Spannable spannable, T block, IDefaultClickListener listener);

    void deal(Spannable spannable, T block, RichContentOptions richContentOptions, IDefaultClickListener listener);
}
