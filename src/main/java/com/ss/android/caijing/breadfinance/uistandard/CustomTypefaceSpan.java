/*
 * Draws and measures text with a Typeface object given to the constructor, not one looked up by
 * the family name passed to the superclass. Both drawing and measuring go through one static
 * helper, so text is measured with the same face it is drawn in. When the paint's current style
 * asks for bold or italic that the new face lacks, the helper fakes that style on the paint before
 * swapping the face.
 */
package com.ss.android.caijing.breadfinance.uistandard;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomTypefaceSpan extends TypefaceSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed for the span's lifetime and applied on every draw and measure pass.
     */
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.newType = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{textPaint}, this, changeQuickRedirect, false, 7624, new Class[]{TextPaint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textPaint}, this, changeQuickRedirect, false, 7624, new Class[]{TextPaint.class}, Void.TYPE);
        } else {
            applyCustomTypeFace(textPaint, this.newType);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{textPaint}, this, changeQuickRedirect, false, 7625, new Class[]{TextPaint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textPaint}, this, changeQuickRedirect, false, 7625, new Class[]{TextPaint.class}, Void.TYPE);
        } else {
            applyCustomTypeFace(textPaint, this.newType);
        }
    }

    private static void applyCustomTypeFace(Paint paint, Typeface typeface) {
        if (PatchProxy.isSupport(new Object[]{paint, typeface}, null, changeQuickRedirect, true, 7626, new Class[]{Paint.class, Typeface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paint, typeface}, null, changeQuickRedirect, true, 7626, new Class[]{Paint.class, Typeface.class}, Void.TYPE);
            return;
        }
        Typeface typeface2 = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        int style = typeface2 != null ? typeface2.getStyle() : 0;
        // Keeps only the style bits the old face had and the new face lacks. Example: old
        // BOLD_ITALIC (3) and new BOLD (1) give ~1 & 3 = 2, so only italic is faked, as a -0.25
        // skew.
        int style2 = (~typeface.getStyle()) & style;
        if ((style2 & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style2 & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
