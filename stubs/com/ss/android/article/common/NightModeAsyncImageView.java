// Stand-in (media chooser part) for com.ss.android.article.common.NightModeAsyncImageView: dims its picture at night.
package com.ss.android.article.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.ss.android.image.AsyncImageView;

public class NightModeAsyncImageView extends AsyncImageView {
    public NightModeAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onNightModeChanged(boolean night) {
        if (night) {
            setColorFilter(Color.argb(128, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
