/*
 * Fills a new NoDataView from option objects, any of which may be null. It adds the view over the
 * page when the page is a RelativeLayout or a FrameLayout. Each option class holds one value and
 * is created through its static build method, except ButtonAction, which has a public constructor.
 */
package com.bytedance.mediachooser.baseui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.mediachooser.R;

/**
 * Builds a NoDataView from its parts and puts it over the given page.
 */
public class NoDataViewFactory {
    public enum ImgType {
        NOT_NETWORK
    }

    public static class ImgOption {
        final ImgType type;

        private ImgOption(ImgType type) {
            this.type = type;
        }

        public static ImgOption build(ImgType type) {
            return new ImgOption(type);
        }
    }

    public static class TextOption {
        final String text;

        private TextOption(String text) {
            this.text = text;
        }

        public static TextOption build(String text) {
            return new TextOption(text);
        }
    }

    public static class ButtonAction {
        final String text;
        final View.OnClickListener listener;

        public ButtonAction(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    public static class ButtonOption {
        final ButtonAction action;

        private ButtonOption(ButtonAction action) {
            this.action = action;
        }

        public static ButtonOption build(ButtonAction action) {
            return new ButtonOption(action);
        }
    }

    public static NoDataView createView(Context context, View page, ImgOption img, TextOption text, ButtonOption button) {
        NoDataView view = new NoDataView(context);
        if (img != null && img.type == ImgType.NOT_NETWORK) {
            // Only NOT_NETWORK sets a picture. A null option leaves the image view empty.
            view.imageView.setImageResource(R.drawable.close_popup_textpage);
        }
        view.textView.setText(text == null ? null : text.text);
        // A ButtonOption must carry an action, because its text and listener are read without a
        // check. Without an option the button is hidden.
        if (button != null) {
            view.button.setText(button.action.text);
            view.button.setOnClickListener(button.action.listener);
        } else {
            view.button.setVisibility(View.GONE);
        }
        // Other page types are left alone, so the caller has to place the returned view itself.
        // When it is added here, the view fills the page.
        if (page instanceof RelativeLayout || page instanceof FrameLayout) {
            ((ViewGroup) page).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }
}
