// Stands in for the maker's newmedia SDK page base: layout from getLayoutId, title bar parts, night overlay, slide to close.
package com.ss.android.newmedia.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.article.baseapp.app.listener.SlideActivityHelper;
import com.ss.android.common.app.BaseActivity;

public abstract class BaseSwipeActivity extends BaseActivity {
    /** The title bar (id title_bar). */
    protected View commentIcon;
    protected TextView titleView;
    protected TextView moreButton;
    protected View nightModeOverlay;
    /** 0 normal, 1 when the page hid its title bar overlay. */
    protected int overlayState;
    protected boolean nightMode;

    private boolean swipeEnabled;
    private boolean disableOptimizeViewHierarchy;
    private SlideActivityHelper.SlideFinishListener slideFinishListener;
    private float downX;
    private float downY;
    private boolean tracking;

    protected abstract int getLayoutId();

    protected void initSwipeOptions() {
        swipeEnabled = isSwipeEnabled();
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    /** 1 slides from the left edge only, 2 from anywhere. */
    protected int getSlideMode() {
        return 1;
    }

    public void setOnSlideFinishListener(SlideActivityHelper.SlideFinishListener listener) {
        slideFinishListener = listener;
    }

    public void requestDisableOptimizeViewHierarchy() {
        disableOptimizeViewHierarchy = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeOptions();
        super.onCreate(savedInstanceState);
        nightMode = isNightModeNow();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initBrowserPage();
        refreshTheme();
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /** Finds the title bar parts the layout has; subclasses call this first. */
    protected void initBrowserPage() {
        commentIcon = findViewById(id("title_bar"));
        View title = findViewById(id("title"));
        titleView = title instanceof TextView ? (TextView) title : null;
        View more = findViewById(id("right_text"));
        moreButton = more instanceof TextView ? (TextView) more : null;
        nightModeOverlay = findViewById(id("night_mode_overlay"));
        View back = findViewById(id("back"));
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected void closeBrowser() {
        finish();
    }

    protected void applyResources(Resources res) {
    }

    private boolean isNightModeNow() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Shows the night overlay in night mode, unless the page hid it. */
    protected void refreshTheme() {
        if (nightModeOverlay != null && overlayState == 0) {
            nightModeOverlay.setVisibility(nightMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean now = isNightModeNow();
        if (now != nightMode) {
            nightMode = now;
            refreshTheme();
        }
    }

    /** A rightward drag over a third of the width ends in a slide finish: the listener, else back. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            View decor = getWindow().getDecorView();
            int width = decor.getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    tracking = getSlideMode() == 2 || downX < width / 10f;
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - downX;
                    if (tracking && width > 0 && dx > width / 3f && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        tracking = false;
                        if (slideFinishListener == null || !slideFinishListener.onSlideFinish()) {
                            onBackPressed();
                        }
                        return true;
                    }
                    tracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
