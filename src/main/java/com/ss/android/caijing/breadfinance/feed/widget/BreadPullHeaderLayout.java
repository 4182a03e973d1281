/*
 * Drives a pull-to-refresh header for PullToRefreshBase by steering the BreadPullLoadingView that
 * the base LoadingLayout holds as headerImage. The constructor picks up that view, and
 * updateLoadingViewLayout sizes it and sets progressScale. onPull then turns the pull fraction
 * into a progress value for the view. startLoading and stopLoading start and clear its animation,
 * and setTheme forwards the night flag. After the PatchProxy check, each method leaves the view
 * alone when loadingView is null.
 */
package com.ss.android.caijing.breadfinance.feed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout;

public class BreadPullHeaderLayout extends LoadingLayout {
    public static ChangeQuickRedirect patchRedirect;
    private BreadPullLoadingView loadingView;
    /**
     * Stays at -1 until updateLoadingViewLayout runs with a non-null loadingView; while it is not
     * positive, onPull skips its work.
     */
    private float progressScale = -1;

    public BreadPullHeaderLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection,
                                 TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // loadingView is kept only when the base class's headerImage is a BreadPullLoadingView;
        // otherwise it stays null and the methods below do nothing to the view.
        if (headerImage instanceof BreadPullLoadingView) {
            loadingView = (BreadPullLoadingView) headerImage;
        }

        l.a(this, getResources(), R.color.white);
        // Must run after loadingView is assigned; otherwise it returns at once and progressScale
        // stays -1.
        updateLoadingViewLayout();
    }

    @Override
    public int getHeaderLayoutResId(PullToRefreshBase.Orientation orientation) {
        return R.layout.pull_to_refresh_header_ss;
    }

    public void updateLoadingViewLayout() {
		// When PatchProxy reports support for this method, the call goes to accessDispatch and the
		// body below is skipped; the other methods with this check do the same.
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3076, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3076, new Class[0], Void.TYPE);
			return;
		}
        if(loadingView == null) return;
        int headerHeight = (int) l.a(getContext(), 17.0f);

        if(loadingView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)loadingView.getLayoutParams();
            marginLayoutParams.height = (int) l.a(getContext(), 24.0f);
            marginLayoutParams.width = (int) l.a(getContext(), 24.0f);
            loadingView.setLayoutParams(marginLayoutParams);
        }else {
            Logger.e("SSLoadingLayout","PullLoadingView's LayoutParams is not MarginLayoutParams.");
        }
        // Set even when the layout params were not MarginLayoutParams, so onPull still works with
        // the view at its own size; if headerHeight is 20, progressScale is 24.
        progressScale = headerHeight * 1.2f;

    }

    @Override
    public void setHeaderDrawable(Drawable drawable) {

    }


    @Override
    public void onPull(float scaleOfLayout) {
		if (PatchProxy.isSupport(new Object[]{new Float(scaleOfLayout)}, this, patchRedirect, false, 3077, new Class[]{float.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Float(scaleOfLayout)}, this, patchRedirect, false, 3077, new Class[]{float.class}, Void.TYPE);
			return;
		}
        if(loadingView != null && progressScale > 0) {
            float current = getContentSize();
            // Only the last progressScale pixels of the pull count. With current 100,
            // progressScale 24 and scaleOfLayout 0.9, this gives max(90 - 76, 0) = 14 and progress
            // 14 / 24 ≈ 0.58. At 0.5 it gives 0, and above 1.0 progress passes 1 since nothing
            // clamps it.
            float downOffset = Math.max(scaleOfLayout * current - (current - progressScale), 0);
            float maxDownOffset = progressScale;
            float progress = downOffset/maxDownOffset;
            loadingView.setPullProgress(progress);
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void startLoading() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3078, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3078, new Class[0], Void.TYPE);
			return;
		}
        if(loadingView != null){
            loadingView.startAnimation(null);
        }
    }

    @Override
    public void stopLoading() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3079, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3079, new Class[0], Void.TYPE);
			return;
		}
        if(loadingView != null){
            loadingView.clearAnimation();
        }
    }

    @Override
    public int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {

    }

    @Override
    public void setTheme(boolean night) {
		if (PatchProxy.isSupport(new Object[]{new Byte(night ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3080, new Class[]{boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(night ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3080, new Class[]{boolean.class}, Void.TYPE);
			return;
		}
        super.setTheme(night);
        if(loadingView != null){
            loadingView.setTheme(night);
        }
        // getColorRes returns R.color.white for both values of night, so this passes the same
        // resource as the constructor.
        l.a(this, getResources(), ResourceColors.getColorRes(R.color.white, night));
    }
}
