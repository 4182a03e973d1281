/*
 * Draws bursts of particle drawables that fly from a touch point in parabolic arcs.
 * setTouchPosition records the origin, and each setNumber call builds one burst: it asks the
 * LikeResourceManager for drawables, gives each a LikeParticle with a random angle and jump
 * height, and stores them under their own ValueAnimator in the animators map. A shared, endlessly
 * repeating animator only triggers redraws; it is started when a burst starts and cancelled when
 * the last burst ends. onDraw places every particle by its burst's current fraction.
 */
package com.ss.android.article.base.ui.multidigg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikeAnimationView extends View {

    private long duration = 550; // animation duration in ms
    private int minLength; // min particle effect length in pixel 
    private int maxLength; // max particle effect length in pixel
    private int touchX;
    private int touchY;

    private double angle = 0;
    private int dirX = 0;
    private int dirY = 0;

    private LikeResourceManager resourceManager;

    private int screenWidth;
    private ValueAnimator animator;

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postInvalidate();
        }
    };

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With density 3.0 these come to 1050 and 600 px; heights are drawn from [minLength,
        // maxLength), so maxLength must exceed minLength for nextInt to get a positive bound.
        maxLength = (int) dpToPx(context, 350);
        minLength = (int) dpToPx(context, 200);
        screenWidth = ViewUtils.getScreenWidth(context);
        // Repeats without end and only invalidates; the listener added in setNumber starts and
        // cancels it as bursts come and go.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setDuration(long duration) {
        if (duration > 0) {
            this.duration = duration;
        }
    }

    /**
     * Bursts read touchX and touchY when they are built, so this must run before setNumber for a
     * new origin to apply.
     */
    public void setTouchPosition(int x, int y) {
        touchX = x;
        touchY = y;

        // set jump direction
        if (touchX < screenWidth / 2 && (touchY > minLength)) {
            angle = 0;
            dirX = 1;
            dirY = -1;
        } else if (touchX < screenWidth / 2 && (touchY < maxLength - minLength)) {
            angle = -Math.PI / 2;
            dirX = 1;
            dirY = 1;
        } else if (touchX > screenWidth / 2 && (touchY > minLength)) {
            angle = Math.PI / 2;
            dirX = -1;
            dirY = -1;
        } else if (touchX > screenWidth / 2 && (touchY < maxLength - minLength)) {
            angle = Math.PI;
            dirX = -1;
            dirY = 1;
        }
    }

    /**
     * Maps each live burst's animator to its particles; overlapping bursts stay separate entries
     * and are drawn together.
     */
    private ArrayMap<ValueAnimator, List<LikeParticle>> animators = new ArrayMap<>();

    public void setNumber(int num) {
        if (resourceManager == null) {
            return;
        }

        List<Drawable> drawables = resourceManager.getRandomDrawables(getContext(), num);
        Random random = new Random();
        final List<LikeParticle> list = new ArrayList<>();
        final ValueAnimator valueAnimator;
        int maxHeight = minLength + random.nextInt(maxLength - minLength);
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = getMeasuredWidth();
        rect.top = touchY - maxHeight;
        rect.bottom = touchY;

        // calculate the min and the max target angle
        double angleStart = Math.max(0, Math.atan(1.0 * maxHeight / (rect.right - touchX)) - random.nextDouble() * (Math.PI / 2 - Math.atan(1.0 * maxHeight / (rect.right - touchX))));
        // angleStart lies at or below the angle to the top-right corner of a band maxHeight tall
        // above the touch, and angleEnd lies at or above the angle to its top-left corner; each is
        // pushed outward by a random share and clamped to [0, π]. Example: width 1080, touchX 540,
        // maxHeight 600 give corner angles 0.84 and 2.30 rad, so angleStart falls in (0.10, 0.84]
        // and angleEnd in [2.30, π]. A touch on an edge divides by zero in double math, which
        // gives an infinite ratio whose arctangent is ±π/2, not an exception.
        double angleEnd = Math.min(Math.PI, (Math.PI + Math.atan(1.0 * (-maxHeight) / touchX)) + random.nextDouble() * (Math.PI + Math.atan(1.0 * (-maxHeight) / touchX) - 0.25 * Math.PI));
        // The sweep is cut into one equal slice per drawable, and each particle takes a random
        // angle inside its own slice, so the fan stays spread without exact spacing. With no
        // drawables the loop is skipped and an empty burst still runs.
        double angleDistance = (angleEnd - angleStart) / drawables.size();
        for (int i = 0; i < drawables.size(); i++) {
            double angle = angleStart + random.nextDouble() * angleDistance;
            angleStart += angleDistance;

            Drawable drawable = drawables.get(i);
            // LikeParticle reads this rect's height as the particle's peak and its right edge as
            // the x limit.
            int jumpHeight = minLength + random.nextInt(maxLength - minLength);
            rect = new Rect();
            rect.left = 0;
            rect.right = getMeasuredWidth();
            rect.top = touchY - jumpHeight;
            rect.bottom = touchY;
            // jump with different initial vertical speed
            list.add(new LikeParticle(drawable, touchX, touchY, rect, angle));
        }

        valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        animators.put(valueAnimator, list);
        // Starting any burst makes sure redraws run, and removing the last finished burst stops
        // them.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animation);
                if (animators.size() == 0) {
                    animator.cancel();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (!animator.isRunning()) {
                    animator.start();
                }
            }
        });
        valueAnimator.start();
    }

    public void setLikeResourceManager(LikeResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ArrayMap.Entry<ValueAnimator, List<LikeParticle>> entry : animators.entrySet()) {
            ValueAnimator animator = entry.getKey();
            List<LikeParticle> list = entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                LikeParticle particle = list.get(i);
                Drawable drawable = particle.getDrawable();
                // Each burst uses its own animator's fraction, so bursts started at different
                // times move independently.
                float fraction = (float) animator.getAnimatedValue();
                Rect targetRect = particle.getRectAt(fraction);
                drawable.setBounds(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom);
                drawable.setAlpha(particle.getAlphaAt(fraction));
                drawable.draw(canvas);
            }
        }
    }

    /**
     * The 0.5 makes the later int cast round to nearest instead of truncating.
     */
    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

}
