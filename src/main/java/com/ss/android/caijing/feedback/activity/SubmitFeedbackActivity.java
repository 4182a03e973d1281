/*
 * Hosts the form for writing new feedback in a FeedbackSubmitFragment. Callers build the launch
 * intent with createIntent, which stores the app key and entry source as extras. onCreate copies
 * those two extras into the fragment's arguments under the same names and then shows the fragment
 * in fl_container. Activity results are passed straight on to the fragment.
 */
package com.ss.android.caijing.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.StatusBarHelper;
import com.ss.android.caijing.feedback.submit.FeedbackSubmitFragment;

public class SubmitFeedbackActivity extends SwipeBackActivity {
    /**
     * Passed to every PatchProxy.isSupport check here. When a check succeeds, the call goes to
     * PatchProxy.accessDispatch instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Set in onCreate and kept so that onActivityResult can forward results to it. It is null
     * before then, and results are dropped in that case.
     */
    FeedbackSubmitFragment submitFragment;

    /**
     * Build this screen's intent here. onCreate reads exactly the key_appkey and enter_from extras
     * this writes. Either value may be null and is then passed on as null.
     */
    public static Intent createIntent(Context context, String appKey, String enterFrom) {
        if (PatchProxy.isSupport(new Object[]{context, appKey, enterFrom}, null, changeQuickRedirect, true, 9343, new Class[]{Context.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, appKey, enterFrom}, null, changeQuickRedirect, true, 9343, new Class[]{Context.class, String.class, String.class}, Intent.class);
        }
        Intent intent = new Intent(context, SubmitFeedbackActivity.class);
        intent.putExtra("key_appkey", appKey);
        intent.putExtra("enter_from", enterFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 9344, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 9344, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.feedback_activity_submit_feedback);
        StatusBarHelper.adjustHeightForStatusBar(findViewById(R.id.status_bar_bg), this);
        // Uses the same status bar rule as the list screen: API 23 and above get a white bar with
        // dark icons, and older releases get the bg_status_bar colour.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
            // dark status bar icons, layout drawn behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_status_bar), 0);
        }
        this.submitFragment = new FeedbackSubmitFragment();
        Bundle args = new Bundle();
        // getStringExtra returns null when the extra is absent, so the fragment can receive null
        // for either key.
        args.putString("key_appkey", getIntent().getStringExtra("key_appkey"));
        args.putString("enter_from", getIntent().getStringExtra("enter_from"));
        this.submitFragment.setArguments(args);
        showFragment(this.submitFragment);
    }

    /**
     * Replaces whatever fl_container holds with the given fragment and commits the transaction. It
     * is called once, from onCreate.
     */
    private void showFragment(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 9345, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, 9345, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fl_container, fragment);
        beginTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 9346, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 9346, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (this.submitFragment != null) {
            this.submitFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
