/*
 * Extends TextView with setters that pair each visual change with a redraw, and with a new layout
 * pass when asked, in one call. The left drawable and the right icon are kept in fields because
 * the compound-drawable call replaces all four sides at once. Each setter passes both, so changing
 * one keeps the other.
 */
package com.bytedance.mediachooser.baseui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text with an optional drawable on its left and an icon on its right. Each setter takes
 * whether to lay out again at once.
 */
public class DrawableButton extends TextView {
    private Drawable drawable;
    private Drawable icon;

    public DrawableButton(Context context) {
        super(context);
    }

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean relayout) {
        setText(text);
        refresh(relayout);
    }

    public void setDrawable(Drawable drawable, boolean relayout) {
        this.drawable = drawable;
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, icon, null);
        refresh(relayout);
    }

    public void setIconDrawable(Drawable icon, boolean relayout) {
        this.icon = icon;
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, icon, null);
        refresh(relayout);
    }

    public void setTextBold(boolean bold) {
        // Uses the default typeface, so any custom font family set on the view is replaced.
        setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTextSizePx(int px, boolean relayout) {
        // The size is in raw pixels, so it is not scaled by density or by the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        refresh(relayout);
    }

    public void setTextColor(ColorStateList colors, boolean relayout) {
        setTextColor(colors);
        refresh(relayout);
    }

    /**
     * The view is always redrawn. requestLayout runs only when the caller says the change can
     * alter the view's size.
     */
    private void refresh(boolean relayout) {
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }
}
