/*
 * ImageView that, while pressed, lays a semi-transparent white color filter over its image and
 * removes it on release, giving a highlight on touch.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 支持点击时高亮显示的ImageView
 */
public class AlphaImageView extends ImageView {

    /**
     * Opacity fraction for the highlight. Example: 0.5 × 255 = 127.5, and the int cast gives an
     * alpha of 127.
     */
    private float alpha = 0.5f;

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.argb((int) (alpha * 255), 255, 255, 255));
        } else {
            // Clears any color filter on the view, not only the highlight.
            clearColorFilter();
        }
    }
}
