/*
 * Sizes itself to its first child, less the extra spacing that child reports, and lays the child
 * out at that smaller size. onMeasure passes the parent's specs to the child unchanged, then
 * subtracts getSpaceExtra from the child's measured height. onLayout then gives the child bounds
 * at the container's reduced height, so the child's own frame shrinks and the extra spacing is cut
 * off. onLayout depends on onMeasure having set the measured size first.
 */
package com.ss.android.caijing.breadfinance.uiwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds exactly one SpaceExtraProvider and reports the view's size minus its extra spacing.
 */
public class LineSpaceExtraContainer extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7706, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7706, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Having no child throws, and so does a first child that is not a SpaceExtraProvider.
        // Children after the first are never measured or laid out.
        if (getChildCount() >= 1) {
            View childAt = getChildAt(0);
            if (childAt instanceof SpaceExtraProvider) {
                childAt.measure(widthMeasureSpec, heightMeasureSpec);
                // Shrink the measured height by the child's extra line spacing
                setMeasuredDimension(childAt.getMeasuredWidth(), childAt.getMeasuredHeight() - ((SpaceExtraProvider) childAt).getSpaceExtra());
                return;
            }
            throw new IllegalStateException("child view mast is child of DividerLineTextView");
        }
        throw new IllegalStateException("must has one child view");
    }

    public LineSpaceExtraContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 7707, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 7707, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (getChildCount() >= 1) {
            // The child is placed at the container's origin at the reduced measured size, and
            // padding is not applied.
            getChildAt(0).layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        } else {
            // An empty container throws here as well as in onMeasure.
            throw new IllegalStateException("must has one child view");
        }
    }
}
