/*
 * Draws the drawables from LikeResourceManager in one row: digits left to right with a small gap,
 * then the count word after a wider margin, all centred vertically. setNumber fetches new
 * drawables, shows the view and re-arms a hide timer. setPosition places the view by translation,
 * so its size must be known first.
 */
package com.ss.android.article.base.ui.multidigg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the running like count (digit drawables, then the word for the count) centred on a point;
 * it hides itself a while after the last number.
 */
public class LikeNumberView extends View {
    private static final long HIDE_DELAY = 800;

    private LikeResourceManager resourceManager;
    private final float margin;
    private final float spacing;
    private int number;
    private int centerX;
    private int centerY;
    private List<Drawable> digits = new ArrayList<>();
    private Drawable likeDrawable;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public LikeNumberView(Context context) {
        super(context);
        // 4 and 1 density-independent pixels; on a density-3 screen they are 12 and 3 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        margin = 4 * density;
        spacing = 1 * density;
        setVisibility(GONE);
    }

    public void setMultiResourceManager(LikeResourceManager manager) {
        resourceManager = manager;
    }

    public void setNumber(int num) {
        // Without a manager nothing changes, not even visibility.
        if (resourceManager == null) {
            return;
        }
        number = num;
        digits = resourceManager.getDigitDrawables(getContext(), num);
        likeDrawable = resourceManager.getLikeDrawable(getContext(), num);
        setVisibility(VISIBLE);
        // Removing the pending hide first gives each new number a full HIDE_DELAY, so rapid likes
        // keep the view shown.
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY);
        // The width depends on how many digits the number has, so a new layout pass is needed as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getExpectedWidth(int num) {
        return resourceManager == null ? 0 : (int) resourceManager.measureWidth(getContext(), margin, spacing, num);
    }

    public int getExpectedHeight() {
        int height = 0;
        for (Drawable digit : digits) {
            // The tallest digit or word drawable; 0 when there are none.
            height = Math.max(height, digit.getIntrinsicHeight());
        }
        if (likeDrawable != null) {
            height = Math.max(height, likeDrawable.getIntrinsicHeight());
        }
        return height;
    }

    /** Centres the view on the point (in the parent's coordinates). */
    public void setPosition(int x, int y) {
        centerX = x;
        centerY = y;
        // Offsets by half the expected size of the current number. Width 60 and height 20 at (100,
        // 200) give translations of 70 and 190.
        setTranslationX(x - getExpectedWidth(number) / 2f);
        setTranslationY(y - getExpectedHeight() / 2f);
    }

    public void dismiss() {
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least 1 pixel each way, even with no manager or drawables.
        setMeasuredDimension(Math.max(1, getExpectedWidth(number)), Math.max(1, getExpectedHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        int height = getExpectedHeight();
        for (Drawable digit : digits) {
            int top = (height - digit.getIntrinsicHeight()) / 2;
            digit.setBounds((int) x, top, (int) x + digit.getIntrinsicWidth(), top + digit.getIntrinsicHeight());
            digit.draw(canvas);
            // spacing is added after every digit, so the word starts at spacing plus margin after
            // the last digit.
            x += digit.getIntrinsicWidth() + spacing;
        }
        if (likeDrawable != null) {
            x += margin;
            int top = (height - likeDrawable.getIntrinsicHeight()) / 2;
            likeDrawable.setBounds((int) x, top, (int) x + likeDrawable.getIntrinsicWidth(), top + likeDrawable.getIntrinsicHeight());
            likeDrawable.draw(canvas);
        }
    }
}
