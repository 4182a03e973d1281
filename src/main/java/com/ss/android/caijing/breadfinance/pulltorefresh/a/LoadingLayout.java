/*
 * Builds the view a pull container shows beside its content. The constructor inflates the layout,
 * finds the image and the two optional texts, and sets the content's gravity by mode. It then
 * loads the image from ptrDrawable or the subclass default. The container steps it through
 * pullToRefresh, releaseToRefresh, refreshing and reset. Each of these sets the label and calls a
 * subclass hook, but refreshing and reset go through startLoading and stopLoading, which run an
 * AnimationDrawable image directly instead of the hooks.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.R;

/**
 * The header (or footer) a pull container shows while pulled: an image, a label that follows the
 * pull state and an optional extra line. Subclasses animate the image.
 */
public abstract class LoadingLayout extends FrameLayout {
    /** The interpolator subclasses spin the image with. */
    protected final Interpolator commentLabel = new LinearInterpolator();
    protected final ImageView headerImage;
    protected final PullToRefreshBase.Mode mode;
    protected final PullToRefreshBase.Orientation scrollDirection;

    private final View innerLayout;
    private final TextView headerText;
    private final TextView subHeaderText;
    private final CharSequence pullLabel;
    private final CharSequence refreshingLabel;
    private final CharSequence releaseLabel;
    private boolean useIntrinsicAnimation;
    private boolean extraEnabled = true;
    private int layoutType;

