/*
 * Sweeps itself down the screen as a scan-line animation, jumping back to the top until stopped.
 * Every constructor builds the animator, but only when the context is an Activity. start and stop
 * drive the animator and set the animating flag.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.common.utility.ViewUtils;

public class ScanTranslationAnimatorView extends View
{
  private volatile boolean animating;
  private ObjectAnimator animator;

  public ScanTranslationAnimatorView(Context context)
  {
    super(context);
    initAnimator();
  }

  public ScanTranslationAnimatorView(Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initAnimator();
  }

  public ScanTranslationAnimatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initAnimator();
  }

  private void initAnimator() {
    if (!(getContext() instanceof Activity)) {
      return;
    }
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // Travel runs from 0 down to the screen height plus 200 dp, so each pass ends 200 dp below the
    // screen's bottom edge.
    animator = ObjectAnimator.ofFloat(this, "translationY", new float[] { 0.0F, displayMetrics.heightPixels + ViewUtils.dipToPx(getContext(), 200.0F) });
    animator.setInterpolator(new LinearInterpolator());
    // Each pass jumps back to the top, and it loops until stop().
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    int duration = 2000;
    // Screens taller than 16:9 get a slower sweep: for 1080x2340, 2340*9=21060 exceeds
    // 1080*16=17280, so the duration is 2500 ms.
    if (displayMetrics.heightPixels * 9 > displayMetrics.widthPixels * 16) {
      duration = 2500;
    }
    animator.setDuration(duration);
  }

  private void startAnimation() {
    animating = true;
    animator.start();
  }

  public void start() {
    startAnimation();
  }

  public void stop() {
    animating = false;
    // end() jumps to the final value and stops the repeating.
    animator.end();
    clearAnimation();
  }
}
