/*
 * Draws a full-size overlay on the video and turns touches on it into seeks and tap events. The
 * touch listener classifies each touch sequence as a horizontal drag, a vertical drag on the right
 * or left half, or a tap. A horizontal drag moves seekPosition through seekByGesture, which shows
 * the target in the progress UI; on release the layer sends event 209 with that position. A single
 * tap is held for 250 ms and then dispatched as event 304 through handleMsg; a second tap within
 * that window cancels it and dispatches 207 or 208 instead. Event 300 clears the cached player
 * item and re-enables gestures, so the enable check runs again on the next touch.
 */
package com.ss.android.caijing.breadfinance.videoshop;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.utils.EnterFrom;
import com.ss.android.videoshop.a.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频手势（拖动 seek、单击、双击）的控制层。
 */
public class VideoGestureLayer extends com.ss.android.videoshop.g.a.a_2 implements com.bytedance.common.utility.collection.d.a_2, VideoGestureCapability {
    public static ChangeQuickRedirect patchRedirect;
    private View layerView;
    private View gestureRootView;
    private View changePositionLayout;
    private TextView currentTimeText;
    private TextView durationText;
    private ProgressBar progressBar;
    private View cancelLayout;
    private View backgroundView;

    /**
     * Taken from control.a() on each ACTION_DOWN; 0 makes seekByGesture return without moving
     * anything.
     */
    private int mediaDuration;
    /**
     * Starts from control.b() on each ACTION_DOWN, accumulates drag deltas clamped to [0,
     * mediaDuration], and is sent with event 209 on release.
     */
    private long seekPosition;

    /**
     * downX and downY are moved to the latest point after every move, so each move's delta is the
     * step since the previous event, not the total since the press.
     */
    private float downX;
    private float downY;
    /**
     * lastTouchX and lastTouchY keep the press point for the whole gesture; they drive the
     * vertical edge band check and the tap tolerance check.
     */
    private int lastTouchX;
    private int lastTouchY;
    private long downTime;
    /**
     * Nonzero while a first tap waits for a possible second one.
     */
    private long lastTapTime;
    private int gestureDirection; // 0 未定 1 横向(拖拽) 2 右半边纵向 3 左半边纵向
    /**
     * True when the latest seekByGesture call was an edge reset; it stops event 209 on release.
     */
    private boolean tapSeeking;
    private int viewWidth;
    private int viewHeight;
    /**
     * Filled lazily on the first ACTION_DOWN as a quarter of the system touch slop.
     */
    private int touchSlop; //移动还是点击的阈值
    /**
     * Set once when the layout is first inflated. A drag seeks only when the press point is at
     * least twice this far from the top and bottom, and a move within this far of the left or
     * right edge resets to the current position.
     */
    private float edgeThreshold; //边界区域阈值（滑动Seek）
    /**
     * Cleared on the first touch for some articles and restored only by event 300; while false,
     * moves are ignored but taps still work.
     */
    private boolean gestureEnabled = true;//默认可以滑动进度

    /**
     * Cached on the first touch; while it is null, the enable check in the touch listener runs
     * again.
     */
    private com.ss.android.videoshop.e.b_2 playerItem;

    /**
     * Delivers the tap messages 0 and 1 back to handleMsg on this layer.
     */
    private com.bytedance.common.utility.collection.d handler = new com.bytedance.common.utility.collection.d(this);
    /**
     * Returned from d(); it holds only 300, the event type a(eventInfo) reacts to.
     */
    private ArrayList<Integer> supportedMessages = new ArrayList<Integer>() {{
        add(300);
    }};

