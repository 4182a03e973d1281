/*
 * Base activity that runs page setup in a fixed order and wraps the Android lifecycle with logging
 * and bookkeeping. onCreate sets the layout, then calls initViews and initData, picks up the view
 * with id loading, calls initListeners, and finally adds the status bar placeholder and sets its
 * colour; the loading methods act on that view and do nothing without it. The lifecycle callbacks
 * keep the resumed flag and the onStart/onStop times behind getDuration, and onDestroy stops the
 * receiver that setNetworkMonitorEnabled registers. The param getters all read through the
 * getIntent override, preferring an intent extra and falling back to a query parameter of the
 * intent's data URI. The lifecycle, param, loading and status bar methods first offer their
 * arguments and a fixed number to PatchProxy.isSupport, and when that returns true they return
 * what PatchProxy.accessDispatch gives instead of running their own body.
 */
package com.ss.android.caijing.breadfinance.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView;
import com.ss.android.caijing.breadfinance.uiwidgets.StatusBarView;
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils;
import com.ss.android.caijing.breadfinance.utils.Logger2;

public abstract class LifecycleActivity extends SlideActivity {
    /**
     * Static, so it is shared by every instance; each PatchProxy check in the class passes it
     * along with that method's fixed number.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * True from onResume until the next onPause, onStop or onDestroy; it is public and unguarded,
     * so any caller can read or overwrite it.
     */
    public boolean resumed = false;
    /**
     * Read by onCreate and by addStatusBarView, so setStatusBarEnabled(false) changes this page
     * only if it is called before onCreate reaches addStatusBarView, for example in initViews,
     * initData or initListeners.
     */
    private boolean statusBarEnabled = true;//状态栏状态
    /**
     * startTime and stopTime are stamped in onStart and onStop and subtracted by getDuration; both
     * start at 0.
     */
    private long startTime = 0;
    private long stopTime = 0;
    /**
     * Stays null unless the layout holds a LoadingView with id loading, and is only assigned after
     * initViews and initData return, so showLoading or showError called from those steps does
     * nothing.
     */
    private LoadingView loadingView;

    // Pages written in Kotlin override the four steps under other names (getContentLayoutId for
    // the layout, onInitViews for the views, onInitData for the data, onInitListeners for the
    // listeners); each step falls back to its other name.
    public int getLayoutId() {
        return getContentLayoutId();
    }

    public void initViews() {
        onInitViews();
    }

    public void initData() {
        onInitData();
    }

    public void initListeners() {
        onInitListeners();
    }

    public int getContentLayoutId() {
        // A subclass must override this or getLayoutId, because onCreate passes the result
        // straight to setContentView and 0 names no layout resource.
        return 0;
    }

    public void onInitViews() {
    }

    public void onInitData() {
    }

