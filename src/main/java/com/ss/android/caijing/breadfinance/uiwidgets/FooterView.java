/*
 * A list footer that shows a looping loading animation, a line of text, or both, and can act as a
 * clickable area. Every show method ends in showState, which makes the footer visible, toggles the
 * spinner, styles or hides the text, and installs or clears the click handler; hideLoading stops
 * the animation and removes the whole footer from layout. The two child views are found in
 * onFinishInflate, so the footer must be inflated from a layout holding footer_text and
 * footer_circle_loading before any show or hide call. The settable loading and no-more texts are
 * read each time showLoading or showNoMoreText runs.
 */
package com.ss.android.caijing.breadfinance.uiwidgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.ViewClickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FooterView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its background must be an AnimationDrawable, since hideLoading and showState cast it without
     * checking.
     */
    private ImageView circleLoading;
    /**
     * The empty default makes showLoading show the spinner alone, because showState hides the text
     * view for empty text.
     */
    private String loadingText = "";
    private String noMoreText = "";
    private TextView textView;

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7667, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7667, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // Both fields stay null until this runs, so show or hide calls made earlier throw a
        // NullPointerException.
        this.textView = (TextView) findViewById(R.id.footer_text);
        this.circleLoading = (ImageView) findViewById(R.id.footer_circle_loading);
    }

    /**
     * Throws if called before inflation finishes, because circleLoading is still null.
     */
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE);
            return;
        }
        ((AnimationDrawable) this.circleLoading.getBackground()).stop();
        // The whole footer leaves the layout, not just the spinner.
        ViewUtils.setViewVisibility(this, View.GONE);
    }

    public FooterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void showUnknownError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7672, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7672, new Class[0], Void.TYPE);
        } else {
            // Shows the unknown-error string with the default color and size, with no click
            // action.
            showMessage(R.string.ss_error_unknown);
        }
    }

    public void showMessage(int messageRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageRes)}, this, changeQuickRedirect, false, 7673, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageRes)}, this, changeQuickRedirect, false, 7673, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            showMessage(messageRes, null);
        }
    }

    /**
     * A resource id of 0 or below is ignored, leaving the footer as it was instead of showing an
     * empty message.
     */
    public void showMessage(int messageRes, final Handler.Callback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageRes), callback}, this, changeQuickRedirect, false, 7674, new Class[]{Integer.TYPE, Handler.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageRes), callback}, this, changeQuickRedirect, false, 7674, new Class[]{Integer.TYPE, Handler.Callback.class}, Void.TYPE);
        } else if (messageRes > 0) {
            showText(getResources().getString(messageRes), R.color.text_ignore, R.dimen.font_medium, callback);
        }
    }

    public void showNoMoreText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7675, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7675, new Class[0], Void.TYPE);
            return;
        }
        // A null or empty noMoreText falls back to the already_show_all_content string.
        String text = (this.noMoreText == null || this.noMoreText.isEmpty()) ? getResources().getString(R.string.already_show_all_content) : this.noMoreText;
        showText(text, R.color.text_ignore, R.dimen.font_medium, null);
    }

    /**
     * Always text-only, so the spinner is hidden whatever state came before.
     */
    public void showText(String text, int colorRes, int sizeRes, Handler.Callback callback) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(colorRes), new Integer(sizeRes), callback}, this, changeQuickRedirect, false, 7676, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Handler.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(colorRes), new Integer(sizeRes), callback}, this, changeQuickRedirect, false, 7676, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Handler.Callback.class}, Void.TYPE);
        } else {
            showState(text, colorRes, sizeRes, true, callback);
        }
    }

    /**
     * textOnly true shows text only and false shows the spinner. Color and size ids of 0 or below
     * keep the text view's current values.
     */
    public void showState(String text, int colorRes, int sizeRes, boolean textOnly, final Handler.Callback callback) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(colorRes), new Integer(sizeRes), new Byte(textOnly ? (byte) 1 : 0), callback}, this, changeQuickRedirect, false, 7677, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Handler.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(colorRes), new Integer(sizeRes), new Byte(textOnly ? (byte) 1 : 0), callback}, this, changeQuickRedirect, false, 7677, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Handler.Callback.class}, Void.TYPE);
            return;
        }
        // The footer itself is made visible first, undoing a prior hideLoading.
        ViewUtils.setViewVisibility(this, View.VISIBLE);
        ViewUtils.setViewVisibility(this.circleLoading, textOnly ? View.GONE : View.VISIBLE);
        if (!textOnly) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) this.circleLoading.getBackground();
            // A stopped AnimationDrawable starts again from its first frame, so stopping here and
            // starting from a posted Runnable restarts the loop on a later main-thread pass rather
            // than inside this call.
            animationDrawable.stop();
            this.circleLoading.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7679, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7679, new Class[0], Void.TYPE);
                    } else {
                        animationDrawable.start();
                    }
                }
            });
        }
        // Empty or null text hides the text view. Example: showLoading with the default
        // loadingText of "" leaves only the spinner.
        if (!TextUtils.isEmpty(text)) {
            ViewUtils.setViewVisibility(this.textView, View.VISIBLE);
            this.textView.setText(text);
            if (colorRes > 0) {
                this.textView.setTextColor(getResources().getColor(colorRes));
            }
            if (sizeRes > 0) {
                // The dimension is applied as raw pixels.
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(sizeRes));
            }
        } else {
            ViewUtils.setViewVisibility(this.textView, View.GONE);
        }
        // A non-null callback turns the whole footer into a throttled click target. A null
        // callback sets the view's OnClickListener to null so that an earlier click action does
        // not carry over.
        if (callback != null) {
            ViewClickKt.setThrottledClickListener(this, new Function1<View, Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke(View view) {
                    return onClick(view);
                }

                public Unit onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7680, new Class[]{View.class}, Unit.class)) {
                        return (Unit) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7680, new Class[]{View.class}, Unit.class);
                    }
                    // The callback always receives a null message, so it must not read it; its
                    // boolean result is ignored.
                    callback.handleMessage(null);
                    return null;
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7678, new Class[0], Void.TYPE);
            return;
        }
        // A null loadingText is treated as empty, which hides the text.
        String text = this.loadingText == null ? "" : this.loadingText;
        // Passing false shows the spinner, and the null callback clears click handling during
        // loading.
        showState(text, R.color.text_ignore, R.dimen.font_medium, false, null);
    }

    /**
     * Changes show only on the next showLoading call; the visible footer is not refreshed.
     */
    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    /**
     * Changes show only on the next showNoMoreText call. Null or empty restores the resource
     * default.
     */
    public void setNoMoreText(String text) {
        this.noMoreText = text;
    }
}
