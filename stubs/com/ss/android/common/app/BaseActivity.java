// Stands in for the maker's app SDK base activity: status bar helper, content hook, lifecycle monitors.
package com.ss.android.common.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.common.util.ImmersedStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity implements MonitoredActivity {
    private ImmersedStatusBarHelper immersedStatusBarHelper;
    private final List<LifeCycleMonitor> monitors = new ArrayList<>();
    private boolean active;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersedStatusBarHelper = new ImmersedStatusBarHelper(this, getImmersedStatusBarConfig());
        immersedStatusBarHelper.setup();
    }

    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig getImmersedStatusBarConfig() {
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
    }

    public ImmersedStatusBarHelper getImmersedStatusBarHelper() {
        return immersedStatusBarHelper;
    }

    /** Subclasses may wrap or replace the inflated content before it is set. */
    protected View onCreateContentView(View contentView) {
        return contentView;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(onCreateContentView(view));
    }

    /** The status bar helper fits the view with id content_view_wrapper, when the layout has one. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        int wrapperId = getResources().getIdentifier("content_view_wrapper", "id", getPackageName());
        if (immersedStatusBarHelper != null && wrapperId != 0) {
            immersedStatusBarHelper.onContentChanged(wrapperId);
        }
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        if (monitor != null && !monitors.contains(monitor)) {
            monitors.add(monitor);
        }
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        monitors.remove(monitor);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isViewValid() {
        return !destroyed && !isFinishing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        for (LifeCycleMonitor monitor : new ArrayList<>(monitors)) {
            monitor.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        for (LifeCycleMonitor monitor : new ArrayList<>(monitors)) {
            monitor.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleMonitor monitor : new ArrayList<>(monitors)) {
            monitor.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        for (LifeCycleMonitor monitor : new ArrayList<>(monitors)) {
            monitor.onDestroy();
        }
        monitors.clear();
    }
}
