/*
 * Sits in the layout that holds a like button, counts repeated likes and shows them. The host
 * forwards touches on the button through dispatchLikeTouch. An up on a target that is not yet
 * liked starts the count at 1 with particles only, and each further up within changeInterval of
 * the last counted one raises the count and shows particles plus the number view. A long press,
 * seen by the GestureDetector, posts handler messages that keep raising the count until the finger
 * lifts. Both child views share one LikeResourceManager, and clickCount, lastClickTime and touchUp
 * are shared by the touch, long-press and message paths.
 */
package com.ss.android.article.base.ui.multidigg;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.common.applog.AppLogReporter;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this view is added to the parent layout which has the like button, to handle touch event info and show animation
 */
public class MultiDiggView extends FrameLayout implements WeakHandler.IHandler {

    /**
     * Static, so every instance shares it; init replaces the default with twice the system's
     * scaled slop, and the scroll listener dismisses the number view once the target's centre
     * moves farther than this.
     */
    private static int touchSlop = 20;

    // last click time, reset to 0 when the click sequence restarts
    private long lastClickTime = 0;
    // limit click interval in ms
    private long changeInterval = 500;

    private long animDuration = 550;

    // the number of continuous click
    private int clickCount = 0;

    private LikeAnimationView animationView;
    private LikeNumberView likeView;
    /**
     * Held weakly so this overlay does not keep the button alive.
     */
    private WeakReference<View> targetView;
    /**
     * First direct MultiDiggTarget child of a ViewGroup target that is not itself a
     * MultiDiggTarget; it receives the digg callbacks in the target's place.
     */
    private WeakReference<View> fallbackTargetView;