    /**
     * Inflates the views only on the first call; later calls reuse them and return a new
     * single-entry map with match-parent params.
     */
    @Override
    public Map<View, RelativeLayout.LayoutParams> a(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 8796, new Class[]{Context.class}, Map.class))
            return (Map) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 8796, new Class[]{Context.class}, Map.class);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (layerView == null) {
            layerView = b(context).inflate(R.layout.layout_custom_gesture_layer, null);
            gestureRootView = layerView.findViewById(R.id.root_view_gesture);
            changePositionLayout = layerView.findViewById(R.id.ll_change_position);
            currentTimeText = (TextView) layerView.findViewById(R.id.tv_change_position_current);
            durationText = (TextView) layerView.findViewById(R.id.tv_change_position_duration);
            progressBar = (ProgressBar) layerView.findViewById(R.id.pb_change_position_progress);
            cancelLayout = layerView.findViewById(R.id.ll_change_position_cancel);
            backgroundView = layerView.findViewById(R.id.view_change_position_bg);

            // The listener is attached only at inflation, so repeated calls never add it twice.
            gestureRootView.setOnTouchListener(touchListener);
            edgeThreshold = l.a(j(), 30.0F);
        }
        Map<View, RelativeLayout.LayoutParams> infoMap = new HashMap<>();
        infoMap.put(layerView, layoutParams);

        return infoMap;
    }

    @Override
    public void handleMsg(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, 8797, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, 8797, new Class[]{Message.class}, Void.TYPE);
            return;
        }
        // Message 0 is a single tap that was not followed by a second tap within 250 ms; clearing
        // lastTapTime makes the next tap start a new pair.
        if (message.what == 0) {
            g().a(new com.ss.android.videoshop.f.b_2(304));
            lastTapTime = 0;
        } else if (message.what == 1) {
            m control = l();
            if (control != null) {
                if (control.c()) {
                    g().a(new com.ss.android.videoshop.b.a_2(208));
                } else if (control.d()) {
                    g().a(new com.ss.android.videoshop.b.a_2(207));
                }
            }

        }

    }

    @Override
    public ArrayList<Integer> d() {
        return supportedMessages;
    }

    @Override
    public boolean a(com.ss.android.videoshop.f.e eventInfo) {
        if (PatchProxy.isSupport(new Object[]{eventInfo}, this, patchRedirect, false, 8798, new Class[]{com.ss.android.videoshop.f.e.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{eventInfo}, this, patchRedirect, false, 8798, new Class[]{com.ss.android.videoshop.f.e.class}, Boolean.TYPE)).booleanValue();
        // Event 300 resets the cached item and the gesture flag; every event, null included, is
        // still passed to super.
        if (eventInfo != null) {
            int type = eventInfo.b();
            if (type == 300) {
                playerItem = null;
                gestureEnabled = true;
            }
        }
        return super.a(eventInfo);
    }


    private boolean isTouchSeekable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8799, new Class[0], Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8799, new Class[0], Boolean.TYPE)).booleanValue();
        // Decides the return value of ACTION_MOVE; false when there is no control.
        m control = l();
        return control != null && control.f();
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, 8806, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE))
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, 8806, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            // The check runs once per cached item: drag seeking is turned off when the article
            // came from the recommend or video page, is not in video detail, and l().f() is false.
            if (playerItem == null) {
                playerItem = k();
                if (playerItem != null && playerItem.f() instanceof Article) {
                    Article article = (Article) playerItem.f();
                    if ((TextUtils.equals(EnterFrom.RECOMMEND.getPageName(), article.getEnter_from().getPageName()) ||
                            TextUtils.equals(EnterFrom.VIDEO.getPageName(), article.getEnter_from().getPageName())) &&
                            !article.isInVideoDetail() && !l().f()) {
                        gestureEnabled = false;
                    }
                }
            }

            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press starts a new gesture: the direction is undecided, and the size,
                    // duration and position are sampled fresh.
                    downTime = System.currentTimeMillis();
                    gestureDirection = 0;
                    downX = x;
                    downY = y;
                    lastTouchX = (int) downX;
                    lastTouchY = (int) downY;
                    viewWidth = gestureRootView.getWidth();
                    viewHeight = gestureRootView.getHeight();
                    if (touchSlop == 0) {
                        touchSlop = ViewConfiguration.get(j()).getScaledTouchSlop() / 4;
                    }

                    m control = l();
                    if (control != null) {
                        mediaDuration = control.a();
                        seekPosition = control.b();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With gestures off the move is dropped, but the listener still returns true
                    // so the later UP can count as a tap.
                    if (!gestureEnabled) {
                        break;
                    }
                    float deltaX = x - downX;
                    float deltaY = y - downY;
                    float absX = Math.abs(deltaX);
                    float absY = Math.abs(deltaY);
                    // The direction is chosen once, after movement passes the slop: with slop 4,
                    // deltaX 12 and deltaY 5 give horizontal (1), while a mostly vertical move on
                    // the right half gives 2.
                    if (gestureDirection <= 0 && (absX > touchSlop || absY > touchSlop)) {
                        if (absX > absY) {
                            gestureDirection = 1;
                        } else {
                            if (x > viewWidth / 2)
                                gestureDirection = 2;
                            else
                                gestureDirection = 3;
                        }
                        // Rebasing at the moment the direction locks keeps the slop distance out
                        // of the first seek step.
                        downX = x;
                        downY = y;
                        deltaX = 0;
                        absX = 0;
                    }

                    // Seeking needs the press point away from the top and bottom: with viewHeight
                    // 600 and edgeThreshold 30, lastTouchY must lie between 60 and 540.
                    if (lastTouchY >= edgeThreshold * 2 && viewHeight - lastTouchY >= edgeThreshold * 2) {
                        if (gestureDirection == 1) {
                            // For example viewWidth 960 and edgeThreshold 30 give (960 - 60) * 0.9
                            // = 810 pixels for the whole media, so an 81-pixel step moves a tenth
                            // of it.
                            int duration = (int) ((viewWidth - 2 * edgeThreshold) * 0.9f); //横向90%的距离作为总的Duration
                            if (x <= edgeThreshold || viewWidth - x <= edgeThreshold) {
                                //靠近左右边缘时回到当前播放位置
                                seekByGesture(true, true, 0, duration);
                            } else if (deltaX > 0) {
                                seekByGesture(true, false, absX, duration);
                            } else if (deltaX < 0) {
                                seekByGesture(false, false, absX, duration);
                            }
                        }
                    }

                    // Rebase after every move so the next delta is only the new step.
                    downX = x;
                    downY = y;
                    return isTouchSeekable();
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long upTime = System.currentTimeMillis();
                    // A tap lasts under 200 ms and stays within the slop of the press point;
                    // ACTION_CANCEL goes through the same check.
                    if (upTime - downTime < 200 && Math.abs(x - lastTouchX) < touchSlop && Math.abs(y - lastTouchY) < touchSlop) {
                        // A second tap cancels the pending single-tap message and sends message 1
                        // at once.
                        if (lastTapTime > 0) {
                            handler.removeMessages(0);

                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = event;
                            handler.sendMessage(message);

                            lastTapTime = 0;
                        } else {
                            // A first tap drops any stale double-tap message and posts message 0
                            // to fire after 250 ms unless a second tap arrives.
                            handler.removeMessages(1);
                            lastTapTime = System.currentTimeMillis();

                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = event;
                            handler.sendMessageDelayed(msg, 250);
                        }
                    }
                    // The progress UI is hidden on every release, tap or drag.
                    hideProgressUi();
                    // Only a horizontal drag that did not end in an edge reset commits the seek,
                    // carrying the accumulated seekPosition.
                    if (!tapSeeking && gestureDirection == 1) {
                        a(new com.ss.android.videoshop.b.a_2(209, Long.valueOf(seekPosition)));
                    }

                    // Clearing the gesture state keeps the next press from inheriting this one's
                    // direction or coordinates.
                    downX = 0;
                    downY = 0;
                    lastTouchX = 0;
                    lastTouchY = 0;
                    gestureDirection = 0;
                    downTime = 0;
                    break;
            }
            return true;
        }
    };


    /**
     * forward seeks ahead when true and back when false. isTap ignores distance and resets to the
     * current position. tapSeeking is updated even when mediaDuration is 0 and nothing else
     * changes. For example, distance 81 over totalDistance 810 with mediaDuration 600000 moves by
     * 60000, and the result is clamped to [0, mediaDuration].
     */
    private void seekByGesture(boolean forward, boolean isTap, float distance, int totalDistance) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forward ? (byte) 1 : (byte) 0), new Byte(isTap ? (byte) 1 : (byte) 0), new Float(distance), new Integer(totalDistance)}, this, patchRedirect, false, 8803, new Class[]{Boolean.TYPE, Boolean.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forward ? (byte) 1 : (byte) 0), new Byte(isTap ? (byte) 1 : (byte) 0), new Float(distance), new Integer(totalDistance)}, this, patchRedirect, false, 8803, new Class[]{Boolean.TYPE, Boolean.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        tapSeeking = isTap;
        if (mediaDuration == 0) {
            return;
        }

        // The float ratio does not throw on zero; the guard keeps it finite and non-negative when
        // viewWidth is no more than twice edgeThreshold.
        if (totalDistance <= 0) {
            totalDistance = 1;
        }
        m control = l();
        // Used only for the edge reset; a drag builds on seekPosition instead.
        int currentPosition = control != null ? control.b() : 0;
        int delta = (int) ((distance / totalDistance) * mediaDuration);

        if (isTap) {
            seekPosition = currentPosition;
        } else {
            // 拖拽
            if (forward) {
                seekPosition += delta;
            } else {
                seekPosition -= delta;
            }
        }

        if (seekPosition > mediaDuration) {
            seekPosition = mediaDuration;
        }

        if (seekPosition < 0) {
            seekPosition = 0;
        }
        updateProgressUi(seekPosition, mediaDuration);
    }

    /**
     * Shows the seek target over the total. Nothing happens before inflation, when cancelLayout is
     * still null.
     */
    private void updateProgressUi(long currentPosition, long totalDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(currentPosition), new Long(totalDuration)}, this, patchRedirect, false, 8804, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(currentPosition), new Long(totalDuration)}, this, patchRedirect, false, 8804, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (cancelLayout == null) {
            return;
        }
        cancelLayout.setVisibility(View.GONE);
        changePositionLayout.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        currentTimeText.setText(com.ss.android.videoshop.k.a_2.a(currentPosition));
        durationText.setText("/" + com.ss.android.videoshop.k.a_2.a(totalDuration));
        // totalDuration is nonzero here because seekByGesture returns early when mediaDuration is
        // 0; for example 60000 of 600000 sets progress to 10.
        progressBar.setProgress((int) (currentPosition * 100.0f / totalDuration));
    }

    /**
     * Hides the seek views; like updateProgressUi, it does nothing before inflation.
     */
    private void hideProgressUi() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8805, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8805, new Class[0], Void.TYPE);
            return;
        }
        if (cancelLayout == null) {
            return;
        }
        cancelLayout.setVisibility(View.GONE);
        changePositionLayout.setVisibility(View.GONE);
        backgroundView.setVisibility(View.GONE);
    }

    @Override
    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public boolean c() {
        return true;
    }
}
