/*
 * Base MVP activity that wires each screen into app-wide services. onCreate sets up orientation
 * and the immersed status bar before super.onCreate, then fixes an activity key and registers with
 * night mode, the create hook, a local exit broadcast receiver and ActivityStack. The lifecycle
 * callbacks keep the resumed, stopped and destroyed flags and forward to EventReporter, the
 * AppHooks hooks and the registered LifecycleListeners. onDestroy undoes those registrations.
 * Enter and exit animations use a transition type from intent extras unless a delayed override is
 * requested.
 */
package com.bytedance.article.baseapp.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.common.utility.collection.ListenerContainer;
import com.bytedance.components.baseapp.R;
import com.bytedance.frameworks.app.activity.MvpActivity;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.router.IntentHelper;
import com.ss.android.article.common.view.SSTabHost;
import com.ss.android.common.app.ActivityStack;
import com.ss.android.common.app.AppHooks;
import com.ss.android.common.app.LifecycleHost;
import com.ss.android.common.app.LifecycleListener;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.common.report.EventReporter;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.common.util.OrientationUtils;
import com.ss.android.newmedia.activity.ActivityCleanup;
import com.ss.android.newmedia.activity.ActivityTransitionHelper;
import com.ss.android.night.NightModeManager;

import java.util.List;

