package com.ss.android.caijing.breadfinance.uiwidgets.textview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ss.android.caijing.breadfinance.uiwidgets.SpaceExtraProvider;

/**
 * TextView that reports the line spacing added under its last line, which older platforms add
 * and newer ones do not, so callers can take it off measured heights.
 */
public class LineSpaceExtraCompatTextView extends AppCompatTextView implements SpaceExtraProvider {
    private final Rect lineRect = new Rect();

    public LineSpaceExtraCompatTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The gap between the last line's descent and its bottom; 0 with no laid-out lines. */
    @Override
    public int getSpaceExtra() {
        int last = getLineCount() - 1;
        if (last < 0 || getLayout() == null) {
            return 0;
        }
        int baseline = getLineBounds(last, lineRect);
        Paint.FontMetricsInt fm = getLayout().getPaint().getFontMetricsInt();
        return Math.max(0, lineRect.bottom - (baseline + fm.descent));
    }
}
