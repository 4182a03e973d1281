/*
 * Reports how many pixels of space sit below the glyph descent of the last text line, so a
 * SpaceExtraProvider caller can offset line spacing added after the final line. The value comes
 * from the last line's bounds and the paint's font metrics, and it is 0 when there is no text.
 */
package com.ss.android.richtext;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.ss.android.caijing.breadfinance.uiwidgets.SpaceExtraProvider;

public class LineSpaceExtraRichTextView extends TTRichTextView implements SpaceExtraProvider {
    private Rect mRect = new Rect();

    public LineSpaceExtraRichTextView(Context context) {
        this(context, null);
    }

    public LineSpaceExtraRichTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LineSpaceExtraRichTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getSpaceExtra() {
        return calculateExtraSpace();
    }

    public int calculateExtraSpace() {
        Paint.FontMetricsInt fontMetricsInt;
        int extraSpace = 0;
        int lastLine = getLineCount() - 1;
        if (lastLine >= 0) {
            Layout layout = getLayout();
            int baseline = getLineBounds(lastLine, this.mRect);
            // The gap is measured only when the view's measured height equals the layout height;
            // with any difference, such as padding or a height limit, the result stays 0.
            if (getMeasuredHeight() == getLayout().getHeight()) {
                fontMetricsInt = layout.getPaint().getFontMetricsInt();
                // Example: a bounds bottom of 120, a baseline of 100 and a descent of 8 give 12
                // pixels below the descent.
                return mRect.bottom - (fontMetricsInt.descent + baseline);
            }
        }
        return extraSpace;
    }
}
