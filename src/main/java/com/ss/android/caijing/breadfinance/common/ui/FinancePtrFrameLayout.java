/*
 * Pull-to-refresh container that installs a FinanceRefreshHeader and guards each refresh with a
 * 15-second timeout. When a refresh begins, a task is posted on the main thread. The refresh
 * prepare, complete and reset callbacks and detaching from the window all remove it. If the task
 * fires first, it completes the refresh itself and posts a RefreshState event on the default
 * EventBus. The layout also records whether a child asked it not to intercept touches. While that
 * flag is set, events go through the inherited dispatchTouchEventSupper instead of the pull
 * handling. Each gesture's up or cancel clears the flag.
 */
package com.ss.android.caijing.breadfinance.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.event.RefreshState;
import com.ss.android.caijing.breadfinance.feed.widget.FinanceRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import org.greenrobot.eventbus.EventBus;

public class FinancePtrFrameLayout extends PtrFrameLayout {

    /**
     * Last value given to requestDisallowInterceptTouchEvent; chooses the dispatch path in
     * dispatchTouchEvent.
     */
    private boolean disallowIntercept = false;
    /**
     * Bound to the main looper so the timeout task runs on the UI thread, where refreshComplete
     * may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Forces a stuck refresh to finish; it runs only if none of the clearing callbacks removed it
     * within the 15 seconds.
     */
    private Runnable timeoutTask = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2505, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2505, new Class[0], Void.TYPE);
            } else if(FinancePtrFrameLayout.this.getContext() != null) {
                FinancePtrFrameLayout.this.refreshComplete();
                EventBus.getDefault().post(new RefreshState(FinancePtrFrameLayout.this));
            }
        }
    };

    public FinancePtrFrameLayout(Context context) {
        super(context);
        // Field initializers run after super(...) returns and before this call, so handler,
        // timeoutTask and ptrHandler are already set when initView registers them.
        this.initView();
    }

    public FinancePtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public FinancePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }
    /**
     * Internal listener that owns the timeout: refresh begin arms it, and every other non-empty
     * callback disarms it.
     */
    private PtrUIHandler ptrHandler = new PtrUIHandler() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            if(PatchProxy.isSupport(new Object[]{frame}, this, quickRedirect, false, 2506, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frame}, this, quickRedirect, false, 2506, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            } else {
                FinancePtrFrameLayout.this.handler.removeCallbacks(FinancePtrFrameLayout.this.timeoutTask);
            }

        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            if(PatchProxy.isSupport(new Object[]{frame}, this, quickRedirect, false, 2507, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frame}, this, quickRedirect, false, 2507, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            } else {
                FinancePtrFrameLayout.this.handler.removeCallbacks(FinancePtrFrameLayout.this.timeoutTask);
            }

        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            if(PatchProxy.isSupport(new Object[]{frame}, this, quickRedirect, false, 2508, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frame}, this, quickRedirect, false, 2508, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            } else {
                // 15000 ms is the 15-second limit, counted from the start of each refresh.
                FinancePtrFrameLayout.this.handler.postDelayed(FinancePtrFrameLayout.this.timeoutTask, 15000L);
            }

        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            if(PatchProxy.isSupport(new Object[]{frame}, this, quickRedirect, false, 2509, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frame}, this, quickRedirect, false, 2509, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            } else {
                FinancePtrFrameLayout.this.handler.removeCallbacks(FinancePtrFrameLayout.this.timeoutTask);
            }

        }
    };
    private FinanceRefreshHeader header;

    /**
     * Static hook checked by PatchProxy at the top of each method; when it reports support, the
     * patch runs and the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    private void initView() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2498, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2498, new Class[0], Void.TYPE);
            return;
        }
        this.header = new FinanceRefreshHeader(this.getContext());
        // Keeps the loading state for at least 500 ms, so even a fast refresh shows the header for
        // half a second.
        this.setLoadingMinTime(500);
        this.setHeaderView(this.header);
        // The header is both the header view and a UI handler, so it receives the same position
        // and state callbacks as ptrHandler.
        this.addPtrUIHandler(this.header);
        this.addPtrUIHandler(this.ptrHandler);
    }

    public FinanceRefreshHeader getHeader() {
        return this.header;
    }

    public void setLastUpdateTimeKey(String key) {
        if(PatchProxy.isSupport(new Object[]{key}, this, quickRedirect, false, 2499, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, quickRedirect, false, 2499, new Class[]{String.class}, Void.TYPE);
        } else if(this.header != null) {
            this.header.setLastUpdateTimeKey(key);
        }

    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if(PatchProxy.isSupport(new Object[]{object}, this, quickRedirect, false, 2500, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, quickRedirect, false, 2500, new Class[]{Object.class}, Void.TYPE);
        } else if(this.header != null) {
            this.header.setLastUpdateTimeRelateObject(object);
        }

    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch.
        if(PatchProxy.isSupport(new Object[]{Byte.valueOf((byte)(b?1:0))}, this, quickRedirect, false, 2501, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte)(b?1:0))}, this, quickRedirect, false, 2501, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.disallowIntercept = b;
            super.requestDisallowInterceptTouchEvent(b);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 2503, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 2503, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. The flag is cleared before this
            // event is dispatched, so the closing event itself already goes through
            // super.dispatchTouchEvent. The next gesture starts with pull handling again.
            if(event.getAction() == 1 || event.getAction() == 3) {
                this.requestDisallowInterceptTouchEvent(false);
            }

            return this.disallowIntercept?this.dispatchTouchEventSupper(event):super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2504, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2504, new Class[0], Void.TYPE);
        } else {
            super.onDetachedFromWindow();
            // Removes any pending timeout so it cannot complete a refresh or post an event for a
            // view that left the window.
            this.handler.removeCallbacks(this.timeoutTask);
        }

    }
}
