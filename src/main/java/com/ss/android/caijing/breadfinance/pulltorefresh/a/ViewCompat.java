/*
 * Runs two View calls that need API 16 on any device: posting a runnable for the next animation
 * frame and setting a background. Each public method checks SDK_INT and either calls into the
 * nested class, which makes the API 16 call, or uses an older call with the same effect. Every
 * method first asks PatchProxy.isSupport, and when that passes, PatchProxy.accessDispatch handles
 * the call in place of the method body.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.a;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Version-safe utility methods {@link View}
 */
public class ViewCompat {
    /**
     * Passed to the PatchProxy checks of the two outer methods; the nested class has its own
     * field.
     */
    public static ChangeQuickRedirect redirect;

    public static void postOnAnimationOrDelayed(View view, Runnable runnable) {
        // When isSupport accepts the call, accessDispatch handles it and the method returns at
        // once, skipping the version check below.
        if (PatchProxy.isSupport(new Object[]{view, runnable}, null, redirect, true, 6476, new Class[]{View.class, Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, runnable}, null, redirect, true, 6476, new Class[]{View.class, Runnable.class}, Void.TYPE);
            return;
        }
        // postOnAnimation exists from API 16. Older devices get a 16 ms delay instead, roughly one
        // frame at 60 fps.
        if (Build.VERSION.SDK_INT >= 16) {
            JellyBeanCompat.postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }

    public static void setBackgroundCompat(View view, Drawable background) {
        if (PatchProxy.isSupport(new Object[]{view, background}, null, redirect, true, 6477, new Class[]{View.class, Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, background}, null, redirect, true, 6477, new Class[]{View.class, Drawable.class}, Void.TYPE);
            return;
        }
        // setBackground exists from API 16. Below that, the older setBackgroundDrawable does the
        // same job.
        if (Build.VERSION.SDK_INT >= 16) {
            JellyBeanCompat.setBackground(view, background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Keeps the API 16 calls in their own class, reached only after the SDK_INT check above.
     * TargetApi just silences the lint check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class JellyBeanCompat {
        /**
         * Used only by the PatchProxy checks of the nested class's two methods.
         */
        public static ChangeQuickRedirect redirect;

        public static void postOnAnimation(View view, Runnable runnable) {
            // The same PatchProxy check guards this call, so a dispatched call never reaches
            // view.postOnAnimation.
            if (PatchProxy.isSupport(new Object[]{view, runnable}, null, redirect, true, 6480, new Class[]{View.class, Runnable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, runnable}, null, redirect, true, 6480, new Class[]{View.class, Runnable.class}, Void.TYPE);
                return;
            }
            view.postOnAnimation(runnable);
        }

        public static void setBackground(View view, Drawable background) {
            if (PatchProxy.isSupport(new Object[]{view, background}, null, redirect, true, 6481, new Class[]{View.class, Drawable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, background}, null, redirect, true, 6481, new Class[]{View.class, Drawable.class}, Void.TYPE);
                return;
            }
            view.setBackground(background);
        }
    }
}
