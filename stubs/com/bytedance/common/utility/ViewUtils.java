// Stands in for the maker's view helper (com.bytedance.common.utility.ViewUtils): sizes, dp, visibility, toasts (shown
// on the main thread whichever thread asks).
package com.bytedance.common.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

public class ViewUtils {
    /** Passed to updateLayout for a size that stays as it is. */
    public static final int KEEP = -3;

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : metrics(context).heightPixels;
    }

    public static float dipToPx(Context context, float dp) {
        if (context == null) return dp;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dip2Px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void clearAnimation(View view) {
        if (view != null) view.clearAnimation();
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null && text != null) view.setText(text);
    }

    /** Sets width and height; KEEP (-3) leaves that side as it is. */
    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (width != KEEP) lp.width = width;
        if (height != KEEP) lp.height = height;
        view.setLayoutParams(lp);
    }

    /** The view's index among its parent's children, -1 without a parent. */
    public static int getIndexInParent(View view) {
        if (view == null) return -1;
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(view) : -1;
    }

    /** A toast shows on the main thread, whichever thread asks for it: true when it was handed on to that thread. */
    private static boolean toMainThread(Runnable toast) {
        if (Looper.myLooper() == Looper.getMainLooper()) return false;
        new Handler(Looper.getMainLooper()).post(toast);
        return true;
    }

    public static void showToast(Context context, String text, int duration) {
        if (context == null || StringUtils.isEmpty(text) || toMainThread(() -> showToast(context, text, duration))) return;
        Toast.makeText(context, text, duration).show();
    }

    public static void displayToast(Context context, int textRes) {
        if (context == null) return;
        showToast(context, context.getString(textRes), Toast.LENGTH_SHORT);
    }

    /** A toast with the icon shown beside the text. */
    public static void displayToastWithIcon(Context context, int iconRes, int textRes) {
        if (context == null || toMainThread(() -> displayToastWithIcon(context, iconRes, textRes))) return;
        Toast toast = Toast.makeText(context, context.getString(textRes), Toast.LENGTH_SHORT);
        View v = toast.getView();
        if (v != null) {
            TextView tv = v.findViewById(android.R.id.message);
            if (tv != null) tv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        toast.show();
    }

    public static void showIconToast(Context context, int iconRes, int textRes) {
        displayToastWithIcon(context, iconRes, textRes);
    }

    public static void showToastWithIcon(Context context, int iconRes, int textRes) {
        displayToastWithIcon(context, iconRes, textRes);
    }
}
