/*
 * Base activity that wraps its content in a SlideFrameLayout so a slide gesture can close the
 * screen while the previous activity's content shows behind it. Every setContentView goes through
 * wrapContent. SlideFrameLayout then reports the drag through the SlidingListener callbacks, which
 * move the previous content with a parallax offset. Once the slide is complete, these callbacks
 * post finishTask, which calls onBackPressed unless a FinishGuard blocks it. The previous activity
 * comes from ActivityStackHelper and is cached. A LifeCycleMonitor registered on it re-runs the
 * lookup when it is destroyed, and sliding is switched off when no previous activity remains.
 */
package com.ss.android.caijing.breadfinance.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.article.baseapp.app.listener.ActivityStackHelper;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.common.app.LifeCycleMonitor;
import com.ss.android.common.app.MonitoredActivity;

public abstract class SlideActivity extends AppCompatActivity implements SlideFrameLayout.SlidingListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null means nothing can block the slide-triggered back.
     */
    private FinishGuard slideGuard;
    private SlideFrameLayout slideLayout;
    /**
     * Cleared by wrapContent when no previous LifecycleActivity exists, and by
     * onPreviousActivityDestroyed when no replacement is found.
     */
    private boolean slideable = true;
    /**
     * While false, updateBackground forces the parallax offset to 0.
     */
    private boolean drawBackgroundEnabled = false;
    /**
     * Cleared after a lookup finds nothing, so ActivityStackHelper is not asked again.
     */
    private boolean searchPrevious = true;
    /**
     * True while the slide offset has reached 1, so onSlideEnd knows to queue the finish again.
     */
    private boolean finishPending = false;
    /**
     * Set in wrapContent to a third of the screen width, negated: a screen 1080 px wide gives
     * -360.
     */
    private float parallaxOffset;
    private View slidingContentView;
    /**
     * Cached previous activity; it is dropped once it is finishing or its monitor is unregistered.
     */
    private Activity previousActivity;

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        if (PatchProxy.isSupport(new Object[]{layoutResId}, this, quickRedirect, false, 1805, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutResId}, this, quickRedirect, false, 1805, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Inflating without a parent and delegating to setContentView(View) makes layout
            // resources go through wrapContent as well.
            this.setContentView(this.getLayoutInflater().inflate(layoutResId, null));
        }
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 1806, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 1806, new Class[]{View.class}, Void.TYPE);
        } else {
            // The returned wrapper is the new SlideFrameLayout; it gets content_view_wrapper only
            // when it has no id (-1).
            View wrapper = this.wrapContent(view);
            if (wrapper != null && wrapper.getId() == -1) {
                wrapper.setId(R.id.content_view_wrapper);
            }

            super.setContentView(wrapper);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{view, params}, this, quickRedirect, false, 1807, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, params}, this, quickRedirect, false, 1807, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
        } else {
            View wrapper = this.wrapContent(view);
            if (wrapper != null && wrapper.getId() == -1) {
                wrapper.setId(R.id.content_view_wrapper);
            }

            super.setContentView(wrapper, params);
        }
    }

    /**
     * Runs on every setContentView and replaces slideLayout with a fresh SlideFrameLayout each
     * time. The previous-activity check comes first so the new layout gets the final slideable
     * value, and once the flag is cleared here it stays off until setSlideable(true).
     */
    public View wrapContent(View content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, quickRedirect, false, 1808, new Class[]{View.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{content}, this, quickRedirect, false, 1808, new Class[]{View.class}, View.class);
        } else {
            if (this.slideable && this.getPreviousPair() == null) {
                this.slideable = false;
            }

            this.parallaxOffset = -0.33333334F * (float) this.getResources().getDisplayMetrics().widthPixels;
            this.slideLayout = new SlideFrameLayout(this);
            this.slideLayout.setSlideable(this.slideable);
            this.slideLayout.setSlidingListener(this);
            this.slideLayout.addView(content);
            // A 30 dp edge is the default; setFullScreenSlide widens it to the screen width or
            // restores it.
            this.slideLayout.setEdgeSize((int) ViewUtils.dip2Px(this, 30.0F));
            this.slideLayout.setActivityTransitionScaleProportion(0.98F);
            return this.slideLayout;
        }
    }

    @Override
    public void onEdgeStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, quickRedirect, false, 1809, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, quickRedirect, false, 1809, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 1) {
                this.getSlideLayout().clearFocus();
            }

        }
    }

    @Override
    public void onSlidePositionChanged(View view, float offset) {
        if (PatchProxy.isSupport(new Object[]{view, Float.valueOf(offset)}, this, quickRedirect, false, 1810, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Float.valueOf(offset)}, this, quickRedirect, false, 1810, new Class[]{View.class, Float.TYPE}, Void.TYPE);
        } else {
            // The offset is a fraction of the slide. For example, 0.4 with a parallax of -360
            // places the previous content at -360 × 0.6 = -216, and 1 places it at 0 and schedules
            // the finish.
            this.finishPending = offset >= 1.0F;


            if (offset <= 0.0F) {
                // At rest the previous content is cleared by passing no pair.
                this.updateBackground((Pair) null, 0.0F);
            } else if (offset < 1.0F) {
                this.updateBackground(this.getPreviousPair(), this.parallaxOffset * (1.0F - offset));
            } else {
                this.updateBackground(this.getPreviousPair(), 0.0F);
                // Keeps only the first child before the activity goes away.
                int childCount = this.slideLayout.getChildCount();
                if (childCount >= 2) {
                    this.slideLayout.removeViews(1, childCount - 1);
                }

                // Posting defers finishing until after this callback returns.
                this.slideLayout.post(this.finishTask);
            }

        }
    }

    @Override
    public void onSlideEnd(View view, boolean isSliding) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(isSliding ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1811, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(isSliding ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1811, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // If the finish is still pending when the slide ends, any queued finishTask is dropped
            // and one is posted again, so at most one stays queued.
            if (this.finishPending && !isSliding) {
                this.finishPending = false;
                this.slideLayout.removeCallbacks(this.finishTask);
                this.slideLayout.post(this.finishTask);
            }

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1812, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1812, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Unregistering stops the previous activity from calling back into this destroyed one.
            this.unregisterPreviousMonitor();
        }
    }

    public void setSlideable(boolean slideable) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(slideable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1813, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(slideable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1813, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Before the first setContentView only the flag is stored; wrapContent then applies
            // it, after its own previous-activity check.
            this.slideable = slideable;
            if (this.slideLayout != null) {
                this.slideLayout.setSlideable(slideable);
            }

        }
    }

    public void setFullScreenSlide(boolean fullScreen) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(fullScreen ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1814, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(fullScreen ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1814, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Calls slideLayout without a null check, so this needs setContentView to have run
            // first.
            if (fullScreen) {
                this.slideLayout.setEdgeSize(ViewUtils.getScreenWidth(this));
            } else {
                this.slideLayout.setEdgeSize((int) ViewUtils.dip2Px(this, 30.0F));
            }

        }
    }

    public void setSlideGuard(FinishGuard guard) {
        this.slideGuard = guard;
    }

    public SlideFrameLayout getSlideLayout() {
        return this.slideLayout;
    }

    /**
     * Yields a pair only when the previous activity is a LifecycleActivity. Its own sliding
     * content view is preferred, with android.R.id.content as the fallback; the second
     * findPreviousActivity call returns the value cached by the first.
     */
    private Pair<View, LifecycleActivity> getPreviousPair() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1816, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1816, new Class[0], Pair.class);
        } else {
            if (this.findPreviousActivity() instanceof LifecycleActivity) {
                LifecycleActivity previous = (LifecycleActivity) this.findPreviousActivity();
                if (previous != null) {
                    View contentView = previous.getSlidingContentView();
                    return contentView != null ? Pair.create(contentView, previous) : Pair.create(previous.findViewById(android.R.id.content), previous);
                }
            }

            return null;
        }
    }

    private Activity findPreviousActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1817, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1817, new Class[0], Activity.class);
        } else {
            Activity activity = this.previousActivity;
            // A finishing activity is not usable as a background, so the cache is dropped and a
            // new lookup may follow.
            if (activity != null && activity.isFinishing()) {
                this.previousActivity = null;
                activity = null;
            }

            if (activity == null && this.searchPrevious) {
                activity = ActivityStackHelper.getPreviousActivity(this);
                this.previousActivity = activity;
                if (activity == null) {
                    this.searchPrevious = false;
                }

                // Every fresh lookup that finds a MonitoredActivity registers the monitor, so its
                // destruction triggers onPreviousActivityDestroyed.
                if (activity instanceof MonitoredActivity) {
                    ((MonitoredActivity) activity).registerLifeCycleMonitor(this.activityLifecycleMonitor);
                }
            }

            return activity;
        }
    }

    private void updateBackground(Pair<View, LifecycleActivity> pair, float offset) {
        if (PatchProxy.isSupport(new Object[]{pair, Float.valueOf(offset)}, this, quickRedirect, false, 1818, new Class[]{Pair.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair, Float.valueOf(offset)}, this, quickRedirect, false, 1818, new Class[]{Pair.class, Float.TYPE}, Void.TYPE);
        } else {
            if (this.slideLayout != null) {
                if (!this.drawBackgroundEnabled) {
                    offset = 0.0F;
                }

                Object firstView = null;
                Object background = null;
                if (pair != null) {
                    firstView = (View) pair.first;
                    Activity second = (Activity) pair.second;
                    // The previous activity is told on every background update that carries a
                    // view, which means on each slide position between 0 and 1.
                    if (firstView != null && second instanceof SlideReadyListener) {
                        ((SlideReadyListener) second).onSlideReady();
                    }

                    if (second != null) {
                        // The previous window's background is drawn behind its content during the
                        // slide.
                        background = second.getWindow().getDecorView().getBackground();
                    }
                }

                this.slideLayout.updatePreviousContent((View) firstView, offset, (Drawable) background);
            }

        }
    }

    private void onPreviousActivityDestroyed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1819, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1819, new Class[0], Void.TYPE);
        } else {
            if (Logger.debug()) {
                Logger.d("SlideActivity", "onPreviousActivityDestroyed(), previous activity destroy. Current activity = " + this.getLocalClassName() + " Previous activity = " + (this.previousActivity != null ? this.previousActivity.getLocalClassName() : ""));
            }

            // unregisterPreviousMonitor also nulls previousActivity, which makes
            // findPreviousActivity perform a fresh lookup while searchPrevious is still true.
            this.unregisterPreviousMonitor();
            this.previousActivity = this.findPreviousActivity();
            if (Logger.debug()) {
                Logger.d("SlideActivity", "try to find previous activity = " + (this.previousActivity != null ? this.previousActivity.getLocalClassName() : "null"));
            }

            // With nothing left behind this activity, sliding is turned off for good.
            if (this.previousActivity == null) {
                this.searchPrevious = false;
                this.setSlideable(false);
            }

        }
    }

    private void unregisterPreviousMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1820, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1820, new Class[0], Void.TYPE);
        } else {
            if (this.previousActivity instanceof MonitoredActivity) {
                ((MonitoredActivity) this.previousActivity).unregisterLifeCycleMonitor(this.activityLifecycleMonitor);
            }

            this.previousActivity = null;
        }
    }

    /**
     * Registered on the previous MonitoredActivity by findPreviousActivity, and removed by
     * unregisterPreviousMonitor.
     */
    private LifeCycleMonitor activityLifecycleMonitor = new LifeCycleMonitor.Stub() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onDestroy() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1823, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1823, new Class[0], Void.TYPE);
            } else {
                SlideActivity.this.onPreviousActivityDestroyed();
            }
        }
    };
    private Runnable finishTask = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1824, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1824, new Class[0], Void.TYPE);
            } else {
                if (Logger.debug()) {
                    Logger.d("SlideActivity", "SlideActivity mFinishTask.run()   finish activity.");
                }

                // The guard is checked only when the task runs, so a guard set during the slide
                // still blocks it.
                SlideActivity.this.finishPending = false;
                if (SlideActivity.this.slideGuard == null || !SlideActivity.this.slideGuard.isBackBlocked()) {
                    SlideActivity.this.onBackPressed();
                    // The exit uses the fade_out animation, and the incoming screen gets no
                    // animation (0).
                    SlideActivity.super.overridePendingTransition(0, R.anim.fade_out);
                }

            }
        }
    };

    public void setSlidingContentView(View slidingContentView) {
        this.slidingContentView = slidingContentView;
    }

    public View getSlidingContentView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1822, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1822, new Class[0], View.class);
        } else {
            // A view that is not found leaves the field null, so the lookup is repeated on the
            // next call.
            if (this.slidingContentView == null) {
                this.slidingContentView = this.findViewById(R.id.sliding_content_view);
            }

            return this.slidingContentView;
        }
    }

    /**
     * Returning true cancels the back press that a completed slide would trigger.
     */
    public interface FinishGuard {
        boolean isBackBlocked();
    }

    /**
     * Implemented by a previous activity to be told that its content is about to be shown during a
     * slide.
     */
    public interface SlideReadyListener {
        void onSlideReady();
    }
}
