/*
 * Listeners that let a ValueAnimator shrink a view's height and report when the collapse stops.
 * HeightUpdateListener writes each animated int into the view's layout params height.
 * CollapseListener, attached to the same animator, sets the height to zero on a normal end and
 * tells an AnimationEndCallback whether the run finished or was canceled. NotifyBarAnimator pairs
 * the two to collapse its notify bar.
 */
package com.ss.android.caijing.breadfinance.feed.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提醒动画
 */

public class NotifyAnimations {

    public interface AnimationEndCallback {
        /**
         * canceled is true when the animator was canceled and false when it ran to its end.
         */
        void onAnimationDone(View notifyView, Animator animator, boolean canceled);
    }

    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect quickRedirect;
        private final View target;
        /**
         * The params are read once at construction, so the view must already have them. The same
         * object is reassigned on every frame so that each new height takes effect.
         */
        private final ViewGroup.LayoutParams layoutParams;

        public HeightUpdateListener(View view) {
            this.target = view;
            this.layoutParams = view.getLayoutParams();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, quickRedirect, false, 2933, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, quickRedirect, false, 2933, new Class[]{ValueAnimator.class}, Void.TYPE);
                return;
            }
            // The cast requires an animator built with int values, such as ValueAnimator.ofInt.
            this.layoutParams.height = (Integer) animator.getAnimatedValue();
            this.target.setLayoutParams(this.layoutParams);
        }
    }

    public static class CollapseListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect quickRedirect;
        private final View target;
        private NotifyAnimations.AnimationEndCallback callback;
        /**
         * Set on cancel and cleared on start. Android's Animator calls onAnimationEnd after
         * onAnimationCancel, and this flag keeps that end from zeroing the height and reporting a
         * second time.
         */
        private boolean canceled;

        public CollapseListener(View view, NotifyAnimations.AnimationEndCallback callback) {
            this.target = view;
            this.callback = callback;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.canceled = false;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, quickRedirect, false, 2931, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, quickRedirect, false, 2931, new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            if (this.canceled) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = this.target.getLayoutParams();
            // The height is set to 0 explicitly, so the view ends fully collapsed whatever value
            // the last update frame applied.
            layoutParams.height = 0;
            this.target.setLayoutParams(layoutParams);
            if (this.callback != null) {
                this.callback.onAnimationDone(this.target, animator, false);
            }

        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, quickRedirect, false, 2932, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, quickRedirect, false, 2932, new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            this.canceled = true;
            if (this.callback != null) {
                this.callback.onAnimationDone(this.target, animator, true);
            }

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }
}
