package com.ss.android.article.base.ui.multidigg;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One jumping drawable. Its path is fixed at construction and then sampled by animation fraction.
 */
public class LikeParticle {

    private Drawable drawable;

    /**
     * start point, the touch position
     */
    private int startX;
    private int startY;

    /**
     * initial velocity and gravity over the whole animation
     */
    private double velocityX;
    private double velocityY;
    private double gravity;

    /**
     * @param drawable  the drawable to draw
     * @param touchX    horizontal touch point
     * @param touchY    vertical touch point
     * @param viewRect  jump bounds, its height is the max jump height and its right edge limits the target x
     * @param jumpAngle jump direction angle
     */
    public LikeParticle(Drawable drawable, int touchX, int touchY, Rect viewRect, double jumpAngle) {
        this.drawable = drawable;
        startX = touchX;
        startY = touchY;
        // max jump length
        double maxLength = viewRect.height();
        // A zero angle makes this division infinite, so the target x becomes the right edge. The
        // result is always kept within [0, viewRect.right].
        double maxTargetX = Math.min(Math.max(0, touchX + maxLength / Math.tan(jumpAngle)), viewRect.right);
        double yOffsetFromStart = (maxTargetX - touchX) * Math.tan(jumpAngle);
        double maxTargetY = touchY - yOffsetFromStart;

        // velocityY = 2 * dy with gravity = -velocityY puts the particle on the target at fraction
        // 1 with zero vertical speed. E.g. touch (100, 500), height 300, angle pi/4 gives target
        // (400, 200), velocities 300 and -600, and gravity 600.
        velocityX = maxTargetX - touchX;
        velocityY = 2 * (maxTargetY - touchY);
        gravity = -velocityY;
    }

    /**
     * evaluate the drawable position at a time
     *
     * @param fraction [0, 1]
     */
    public Rect getRectAt(float fraction) {
        double width = drawable.getIntrinsicWidth();
        // Below 0.2 the size is scaled by fraction * 5, e.g. half size at 0.1. From 0.2 on
        // the intrinsic size is used.
        if (fraction < 0.2) {
            width *= fraction * 5;
        }
        double height = drawable.getIntrinsicHeight();
        if (fraction < 0.2) {
            height *= fraction * 5;
        }
        // The rect is centered on the path point.
        double positionX = startX + (float) velocityX * fraction - width / 2;
        double positionY = (float) (velocityY * fraction + fraction * fraction * gravity / 2 + startY) - height / 2;
        return new Rect((int) positionX, (int) positionY, (int) (positionX + width), (int) (positionY + height));
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Hidden below 0.1 and opaque until 0.8. After that it fades as the square root of the
     * remaining time: 0.9 gives 80 and 1 gives 0.
     */
    public int getAlphaAt(float fraction) {
        if (fraction < 0.1) {
            return 0;
        } else if (fraction < 0.8) {
            return 255;
        } else {
            return (int) (255 * Math.pow(1 - fraction, 0.5));
        }
    }
}
