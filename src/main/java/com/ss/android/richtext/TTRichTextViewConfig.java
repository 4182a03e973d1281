/*
 * Holds the options read by TTRichTextView's rich setText and getRichContent: line counts, a
 * precomputed layout, the link type, and flags for span processing, ellipsizing and link clicks.
 * Each setter returns this so calls can be chained, as in new
 * TTRichTextViewConfig().setProcessRichContent(true).setExternalLinkType(2). Numeric fields
 * default to 0, which the view treats as unset for defaultLines, expectedWidth and
 * externalLinkType. isLinkClickable is the only field whose default is true.
 */
package com.ss.android.richtext;

import android.text.StaticLayout;

import com.ss.android.richtext.model.RichContentOptions;

public class TTRichTextViewConfig {
    /**
     * Lines to keep when truncating; 0 or less keeps the view's current value.
     */
    private int defaultLines;
    /**
     * Width used to measure the converted content; 0 or less makes the view use its measured
     * width.
     */
    private int expectedWidth;
    /**
     * Values of 0 or less make the view fall back to link type 2.
     */
    private int externalLinkType;
    private boolean isLinkClickable = true;
    private boolean isRepost;
    private boolean justEllipsize;
    /**
     * Copied to the view as given, then replaced by the measured count when non-empty rich content
     * is processed.
     */
    private int lineCount;
    private boolean processRichContent;
    private RichContentOptions richContentOptions;
    private boolean sendClickSpanEvent;
    /**
     * Precomputed layout of the full text; the view replaces it with its own measurement when
     * non-empty rich content is processed.
     */
    private StaticLayout staticLayout;

    public int getDefaultLines() {
        return this.defaultLines;
    }

    public TTRichTextViewConfig setDefaultLines(int defaultLines) {
        this.defaultLines = defaultLines;
        return this;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public TTRichTextViewConfig setLineCount(int lineCount) {
        this.lineCount = lineCount;
        return this;
    }

    public boolean isProcessRichContent() {
        return this.processRichContent;
    }

    public TTRichTextViewConfig setProcessRichContent(boolean processRichContent) {
        this.processRichContent = processRichContent;
        return this;
    }

    public boolean isJustEllipsize() {
        return this.justEllipsize;
    }

    public TTRichTextViewConfig setJustEllipsize(boolean justEllipsize) {
        this.justEllipsize = justEllipsize;
        return this;
    }

    public boolean isRepost() {
        return this.isRepost;
    }

    public TTRichTextViewConfig setRepost(boolean isRepost) {
        this.isRepost = isRepost;
        return this;
    }

    public boolean isSendClickSpanEvent() {
        return this.sendClickSpanEvent;
    }

    public TTRichTextViewConfig setSendClickSpanEvent(boolean sendClickSpanEvent) {
        this.sendClickSpanEvent = sendClickSpanEvent;
        return this;
    }

    public StaticLayout getStaticLayout() {
        return this.staticLayout;
    }

    public TTRichTextViewConfig setStaticLayout(StaticLayout staticLayout) {
        this.staticLayout = staticLayout;
        return this;
    }

    public RichContentOptions getRichContentOptions() {
        return this.richContentOptions;
    }

    public TTRichTextViewConfig setRichContentOptions(RichContentOptions richContentOptions) {
        this.richContentOptions = richContentOptions;
        return this;
    }

    public int getExpectedWidth() {
        return this.expectedWidth;
    }

    public TTRichTextViewConfig setExpectedWidth(int expectedWidth) {
        this.expectedWidth = expectedWidth;
        return this;
    }

    public int getExternalLinkType() {
        return this.externalLinkType;
    }

    public TTRichTextViewConfig setExternalLinkType(int externalLinkType) {
        this.externalLinkType = externalLinkType;
        return this;
    }

    public boolean getIsLinkClickable() {
        return this.isLinkClickable;
    }

    public TTRichTextViewConfig setIsLinkClickable(boolean isLinkClickable) {
        this.isLinkClickable = isLinkClickable;
        return this;
    }
}
