// Stand-in (scanner part) for com.ss.android.newmedia.activity.BaseSwipeActivity: the members the scanner calls.
package com.ss.android.newmedia.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.common.util.ImmersedStatusBarHelper;

public abstract class BaseSwipeActivity extends Activity {
    private ImmersedStatusBarHelper statusBarHelper;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHelper = new ImmersedStatusBarHelper(this);
        setContentView(getLayoutId());
    }

    public ImmersedStatusBarHelper getImmersedStatusBarHelper() {
        return statusBarHelper;
    }
}
