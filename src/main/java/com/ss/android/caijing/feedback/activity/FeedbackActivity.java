/*
 * Hosts the feedback list screen. It reads the app key and entry source from the launching intent,
 * puts a FeedbackFragment into fl_container, and opens SubmitFeedbackActivity from the write
 * button with request code 1001. When that screen returns RESULT_OK, the list fragment is asked to
 * refresh, provided its view exists. The creation time is kept so that onDestroy can log how long
 * the screen stayed open. The back key and the title bar's left icon share one exit path, which
 * reopens the app's launch screen when this is the task's last activity.
 */
package com.ss.android.caijing.feedback.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.FeedbackSettings;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.StatusBarHelper;
import com.ss.android.caijing.feedback.submit.FeedbackFragment;
import com.ss.android.caijing.feedback.view.SSTitleBar;
import com.ss.android.common.event.AppLogReporter;

import java.util.HashMap;

import org.json.JSONObject;

@RouteUri
public class FeedbackActivity extends SwipeBackActivity implements SSTitleBar.TitleBarActionListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check succeeds, the call
     * goes to PatchProxy.accessDispatch and the rest of that method's body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static boolean isResumed = false;
    /**
     * Created in onCreate and kept so that onActivityResult can ask it to refresh after a
     * successful submission.
     */
    FeedbackFragment feedbackFragment;
    /**
     * Once onCreate's body has run, this is not null, because a missing extra becomes an empty
     * string. It goes both to the list fragment's arguments and to the submit screen's intent.
     */
    private String appKey = null;
    /**
     * Wall-clock milliseconds taken in onCreate. reportStayTime subtracts it from the time at
     * destruction.
     */
    private long startTime = 0;
    /**
     * Stays null when the intent lacks the extra. It is forwarded to the submit screen and logged
     * with the stay time.
     */
    private String enterFrom;
    private SSTitleBar titleBar;
    private View writeButton;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 9272, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 9272, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.feedback_activity);
        StatusBarHelper.adjustHeightForStatusBar(findViewById(R.id.status_bar_bg), this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so only there is a white bar paired
        // with dark icons. Older releases get the bg_status_bar colour instead.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
            // dark status bar icons, layout drawn behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_status_bar), 0);
        }
        // Taken before the views and the fragment are set up, so the logged stay time covers the
        // whole visit.
        this.startTime = System.currentTimeMillis();
        // initViews runs before the extras are read. That works because its click listener reads
        // appKey and enterFrom only when tapped, so it sees the values set below.
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            this.appKey = intent.getStringExtra("key_appkey");
            intent.getStringExtra("anchor");
            this.enterFrom = intent.getStringExtra("enter_from");
        }
        // Defaulting here keeps null out of the fragment argument and the submit intent.
        if (this.appKey == null) {
            this.appKey = "";
        }
        Bundle args = new Bundle();
        args.putString("key_appkey", this.appKey);
        this.feedbackFragment = new FeedbackFragment();
        this.feedbackFragment.setArguments(args);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace leaves only this fragment in fl_container, whatever was there before.
        beginTransaction.replace(R.id.fl_container, this.feedbackFragment);
        beginTransaction.commit();
        FeedbackSettings.getInstance().setEnabled(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9273, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9273, new Class[0], Void.TYPE);
            return;
        }
        // Measured at destruction, so the stay time also includes time spent in
        // SubmitFeedbackActivity while this screen stayed underneath it.
        reportStayTime();
        super.onDestroy();
    }

    private void reportStayTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9274, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9274, new Class[0], Void.TYPE);
            return;
        }
        // Both values are stored as strings. For a start at 10000 ms and a destroy at 15500 ms,
        // stay_time is "5500"; enter_from may be null.
        HashMap hashMap = new HashMap();
        hashMap.put("enter_from", this.enterFrom);
        hashMap.put("stay_time", String.valueOf(System.currentTimeMillis() - this.startTime));
        AppLogReporter.onEvent("comment_page_visit", toJson(hashMap));
    }

    /**
     * Wraps the map so the event call receives a JSON payload with one field per map key.
     */
    private JSONObject toJson(HashMap<String, String> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 9275, new Class[]{HashMap.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, 9275, new Class[]{HashMap.class}, JSONObject.class);
        }
        return new JSONObject(hashMap);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9276, new Class[0], Void.TYPE);
            return;
        }
        this.titleBar = (SSTitleBar) findViewById(R.id.title_bar);
        this.titleBar.setLeftIcon(R.drawable.icon_title_back);
        this.titleBar.setTitle(R.string.feedback_title_feedback);
        // Left and right taps on the title bar come back to onLeftClick and onRightClick below.
        this.titleBar.setTitleBarActionClickListener(this);
        this.writeButton = findViewById(R.id.write_btn);
        this.writeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9284, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 9284, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("key_appkey", FeedbackActivity.this.appKey);
                // Request code 1001 is the one onActivityResult checks to decide whether to
                // refresh the list.
                FeedbackActivity.this.startActivityForResult(SubmitFeedbackActivity.createIntent(FeedbackActivity.this, FeedbackActivity.this.appKey, FeedbackActivity.this.enterFrom), 1001);
            }
        });
        ((TextView) findViewById(R.id.post_comment)).setText(R.string.feedback_info_input_here);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 9278, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 9278, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 1001) {
            // A cancelled submit, or a fragment whose view is not created yet, leaves the list as
            // it is.
            if (resultCode == RESULT_OK && this.feedbackFragment != null && this.feedbackFragment.isViewCreated()) {
                this.feedbackFragment.refresh();
            }
        } else {
            // Results for any other request code go to the superclass, so they are still
            // delivered.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9280, new Class[0], Void.TYPE);
        } else {
            // The back icon reuses the back-key path, including the launch-screen handling.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9281, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9281, new Class[0], Void.TYPE);
        } else if (!isFinishing()) {
            Intent intent = null;
            // when this is the last activity of the task, open the app's launch screen after finishing
            if (isTaskRoot()) {
                // The intent is built before finish and started after it, so the launch screen
                // opens as this one closes.
                intent = AppUtils.createLaunchIntent(this, getPackageName());
            }
            finish();
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Left empty, so image selection has no effect on this screen.
     */
    public void onImageSelected(String url, String path, Bitmap bitmap) {
    }
}