public abstract class BaseAppActivity<P extends MvpPresenter> extends MvpActivity<P>
  implements ActivityStack.StackListener, LifecycleHost, NightModeManager.NightModeListener {
  protected int transitionType = 0;
  protected boolean delayOverrideTrans = false;
  protected boolean resumed = false;
  protected boolean destroyed = false;
  protected boolean stopped = false;
  private boolean wasInBackground;
  /**
   * Notified on resume, pause, stop and destroy; emptied right after the destroy callbacks, so no
   * listener fires after onDestroy.
   */
  private ListenerContainer<LifecycleListener> lifecycleListeners = new ListenerContainer<>();
  private BroadcastReceiver exitReceiver;
  /**
   * Kept across recreation under the saved-state key "abs_Activity_Key"; taken from ActivityStack
   * only when no saved key exists.
   */
  private String activityKey;
  private boolean skipContentFix;
  private ImmersedStatusBarHelper statusBarHelper;
  private List<Object> cachedObjects;

  /**
   * Subclass hook for the status bar setup; it is called from onCreate before super.onCreate, so
   * it cannot rely on anything that is set up later.
   */
  protected ImmersedStatusBarHelper.ImmersedStatusBarConfig createStatusBarConfig() {
    return new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
  }

  @Override
  public Intent getIntent() {
    Intent intent = super.getIntent();
    // The first call wraps the intent and stores it with setIntent, so later calls find it already
    // wrapped and return it unchanged.
    if (!IntentHelper.isWrapped(intent)) {
      intent = IntentHelper.wrap(intent);
      setIntent(intent);
    }
    return intent;
  }

  @Override
  public void onContentChanged() {
    super.onContentChanged();
    // The helper exists only once onCreate has built it.
    if (this.statusBarHelper != null) {
      this.statusBarHelper.onContentChanged(R.id.content_view_wrapper);
    }
    if (this.skipContentFix) {
      return;
    }
    // Reparenting happens only when the action bar root's parent is a FrameLayout and
    // android.R.id.content is also a FrameLayout; otherwise the method returns with the layout
    // untouched.
    View view = findViewById(R.id.action_bar_root);
    if (view == null) {
      return;
    }
    ViewParent parent = view.getParent();
    if (!FrameLayout.class.isInstance(parent)) {
      return;
    }
    // Move the single content child under the action bar root's parent and hand over the content id.
    View contentView = findViewById(android.R.id.content);
    if (!FrameLayout.class.isInstance(contentView)) {
      return;
    }
    FrameLayout contentFrame = (FrameLayout)contentView;
    // Needs exactly one child. Example: a content frame holding one view moves that view into the
    // parent frame, loses its id, and the parent takes android.R.id.content, so later lookups of
    // the content id find the parent. With zero or several children nothing changes.
    if (contentFrame.getChildCount() == 1) {
      View child = contentFrame.getChildAt(0);
      contentFrame.removeAllViews();
      FrameLayout parentFrame = (FrameLayout)parent;
      parentFrame.addView(child);
      contentFrame.setId(View.NO_ID);
      parentFrame.setId(android.R.id.content);
      return;
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    // Orientation and status bar setup run before super.onCreate.
    OrientationUtils.setup(this);
    this.statusBarHelper = new ImmersedStatusBarHelper(this, createStatusBarConfig());
    this.statusBarHelper.setup();
    super.onCreate(paramBundle);
    // A saved key wins, so a recreated activity keeps the same identity as before.
    if ((paramBundle != null) && (paramBundle.containsKey("abs_Activity_Key"))) {
      this.activityKey = paramBundle.getString("abs_Activity_Key");
    } else {
      this.activityKey = ActivityStack.getActivityKey(this);
    }
    NightModeManager.register(this);

    AppHooks.CreateHook createHook = AppHooks.getCreateHook();
    // Subclasses can opt out of the create hook by overriding isAutoRegisterEnabled.
    if ((createHook != null) && (isAutoRegisterEnabled())) {
      createHook.onActivityCreate(this);
    }

    // Any broadcast of the exit action finishes this activity unless it is already finishing.
    this.exitReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent) {
        if (!BaseAppActivity.this.isFinishing()) {
          BaseAppActivity.this.finish();
        }
      }
    };

    LocalBroadcastManager.getInstance(this).registerReceiver(this.exitReceiver, new IntentFilter("com.ss.android.common.app.action.exit_app"));

    ActivityStack.addListener(this);

    this.delayOverrideTrans = getIntent().getBooleanExtra("delay_override_activity_trans", false);
    // The intent supplies the transition type only while the field is still 0. Example: a subclass
    // that sets 2 keeps 2 even if the extra says 3.
    if (this.transitionType == 0) {
      this.transitionType = getIntent().getIntExtra("activity_trans_type", 0);
    }

    // When the delay flag is set, neither this enter override nor the exit override in finish
    // runs.
    if (!this.delayOverrideTrans) {
      ActivityTransitionHelper.overrideEnter(this, this.transitionType);
    }
  }

  @Override
  public void finish() {
    super.finish();

    if (!this.delayOverrideTrans) {
      ActivityTransitionHelper.overrideExit(this, this.transitionType);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    try {
      // Sets the class loader that unparcels the bundle's contents; any failure, including a null
      // bundle, is ignored.
      outState.setClassLoader(SSTabHost.class.getClassLoader());
    } catch (Exception localException) {
    }
    super.onSaveInstanceState(outState);
    if (outState != null) {
      outState.putString("abs_Activity_Key", this.activityKey);

      outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    try {
      savedInstanceState.setClassLoader(SSTabHost.class.getClassLoader());
    } catch (Exception localException) {
    }
    super.onRestoreInstanceState(savedInstanceState);
    // Without a saved key, the key chosen in onCreate stays.
    if ((savedInstanceState != null) && (savedInstanceState.containsKey("abs_Activity_Key"))) {
      this.activityKey = savedInstanceState.getString("abs_Activity_Key");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    this.resumed = true;
    // The flag is set before the reporter, the hook and the listeners run, so isActive already
    // returns true inside them.
    if (shouldTrackPage()) {
      EventReporter.onResume(this);
    }

    AppHooks.LifecycleHook lifecycleHook = AppHooks.getLifecycleHook();
    if (lifecycleHook != null) {
      lifecycleHook.onActivityResume(this);
    }

    if (!this.lifecycleListeners.isEmpty()) {
      for (LifecycleListener l : this.lifecycleListeners) {
        if (l != null) {
          l.onResume();
        }
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    this.stopped = false;
    // The shared activity count goes up here only when the background flag was set; onStop lowers
    // it only when the activity is finishing.
    if (this.wasInBackground) {
      this.wasInBackground = false;
      AppHooks.activityCount += 1;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    this.stopped = true;
    if (isFinishing()) {
      AppHooks.activityCount -= 1;
    }
    // Stopping also clears resumed, so isActive turns false even if onPause did not.
    this.resumed = false;
    if (!this.lifecycleListeners.isEmpty()) {
      for (LifecycleListener localObject : this.lifecycleListeners) {
        if (localObject != null) {
          localObject.onStop();
        }
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    this.resumed = false;
    if (shouldTrackPage()) {
      EventReporter.onPause(this);
    }
    AppHooks.LifecycleHook lifecycleHook = AppHooks.getLifecycleHook();
    if (lifecycleHook != null) {
      lifecycleHook.onActivityPause(this);
    }

    if (!this.lifecycleListeners.isEmpty()) {
      for (LifecycleListener l : this.lifecycleListeners) {
        if (l != null) {
          l.onPause();
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // The exit receiver is unregistered before super.onDestroy, matching its registration in
    // onCreate.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.exitReceiver);

    super.onDestroy();

    ActivityCleanup.clear(this);

    NightModeManager.unregister(this);

    this.destroyed = true;

    if (!this.lifecycleListeners.isEmpty()) {
      for (LifecycleListener l : this.lifecycleListeners) {
        if (l != null) {
          l.onDestroy();
        }
      }

      this.lifecycleListeners.clear();
    }

    // The list is cleared only if something has assigned it.
    if (this.cachedObjects != null) {
      this.cachedObjects.clear();
    }

    ActivityStack.removeListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppHooks.ActivityResultHook resultHook = AppHooks.getActivityResultHook();
    // Calls super only when there is no hook or the hook returns false, meaning it did not handle
    // the result.
    if ((resultHook == null) || (!resultHook.onActivityResult(this, requestCode, resultCode, data))) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * True between onResume and the next onPause or onStop.
   */
  public boolean isActive() {
    return this.resumed;
  }

  @Override
  public boolean isDestroyed() {
    // Below API 17 the platform method is not used and the local flag answers; on later versions
    // any throwable from the platform call also falls back to the flag.
    if (Build.VERSION.SDK_INT < 17)
      return this.destroyed;
    try {
      return super.isDestroyed();
    } catch (Throwable localThrowable) {
    }
    return this.destroyed;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only requests issued by this activity itself (no fragment index in the high byte).
    int i = (byte)(requestCode >> 8 & 0xFF);
    // Example: code 0x0105 has a high byte of 1 and is skipped; code 0x0042 has a high byte of 0
    // and goes to PermissionManager. A byte that casts negative is also nonzero and is skipped.
    if (i == 0)
      PermissionManager.getInstance().notifyPermissionsResult(this, permissions, grantResults);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Swallow the menu key.
    if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Orientation is reapplied only while the activity is resumed and the utility is enabled.
    if ((isActive()) && (OrientationUtils.isEnabled()))
      OrientationUtils.apply(this);
  }

  /**
   * Subclasses return false to skip the EventReporter calls in onResume and onPause.
   */
  public boolean shouldTrackPage() {
    return true;
  }

  /**
   * Subclasses return false to skip the create hook in onCreate.
   */
  protected boolean isAutoRegisterEnabled() {
    return true;
  }
}
