/*
 * Makes an activity dismissible by an edge swipe: each setContentView overload routes the content
 * through wrapContent, which puts it inside a SwipeBackLayout and registers this activity as its
 * swipe listener. As the panel slides, onPanelSlide hands the layout the content view of the
 * activity below this one, found through ActivityStack and cached in currentActivity, so it shows
 * behind the moving page. A slide reaching 1 posts finishRunnable, which calls onBackPressed with
 * a fade-out unless a BackInterceptor objects. When the activity below implements
 * LifecycleObservable, it gets activityListener so it can make this activity look up its neighbour
 * again.
 */
package com.ss.android.caijing.feedback.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.FeedbackListener;
import com.ss.android.caijing.feedback.LifecycleObservable;
import com.ss.android.caijing.feedback.Pair;
import com.ss.android.caijing.feedback.R;

/**
 * Wraps its content in SwipeBackLayout so a swipe from the edge slides it away and shows the
 * previous activity's content behind it; a full swipe finishes it.
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackLayout.SwipeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by wrapContent; null until a setContentView call runs, which is why setSlideable and
     * applyBackground check it.
     */
    private SwipeBackLayout slidingLayout;
    /**
     * Requested swipe state; wrapContent lowers it to false when no previous content is found, and
     * it stays false until setSlideable sets it again.
     */
    private boolean slideable = true;
    /**
     * When false, applyBackground replaces any offset with 0, so the previous content is drawn
     * without a shift.
     */
    private boolean dimBackground = false;
    /**
     * Set by wrapContent to minus a third of the screen width; onPanelSlide scales it by the part
     * of the slide still to go.
     */
    private float slideOffset;
    /**
     * Latch cleared once a lookup finds no activity below, after which getCurrentActivity stops
     * scanning the stack.
     */
    private boolean canFindActivity = true;
    /**
     * True while the slide sits at 1 or more; onPanelReleased uses it to requeue the finish, and
     * finishRunnable clears it.
     */
    private boolean pendingFinish = false;
    /**
     * Cached activity below this one, whose content view is drawn behind the sliding page.
     */
    private Activity currentActivity;
    /**
     * Consulted by finishRunnable; when null the finish proceeds.
     */
    private BackInterceptor backInterceptor;
    /**
     * Handed to the activity below when it is LifecycleObservable, so that activity can make this
     * one drop its cache and look again.
     */
    private FeedbackListener activityListener = new FeedbackListener.DefaultSlideListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void refreshActivity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9264, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9264, new Class[0], Void.TYPE);
            } else {
                SwipeBackActivity.this.refreshActivity();
            }
        }
    };
    /**
     * Posted to the layout rather than run at once, so it executes after the current slide
     * callback returns.
     */
    private Runnable finishRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9265, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9265, new Class[0], Void.TYPE);
                return;
            }
            pendingFinish = false;
            // A true answer cancels this finish; the flag was already cleared above, so a release
            // with no further slide event will not requeue it.
            if (backInterceptor != null && backInterceptor.shouldInterceptBack()) {
                return;
            }
            onBackPressed();
            // Replaces the exit animation with a fade-out; the 0 gives the returning activity no
            // enter animation.
            SwipeBackActivity.super.overridePendingTransition(0, R.anim.feedback_fade_out);
        }
    };

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 9249, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 9249, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Inflated with no parent, so the root's own layout attributes are not applied;
            // routing to the View overload keeps the wrapping in one place.
            setContentView(getLayoutInflater().inflate(layoutResID, null));
        }
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9250, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 9250, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The window receives the SwipeBackLayout holding the view, not the view itself.
        view = wrapContent(view);
        // A wrapper with no id gets a fixed one so it can be found later by id.
        if (view != null && view.getId() == View.NO_ID) {
            view.setId(R.id.feedback_content_view_wrapper);
        }
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{view, params}, this, changeQuickRedirect, false, 9251, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, params}, this, changeQuickRedirect, false, 9251, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
            return;
        }
        // Same wrapping as the single-argument overload; the given params apply to the wrapper.
        view = wrapContent(view);
        if (view != null && view.getId() == View.NO_ID) {
            view.setId(R.id.feedback_content_view_wrapper);
        }
        super.setContentView(view, params);
    }

    public View wrapContent(View content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 9252, new Class[]{View.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 9252, new Class[]{View.class}, View.class);
        }
        // Checking for previous content also runs the first stack lookup and caches its result;
        // with nothing below, the layout is built with swiping off.
        if (slideable) {
            slideable = getContentPair() != null;
        }
        // The previous page starts shifted left by a third of the screen width.
        slideOffset = -getResources().getDisplayMetrics().widthPixels * (1.0f / 3);
        // Each call builds a new layout and replaces the field, so later settings reach only the
        // newest wrapper.
        slidingLayout = new SwipeBackLayout(this);
        slidingLayout.setSlideable(slideable);
        slidingLayout.setSwipeListener(this);
        slidingLayout.addView(content);
        // Swipes start within 30 dp of the edge, converted to pixels for the layout.
        slidingLayout.setEdgeSize((int) AppUtils.dpToPx(this, 30));
        slidingLayout.setActivityTransitionScaleProportion(0.98f);
        return slidingLayout;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 9253, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 9253, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // For state 1, focus is cleared from the layout and its children.
        if (state == 1) {
            getSlidingLayout().clearFocus();
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (PatchProxy.isSupport(new Object[]{panel, new Float(slideOffset)}, this, changeQuickRedirect, false, 9254, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{panel, new Float(slideOffset)}, this, changeQuickRedirect, false, 9254, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The parameter shadows the field; here it is the slide progress, and 1 or more marks a
        // completed swipe.
        pendingFinish = slideOffset >= 1.0f;
        // At 0 or less the previous content is taken off the layout.
        if (slideOffset <= 0) {
            applyBackground(null, 0);
        } else if (slideOffset < 1) {
            applyBackground(getContentPair(), this.slideOffset * (1 - slideOffset));
        } else {
            applyBackground(getContentPair(), 0);
            // Children after the first are removed before the finish is queued.
            int count = slidingLayout.getChildCount();
            if (count >= 2) {
                slidingLayout.removeViews(1, count - 1);
            }
            // Each slide event at 1 or above posts another copy; onPanelReleased removes the
            // queued ones before posting its own.
            slidingLayout.post(finishRunnable);
        }
    }

    @Override
    public void onPanelReleased(View releasedChild, boolean settling) {
        if (PatchProxy.isSupport(new Object[]{releasedChild, new Byte(settling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9255, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{releasedChild, new Byte(settling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9255, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (pendingFinish && !settling) {
            pendingFinish = false;
            slidingLayout.removeCallbacks(finishRunnable);
            slidingLayout.post(finishRunnable);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9256, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9256, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Detaches the listener from the activity below so it no longer refers to this destroyed
        // activity.
        unregisterActivityListener();
    }

    public void setSlideable(boolean slideable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(slideable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9257, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(slideable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9257, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.slideable = slideable;
        // Before the first wrap only the field is set, and wrapContent reads it later.
        if (slidingLayout != null) {
            slidingLayout.setSlideable(slideable);
        }
    }

    public SwipeBackLayout getSlidingLayout() {
        return slidingLayout;
    }

    /**
     * Returns the content view of the activity below paired with that activity, or null when no
     * activity is found.
     */
    private Pair<View, Activity> getContentPair() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9259, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9259, new Class[0], Pair.class);
        }
        if (getCurrentActivity() instanceof Activity) {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                return Pair.create(activity.findViewById(android.R.id.content), activity);
            }
        }
        return null;
    }

    private Activity getCurrentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9260, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9260, new Class[0], Activity.class);
        }
        Activity current = currentActivity;
        // A finishing activity is dropped from the cache so a fresh lookup can run.
        if (current != null && current.isFinishing()) {
            currentActivity = null;
            current = null;
        }
        // The lookup scans the app's stack from the top for this activity and takes the next
        // unfinished one below it.
        if (current == null && canFindActivity) {
            current = ActivityStack.getPreviousActivity(this);
            currentActivity = current;
            if (current == null) {
                // No further lookups run once this is false.
                canFindActivity = false;
            }
            // The listener is added on each successful lookup; refreshActivity and onDestroy
            // remove it through unregisterActivityListener.
            if (current instanceof LifecycleObservable) {
                ((LifecycleObservable) current).addListener(activityListener);
            }
        }
        return current;
    }

    /**
     * A null pair clears the previous content; otherwise the layout gets that activity's content
     * view, the offset and its window background.
     */
    private void applyBackground(Pair<View, Activity> currentViewPair, float verticalOffset) {
        if (PatchProxy.isSupport(new Object[]{currentViewPair, new Float(verticalOffset)}, this, changeQuickRedirect, false, 9261, new Class[]{Pair.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentViewPair, new Float(verticalOffset)}, this, changeQuickRedirect, false, 9261, new Class[]{Pair.class, Float.TYPE}, Void.TYPE);
            return;
        }
        if (slidingLayout != null) {
            float f = 0;
            // With dimming off every offset becomes 0.
            if (!dimBackground) {
                verticalOffset = f;
            }
            View view = null;
            Drawable background = null;
            if (currentViewPair != null) {
                view = currentViewPair.first;
                Activity current = currentViewPair.second;
                if (view != null) {
                    // The activity below can prepare its views before they are shown behind this
                    // page.
                    if (current instanceof PreSlideCallback) {
                        ((PreSlideCallback) current).prepareBackground();
                    }
                }
                if (current != null) {
                    // The background comes from the window's decor view, separate from the content
                    // view passed above.
                    background = current.getWindow().getDecorView().getBackground();
                }
            }
            slidingLayout.setPreviousContent(view, verticalOffset, background);
        }
    }

    /**
     * Runs when the activity below calls back through activityListener: the old link is dropped
     * and a new lookup picks the current neighbour.
     */
    private void refreshActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9262, new Class[0], Void.TYPE);
            return;
        }
        unregisterActivityListener();
        currentActivity = getCurrentActivity();
        // With no neighbour left, swiping is switched off, and the cleared latch blocks later
        // lookups.
        if (currentActivity == null) {
            canFindActivity = false;
            setSlideable(false);
        }
    }

    /**
     * Clearing the cached activity here is what makes getCurrentActivity search the stack again.
     */
    private void unregisterActivityListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9263, new Class[0], Void.TYPE);
            return;
        }
        if (currentActivity instanceof LifecycleObservable) {
            ((LifecycleObservable) currentActivity).removeListener(activityListener);
        }
        this.currentActivity = null;
    }

    /**
     * Implemented by an activity that may sit below a swipe-back page; called each time its
     * content is handed to the layout.
     */
    public interface PreSlideCallback {
        void prepareBackground();
    }

    /**
     * A true result from the interceptor stops a completed swipe from finishing the page.
     */
    public interface BackInterceptor {
        boolean shouldInterceptBack();
    }
}
