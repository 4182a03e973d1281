package com.ss.android.richtext.model;

/**
 * Display options for link spans: colour resources (0 keeps the default colours), bold text and
 * whether a click goes to the default click listener.
 */
public class RichContentOptions {
    public int normalColor;
    public int pressColor;
    public boolean fakeBoldText;
    public boolean useDefaultClick = true;
}
