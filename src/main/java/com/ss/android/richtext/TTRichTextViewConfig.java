package com.ss.android.richtext;

import android.text.StaticLayout;

import com.ss.android.richtext.model.RichContentOptions;

/**
 * Options for the rich setText, with setters that return this for chaining. Ints default to 0 and
 * booleans to false, except isLinkClickable.
 */
public class TTRichTextViewConfig {
    /**
     * A value that is not positive keeps the view's current default line count.
     */
    private int defaultLines;
    /**
     * A value that is not positive makes the layout rebuild use the view's measured width.
     */
    private int expectedWidth;
    /**
     * A value that is not positive makes the view use link type 2.
     */
    private int externalLinkType;
    /**
     * A null config leaves links non-clickable, unlike this true default.
     */
    private boolean isLinkClickable = true;
    private boolean isRepost;
    private boolean justEllipsize;
    /**
     * Copied into the view's line count and compared with its max lines to decide on cutting. The
     * layout rebuild replaces it for rich content that is not empty.
     */
    private int lineCount;
    private boolean processRichContent;
    private RichContentOptions richContentOptions;
    private boolean sendClickSpanEvent;
    /**
     * Used for cutting and for link margins. For rich content that is not empty the view replaces
     * it with a layout it builds itself.
     */
    private StaticLayout staticLayout;

    public int getDefaultLines() {
        return this.defaultLines;
    }

    public TTRichTextViewConfig setDefaultLines(int i) {
        this.defaultLines = i;
        return this;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public TTRichTextViewConfig setLineCount(int i) {
        this.lineCount = i;
        return this;
    }

    public boolean isProcessRichContent() {
        return this.processRichContent;
    }

    public TTRichTextViewConfig setProcessRichContent(boolean z) {
        this.processRichContent = z;
        return this;
    }

    public boolean isJustEllipsize() {
        return this.justEllipsize;
    }

    public TTRichTextViewConfig setJustEllipsize(boolean z) {
        this.justEllipsize = z;
        return this;
    }

    public boolean isRepost() {
        return this.isRepost;
    }

    public TTRichTextViewConfig setRepost(boolean z) {
        this.isRepost = z;
        return this;
    }

    public boolean isSendClickSpanEvent() {
        return this.sendClickSpanEvent;
    }

    public TTRichTextViewConfig setSendClickSpanEvent(boolean z) {
        this.sendClickSpanEvent = z;
        return this;
    }

    public StaticLayout getStaticLayout() {
        return this.staticLayout;
    }

    public TTRichTextViewConfig setStaticLayout(StaticLayout staticLayout2) {
        this.staticLayout = staticLayout2;
        return this;
    }

    public RichContentOptions getRichContentOptions() {
        return this.richContentOptions;
    }

    public TTRichTextViewConfig setRichContentOptions(RichContentOptions richContentOptions2) {
        this.richContentOptions = richContentOptions2;
        return this;
    }

    public int getExpectedWidth() {
        return this.expectedWidth;
    }

    public TTRichTextViewConfig setExpectedWidth(int i) {
        this.expectedWidth = i;
        return this;
    }

    public int getExternalLinkType() {
        return this.externalLinkType;
    }

    public TTRichTextViewConfig setExternalLinkType(int i) {
        this.externalLinkType = i;
        return this;
    }

    public boolean getIsLinkClickable() {
        return this.isLinkClickable;
    }

    public TTRichTextViewConfig setIsLinkClickable(boolean z) {
        this.isLinkClickable = z;
        return this;
    }
}