    private WeakHandler handler;
    private LikeResourceManager resourceManager;
    private int touchX;
    private int touchY;
    private int clickMessageWhat = 1;
    /**
     * Set when the current touch on the target ends; handleMsg reads it to decide whether to post
     * the next increment.
     */
    private boolean touchUp = false;
    /**
     * Holds touchInView from the latest dispatch; a long press calls onLongPressDigg only when it
     * is false.
     */
    private boolean inParentTouch = false;
    private boolean longPressing = false;
    private boolean hapticEnabled = false;

    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Recomputes the target's centre in this view's coordinates, as updateTouchPosition
            // does, and dismisses the number view when that centre has drifted from the stored
            // touch point, for example after the list scrolls.
            if (targetView == null) {
                return;
            }
            View target = targetView.get();
            if (target != null) {
                Rect targetRect = new Rect();
                target.getGlobalVisibleRect(targetRect);

                Rect selfRect = new Rect();
                getGlobalVisibleRect(selfRect);

                int left = targetRect.centerX() - selfRect.left;
                int top = targetRect.centerY() - selfRect.top;
                if (Math.abs(left - touchX) > touchSlop || Math.abs(top - touchY) > touchSlop) {
                    likeView.dismiss();
                }
            }
        }
    };

    public MultiDiggView(@NonNull Context context) {
        this(context, null);
    }

    public MultiDiggView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiDiggView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * init animation view and number view, the message handler,
     * the touch slop and the config values
     */
    private void init(Context context) {
        // The manager is created first because both children are given it; the animation view is
        // added before the number view so the number draws on top.
        resourceManager = new LikeResourceManager();
        likeView = new LikeNumberView(context);
        likeView.setMultiResourceManager(resourceManager);
        animationView = new LikeAnimationView(context);
        animationView.setDuration(animDuration);
        animationView.setLikeResourceManager(resourceManager);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(animationView, params);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(likeView, params);
        handler = new WeakHandler(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        hapticEnabled = MultiDiggConfigHelper.getInstance().isHapticEnabled();
        // A positive configured interval overrides the 500 ms default; setChangeInterval can still
        // override it later.
        long configInterval = MultiDiggConfigHelper.getInstance().getChangeInterval();
        if (configInterval > 0) {
            changeInterval = configInterval;
        }
    }

    public void setChangeInterval(long interval) {
        if (interval > 0) {
            this.changeInterval = interval;
        }
    }

    public void setDuration(long duration) {
        if (duration > 0) {
            animDuration = duration;
            if (animationView != null) {
                animationView.setDuration(duration);
            }
        }
    }

    /**
     * @param view target clickview
     */
    private void setTargetView(View view) {
        View originView = null;
        if (targetView != null) {
            originView = targetView.get();
        }
        targetView = new WeakReference<>(view);
        // A new target restarts counting: lastClickTime 0 puts the next up outside changeInterval,
        // and a fallback child is searched for again. Passing the same view keeps the running
        // count.
        if (originView != view) {
            fallbackTargetView = null;
            if (view instanceof ViewGroup && !(view instanceof MultiDiggTarget)) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof MultiDiggTarget) {
                        fallbackTargetView = new WeakReference<>(child);
                        break;
                    }
                }
            }
            lastClickTime = 0;
            clickCount = 0;
        }
    }

    /**
     * update the touch position from the target view's center, relative to this view,
     * and move the number view and the animations there
     */
    private void updateTouchPosition() {
        // Example: a target whose visible centre is at (540, 1200) on screen, with this view's
        // top-left at (0, 200), gives a touch point of (540, 1000). Returns early when the target
        // has been collected.
        View view = null;
        if (targetView != null) {
            view = targetView.get();
        }
        if (view == null) {
            return;
        }

        Rect targetRect = new Rect();
        view.getGlobalVisibleRect(targetRect);

        Rect selfRect = new Rect();
        getGlobalVisibleRect(selfRect);
        touchY = targetRect.centerY() - selfRect.top;
        touchX = targetRect.centerX() - selfRect.left;
        layoutNumberView();
        animationView.setTouchPosition(touchX, touchY);
    }

    /**
     * returns whether the touch on the target view has ended
     */
    private boolean handleTargetTouch(View view, MotionEvent e) {
        boolean changed = true;
        // Only touches on the current target reach the gesture detector. For any other view the
        // touch counts as ended and the long press is cleared, so a pending repeat stops at its
        // next message.
        if (targetView != null && targetView.get() == view) {
            touchUp = (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL);
            gestureDetector.onTouchEvent(e);
            if (touchUp) {
                longPressing = false;
            }
            changed = touchUp;
        } else {
            touchUp = true;
            longPressing = false;
            changed = false;
        }
        return changed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    /**
     * used inside an item_view when touch on like button is handled
     *
     * @param view        target view, which required anim after every click
     * @param touchInView whether the target is already liked, so that clicks continue the count
     * @param e           the touch event on the target view
     * @return whether the event was handled
     */
    public boolean dispatchLikeTouch(View view, boolean touchInView, MotionEvent e) {
        inParentTouch = touchInView;
        // Before the first layout the up is not counted: the target is recorded and the detector
        // is fed, and the event is reported as handled. The listener registered here only
        // unregisters itself, using the pre-API-16 method name on older systems.
        if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0) {
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        observer.removeGlobalOnLayoutListener(this);
                    } else {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                }
            });
            setTargetView(view);
            handleTargetTouch(view, e);
            return true;
        }
        return handleTouch(view, touchInView, e);
    }

    private boolean handleTouch(View view, boolean touchInView, MotionEvent e) {
        boolean handled = false;
        setTargetView(view);
        if (targetView != null && targetView.get() != null) {
            boolean touchEnded = handleTargetTouch(view, e);
            // Counting happens only on ACTION_UP; other events return whether the target's touch
            // has ended.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                long now = System.currentTimeMillis();
                if (touchInView) {
                    // Example with a 500 ms window: after a counted up at 1000 ms, an up at 1400
                    // counts. An up at 1600 instead restarts with count 0 and returns false, so
                    // the host treats it as an ordinary tap. It also leaves lastClickTime at 0, so
                    // later ups keep restarting until a first like or a long press sets it again.
                    if (now - lastClickTime > changeInterval) {
                        clickCount = 0;
                        lastClickTime = 0;
                        updateTouchPosition();
                    } else {
                        if (!MultiDiggConfigHelper.getInstance().hasClickType()) {
                            MultiDiggConfigHelper.getInstance().setClickType(3);
                        }
                        clickCount++;
                        // updateTouchPosition runs after the increment so the number view is laid
                        // out for the width of the new count.
                        updateTouchPosition();
                        playLikeAnimation(view);
                        notifyTargetAnimation();
                        handled = true;
                    }
                } else {
                    // First like: the count starts at 1 and only particles play; the number view
                    // first appears on a counted tap that follows within the window.
                    MultiDiggConfigHelper.getInstance().setClickType(3);
                    clickCount = 1;
                    lastClickTime = now;
                    updateTouchPosition();
                    if (hapticEnabled) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    animationView.setNumber(clickCount);
                }
                MultiDiggConfigHelper.getInstance().onClickEnd();
                return handled;
            }
            return touchEnded;
        }
        return false;
    }

    private void notifyTargetAnimation() {
        // Prefers the target itself, then the fallback child; nothing happens if neither
        // implements MultiDiggTarget or both have been collected.
        View view = targetView.get();
        if (view instanceof MultiDiggTarget) {
            ((MultiDiggTarget) view).playMultiDiggAnimation();
        } else if (fallbackTargetView != null) {
            view = fallbackTargetView.get();
            if (view instanceof MultiDiggTarget) {
                ((MultiDiggTarget) view).playMultiDiggAnimation();
            }
        }
    }

    /**
     * record the click time, give a haptic when enabled,
     * and play the like animation for the current click count
     */
    private void playLikeAnimation(View view) {
        if (hapticEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Each counted tap moves the window forward, so a steady series of taps keeps counting as
        // long as every gap stays within changeInterval.
        lastClickTime = System.currentTimeMillis();
        likeView.setNumber(clickCount);
        animationView.setNumber(clickCount);
    }

    @Override
    public void handleMsg(Message msg) {
        // Long-press loop: the first message comes 10 ms after the long press and each message
        // adds one to the count. While the finger is down the next message is posted 100 ms later,
        // so holding for about one second adds roughly ten. After the lift, the message that sees
        // touchUp logs the final count and ends the click.
        if (msg.what == clickMessageWhat && targetView != null) {
            View view = targetView.get();
            {
                if (view == null) {
                    return;
                }
                notifyTargetAnimation();
                clickCount++;
                playLikeAnimation(view);
                if (!touchUp) {
                    handler.sendEmptyMessageDelayed(clickMessageWhat, 100);
                    JSONObject params = new JSONObject();
                    try {
                        params.put("sendMessage_is_up", touchUp);
                        params.put("sendMessage_time", System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppLogReporter.onEvent("animation_not_stop_2", params);
                } else {
                    Log.d("MultiDiggView clicked", String.valueOf(clickCount));
                    Bundle bundle = new Bundle();
                    bundle.putInt("click_num", clickCount);
                    AppLogReporter.onBundleEvent("continue_like", bundle);
                    MultiDiggConfigHelper.getInstance().onClickEnd();
                }
            }
        }
    }

    /**
     * measure the likeview and then try to put it as close as possible to the touch position
     */
    private void layoutNumberView() {
        // Clamps the anchor passed to setPosition: x = min(width − numberWidth/2, max(0, touchX)),
        // and y likewise, falling back to the lower bound when the upper one is not positive.
        // Example: width 1080, number width 200 and touchX 1050 give x 980.
        int left = Math.max(0, touchX);
        int likeViewWidth = likeView.getExpectedWidth(clickCount);
        int likeViewHeight = likeView.getExpectedHeight();

        int right = getMeasuredWidth() - likeViewWidth / 2;
        if (right <= 0) {
            right = left;
        }
        right = Math.min(right, Math.max(left, touchX));
        int top = Math.max(0, touchY);
        int bottom = getMeasuredHeight() - likeViewHeight / 2;
        if (bottom <= 0) {
            bottom = top;
        }

        bottom = Math.min(bottom, Math.max(top, touchY));
        likeView.setPosition(right, bottom);
    }

    private final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            // Marks the long press so dispatchTouchEvent can end it on lift, and drops any pending
            // repeat before a new one is scheduled.
            longPressing = true;
            handler.removeMessages(clickMessageWhat);

            // Passing the same view keeps the count, since setTargetView resets only when the
            // target changes.
            setTargetView(targetView.get());
            updateTouchPosition();
            MultiDiggConfigHelper.getInstance().setClickType(4);
            // onLongPressDigg goes to the target or its fallback child only when the target was
            // not already liked.
            if (!inParentTouch && targetView != null) {
                View view = targetView.get();
                if (view instanceof MultiDiggTarget) {
                    ((MultiDiggTarget) view).onLongPressDigg();
                } else if (fallbackTargetView != null) {
                    view = fallbackTargetView.get();
                    if (view instanceof MultiDiggTarget) {
                        ((MultiDiggTarget) view).onLongPressDigg();
                    }
                }
            }
            handler.sendEmptyMessageDelayed(clickMessageWhat, 10);
        }
    });

    /**
     * consumes moves during a long press and ends the long press on up or cancel;
     * touch events are never passed on to the children
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (longPressing && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Ends the long press so the next handleMsg sees touchUp and stops the repeat loop.
        if (longPressing && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            longPressing = false;
            touchUp = true;
            JSONObject params = new JSONObject();
            try {
                params.put("is_up", touchUp);
                params.put("time", System.currentTimeMillis());
                params.put("action", ev.getAction());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLogReporter.onEvent("animation_not_stop", params);
        }
        return false;
    }
}
