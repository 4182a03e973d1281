/*
 * Shows a single push notification as a full-screen card over the lock screen, built from string
 * extras of the launching intent. start launches it as a new task, and both onCreate and
 * onNewIntent route through handleIntent. handleIntent reports a show event, parses the
 * open_intent extra and wires the card, and it finishes the activity when a required extra is
 * missing or unusable. Tapping the card or the big image reports a click, cancels the matching
 * system notification and starts the parsed intent; the close button, or lifting a finger on the
 * background, just finishes. A static weak reference to the latest created instance lets dismiss
 * finish it from elsewhere.
 */
package com.ss.android.caijing.breadfinance.push.lockscreen;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.util.HttpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.push.MessageShowHandler;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LockScreenNotificationActivity extends Activity {
    /**
     * Set in onCreate. It is weak so a finished activity can still be collected, which is why
     * dismiss checks for null and for isFinishing.
     */
    private static WeakReference<LockScreenNotificationActivity> activityRef;
    public static ChangeQuickRedirect changeRedirect;
    private ImageView bigImage;
    /**
     * Kept as a field because getMaxLines reads it after handleIntent stores it.
     */
    private String bigImageUrl;
    private ImageView closeButton;
    private TextView clockView;
    private View contentView;
    private TextView dateView;
    private ImageView smallImage;
    private TextView textView;
    private TextView timeView;
    private TextView titleView;
    private View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeRedirect, false, 6727, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeRedirect, false, 6727, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent status and navigation bars
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // show over the lock screen and dismiss the keyguard
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        super.onCreate(bundle);
        if (Logger.debug()) {
            Logger.d("LockScreenNotificationActivity", "onCreate");
        }
        // Every view lookup below must succeed before handleIntent runs, since handleIntent sets
        // listeners, sizes and visibility on these views.
        setContentView(R.layout.layout_lockscreen_notification_text);
        this.rootView = findViewById(R.id.root);
        this.contentView = findViewById(R.id.content);
        this.smallImage = (ImageView) findViewById(R.id.small_image);
        this.titleView = (TextView) findViewById(R.id.title);
        this.timeView = (TextView) findViewById(R.id.time);
        this.textView = (TextView) findViewById(R.id.text);
        this.bigImage = (ImageView) findViewById(R.id.big_image);
        this.clockView = (TextView) findViewById(R.id.tv_time);
        this.dateView = (TextView) findViewById(R.id.tv_data);
        this.closeButton = (ImageView) findViewById(R.id.btn_close);
        new HttpUtils();
        Resources resources = getResources();
        resources.getDimensionPixelSize(R.dimen.lockscreen_image_heigh);
        resources.getDimensionPixelSize(R.dimen.lockscreen_image_width);
        // handleIntent may call finish, but onCreate still continues and stores the reference
        // below.
        handleIntent(getIntent());
        // Points at the newest instance, and a later onCreate replaces it, so dismiss reaches only
        // the most recently created one.
        activityRef = new WeakReference<>(this);
    }

    /**
     * An intent delivered to an existing instance redraws the card through the same handleIntent
     * path, with the same finish rules.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, 6728, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, 6728, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        if (Logger.debug()) {
            Logger.d("LockScreenNotificationActivity", "onNewIntent");
        }
        handleIntent(intent);
    }

    /**
     * Finishes when there is no intent or no extras, when open_intent is empty, when that URI
     * fails to parse, or when title or text is empty. Otherwise the card stays shown with its
     * click and touch handlers attached.
     */
    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, 6729, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, 6729, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent == null || intent.getExtras() == null || intent.getExtras().isEmpty()) {
            finish();
            return;
        }
        String smallImageUrl = intent.getStringExtra("small_image_url");
        String title = intent.getStringExtra("title");
        intent.getStringExtra("time");
        String text = intent.getStringExtra("text");
        this.bigImageUrl = intent.getStringExtra("big_image_url");
        String openIntentUri = intent.getStringExtra("open_intent");
        // Defaults to 0 when absent. The same id is used for the show and click stats and for
        // cancelling the notification.
        final int notificationId = intent.getIntExtra("notification_id", 0);
        // The show stat is sent before open_intent is checked, so it is recorded even when the
        // activity then finishes without showing anything.
        MessageShowHandler.reportStat(getApplicationContext(), "lock_push_show", notificationId, -1L, false, new JSONObject[0]);
        if (TextUtils.isEmpty(openIntentUri)) {
            finish();
            return;
        }
        try {
            final Intent openIntent = Intent.parseUri(openIntentUri, 0);
            // Clearing the selector makes resolution depend on the intent itself rather than on
            // any selector carried in the URI.
            openIntent.setSelector(null);
            ComponentName component = openIntent.getComponent();
            // An explicit component is kept only when it is this app's launch activity. Otherwise
            // the intent is made implicit and given the BROWSABLE category, so only activities
            // that declare that category can receive it.
            if (component == null || !isLaunchComponent(component)) {
                openIntent.setComponent(null);
                openIntent.addCategory("android.intent.category.BROWSABLE");
            }
            View.OnClickListener clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 6741, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 6741, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    try {
                        MessageShowHandler.reportStat(LockScreenNotificationActivity.this.getApplicationContext(), "lock_push_click", notificationId, -1L, false, new JSONObject[0]);
                        ((NotificationManager) LockScreenNotificationActivity.this.getSystemService("notification")).cancel("app_notify", notificationId);
                        // setFlags replaces whatever flags came from the parsed URI, leaving only
                        // FLAG_ACTIVITY_NEW_TASK.
                        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LockScreenNotificationActivity.this.startActivity(openIntent);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // Runs whether or not the start succeeded, so a failed launch still closes the
                    // card.
                    LockScreenNotificationActivity.this.finish();
                }
            };
            // The card body and the big image share one click listener; the close button only
            // finishes.
            this.contentView.setOnClickListener(clickListener);
            this.bigImage.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 6742, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 6742, new Class[]{View.class}, Void.TYPE);
                    } else {
                        LockScreenNotificationActivity.this.finish();
                    }
                }
            });
        } catch (Throwable th) {
            // Any failure while parsing the URI or wiring the listeners finishes before any view
            // is updated.
            th.printStackTrace();
            finish();
            return;
        }
        Drawable wallpaperDrawable = getWallpaperDrawable();
        // A non-bitmap or unavailable wallpaper leaves the root's layout background in place.
        if (wallpaperDrawable != null) {
            this.rootView.setBackgroundDrawable(wallpaperDrawable);
        }
        this.contentView.setBackgroundColor(getResources().getColor(R.color.notification_material_background_color));
        // The card is 56dp tall with a big image and 86dp without it. On a screen with density 2.0
        // that is 112px or 172px.
        if (!TextUtils.isEmpty(this.bigImageUrl)) {
            this.contentView.getLayoutParams().height = (int) dpToPx(56.0f);
        } else {
            this.contentView.getLayoutParams().height = (int) dpToPx(86.0f);
        }
        if (TextUtils.isEmpty(smallImageUrl)) {
            // Only the presence of each URL decides visibility.
            this.smallImage.setVisibility(View.GONE);
        } else {
            this.smallImage.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.bigImageUrl)) {
            this.bigImage.setVisibility(View.GONE);
        } else {
            this.bigImage.setVisibility(View.VISIBLE);
        }
        // Title and text are both required. If either is empty, the activity finishes even though
        // the views above were already configured.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
            this.titleView.setText(title);
            this.textView.setText(text);
            // Allows one line of text with a big image and two lines without one, matching the
            // shorter card height.
            this.textView.setMaxLines(getMaxLines());
            this.rootView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeRedirect, false, 6743, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeRedirect, false, 6743, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // The masked action drops the pointer index. Up or cancel finishes. Returning
                    // true consumes every touch that reaches the background.
                    int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        LockScreenNotificationActivity.this.finish();
                    }
                    return true;
                }
            });
            return;
        }
        finish();
    }

    /**
     * True only when component equals the component of this package's launch intent; a package
     * with no launch intent gives false.
     */
    private boolean isLaunchComponent(ComponentName component) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        return launchIntent != null && component.equals(launchIntent.getComponent());
    }

    private float dpToPx(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeRedirect, false, 6730, new Class[]{Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeRedirect, false, 6730, new Class[]{Float.TYPE}, Float.TYPE)).floatValue();
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The conversion uses the system display metrics
        // rather than this activity's resources.
        return TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    private int getMaxLines() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6731, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6731, new Class[0], Integer.TYPE)).intValue();
        } else if (!TextUtils.isEmpty(this.bigImageUrl)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns the wallpaper only when it is a BitmapDrawable. A missing manager, an exception from
     * getDrawable or any other drawable type gives null.
     */
    private Drawable getWallpaperDrawable() {
        Drawable drawable;
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6732, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6732, new Class[0], Drawable.class);
        }
        WallpaperManager instance = WallpaperManager.getInstance(getApplicationContext());
        Drawable drawable2 = null;
        if (instance != null) {
            try {
                drawable = instance.getDrawable();
            } catch (Exception e) {
                e.printStackTrace();
                drawable = null;
            }
        } else {
            drawable = null;
        }
        if (drawable instanceof BitmapDrawable) {
            drawable2 = drawable;
        }
        return drawable2;
    }

    /**
     * Sets this activity as the target of the caller's intent, changing that intent object, and
     * adds NEW_TASK so a non-activity context can start it. A null context does nothing, and a
     * failed start is only printed.
     */
    public static void start(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeRedirect, true, 6733, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeRedirect, true, 6733, new Class[]{Context.class, Intent.class}, Void.TYPE);
        } else if (context != null) {
            try {
                intent.setClass(context, LockScreenNotificationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Finishes the instance held in activityRef if it still exists and is not already finishing;
     * failures are printed and swallowed.
     */
    public static void dismiss(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 6734, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 6734, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            if (activityRef != null) {
                LockScreenNotificationActivity lockScreenNotificationActivity = activityRef.get();
                if (lockScreenNotificationActivity != null && !lockScreenNotificationActivity.isFinishing()) {
                    lockScreenNotificationActivity.finish();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6736, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6736, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6737, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6737, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6738, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6738, new Class[0], Void.TYPE);
            return;
        }
        // The clock and date are written on each start and not refreshed while the card is
        // visible, so they show the time it last came to the foreground.
        super.onStart();
        this.dateView.setText(new SimpleDateFormat("MM月dd日 EEEE").format(new Date()));
        // hh is a 12-hour field with no AM/PM marker, so 14:05 shows as 02:05. Both formatters use
        // the default locale, which also decides the weekday name above.
        this.clockView.setText(new SimpleDateFormat("hh:mm").format(new Date()));
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6739, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6739, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6740, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6740, new Class[0], Void.TYPE);
            return;
        }
        // activityRef is not cleared here; dismiss relies on the weak reference and isFinishing
        // instead.
        super.onDestroy();
        if (Logger.debug()) {
            Logger.d("LockScreenNotificationActivity", "onDestroy");
        }
    }
}
