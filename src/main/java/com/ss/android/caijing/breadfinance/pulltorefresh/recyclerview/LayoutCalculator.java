/*
 * Computes position figures for a RecyclerView from its first and last visible children: an
 * offset, the visible extent and a total length. Each method counts items when avg is false, or
 * pixels estimated from the average size of the visible items when avg is true, so the three
 * results share units as long as callers pass the same avg flag. All three return 0 when the
 * layout has no children, the item count is zero or either view is null.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Layout 基本位置计算
 */
public class LayoutCalculator {

    /**
     * Handed to PatchProxy at the top of each method; when PatchProxy accepts the call, its result
     * is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Counts the items before the first visible one, measured from position, or with reverse the
     * items after the last visible one. With avg it scales that count by the average visible item
     * size and adds how far the first child sits before the padded start.
     */
    static int computeOffset(int itemCount, int position, OrientationHelper orientationHelper, View visibleView, View lastVisibleView, RecyclerView.LayoutManager layoutManager, boolean avg, boolean reverse) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0), new Byte(reverse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6581, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0), new Byte(reverse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6581, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        if (layoutManager.getChildCount() == 0 || itemCount == 0 || visibleView == null || lastVisibleView == null) {
            return 0;
        }
        // min and maxIndex look at both views, so the result holds whichever of the two has the
        // lower adapter position.
        int min = Math.min(layoutManager.getPosition(visibleView) - position, layoutManager.getPosition(lastVisibleView) - position);
        int maxIndex = Math.max(layoutManager.getPosition(visibleView) - position, layoutManager.getPosition(lastVisibleView) - position);
        // Example: visible positions 5 and 9, position 0, itemCount 20. Forward gives max(0, 5) =
        // 5 items before; reverse gives 20 - 9 - 1 = 10 items after. Negative counts clamp to 0.
        int max = !reverse ? Math.max(0, min) : Math.max(0, (itemCount - maxIndex) - 1);
        if (!avg) {
            return max;
        }
        int visibleCount = Math.abs(layoutManager.getPosition(visibleView) - layoutManager.getPosition(lastVisibleView)) + 1;
        // Continuing the example, a first child starting at -30 and a last child ending at 470
        // give visibleSize 500 over visibleCount 5, an average of 100 pixels per item.
        int visibleSize = Math.abs(orientationHelper.getDecoratedEnd(lastVisibleView) - orientationHelper.getDecoratedStart(visibleView));
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        // Adding startAfterPadding minus the first child's start counts the part of that child
        // already scrolled past: with padding 0 the result is round(5 * 100 + 30) = 530.
        return Math.round(((float) max) * (((float) visibleSize) / ((float) visibleCount)) + (startAfterPadding - orientationHelper.getDecoratedStart(visibleView)));
    }

    /**
     * Without avg, returns how many adapter positions the visible range covers; with avg, the
     * pixel span from the first child's start to the last child's end, capped at the helper's
     * total space so partly visible edge items cannot push it past the layout's size.
     */
    static int computeItemSpan(int itemCount, int position, OrientationHelper orientationHelper, View visibleView, View lastVisibleView, RecyclerView.LayoutManager layoutManager, boolean avg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6582, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6582, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        } else if (layoutManager.getChildCount() == 0 || itemCount == 0 || visibleView == null || lastVisibleView == null) {
            return 0;
        } else {
            if (!avg) {
                return Math.abs(layoutManager.getPosition(visibleView) - layoutManager.getPosition(lastVisibleView)) + 1;
            }
            return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(lastVisibleView) - orientationHelper.getDecoratedStart(visibleView));
        }
    }

    /**
     * Estimates the total length: itemCount itself without avg, or the average visible item size
     * times itemCount with avg, truncated toward zero by the int cast. For example, a span of 500
     * over 5 visible items with 20 items gives 100 * 20 = 2000.
     */
    static int computeScaledOffset(int itemCount, int position, OrientationHelper orientationHelper, View visibleView, View lastVisibleView, RecyclerView.LayoutManager layoutManager, boolean avg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6583, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(itemCount), new Integer(position), orientationHelper, visibleView, lastVisibleView, layoutManager, new Byte(avg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6583, new Class[]{Integer.TYPE, Integer.TYPE, OrientationHelper.class, View.class, View.class, RecyclerView.LayoutManager.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        } else if (layoutManager.getChildCount() == 0 || itemCount == 0 || visibleView == null || lastVisibleView == null) {
            return 0;
        } else {
            if (!avg) {
                return itemCount;
            }
            return (int) (((float) (orientationHelper.getDecoratedEnd(lastVisibleView) - orientationHelper.getDecoratedStart(visibleView))) / ((float) (Math.abs(layoutManager.getPosition(visibleView) - layoutManager.getPosition(lastVisibleView)) + 1)) * ((float) itemCount));
        }
    }
}