    /**
     * The constructor calls the overridable getDefaultDrawableResId, onLoadingDrawableSet and
     * onReset (through reset) before the subclass constructor body runs, so those overrides still
     * see the subclass's own fields unset.
     */
    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mode = mode;
        this.scrollDirection = scrollDirection;
        // Inflates into this view itself, so the layout's root becomes a child of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(getHeaderLayoutResId(scrollDirection), this);
        View inner = findViewById(R.id.fl_inner);
        // Falls back to the first child when there is no fl_inner; the gravity step and
        // getContentSize both dereference innerLayout.
        innerLayout = inner != null ? inner : getChildAt(0);
        // headerImage is used without a null check in setLoadingDrawable, so the layout must
        // contain it; the two texts may be missing, and every use checks them for null.
        headerImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
        headerText = (TextView) findViewById(R.id.pull_to_refresh_text);
        subHeaderText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);

        // The content sits at the edge next to the refreshable view: the bottom of a header, the
        // top of a footer.
        if (innerLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) innerLayout.getLayoutParams()).gravity =
                    mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.TOP : Gravity.BOTTOM;
        }
        pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
        refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

        // A ptrDrawable attribute wins; attrs may be null, and a missing value falls back to the
        // subclass default.
        Drawable imageDrawable = attrs != null && attrs.hasValue(R.styleable.PullToRefresh_ptrDrawable)
                ? attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable) : null;
        if (imageDrawable == null) {
            imageDrawable = context.getResources().getDrawable(getDefaultDrawableResId());
        }
        // Must run before reset, because stopLoading reads useIntrinsicAnimation, set here, to
        // decide whether to cast the drawable to AnimationDrawable.
        setLoadingDrawable(imageDrawable);
        reset();
    }

    /** The layout to inflate; it holds pull_to_refresh_image and may hold the two texts. */
    public int getHeaderLayoutResId(PullToRefreshBase.Orientation orientation) {
        // The orientation argument is not read here; both orientations get the vertical layout
        // unless a subclass overrides this.
        return R.layout.pull_to_refresh_header_vertical;
    }

    public abstract int getDefaultDrawableResId();

    /** Follows the pull: 1 is pulled exactly the content's size. */
    public abstract void onPull(float scaleOfLayout);

    public void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    /**
     * onPullToRefresh runs after pullToRefresh, onReleaseToRefresh after releaseToRefresh, and
     * onRefreshing or onReset only when the image is not an AnimationDrawable.
     */
    public void onPullToRefresh() {
    }

    public void onReleaseToRefresh() {
    }

    public void onRefreshing() {
    }

    public void onReset() {
    }

    /**
     * Only changes an existing LayoutParams; before the view has params the call does nothing.
     */
    public final void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            requestLayout();
        }
    }

    /** The size of the visible content, which a pull has to reach to release-to-refresh. */
    public final int getContentSize() {
        // Width for a horizontal pull, height otherwise; it is 0 until innerLayout has been laid
        // out.
        return scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? innerLayout.getWidth() : innerLayout.getHeight();
    }

    /**
     * Only VISIBLE views are hidden as INVISIBLE and only INVISIBLE views are shown again, so
     * anything set GONE, such as an empty extra line, stays GONE through both.
     */
    public final void hideAllViews() {
        setInvisible(headerText);
        setInvisible(subHeaderText);
        setInvisible(headerImage);
    }

    public final void showInvisibleViews() {
        setVisibleIfInvisible(headerText);
        setVisibleIfInvisible(headerImage);
        // The extra line returns only while extras are enabled, so turning them off between hide
        // and show keeps it hidden.
        if (subHeaderText != null && subHeaderText.getVisibility() == View.INVISIBLE && extraEnabled) {
            subHeaderText.setVisibility(View.VISIBLE);
        }
    }

    private static void setInvisible(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private static void setVisibleIfInvisible(View view) {
        if (view != null && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void pullToRefresh() {
        setLabel(pullLabel);
        onPullToRefresh();
    }

    public void releaseToRefresh() {
        setLabel(releaseLabel);
        onReleaseToRefresh();
    }

    public final void refreshing() {
        setLabel(refreshingLabel);
        startLoading();
    }

    public final void reset() {
        setLabel(pullLabel);
        // Forces the image VISIBLE, undoing an earlier hideAllViews for the image alone.
        if (headerImage != null) {
            headerImage.setVisibility(View.VISIBLE);
        }
        stopLoading();
    }

    /** Starts the image's own animation, or the subclass's. */
    public void startLoading() {
        // The cast holds while the current drawable is the one setLoadingDrawable checked, so the
        // image should be changed only through that method.
        if (useIntrinsicAnimation) {
            ((AnimationDrawable) headerImage.getDrawable()).start();
        } else {
            onRefreshing();
        }
    }

    public void stopLoading() {
        if (useIntrinsicAnimation) {
            ((AnimationDrawable) headerImage.getDrawable()).stop();
        } else {
            onReset();
        }
    }

    private void setLabel(CharSequence label) {
        if (headerText != null) {
            headerText.setText(label);
        }
    }

    /** An animation-list image runs by itself; any other is left to the subclass. */
    public void setLoadingDrawable(Drawable imageDrawable) {
        headerImage.setImageDrawable(imageDrawable);
        // Recomputed on each new image, so swapping an AnimationDrawable for a plain one moves the
        // loading animation back to onRefreshing and onReset.
        useIntrinsicAnimation = imageDrawable instanceof AnimationDrawable;
        onLoadingDrawableSet(imageDrawable);
    }

    public void setHeaderDrawable(Drawable drawable) {
        // Uses the older setBackgroundDrawable, which exists on every API level.
        setBackgroundDrawable(drawable);
    }

    /** The extra line, shown only while extras are on and it has text. */
    public void setLastUpdatedLabel(CharSequence label) {
        if (subHeaderText != null) {
            subHeaderText.setText(label);
            // For example, a null or empty label sets the line GONE, which showInvisibleViews will
            // not undo.
            subHeaderText.setVisibility(extraEnabled && !TextUtils.isEmpty(label) ? View.VISIBLE : View.GONE);
        }
    }

    public void setExtraEnabled(boolean enabled) {
        extraEnabled = enabled;
        if (subHeaderText != null) {
            // Applies the setLastUpdatedLabel rule to the text already held, so enabling extras
            // shows an earlier non-empty label again.
            subHeaderText.setVisibility(enabled && !TextUtils.isEmpty(subHeaderText.getText()) ? View.VISIBLE : View.GONE);
        }
    }

    public void setLayoutType(int layoutType) {
        // Stored and returned only; nothing in this class reads it.
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /** Light text at night, dark by day. */
    public void setTheme(boolean night) {
        // Only the two texts change colour; the image and background stay as they are.
        int color = night ? Color.LTGRAY : Color.DKGRAY;
        if (headerText != null) {
            headerText.setTextColor(color);
        }
        if (subHeaderText != null) {
            subHeaderText.setTextColor(color);
        }
    }
}