    public void onInitListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 1833, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 1833, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " onCreate start");
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so that the views can be looked up there.
        setContentView(getLayoutId());
        initViews();
        initData();
        if (findViewById(R.id.loading) != null) {
            loadingView = (LoadingView) findViewById(R.id.loading);
        }
        initListeners();
        // Runs only after setContentView because it searches the decor view for the
        // sliding_content_view container; a page without that container gets no placeholder.
        addStatusBarView();
        if (statusBarEnabled) {//开启顶部状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
                // setSystemUiVisibility replaces the whole flag set, so the flags addStatusBarView
                // set just before are read back and kept. The light-status-bar flag needs API 23,
                // which is why older versions get a different bar colour instead.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_status_bar), 0);
            }
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " onCreate end");
    }

    @Override
    public Intent getIntent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1834, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1834, new Class[0], Intent.class);
        }
        Intent intent = super.getIntent();
        // If h.b(intent) is false, the intent is swapped for h.a(intent) and stored with setIntent,
        // so later super.getIntent calls return the stored one. Every param getter below goes
        // through this override on each call.
        if (intent != null && !h.b(intent)) {
            intent = h.a(intent);
            setIntent(intent);
        }
        return intent;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1835, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1835, new Class[0], Void.TYPE);
            return;
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " onResume start");
        super.onResume();
        resumed = true;
        Logger2.info("lifecycle",getClass().getSimpleName() + " onResume end");
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1836, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1836, new Class[0], Void.TYPE);
            return;
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " onPause start");
        super.onPause();
        resumed = false;
        Logger2.info("lifecycle",getClass().getSimpleName() + " onPause end");
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1837, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1837, new Class[0], Void.TYPE);
            return;
        }
        // Stamped before super.onStart, so the measured span includes the base classes' own start
        // work.
        startTime = System.currentTimeMillis();
        Logger2.info("lifecycle",getClass().getSimpleName() + " onStart start");
        super.onStart();
        Logger2.info("lifecycle",getClass().getSimpleName() + " onStart end");
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1838, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1838, new Class[0], Void.TYPE);
            return;
        }
        // Stamped before super.onStop, so the span ends before the base classes' stop work.
        stopTime = System.currentTimeMillis();
        Logger2.info("lifecycle",getClass().getSimpleName() + " onStop start");
        super.onStop();
        resumed = false;
        Logger2.info("lifecycle",getClass().getSimpleName() + " onStop end");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1839, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1839, new Class[0], Void.TYPE);
            return;
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " onDestroy start");
        // Unregisters the connectivity receiver before the activity goes away so that it does not
        // outlive the page; if monitoring was never enabled, this does nothing.
        setNetworkMonitorEnabled(false);
        super.onDestroy();
        resumed = false;
        Logger2.info("lifecycle",getClass().getSimpleName() + " onDestroy end");
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1840, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1840, new Class[0], Void.TYPE);
            return;
        }
        Logger2.info("lifecycle",getClass().getSimpleName() + " finish method called");
        super.finish();
    }

    /**
     * An extra under key wins over a query parameter of the same name, and an extra of another
     * type gives defaultValue through Bundle. A query value is true only when it equals "true",
     * ignoring case: ?show=TRUE gives true, ?show=1 or ?show=yes gives false, and ?show= or a
     * missing show gives defaultValue.
     */
    public boolean getBooleanParam(String key, boolean defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1841, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1841, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (getIntent() == null) {
            return defaultValue;
        } else {
            if (getIntent().hasExtra(key)) {
                return getIntent().getBooleanExtra(key, defaultValue);
            }
            if (getIntent().getData() != null) {
                String temp = getIntent().getData().getQueryParameter(key);
                if (!TextUtils.isEmpty(temp)) {
                    try {
                        return Boolean.parseBoolean(temp);
                    } catch (Exception e) {
                        return defaultValue;
                    }
                }
            }
            return defaultValue;
        }
    }

    /**
     * Never returns null: a null intent, a missing key, a non-String extra (for which
     * getStringExtra yields null) or an absent query parameter all give "", so callers cannot tell
     * a missing value from an empty one.
     */
    public String getStringParam(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, patchRedirect, false, 1842, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, patchRedirect, false, 1842, new Class[]{String.class}, String.class);
        }
        String value = "";
        if (getIntent() == null) {
            return value;
        }
        if (getIntent().hasExtra(key)) {
            value = getIntent().getStringExtra(key);
        } else if (getIntent().getData() != null) {
            // getQueryParameter returns the decoded value, so ?name=a%20b gives "a b".
            value = getIntent().getData().getQueryParameter(key);
        }
        return value == null ? "" : value;
    }

    /**
     * A missing query parameter reaches Integer.parseInt as null, which throws, so defaultValue is
     * returned. Non-numeric or out-of-range text such as "3000000000" also gives defaultValue. A
     * text extra (a link's parameter as the router hands it on) is parsed by getIntent()'s wrapper;
     * an extra of another type gives defaultValue through getIntExtra.
     */
    public int getIntParam(String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(defaultValue)}, this, patchRedirect, false, 1843, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(defaultValue)}, this, patchRedirect, false, 1843, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (getIntent() == null) {
            return defaultValue;
        } else {
            if (getIntent().hasExtra(key)) {
                return getIntent().getIntExtra(key, defaultValue);
            }
            if (getIntent().getData() != null) {
                String temp = getIntent().getData().getQueryParameter(key);
                try {
                    // Example: ?page=12 gives 12, ?page=-3 gives -3, and ?page=12.0 gives
                    // defaultValue.
                    return Integer.parseInt(temp);
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }
    }

    /**
     * Uses the same order as getIntParam: extra first, then query parameter. A missing parameter
     * reaches Long.parseLong as null, which throws NumberFormatException, so defaultValue comes
     * back; ?id=3000000000 gives 3000000000, which getIntParam would reject.
     */
    public long getLongParam(String key, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(defaultValue)}, this, patchRedirect, false, 1844, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key, new Long(defaultValue)}, this, patchRedirect, false, 1844, new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        } else if (getIntent() == null) {
            return defaultValue;
        } else {
            if (getIntent().hasExtra(key)) {
                return getIntent().getLongExtra(key, defaultValue);
            }
            if (getIntent().getData() != null) {
                String temp = getIntent().getData().getQueryParameter(key);
                try {
                    return Long.parseLong(temp);
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }
    }

    /**
     * Visibility is set before startAnimation, so the animation starts on a shown view; a page
     * without a loading view gets nothing.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1845, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1845, new Class[0], Void.TYPE);
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();
        }
    }

    /**
     * The view is made visible first in case hideLoading had set it GONE, and the callback is
     * handed to the view before showError so that it is in place when the error state appears.
     */
    public void showError(Handler.Callback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, 1846, new Class[]{Handler.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, 1846, new Class[]{Handler.Callback.class}, Void.TYPE);
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setErrorCallback(callback);
            loadingView.showError();
        }
    }

    /**
     * Only stops the animation; the view stays visible until hideLoading sets it GONE.
     */
    public void stopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1848, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1848, new Class[0], Void.TYPE);
            return;
        }
        if (loadingView != null) {
            loadingView.stopAnimation();
        }
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1853, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1853, new Class[0], Void.TYPE);
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.hideLoadingView();
        }
    }

    /**
     * Inserts a StatusBarView as the first child of the sliding_content_view container and
     * switches the decor view to draw under the status bar. It does nothing on API 19 and below,
     * when statusBarEnabled is false or when the container is absent; any exception is only
     * logged.
     */
    public void addStatusBarView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1854, new Class[0], Void.TYPE);
            return;
        }
        try {
            //添加statusbar占位符,支持沉侵状态条
            if (statusBarEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                ViewGroup dercorView = (ViewGroup) getWindow().getDecorView();
                ViewGroup content = (ViewGroup) dercorView.findViewById(R.id.sliding_content_view);
                if (content != null) {
                    int lastIndex = content.getChildCount();
                    if (lastIndex > 0 && (content.getChildAt(lastIndex - 1) instanceof StatusBarView)) {
                        return;
                    }
                    View statusBarView = StatusBarView.createStatusBarView(this);
                    content.addView(statusBarView, 0);
                    // Replaces the whole flag set rather than adding to it, so flags set earlier
                    // on the decor view are dropped; LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the
                    // content extend behind the status bar.
                    dercorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception e) {
            Logger2.info("lifecycle", e.toString());
        }
    }

    /**
     * Example: onStart at 1000 ms and onStop at 4500 ms give 3500. Before the first onStop the
     * result is negative (0 minus startTime), and after a restart it stays negative until the next
     * onStop.
     */
    public long getDuration() {
        return stopTime - startTime;
    }

    /**
     * Non-null exactly while a receiver is registered; setNetworkMonitorEnabled relies on that, so
     * repeated enable or disable calls do nothing.
     */
    private android.content.BroadcastReceiver networkReceiver;
    /**
     * Read when a broadcast arrives, so it may be set before or after monitoring is enabled; while
     * it is null, broadcasts are ignored.
     */
    private Handler.Callback networkChangeCallback;

    /**
     * While enabled, each connectivity change is handed to the callback set with
     * setNetworkChangeCallback; disabling, or onDestroy, stops listening.
     */
    public void setNetworkMonitorEnabled(boolean enabled) {
        if (enabled && networkReceiver == null) {
            networkReceiver = new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, Intent intent) {
                    if (networkChangeCallback != null) {
                        // Each broadcast passes an empty Message, so the callback learns only that
                        // connectivity changed, not the new state. CONNECTIVITY_ACTION is sticky,
                        // so registering alone normally delivers one broadcast right away.
                        networkChangeCallback.handleMessage(android.os.Message.obtain());
                    }
                }
            };
            registerReceiver(networkReceiver, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!enabled && networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public void setNetworkChangeCallback(Handler.Callback callback) {
        networkChangeCallback = callback;
    }

    public void setStatusBarEnabled(boolean statusBarEnabled) {
        this.statusBarEnabled = statusBarEnabled;
    }
}
