package com.ss.android.caijing.breadfinance.pulltorefresh;

/**
 * Moves the pull container when its refreshable view scrolls past an end on its own (a fling), so
 * the header shows the overscroll, and puts it back once the overscroll is gone.
 */
public class OverscrollHelper {
    /**
     * scrollY plus deltaY is the container offset asked for: below 0 shows that much of the
     * header. Drags (isTouchEvent) are left to the container's own pull handling, and nothing
     * moves while refreshing or when overscroll is off or the mode has no header.
     */
    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, boolean isTouchEvent) {
        if (isTouchEvent || !view.isPullToRefreshOverScrollEnabled() || view.isRefreshing()
                || !view.getMode().showHeaderLoadingLayout()) {
            return;
        }
        int newScrollValue = scrollY + deltaY;
        if (newScrollValue < 0) {
            if (view.getState() != PullToRefreshBase.State.OVERSCROLLING) {
                view.setState(PullToRefreshBase.State.OVERSCROLLING);
            }
            view.setHeaderScroll(newScrollValue);
        } else if (view.getState() == PullToRefreshBase.State.OVERSCROLLING) {
            view.setHeaderScroll(0);
            view.setState(PullToRefreshBase.State.RESET);
        }
    }
}
