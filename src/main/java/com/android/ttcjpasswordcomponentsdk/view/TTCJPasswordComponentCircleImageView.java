/*
 * Clips the ImageView's normal drawing to a circle centred in the view, with a radius half the
 * shorter side: a 200 by 120 view gets radius 60 centred at 100, 60.
 */
package com.android.ttcjpasswordcomponentsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to the largest circle that fits the view.
 */
public class TTCJPasswordComponentCircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public TTCJPasswordComponentCircleImageView(Context context) {
        super(context);
    }

    public TTCJPasswordComponentCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the circle follows size changes; reset drops the previous
        // circle first.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore confine the clip to this view's drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
