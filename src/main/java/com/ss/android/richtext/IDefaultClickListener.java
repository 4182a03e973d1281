package com.ss.android.richtext;

import android.view.View;

import com.ss.android.richtext.model.Link;

/**
 * Handles a click on a link span when the span uses the default click.
 */
public interface IDefaultClickListener {
    void defaultClick(View view, Link link, String text);
}
