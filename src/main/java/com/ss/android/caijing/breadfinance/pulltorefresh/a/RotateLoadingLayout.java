/*
 * Turns the header image of a pull-to-refresh loading layout. While the user pulls, onPull rotates
 * the drawable through an image matrix around its centre. During refreshing, a repeating
 * 720-degree view animation spins it. The pivot is set only by onLoadingDrawableSet with a
 * non-null drawable, so it stays at 0,0 until then. onReset stops the spin and clears the matrix,
 * so the next pull starts from zero rotation.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.R;

public class RotateLoadingLayout extends LoadingLayout {
    /**
     * PatchProxy.isSupport checks this field at the top of each patched method. When it reports
     * support, the call is passed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Read from the ptrRotateDrawableWhilePulling attribute, defaulting to true. It selects which
     * of the two angle formulas onPull uses.
     */
    private final boolean rotateWhilePulling;
    private final Animation rotateAnimation;
    private final Matrix matrix;

    /**
     * Pivot in drawable pixels, set to half the intrinsic size. It stays 0 until a drawable
     * arrives, which means rotation about the top-left corner.
     */
    private float pivotX;
    private float pivotY;

    public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        rotateWhilePulling = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

        // The MATRIX scale type is required for the matrix set in onPull and resetMatrix to take
        // effect on the drawable.
        headerImage.setScaleType(ImageView.ScaleType.MATRIX);
        matrix = new Matrix();
        headerImage.setImageMatrix(matrix);

        // Turns twice per cycle about the view centre. With a 1200 ms duration and infinite
        // restarts, this is 600 degrees per second until onReset clears it.
        rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(commentLabel);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public int getDefaultDrawableResId() {
        return R.drawable.pull_to_refresh_default_ptr_rotate;
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if (PatchProxy.isSupport(new Object[]{imageDrawable}, this, redirect, false, 6469, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageDrawable}, this, redirect, false, 6469, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        if (null != imageDrawable) {
            // Example: a 49 by 49 drawable gives 24.5, which Math.round turns into 25.
            pivotX = Math.round((float) imageDrawable.getIntrinsicWidth() / 2.0f);
            pivotY = Math.round((float) imageDrawable.getIntrinsicHeight() / 2.0f);
        }
    }

    @Override
    public void onPull(float scaleOfLayout) {
        if (PatchProxy.isSupport(new Object[]{new Float(scaleOfLayout)}, this, redirect, false, 6470, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(scaleOfLayout)}, this, redirect, false, 6470, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        float angle;
        if (rotateWhilePulling) {
            // The angle grows by 90 degrees per unit of scale with no upper bound: scale 0.5 gives
            // 45 and scale 2 gives 180.
            angle = scaleOfLayout * 90f;
        } else {
            // The image holds still until half scale, then reaches 180 at full scale. Scale 0.5
            // gives 0, 0.75 gives 90, and 1 or more stays at 180 because of the clamp.
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }

        matrix.setRotate(angle, pivotX, pivotY);
        headerImage.setImageMatrix(matrix);
    }

    /**
     * Nothing to do here, because the image angle is driven only by onPull's scale.
     */
    @Override
    public void onReleaseToRefresh() {
        // NO-OP
    }

    @Override
    public void onPullToRefresh() {
        // NO-OP
    }

    @Override
    public void onRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6471, new Class[0], Void.TYPE);
            return;
        }
        // This is a view animation, separate from the image matrix, so the angle last set by
        // onPull stays under the spin.
        headerImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6472, new Class[0], Void.TYPE);
            return;
        }
        // The animation must be cleared to end the infinite repeat started in onRefreshing.
        // resetMatrix then puts the drawable back at zero rotation.
        headerImage.clearAnimation();
        resetMatrix();
    }

    private void resetMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6473, new Class[0], Void.TYPE);
            return;
        }
        if (null != matrix) {
            matrix.reset();
            headerImage.setImageMatrix(matrix);
        }
    }

}
