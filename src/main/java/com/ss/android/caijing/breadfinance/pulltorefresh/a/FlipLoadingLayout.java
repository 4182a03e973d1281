package com.ss.android.caijing.breadfinance.pulltorefresh.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.R;

/**
 * Header whose image turns over (180 degrees) once a release would refresh and turns back when
 * the pull drops below that, then spins while refreshing.
 */
public class FlipLoadingLayout extends LoadingLayout {
    private static final int FLIP_ANIMATION_DURATION = 150;
    private final Animation rotateAnimation;
    private final Animation resetRotateAnimation;
    private final Animation spinAnimation;

    public FlipLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        rotateAnimation = flip(0, 180);
        resetRotateAnimation = flip(180, 0);
        spinAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(commentLabel);
        spinAnimation.setDuration(1200);
        spinAnimation.setRepeatCount(Animation.INFINITE);
    }

    private Animation flip(float from, float to) {
        Animation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(commentLabel);
        animation.setDuration(FLIP_ANIMATION_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public int getDefaultDrawableResId() {
        return R.drawable.pull_to_refresh_default_ptr_flip;
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // The flip follows the state changes, not the pull distance.
    }

    @Override
    public void onReleaseToRefresh() {
        headerImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onPullToRefresh() {
        // Only turn back when the image was turned over by a release state.
        if (headerImage.getAnimation() == rotateAnimation) {
            headerImage.startAnimation(resetRotateAnimation);
        }
    }

    @Override
    public void onRefreshing() {
        headerImage.startAnimation(spinAnimation);
    }

    @Override
    public void onReset() {
        headerImage.clearAnimation();
    }
}
