/*
 * Draws a pull-to-refresh indicator inside a square image view. A circular arc grows clockwise
 * from the top as the pull progresses, while a four-edge diamond inside it is traced one edge per
 * quarter of progress. setPullDistance and setPullProgress clamp the value,
 * EdgeDrawable.setProgress rebuilds the two paths, and onDraw strokes them. onSizeChanged has to
 * run with a square size before anything is drawn, because the geometry comes from viewWidth.
 * startAnimation switches to a spinner: a repeating PullAnimation calls applyAnimation on every
 * frame, which rotates a 324° arc around the finished diamond.
 */
package com.ss.android.caijing.breadfinance.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

public class BreadPullLoadingView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    Paint arcPaint;
    Paint secondaryPaint;
    Context context;
    /**
     * The marker and arc dimensions below are recomputed from viewWidth on each square resize.
     * They hold 0 until then.
     */
    float markerGap;
    float markerLength;
    float strokeWidth;
    float secondaryStrokeWidth;
    float arcLength;
    int viewWidth;
    int viewHeight;
    float innerOffset;
    /**
     * Owns the arc and diamond paths and reads the outer view's strokeWidth and viewWidth, so it
     * must be rebuilt whenever those change.
     */
    protected BreadPullLoadingView.EdgeDrawable edgeDrawable;
    /**
     * Always within 0 to 1 after setPullProgress clamps it. It is kept even while the view is
     * unsized, so onSizeChanged can apply it later.
     */
    protected float pullProgress;
    boolean darkTheme;
    private int lineColor;
    private float minStrokeWidth;

    public BreadPullLoadingView(Context context) {
        super(context);
        this.init(context);
    }

    public BreadPullLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public BreadPullLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 3017, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 3017, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // darkTheme is still false at this point, so the first color is always the light-theme
        // accent. setTheme(true) replaces it afterwards.
        this.lineColor = ResourceColors.getThemeColor(this.context, R.color.color_accent, this.darkTheme);
        this.minStrokeWidth = 1.5F;
        this.arcPaint = new Paint(5);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setColor(this.lineColor);
        // Copies arcPaint's settings, so both paints start out identical. setTheme and
        // setLineColor keep their colors in step.
        this.secondaryPaint = new Paint(this.arcPaint);
        this.edgeDrawable = this.getEdgeAnimationDrawable();
    }

    public BreadPullLoadingView.EdgeDrawable getEdgeAnimationDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3018, new Class[0], EdgeDrawable.class)) {
            return (EdgeDrawable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3018, new Class[0], EdgeDrawable.class);
        }
        return new BreadPullLoadingView.EdgeDrawable();
    }

    public float getPullProgress() {
        return this.pullProgress;
    }

    public void setPullDistance(float pullDistance, float maxPullDistance) {
        if (PatchProxy.isSupport(new Object[]{new Float(pullDistance), new Float(maxPullDistance)}, this, patchRedirect, false, 3019, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(pullDistance), new Float(maxPullDistance)}, this, patchRedirect, false, 3019, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // Rejects zero or negative maximums, which would otherwise cause a division by zero or
        // flip the sign. For example, a pull of 60 with a maximum of 120 gives a progress of 0.5.
        if (maxPullDistance <= 0.0F) {
            throw new IllegalArgumentException("maxPullDistance must more than 0.");
        } else {
            this.setPullProgress(pullDistance / maxPullDistance);
        }
    }

    public void setPullProgress(float progress) {
        if (PatchProxy.isSupport(new Object[]{new Float(progress)}, this, patchRedirect, false, 3020, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(progress)}, this, patchRedirect, false, 3020, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Clamps the value into 0 to 1: 1.4 becomes 1, -0.2 becomes 0, and 0.6 stays 0.6.
        float tempProgress = 0.0F;
        if (progress > 1.0F) {
            tempProgress = 1.0F;
        } else if (!(progress < 0.0F)) {
            tempProgress = progress;
        }

        if (this.pullProgress != tempProgress) {
            this.pullProgress = tempProgress;
            // Before the first square layout, only the value is stored, because the paths have no
            // geometry yet. onSizeChanged builds them later from pullProgress.
            if (this.viewWidth > 0 && this.viewHeight > 0) {
                // clearAnimation runs first because, when a spinner is attached, it resets the
                // drawable to progress 0. Setting the progress after that rebuilds the pull shape
                // instead of leaving the spinner frame on screen.
                this.clearAnimation();
                this.edgeDrawable.setProgress(this.pullProgress);
                this.invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, 3021, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, 3021, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        this.edgeDrawable.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 3022, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 3022, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Only square sizes are laid out
        if (w > 0 && h > 0 && w == h) {
            this.viewWidth = w;
            this.viewHeight = h;
            // The stroke scales with the view and is never narrower than 1.5 before doubling. At a
            // width of 120 the stroke is max(3.33, 1.5) × 2 ≈ 6.67. At a width of 36 it is max(1,
            // 1.5) × 2 = 3.
            this.strokeWidth = Math.max(this.viewWidth / 36.0F, this.minStrokeWidth) * 2.0F;
            float markerRatio = 0.272F;
            float spaceRatio = 0.08F;
            this.secondaryStrokeWidth = this.strokeWidth;
            // At a width of 120 this gives innerOffset = (32.64 − 6.67) / 2 ≈ 12.99, markerLength
            // = 18, markerGap = 9.6 and arcLength = 22.8.
            this.innerOffset = ((float) this.viewWidth * markerRatio - this.secondaryStrokeWidth) / 2.0F;
            this.markerLength = (float) this.viewWidth * 0.15F;
            this.markerGap = (float) this.viewWidth * spaceRatio;
            this.arcLength = (float) this.viewWidth * 0.19F;
            this.arcPaint.setStrokeWidth(this.strokeWidth);
            this.secondaryPaint.setStrokeWidth(this.secondaryStrokeWidth);
            // setSize updates the circumference first. reset then drops the drawable's progress to
            // 0, so the setProgress call that follows is not skipped by its equality check when
            // pullProgress is nonzero, and the paths are rebuilt at the new size.
            this.edgeDrawable.setSize(w, h, oldw, oldh);
            this.edgeDrawable.reset();
            this.edgeDrawable.setProgress(this.pullProgress);
            this.invalidate();
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 3023, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, 3023, new Class[]{Animation.class}, Void.TYPE);
            return;
        }
        // Any running animation is detached first, which also resets the drawable.
        this.clearAnimation();
        // Only a PullAnimation is ever run. Any other animation passed in is replaced by a spinner
        // that repeats forever with a linear 500 ms cycle, so each full turn of the arc takes half
        // a second.
        if (!(animation instanceof BreadPullLoadingView.PullAnimation)) {
            animation = new BreadPullLoadingView.PullAnimation();
            animation.setDuration(500L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(0);
            animation.setInterpolator(new LinearInterpolator());
        }

        super.startAnimation(animation);
    }

    @Override
    public void clearAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3024, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3024, new Class[0], Void.TYPE);
            return;
        }
        // Acts only when an animation is attached, so the frequent calls from setPullProgress do
        // nothing while no spinner is running.
        if (this.getAnimation() != null) {
            super.clearAnimation();
            this.resetDrawable();
        }

    }

    /**
     * Setting the drawable back to progress 0 clears both paths, and the view then redraws empty.
     */
    private void resetDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3025, new Class[0], Void.TYPE);
            return;
        }
        this.edgeDrawable.reset();
        this.invalidate();
    }

    /**
     * Called on each frame of PullAnimation, with interpolatedTime moving from 0 to 1 over one 500
     * ms cycle.
     */
    void applyAnimation(float interpolatedTime, Transformation transformation) {
        if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 3026, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 3026, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
            return;
        }
        this.edgeDrawable.applyTransform(interpolatedTime, transformation);
        this.invalidate();
    }

    public void setTheme(boolean darkTheme) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (darkTheme ? 1 : 0))}, this, patchRedirect, false, 3027, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (darkTheme ? 1 : 0))}, this, patchRedirect, false, 3027, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Acts only on an actual change. The accent color is read again for the new theme, and
        // both paints are recolored so the arc and the diamond match.
        if (this.darkTheme != darkTheme) {
            this.darkTheme = darkTheme;
            this.lineColor = ResourceColors.getThemeColor(this.context, R.color.color_accent, this.darkTheme);
            this.arcPaint.setColor(this.lineColor);
            this.secondaryPaint.setColor(this.lineColor);
            this.edgeDrawable.setAnimating(this.darkTheme);
        }
    }

    /**
     * Sets both paints without touching darkTheme. A later setTheme call that changes the theme
     * overwrites this color.
     */
    public void setLineColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false, 3028, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false, 3028, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.lineColor = color;
        this.arcPaint.setColor(this.lineColor);
        this.secondaryPaint.setColor(this.lineColor);
    }

    protected class EdgeDrawable {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Both paths are rebuilt from scratch on every change of progress. The two path objects
         * are reused rather than replaced.
         */
        private final Path arcPath;
        private final Path linePath;
        private final RectF arcBounds;
        private float progress;
        private float radius;
        /**
         * Set only by setSize. circumference stays 0 until the first square resize.
         */
        private float diameter;
        private float circumference;

        public EdgeDrawable() {
            this.arcPath = new Path();
            this.linePath = new Path();
            this.arcBounds = new RectF();
        }

        // The arc grows with progress; the inner diamond is drawn one edge per quarter of progress.
        public void setProgress(float progress) {
            if (PatchProxy.isSupport(new Object[]{new Float(progress)}, this, patchRedirect, false, 3029, new Class[]{Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(progress)}, this, patchRedirect, false, 3029, new Class[]{Float.TYPE}, Void.TYPE);
                return;
            }
            // Returns early when the progress is unchanged. This is why callers use reset() to
            // force a rebuild.
            if (this.progress == progress) {
                return;
            }
            this.progress = progress;
            this.arcPath.reset();
            this.linePath.reset();
            // Since the arc length is circumference × progress, the sweep works out to progress ×
            // 360. For example, 0.5 gives 180° starting at the top (−90°) and running clockwise.
            float arcLength = this.circumference * progress;
            float halfStrokeWidth = BreadPullLoadingView.this.strokeWidth / 2.0F;
            if (arcLength > 0.0F) {
                float sweepAngle = arcLength * 360.0F / this.circumference;
                // The bounds are inset by half the stroke on every side, so the stroked ring stays
                // inside the view. Both axes use viewWidth because the view is square.
                this.arcBounds.set(halfStrokeWidth, halfStrokeWidth, (float)BreadPullLoadingView.this.viewWidth - halfStrokeWidth, (float)BreadPullLoadingView.this.viewWidth - halfStrokeWidth);
                this.arcPath.addArc(this.arcBounds, -90.0F, sweepAngle);
            }

            // On a 120-unit grid, the diamond's corners are left (35,60), top (60,35), right
            // (85,60) and bottom (60,85). Each quarter of progress finishes the earlier edges and
            // extends the current edge by lineProgress.
            if (progress > 0.0F && progress <= 0.25F) {
                float lineProgress = progress / 0.25F;
                float startX = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float startY = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                this.linePath.moveTo(startX, startY);
                this.linePath.lineTo(startX + (endX - startX) * lineProgress, startY + (endY - startY) * lineProgress);
            } else if (progress > 0.25F && progress <= 0.5F) {
                // For example, progress 0.375 at a width of 120 gives lineProgress 0.5. The path
                // runs from left to top, then halfway toward the right corner, ending at (72.5,
                // 47.5).
                float lineProgress = (progress - 0.25F) / 0.25F;
                float startX = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float startY = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float endX2 = (float)BreadPullLoadingView.this.viewWidth * 85.0F / 120.0F;
                float endY2 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                this.linePath.moveTo(startX, startY);
                this.linePath.lineTo(endX, endY);
                this.linePath.lineTo(endX + (endX2 - endX) * lineProgress, endY + (endY2 - endY) * lineProgress);
            } else if (progress > 0.5F && progress <= 0.75F) {
                float lineProgress = (progress - 0.5F) / 0.25F;
                float startX = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float startY = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float endX3 = (float)BreadPullLoadingView.this.viewWidth * 85.0F / 120.0F;
                float endY3 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX2 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY2 = (float)BreadPullLoadingView.this.viewWidth * 85.0F / 120.0F;
                this.linePath.moveTo(startX, startY);
                this.linePath.lineTo(endX, endY);
                this.linePath.lineTo(endX3, endY3);
                this.linePath.lineTo(endX3 + (endX2 - endX3) * lineProgress, endY3 + (endY2 - endY3) * lineProgress);
            } else if (progress > 0.75F) {
                // At progress 1, lineProgress is 1 and the last edge ends back at the left corner,
                // which closes the diamond. A progress of 0 or below draws no line and no arc.
                float lineProgress = (progress - 0.75F) / 0.25F;
                float startX = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float startY = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float endX3 = (float)BreadPullLoadingView.this.viewWidth * 85.0F / 120.0F;
                float endY3 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endX2 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                float endY2 = (float)BreadPullLoadingView.this.viewWidth * 85.0F / 120.0F;
                float endX4 = (float)BreadPullLoadingView.this.viewWidth * 35.0F / 120.0F;
                float endY4 = (float)BreadPullLoadingView.this.viewWidth * 60.0F / 120.0F;
                this.linePath.moveTo(startX, startY);
                this.linePath.lineTo(endX, endY);
                this.linePath.lineTo(endX3, endY3);
                this.linePath.lineTo(endX2, endY2);
                this.linePath.lineTo(endX2 + (endX4 - endX2) * lineProgress, endY2 + (endY4 - endY2) * lineProgress);
            }

        }

        public void setAnimating(boolean animating) {
        }

        public void draw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, 3030, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, 3030, new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            // Both paths are stroked with arcPaint. Empty paths are skipped, so a reset drawable
            // draws nothing.
            if (!this.arcPath.isEmpty()) {
                canvas.drawPath(this.arcPath, BreadPullLoadingView.this.arcPaint);
            }

            if (!this.linePath.isEmpty()) {
                canvas.drawPath(this.linePath, BreadPullLoadingView.this.arcPaint);
            }

        }

        public void applyTransform(float interpolatedTime, Transformation transformation) {
            if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 3031, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 3031, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
                return;
            }
            // Makes sure the full diamond exists, a step skipped when the progress is already 1.
            // The arc then replaces the growing arc with a fixed 324° sweep, leaving a 36° gap.
            // The start angle turns with time: at 0.25 it starts at 0°, and at 1 it is back at the
            // top.
            this.setProgress(1.0F);
            this.arcPath.reset();
            float halfStrokeWidth = BreadPullLoadingView.this.strokeWidth / 2.0F;
            this.arcBounds.set(halfStrokeWidth, halfStrokeWidth, (float)BreadPullLoadingView.this.viewWidth - halfStrokeWidth, (float)BreadPullLoadingView.this.viewWidth - halfStrokeWidth);
            this.arcPath.addArc(this.arcBounds, -90.0F + 360.0F * interpolatedTime, 324.0F);
        }

        public void setSize(int w, int h, int oldw, int oldh) {
            // Only the width is used, since the view is square. At a width of 120 the
            // circumference is 120π ≈ 377.
            this.radius = (float)w * 0.5F;
            this.diameter = this.radius * 2.0F;
            this.circumference = (float)((double)this.diameter * Math.PI);
        }

        public void reset() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3032, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3032, new Class[0], Void.TYPE);
                return;
            }
            // Progress 0 clears both paths. When the progress is already 0, the early return
            // leaves the paths as they are.
            this.setProgress(0.0F);
        }
    }

    /**
     * Only this view can create it. Each frame is handed to applyAnimation, so all the spinner
     * geometry stays in EdgeDrawable.
     */
    private class PullAnimation extends Animation {
        public static ChangeQuickRedirect patchRedirect;

        private PullAnimation() {
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), t}, this, patchRedirect, false, 3033, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), t}, this, patchRedirect, false, 3033, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
                return;
            }
            BreadPullLoadingView.this.applyAnimation(interpolatedTime, t);
        }
    }
}
