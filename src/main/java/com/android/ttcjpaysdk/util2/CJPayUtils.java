package com.android.ttcjpaysdk.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.ttcjpaysdk.agreement.PaymentConfirmFragment;

import java.util.Locale;

/**
 * Helpers the cashier shares: sizes, the network state, toasts, amounts, buttons and the pages'
 * slide animation.
 */
public class CJPayUtils {

    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height the window can use, which is the screen's less nothing on a phone. */
    public static int getWindowHeight(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            View decor = ((Activity) context).getWindow().getDecorView();
            if (decor.getHeight() > 0) {
                return decor.getHeight();
            }
        }
        return getScreenHeight(context);
    }

    public static int dipToPx(Context context, float dip) {
        if (context == null) {
            return (int) dip;
        }
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** False for a null context and for an activity that is finishing or gone. */
    public static boolean isContextAvailable(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** False when called again within half a second of the last allowed click. */
    public static boolean isClickValid() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Amounts come in fen: 12345 reads "123.45". */
    public static String formatMoney(long fen) {
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }

    /** Style 1 shows the toast in the middle of the screen, any other at the bottom. */
    public static void showToast(Context context, String text, int style) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (style == 1) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * A disabled button is half transparent and takes no taps; a themed one takes the cashier's
     * theme colour as its background.
     */
    public static void updateButtonState(View view, boolean enabled, boolean themed) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
        if (themed) {
            try {
                view.setBackgroundColor(Color.parseColor(PaymentConfirmFragment.themeColor));
            } catch (IllegalArgumentException e) {
                view.setBackgroundColor(Color.parseColor("#f85959"));
            }
        }
    }

    /** Shows the view and plays the animation, or plays it and then hides the view. */
    public static void animateView(final View view, boolean show, Context context, int animRes) {
        if (view == null || context == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
