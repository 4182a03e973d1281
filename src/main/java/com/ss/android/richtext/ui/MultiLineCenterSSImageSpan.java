/*
 * An ImageSpan whose reserved width and drawing offset both come from leftMargin, so the image
 * lands where getSize made room for it, while the line keeps its text height.
 */
package com.ss.android.richtext.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in the text, centred on its line's text and kept mMarginLeft pixels from what comes
 * before it (0 when it starts a line).
 */
public class MultiLineCenterSSImageSpan extends ImageSpan {
    public int mMarginLeft;
    public int mMarginRight;

    public MultiLineCenterSSImageSpan(Drawable drawable, int marginLeft, int marginRight) {
        super(drawable);
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // Copying the paint's own metrics into fm keeps the line as tall as its text, even when
        // the image is taller.
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            fm.ascent = font.ascent;
            fm.descent = font.descent;
            fm.top = font.top;
            fm.bottom = font.bottom;
        }
        // Example: bounds 20 wide with both margins 4 give 28 mid-line, or 24 when the image
        // starts a line.
        return leftMargin(text, start) + drawable.getBounds().width() + mMarginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so ascent -30 and descent 8 put the text
        // centre at y - 11, and a 16-high image is drawn from y - 19.
        float textCenter = y + (font.descent + font.ascent) / 2f;
        int save = canvas.save();
        canvas.translate(x + leftMargin(text, start), textCenter - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    private int leftMargin(CharSequence text, int start) {
        return start == 0 || text.charAt(start - 1) == '\n' ? 0 : mMarginLeft;
    }
}
