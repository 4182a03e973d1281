/*
 * Owns a bar view, built lazily and hidden at first, that is meant to sit as a RecyclerView row,
 * and collapses it together with a separate notice view. hide decides once whether to animate. If
 * both views are visible and the bar is attached, the bar's height runs from the
 * notify_view_height dimension to zero over 200 ms while the notice slides up by its own height,
 * and each turns GONE at the end; otherwise both are hidden at once. The bar's current height also
 * drives isHidden and onPullToRefreshScroll, and cancelAnimation discards the cached animator.
 */
package com.ss.android.caijing.breadfinance.feed.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.bytedance.common.utility.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;

public class NotifyBarAnimator {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private View notifyBar;
    /**
     * The collapse's start height, in pixels, taken from the notify_view_height dimension.
     */
    private int notifyBarHeight;
    /**
     * Built on the first animated hide and reused after that; cancelAnimation sets it back to
     * null.
     */
    private ValueAnimator heightAnimator;

    public NotifyBarAnimator(Context context) {
        this.context = context;
        this.notifyBarHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.notify_view_height);
    }

    /**
     * The bar is created once, so later calls return the same view and ignore
     * isStaggeredGridLayout. It starts with match-parent width, zero height, a transparent
     * background and GONE.
     */
    public View getNotifyBar(boolean isStaggeredGridLayout) {
        if (PatchProxy.isSupport(new Object[]{isStaggeredGridLayout ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2916, new Class[]{Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{isStaggeredGridLayout ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2916, new Class[]{Boolean.TYPE}, View.class);
        }
        if (this.notifyBar == null) {
            this.notifyBar = new View(context);
            // The params type must fit the host's layout manager, because
            // StaggeredGridLayoutManager uses its own LayoutParams subclass.
            if (isStaggeredGridLayout) {
                this.notifyBar.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            } else {
                this.notifyBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            this.notifyBar.setBackgroundColor(Color.TRANSPARENT);
            this.notifyBar.setVisibility(View.GONE);
        }
        return this.notifyBar;
    }

    public void hide(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 2917, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 2917, new Class[]{View.class}, Void.TYPE);
            return;
        }

        boolean canAnimate = false;
        // Animate only when the view and the bar are both VISIBLE and the bar is attached.
        // Otherwise both are hidden at once.
        if (view != null && view.getVisibility() == View.VISIBLE && this.notifyBar != null && this.notifyBar.getVisibility() == View.VISIBLE && this.notifyBar.getParent() != null) {
            canAnimate = true;
        }

        // The bar is handled before the view. When canAnimate is false, a visible bar drops to
        // height 0 and turns GONE at once.
        this.animateNotifyBar(canAnimate);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (!canAnimate) {
                ViewUtils.setViewVisibility(view, View.GONE);
            } else {
                // Moves the view from its place up by 100% of its own height over 200 ms, the same
                // length as the bar's collapse.
                TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                anim.setDuration(200L);
                anim.setInterpolator(new LinearInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, 2927, new Class[]{Animation.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, 2927, new Class[]{Animation.class}, Void.TYPE);
                            return;
                        }
                        // GONE is set only after the slide ends, since a TranslateAnimation moves
                        // only the drawing and the view keeps its layout space until then.
                        ViewUtils.setViewVisibility(view, View.GONE);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Clearing any running animation first keeps an earlier slide from competing with
                // this one.
                view.clearAnimation();
                view.startAnimation(anim);
            }
        }
    }

    private void animateNotifyBar(boolean animate) {
        if (PatchProxy.isSupport(new Object[]{animate ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2918, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animate ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2918, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.notifyBar != null && this.notifyBar.getVisibility() == View.VISIBLE) {
            if (!animate) {
                ViewUtils.updateLayout(this.notifyBar, -3, 0);
                ViewUtils.setViewVisibility(this.notifyBar, View.GONE);
            } else {
                // The animator and its listeners are built once. A later run cancels the current
                // one, whose callback then leaves visibility alone, and restarts from
                // notifyBarHeight.
                if (this.heightAnimator == null) {
                    this.heightAnimator = ValueAnimator.ofInt(new int[]{this.notifyBarHeight, 0}).setDuration(200L);
                    this.heightAnimator.addListener(new NotifyAnimations.CollapseListener(this.notifyBar, new NotifyAnimations.AnimationEndCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        // Only a completed run hides the bar; a canceled run leaves its visibility
                        // as it is.
                        public void onAnimationDone(View view, Animator animator, boolean wasCanceled) {
                            if (PatchProxy.isSupport(new Object[]{view, animator, wasCanceled ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2928, new Class[]{View.class, Animator.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view, animator, wasCanceled ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 2928, new Class[]{View.class, Animator.class, Boolean.TYPE}, Void.TYPE);
                            } else if (!wasCanceled) {
                                ViewUtils.setViewVisibility(NotifyBarAnimator.this.notifyBar, View.GONE);
                            }
                        }
                    }));
                    this.heightAnimator.addUpdateListener(new NotifyAnimations.HeightUpdateListener(this.notifyBar));
                    this.heightAnimator.setInterpolator(new LinearInterpolator());
                } else {
                    this.heightAnimator.cancel();
                }

                this.heightAnimator.start();
            }
        }
    }

    /**
     * Returns true when the bar is null, not VISIBLE, or laid out at zero height. During a
     * collapse it stays false until the laid-out height reaches 0.
     */
    public boolean isHidden() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2923, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2923, new Class[0], Boolean.TYPE)).booleanValue() : this.getCurrentHeight() == 0;
    }

    private int getCurrentHeight() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2924, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2924, new Class[0], Integer.TYPE)).intValue() : (this.notifyBar != null && this.notifyBar.getVisibility() == View.VISIBLE ? this.notifyBar.getHeight() : 0);
    }

    public void onPullToRefreshScroll(PullToRefreshBase<?> view, int left, int top, int oldLeft, int oldTop) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(oldLeft), new Integer(oldTop)}, this, quickRedirect, false, 2925, new Class[]{PullToRefreshBase.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(oldLeft), new Integer(oldTop)}, this, quickRedirect, false, 2925, new Class[]{PullToRefreshBase.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Acts only on the scroll that leaves the top edge (oldTop is 0 and top is not). If the
        // bar still has height and no manual refresh is running, it passes minus that height to
        // scrollByOffset; for a bar 40 px high, that is -40.
        if (view != null && oldTop == 0 && top != 0) {
            int height = this.getCurrentHeight();
            if (height > 0 && view.getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {
                view.scrollByOffset(-height);
            }

        }
    }

    public void cancelAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2926, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2926, new Class[0], Void.TYPE);
            return;
        }
        // Listeners are removed before cancel, so neither the cancel nor the end callback runs.
        // The cached heightAnimator is dropped afterwards, so animateNotifyBar builds a new one
        // with fresh listeners.
        if (this.heightAnimator != null) {
            this.heightAnimator.removeAllUpdateListeners();
            this.heightAnimator.removeAllListeners();
            this.heightAnimator.cancel();
            this.heightAnimator = null;
        }
    }

}
