package com.bytedance.mediachooser.baseui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page shown instead of a list that has nothing to show: a picture, a text and a button.
 */
public class NoDataView extends LinearLayout {
    final ImageView imageView;
    final TextView textView;
    final Button button;

    public NoDataView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        button = new Button(context);
        addView(imageView);
        addView(textView);
        addView(button);
    }

    /** Lays the page out again, for example after the texts changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
