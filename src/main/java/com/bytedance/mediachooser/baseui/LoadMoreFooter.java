/*
 * Drives a footer view that holds a progress bar and a text through three states: loading, a
 * message, or a message that can be tapped to retry. Every state goes through show, which also
 * records whether a tap should call the subclass's onLoadMore.
 */
package com.bytedance.mediachooser.baseui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.mediachooser.R;

/**
 * The footer under a paged list: loading, the end of the list, or an error with a retry. A tap
 * while it offers a retry loads more.
 */
public abstract class LoadMoreFooter {
    private final View footerView;
    private final ProgressBar progress;
    private final TextView text;
    /**
     * True only after showError or showRetry. The other states clear it, so taps while loading or
     * at the end of the list do nothing.
     */
    private boolean retryOffered;

    public LoadMoreFooter(View footerView) {
        this.footerView = footerView;
        progress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
        text = (TextView) footerView.findViewById(R.id.footer_text);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryOffered) {
                    onLoadMore();
                }
            }
        });
        // The footer starts with both the progress bar and the text hidden.
        reset();
    }

    protected abstract void onLoadMore();

    public View getFooterView() {
        return footerView;
    }

    public void reset() {
        show(false, null, false);
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showNoMore(int textRes) {
        show(false, footerView.getContext().getString(textRes), false);
    }

    public void showError(int textRes) {
        show(false, footerView.getContext().getString(textRes), true);
    }

    public void showLoadError() {
        showError(R.string.ss_error_network_error);
    }

    public void showRetry() {
        show(false, footerView.getContext().getString(R.string.label_retry), true);
    }

    private void show(boolean loading, String message, boolean retry) {
        retryOffered = retry;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // A null message, as reset and showLoading pass, hides the text.
        text.setVisibility(message == null ? View.GONE : View.VISIBLE);
        text.setText(message);
    }
}
