/*
 * Wraps a subclass-made scrollable view in a FrameLayout between a header and a footer loading
 * layout. Pulls at the view's ends become scrolls of this container itself. onInterceptTouchEvent
 * decides from the view's readiness and the touch slop whether a pull starts. onTouchEvent and
 * pullEvent then move the container through setHeaderScroll and step the state, and a release goes
 * to setState, whose cases drive the loading layouts and smoothScrollTo. The loading layouts are
 * sized by refreshLoadingViewsSize and kept out of sight by negative padding, so scrolling the
 * container reveals them. After a refresh the caller must call onRefreshComplete to return to
 * RESET.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.caijing.breadfinance.pulltorefresh.a.FlipLoadingLayout;
import com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout;
import com.ss.android.caijing.breadfinance.pulltorefresh.a.RotateLoadingLayout;
import com.ss.android.caijing.breadfinance.pulltorefresh.a.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A container that holds a scrollable view (T) between a header and a footer loading layout.
 * Pulling the view past its start (or end) drags the container; released far enough, it refreshes
 * and tells the OnRefreshListener, until onRefreshComplete puts it back.
 *
 * States: RESET -> PULL_TO_REFRESH (pulled less than the header) -> RELEASE_TO_REFRESH (pulled
 * the whole header) -> REFRESHING on release; a release before that goes back to RESET.
 * refresh() goes to MANUAL_REFRESHING. OVERSCROLLING is a fling past the start.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** A pull moves the container half the finger's distance. */
    static final float FRICTION = 2.0f;
    /**
     * Every settling scroll takes this long, whatever its distance.
     */
    public static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum Mode {
        /**
         * The int values are the ptrMode attribute values. BOTH is the two pull bits together (0x1
         * | 0x2 = 0x3). MANUAL_REFRESH_ONLY shows the footer but permits no pull.
         */
        DISABLED(0x0), PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3), MANUAL_REFRESH_ONLY(0x4);

        private final int intValue;

        Mode(int intValue) {
            this.intValue = intValue;
        }

        /** The ptrMode attribute value; an unknown one is PULL_FROM_START. */
        static Mode mapIntToValue(int modeInt) {
            for (Mode value : values()) {
                if (value.intValue == modeInt) {
                    return value;
                }
            }
            return PULL_FROM_START;
        }

        public boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            // MANUAL_REFRESH_ONLY counts as a footer mode, so refresh() in that mode picks
            // PULL_FROM_END and scrolls to the footer.
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum AnimationStyle {
        /** A spinning image. */
        ROTATE,
        /** An arrow that turns over on release, then a spinner. */
        FLIP;

        static AnimationStyle mapIntToValue(int modeInt) {
            // Only 0x1 gives FLIP; 0 and any other value give ROTATE.
            return modeInt == 0x1 ? FLIP : ROTATE;
        }

        public LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
            if (this == FLIP) {
                return new FlipLoadingLayout(context, mode, scrollDirection, attrs);
            }
            return new RotateLoadingLayout(context, mode, scrollDirection, attrs);
        }
    }

    /** Makes the loading layouts of every pull container in the app. */
    public interface LoadingLayoutCreator {
        LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs);
    }

    /** Called when a pull from the start (down) or from the end (up) asks for a refresh. */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when a pull is released past the whole header, before the refresh starts. */
    public interface OnOverPullActListener<V extends View> {
        void onOverPullAct(PullToRefreshBase<V> refreshView);
    }

    /**
     * A single static creator is shared by every instance. It is read only when a layout is
     * created, so containers built earlier keep their layouts.
     */
    private static LoadingLayoutCreator loadingLayoutCreator;

    /** Sets how every container made from now on creates its loading layouts; null restores the style attribute. */
    public static void setAnimationStyle(LoadingLayoutCreator creator) {
        loadingLayoutCreator = creator;
    }

    protected T refreshableView;
    /** Every loading layout this container shows, header and footer first. */
    protected final List<LoadingLayout> loadingLayouts = new ArrayList<>();

    private FrameLayout refreshableViewWrapper;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;

    private State state = State.RESET;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * The end in use, read by pullEvent, onRefreshing and callRefreshListener. updateUIForMode
     * sets it to the mode, or to PULL_FROM_START for BOTH. Under BOTH, onInterceptTouchEvent
     * switches it to the end being pulled.
     */
    private Mode currentMode;
    private AnimationStyle loadingAnimationStyle = AnimationStyle.ROTATE;

    private boolean showViewWhileRefreshing = true;
    private boolean scrollingWhileRefreshingEnabled = false;
    private boolean overScrollEnabled = true;
    private boolean layoutVisibilityChangesEnabled = true;
    private boolean extraEnabled = true;

    /**
     * The platform's minimum move before a touch counts as a drag.
     */
    private int touchSlop;
    private boolean isBeingDragged = false;
    /**
     * Updated when a drag starts and on each move. pullEvent measures the pull as initial minus
     * last.
     */
    private float lastMotionX, lastMotionY;
    /**
     * Set only by a down on a view that is ready for a pull; the pull is measured from here.
     */
    private float initialMotionX, initialMotionY;

    private OnRefreshListener<T> onRefreshListener;
    private OnOverPullActListener<T> onOverPullActListener;
    /**
     * The settling scroll now running, if any. smoothScrollTo stops it before starting another, so
     * only one runs at a time.
     */
    private SmoothScrollRunnable currentSmoothScrollRunnable;
    /**
     * Created on first use in smoothScrollTo, before any runnable exists, so SmoothScrollRunnable
     * can rely on it being set.
     */
    private Interpolator scrollAnimationInterpolator;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        // attrs is null here, so init keeps this mode instead of reading ptrMode.
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        this.mode = mode;
        this.loadingAnimationStyle = animStyle;
        init(context, null);
    }

    /** Creates the view that is pulled, e.g. a list. */
    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view is at its start, so a pull from the start may begin. */
    public abstract boolean isReadyForPullStart();

    /** True when the refreshable view is at its end. */
    public abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * Runs from the constructor, so the subclass's createRefreshableView and
     * getPullToRefreshScrollDirection run before the subclass's own fields are initialised. The
     * style attribute is read before createLoadingLayout uses it, and updateUIForMode comes last
     * because it needs both layouts. Header and footer are always created whatever the mode, so
     * setMode can attach either later.
     */
    private void init(Context context, AttributeSet attrs) {
        // Header, wrapper and footer stack along the pull axis.
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            mode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrAnimationStyle)) {
            loadingAnimationStyle = AnimationStyle.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, 0));
        }

        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Goes straight to LinearLayout's addView.
        addViewInternal(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
        loadingLayouts.add(headerLayout);
        loadingLayouts.add(footerLayout);

        overScrollEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrOverScroll, true);
        scrollingWhileRefreshingEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled, false);
        handleStyledAttributes(a);
        a.recycle();

        updateUIForMode();
    }

    /** Lets subclasses read their own attributes; the array is recycled afterwards. */
    public void handleStyledAttributes(TypedArray a) {
    }

    /** A loading layout for the given end, made by the app's creator when one is set. */
    public LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout = loadingLayoutCreator != null
                ? loadingLayoutCreator.createLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs)
                : loadingAnimationStyle.createLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        // INVISIBLE keeps the layout's space in the container, so it is only revealed when
        // setHeaderScroll makes it visible.
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    /** A proxy over the header (includeStart) and footer (includeEnd) that the mode shows. */
    public LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        // Only the layouts the current mode shows are added. A later setMode does not change an
        // existing proxy's set.
        if (includeStart && mode.showHeaderLoadingLayout()) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd && mode.showFooterLoadingLayout()) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return createLoadingLayoutProxy(true, true);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    public final LoadingLayout getFooterLayout() {
        return footerLayout;
    }

    public final int getHeaderSize() {
        return headerLayout.getContentSize();
    }

    public final int getFooterSize() {
        return footerLayout.getContentSize();
    }

    public final Mode getMode() {
        return mode;
    }

    /** The end being pulled or refreshed now. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setMode(Mode mode) {
        // The same mode returns early, so the loading layouts are not removed and added again.
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    public final boolean isPullToRefreshOverScrollEnabled() {
        return overScrollEnabled;
    }

    public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
        overScrollEnabled = enabled;
    }

    public final boolean isScrollingWhileRefreshingEnabled() {
        return scrollingWhileRefreshingEnabled;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        scrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    public final boolean getShowViewWhileRefreshing() {
        return showViewWhileRefreshing;
    }

    public final void setShowViewWhileRefreshing(boolean showView) {
        showViewWhileRefreshing = showView;
    }

    /** Whether the loading layouts show their extra line (the last-updated text). */
    public void setExtraEnabled(boolean enabled) {
        extraEnabled = enabled;
        headerLayout.setExtraEnabled(enabled);
        footerLayout.setExtraEnabled(enabled);
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnOverPullActListener(OnOverPullActListener<T> listener) {
        onOverPullActListener = listener;
    }

    /** Night or day colours on every loading layout. */
    public void setTheme(boolean night) {
        for (LoadingLayout layout : loadingLayouts) {
            layout.setTheme(night);
        }
    }

    /** Ends a refresh: the layouts reset and the container scrolls back. */
    public final void onRefreshComplete() {
        // Outside a refresh this does nothing, so a second call or a call with no refresh running
        // is harmless.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /** Shows the header refreshing and tells the listener, as a release would. */
    public final void refresh() {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, true);
        }
    }

    /** True when a refresh may start now: pulling is on and none is running. */
    public boolean canRefresh() {
        return mode.permitsPullToRefresh() && !isRefreshing();
    }

    /** Starts the refresh a release asks for. Subclasses may defer it. */
    public void triggerRefresh() {
        setState(State.REFRESHING, true);
    }

    final void setState(State state, final boolean... params) {
        // The state is stored before the switch, so callbacks such as the refresh listener already
        // see it. OVERSCROLLING only stores the state and moves nothing.
        this.state = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                // A refresh started by a pull keeps the end that was pulled. A manual refresh
                // always picks the header when the mode shows one, e.g. BOTH gives PULL_FROM_START
                // and PULL_FROM_END gives the footer.
                if (currentMode == null || state == State.MANUAL_REFRESHING) {
                    currentMode = mode.showHeaderLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
                }
                // params[0] is doScroll and is true when no parameter is passed. The scroll, when
                // there is one, is always animated.
                onRefreshing(params.length == 0 || params[0], true);
                break;
            case OVERSCROLLING:
            default:
                break;
        }
    }

    public void onPullToRefresh() {
        // Any current mode other than PULL_FROM_END, null included, drives the header.
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.pullToRefresh();
        } else {
            headerLayout.pullToRefresh();
        }
    }

    public void onReleaseToRefresh() {
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.releaseToRefresh();
        } else {
            headerLayout.releaseToRefresh();
        }
    }

    /**
     * Shows the layouts refreshing. With doScroll the container moves to show the whole header
     * (animated when smoothScroll) and the listener is told once it is there; without it the
     * listener is told at once.
     */
    public void onRefreshing(boolean doScroll, boolean smoothScroll) {
        // Every layout the mode shows turns to refreshing, not only the pulled end.
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshing();
        }
        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshing();
        }
        if (!doScroll) {
            callRefreshListener();
            return;
        }
        // With showViewWhileRefreshing off, the container goes back to 0 and the listener is told
        // at once, so the refresh runs with no loading layout in view.
        if (!showViewWhileRefreshing) {
            smoothScrollTo(0);
            callRefreshListener();
            return;
        }
        // A header 120 px tall gives -120, and a footer 120 px tall gives +120.
        int target = currentMode == Mode.PULL_FROM_END ? getFooterSize() : -getHeaderSize();
        if (smoothScroll) {
            // smoothScrollTo runs this once the target is reached, or right away when the
            // container is already there.
            smoothScrollTo(target, new Runnable() {
                @Override
                public void run() {
                    callRefreshListener();
                }
            });
        } else {
            setHeaderScroll(target);
            callRefreshListener();
        }
    }

    /** Back to rest: layouts reset, visibility changes on again, container scrolled back. */
    public void onReset() {
        isBeingDragged = false;
        // Turned back on before the scroll so that reaching 0 hides both layouts.
        layoutVisibilityChangesEnabled = true;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    private void callRefreshListener() {
        // Without a listener, the refresh state still takes effect but nobody is told.
        if (onRefreshListener == null) {
            return;
        }
        if (currentMode == Mode.PULL_FROM_END) {
            onRefreshListener.onPullUpToRefresh(this);
        } else {
            onRefreshListener.onPullDownToRefresh(this);
        }
    }

    /** Keeps setHeaderScroll from showing or hiding the loading layouts until the next reset. */
    public final void prepareForHeaderScroll() {
        layoutVisibilityChangesEnabled = false;
    }

    /**
     * Moves the container: a negative value shows that much of the header, a positive one of the
     * footer. It is capped at the largest pull.
     */
    public final void setHeaderScroll(int value) {
        int maximumPullScroll = getMaximumPullScroll();
        // With a height of 1000 the cap is 500, so -700 becomes -500.
        value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
        // A negative value shows the header and a positive one the footer; exactly 0 hides both.
        // prepareForHeaderScroll turns this off.
        if (layoutVisibilityChangesEnabled) {
            if (value < 0) {
                headerLayout.setVisibility(View.VISIBLE);
            } else if (value > 0) {
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.INVISIBLE);
                footerLayout.setVisibility(View.INVISIBLE);
            }
        }
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            // A negative scrollY reveals the area above the padding edge, where the header sits.
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    /** Moves the container by offset from where it is now; a negative offset shows more header. */
    public final void scrollByOffset(int offset) {
        setHeaderScroll(getScrollValue() + offset);
    }

    private int getMaximumPullScroll() {
        int size = getPullToRefreshScrollDirection() == Orientation.VERTICAL ? getHeight() : getWidth();
        // The largest pull is half the container's length, e.g. 1000 / 2 = 500. Before layout the
        // size is 0, so the container cannot move at all.
        return Math.round(size / FRICTION);
    }

    private int getScrollValue() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL ? getScrollY() : getScrollX();
    }

    public final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, null);
    }

    private void smoothScrollTo(int newScrollValue, Runnable onDone) {
        // Stopping the old runnable also drops its onDone, so a superseded refresh scroll never
        // calls the listener.
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
        }
        int oldScrollValue = getScrollValue();
        if (oldScrollValue != newScrollValue) {
            if (scrollAnimationInterpolator == null) {
                scrollAnimationInterpolator = new DecelerateInterpolator();
            }
            currentSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue, onDone);
            // Posted, so the first frame runs on a later pass of the message loop.
            post(currentSmoothScrollRunnable);
        } else if (onDone != null) {
            // Already at the target: onDone runs synchronously, inside this call.
            onDone.run();
        }
    }

    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    /** Places the header before the view and the footer after it, as the mode needs. */
    protected void updateUIForMode() {
        // Removing and adding again keeps the header at index 0 and the footer last. A layout the
        // mode does not show stays detached.
        if (this == headerLayout.getParent()) {
            removeView(headerLayout);
        }
        if (mode.showHeaderLoadingLayout()) {
            addViewInternal(headerLayout, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (this == footerLayout.getParent()) {
            removeView(footerLayout);
        }
        if (mode.showFooterLoadingLayout()) {
            addViewInternal(footerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshLoadingViewsSize();
        // Under BOTH the header end is assumed until a pull picks one.
        currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
    }

    /** Each loading layout is as long as the largest pull, held out of sight by negative padding. */
    protected final void refreshLoadingViewsSize() {
        // Each loading layout is 1.2 times the largest pull. With a height of 1000, the cap is
        // 500, the layouts are 600 tall, and the padding is -600. A full pull of 500 reveals the
        // bottom 500 px of the header.
        int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        int top = 0;
        int bottom = 0;
        if (mode.showHeaderLoadingLayout()) {
            if (vertical) {
                headerLayout.setHeight(maximumPullScroll);
            } else {
                setLoadingLayoutWidth(headerLayout, maximumPullScroll);
            }
            top = -maximumPullScroll;
        }
        if (mode.showFooterLoadingLayout()) {
            if (vertical) {
                footerLayout.setHeight(maximumPullScroll);
            } else {
                setLoadingLayoutWidth(footerLayout, maximumPullScroll);
            }
            bottom = -maximumPullScroll;
        }
        if (vertical) {
            // Only the pull-axis padding is overwritten. An end the mode does not show gets
            // padding 0.
            setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
        } else {
            setPadding(top, getPaddingTop(), bottom, getPaddingBottom());
        }
    }

    private static void setLoadingLayoutWidth(LoadingLayout layout, int width) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // A layout not yet added has no layout params and keeps its width.
        if (lp != null) {
            lp.width = width;
            layout.requestLayout();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The loading sizes depend on the container's length, so they are recomputed. Posting
        // requestLayout defers it until the current layout pass has finished.
        refreshLoadingViewsSize();
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                // Under BOTH either end counts. DISABLED and MANUAL_REFRESH_ONLY are never ready.
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            // With pulling off, every event goes to the children.
            return false;
        }
        // getAction keeps the pointer index bits, so events of a second finger match none of these
        // cases.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag has started, every later event goes to onTouchEvent until the finger is
        // lifted or the gesture is cancelled.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // While refreshing with scrolling disabled, every move is taken, so the content
                // cannot scroll.
                if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
                    float diff = vertical ? event.getY() - lastMotionY : event.getX() - lastMotionX;
                    float oppositeDiff = vertical ? event.getX() - lastMotionX : event.getY() - lastMotionY;
                    // The move must pass the slop and lie more along the axis than across it. With
                    // slop 24, dy 30 and dx 10 qualify, while dy 30 and dx 40 do not.
                    if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                        // A positive diff (finger moving down or right) starts a header pull.
                        // isReadyForPullStart is checked again because under BOTH the readiness
                        // may have come from the end.
                        if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            // initialMotion stays at the down point, so the pull distance in
                            // pullEvent already includes the slop that was moved.
                            lastMotionY = event.getY();
                            lastMotionX = event.getX();
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotionY = event.getY();
                            lastMotionX = event.getX();
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            }
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        // While refreshing with scrolling disabled, every event is consumed and nothing moves.
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            // A down that touches a screen edge is declined.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    // Claiming the down keeps the gesture coming here when no child took it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A release past the header calls the over-pull listener first. The refresh
                    // itself starts only when a refresh listener is set, and otherwise the release
                    // falls through to the cases below.
                    if (state == State.RELEASE_TO_REFRESH) {
                        if (onOverPullActListener != null) {
                            onOverPullActListener.onOverPullAct(this);
                        }
                        if (onRefreshListener != null) {
                            triggerRefresh();
                            return true;
                        }
                    }
                    if (isRefreshing()) {
                        // Already refreshing (only possible with scrolling while refreshing): the
                        // container returns to 0 but stays in the refreshing state.
                        smoothScrollTo(0);
                        return true;
                    }
                    // Any other release goes back to RESET, which scrolls the container back.
                    setState(State.RESET);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** Follows the finger: moves the container and the pull state from how far it has been pulled. */
    private void pullEvent() {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        float initialMotionValue = vertical ? initialMotionY : initialMotionX;
        float lastMotionValue = vertical ? lastMotionY : lastMotionX;
        int newScrollValue;
        int itemDimension;
        if (currentMode == Mode.PULL_FROM_END) {
            // The container moves half the distance the finger has travelled. For a footer pull,
            // moving from 400 up to 100 gives 300 / 2 = 150, and the opposite direction clamps to
            // 0.
            newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            // For a header pull, moving from 100 down to 400 gives -300 / 2 = -150.
            newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }
        setHeaderScroll(newScrollValue);
        // While refreshing, the container follows the finger but the state and the layouts are
        // left alone.
        if (newScrollValue != 0 && !isRefreshing()) {
            // The pull as a share of the layout: 150 of 120 gives 1.25. A size of 0 gives 0.
            float scale = itemDimension > 0 ? Math.abs(newScrollValue) / (float) itemDimension : 0f;
            if (currentMode == Mode.PULL_FROM_END) {
                footerLayout.onPull(scale);
            } else {
                headerLayout.onPull(scale);
            }
            // With a 120 px header, a pull of 100 sets PULL_TO_REFRESH. Going on to 150 sets
            // RELEASE_TO_REFRESH, and going back to 100 sets PULL_TO_REFRESH again. Each change
            // calls setState once.
            if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(State.PULL_TO_REFRESH);
            } else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    /** Scrolls the container to a value over SMOOTH_SCROLL_DURATION_MS, one frame at a time. */
    final class SmoothScrollRunnable implements Runnable {
        private final int scrollFromY;
        private final int scrollToY;
        private final Runnable onDone;
        private boolean continueRunning = true;
        /**
         * -1 means no frame has run yet. The first frame draws the start value and starts the
         * clock.
         */
        private long startTime = -1;

        SmoothScrollRunnable(int fromY, int toY, Runnable onDone) {
            this.scrollFromY = fromY;
            this.scrollToY = toY;
            this.onDone = onDone;
        }

        @Override
        public void run() {
            int currentY;
            if (startTime == -1) {
                startTime = SystemClock.uptimeMillis();
                currentY = scrollFromY;
            } else {
                // Elapsed time scaled to 0..1000. At 100 ms of 200 it is 500, and the interpolator
                // gets 0.5.
                long normalizedTime = (1000 * (SystemClock.uptimeMillis() - startTime)) / SMOOTH_SCROLL_DURATION_MS;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                // A DecelerateInterpolator gives 0.75 at 0.5. Scrolling from -120 to 0 then gives
                // delta -90, so the frame is drawn at -30.
                int deltaY = Math.round((scrollFromY - scrollToY) * scrollAnimationInterpolator.getInterpolation(normalizedTime / 1000f));
                currentY = scrollFromY - deltaY;
            }
            setHeaderScroll(currentY);
            // At the end the interpolation is 1, so the last frame lands exactly on the target.
            // After that, onDone runs once, and only if the runnable was not stopped.
            if (continueRunning && scrollToY != currentY) {
                ViewCompat.postOnAnimationOrDelayed(PullToRefreshBase.this, this);
            } else if (continueRunning && onDone != null) {
                onDone.run();
            }
        }

        void stop() {
            // Clearing the flag and removing pending posts means a stopped runnable neither
            // reposts itself nor runs onDone.
            continueRunning = false;
            removeCallbacks(this);
        }
    }
}
