package com.ss.android.caijing.breadfinance.uiwidgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The page state over a screen's content: loading (a spinner, or grey placeholder rows that pulse
 * for SHIMMER), empty (a message) or error (a message; a tap calls the error callback, which
 * usually reloads). setEmptyText sets the message both states show; without one each state shows
 * its default text.
 */
public class LoadingView extends FrameLayout {

    public enum Mode {
        SHIMMER, CIRCLE
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private final ProgressBar progressBar;
    private final LinearLayout shimmerView;
    private final TextView messageView;
    private ObjectAnimator shimmerAnimator;
    private Handler.Callback errorCallback;
    private String emptyText;
    private Mode mode = Mode.SHIMMER;
    private int state = STATE_NONE;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        shimmerView = new LinearLayout(context);
        shimmerView.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * density);
        shimmerView.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < 4; i++) {
            View row = new View(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FFEDEEF0"));
            bg.setCornerRadius(2 * density);
            row.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (14 * density));
            lp.bottomMargin = pad;
            shimmerView.addView(row, lp);
        }
        addView(shimmerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#FF999999"));
        messageView.setTextSize(14);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_ERROR && errorCallback != null) {
                    errorCallback.handleMessage(Message.obtain());
                }
            }
        });
        showParts();
    }

    public int getState() {
        return state;
    }

    public Mode getMode() {
        return mode;
    }

    public String getMessageText() {
        return messageView.getText().toString();
    }

    public void setErrorCallback(Handler.Callback callback) {
        this.errorCallback = callback;
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public void showLoading() {
        showLoading(mode);
    }

    public void showLoading(Mode mode) {
        this.mode = mode == null ? Mode.SHIMMER : mode;
        state = STATE_LOADING;
        showParts();
    }

    /** Shows the loading state again, in the last mode. */
    public void startAnimation() {
        showLoading(mode);
    }

    public void stopAnimation() {
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
            shimmerAnimator = null;
        }
        shimmerView.setAlpha(1.0F);
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        messageView.setText(TextUtils.isEmpty(emptyText) ? getResources().getString(R.string.no_data_tip) : emptyText);
        showParts();
    }

    public void showError() {
        state = STATE_ERROR;
        messageView.setText(TextUtils.isEmpty(emptyText) ? getResources().getString(R.string.network_error_text) : emptyText);
        showParts();
    }

    /** Leaves the loading state; the view itself stays as it is. */
    public void hideLoadingView() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        showParts();
    }

    public void hide() {
        setVisibility(View.GONE);
        reset();
    }

    /** Back to no state: no animation, no message, full opacity. */
    public void reset() {
        state = STATE_NONE;
        emptyText = null;
        messageView.setText("");
        setAlpha(1.0F);
        showParts();
    }

    private void showParts() {
        boolean loading = state == STATE_LOADING;
        progressBar.setVisibility(loading && mode == Mode.CIRCLE ? View.VISIBLE : View.GONE);
        shimmerView.setVisibility(loading && mode == Mode.SHIMMER ? View.VISIBLE : View.GONE);
        messageView.setVisibility(state == STATE_EMPTY || state == STATE_ERROR ? View.VISIBLE : View.GONE);
        stopAnimation();
        if (loading && mode == Mode.SHIMMER) {
            shimmerAnimator = ObjectAnimator.ofFloat(shimmerView, "alpha", 1.0F, 0.4F);
            shimmerAnimator.setDuration(800);
            shimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
