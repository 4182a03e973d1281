// Stand-in (media chooser part) for com.ss.android.article.base.ui.NightModeImageView.
package com.ss.android.article.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NightModeImageView extends ImageView {
    public NightModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
