/*
 * Times the measure, layout and draw passes of a FrameLayout subclass and reports them to
 * HookDecorView when the instance's parent's parent prints with TAG_ID. Each of onMeasure,
 * onLayout and dispatchDraw brackets the superclass call with System.currentTimeMillis readings in
 * the shared start and end fields. It then asks isDecorView whether to report, and if so passes
 * the elapsed milliseconds on, labeled by getPageName. Every method first checks PatchProxy, and
 * when a redirect is present it hands the call there and skips the rest of its body.
 */
package com.ss.android.caijing.breadfinance.hook.decorview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment;

import java.util.List;

public class FrameLayoutProxy extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix compared against the start of the grandparent's toString() in isDecorView.
     */
    private String TAG_ID = "DecorView@";
    /**
     * Kept from whichever constructor ran; getPageName derives the page label from it, so the kind
     * of context decides the label.
     */
    private Context mContext;
    /**
     * start and end are reused by all three passes; each pass writes both before reading them, so
     * nothing carries over between passes. Readings are wall-clock milliseconds, so a pass shorter
     * than one millisecond reports 0.
     */
    private long start;
    private long end;

    public FrameLayoutProxy(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public FrameLayoutProxy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FrameLayoutProxy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If PatchProxy has a redirect for this method, the call goes there, the framework measure
        // below does not run, and no timing is reported.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 3853, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 3853, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Timing is taken for every instance, but it is reported only when isDecorView holds.
        start = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        end = System.currentTimeMillis();
        if (isDecorView()) {
            HookDecorView.doMeasure(getPageName(mContext), end - start);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 3854, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 3854, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        start = System.currentTimeMillis();
        super.onLayout(changed, left, top, right, bottom);
        end = System.currentTimeMillis();
        if (isDecorView()) {
            HookDecorView.doLayout(getPageName(mContext), end - start);
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 3855, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 3855, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // This covers drawing of the children only; View.draw draws the layout's own background
        // and content outside this call.
        start = System.currentTimeMillis();
        super.dispatchDraw(canvas);
        end = System.currentTimeMillis();
        if (isDecorView()) {
            HookDecorView.dispatchDraw(getPageName(mContext), end - start);
        }
    }

    private String getPageName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3856, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3856, new Class[]{Context.class}, String.class);
        }
        // The label is built in stages: first the context's class name, then overwritten by each
        // visible BaseLoadingFragment in list order, so the last visible one wins. Example:
        // MainActivity holding a visible HomeFragment and a hidden ListFragment yields
        // "HomeFragment". A null context throws at getClass, the catch swallows it, and null is
        // returned.
        String name = null;
        try {
            name = context.getClass().getSimpleName();
            // Only support-library activities expose getSupportFragmentManager; for any other
            // context the class name stands.
            if (context instanceof FragmentActivity) {
                List<Fragment> fragmentList = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseLoadingFragment) {
                        if (((BaseLoadingFragment) fragment).isVisibleToUser()) {
                            name = fragment.getClass().getSimpleName();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return name;
    }

    private boolean isDecorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3857, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3857, new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // A detached view has a null parent or grandparent, which throws here and ends in
            // false through the catch.
            String tag = getParent().getParent().toString();
            if (tag != null && tag.startsWith(TAG_ID)) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
