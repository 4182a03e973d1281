/*
 * Renders the header of a PtrFrameLayout pull-to-refresh list as a PtrUIHandler: a
 * BreadPullLoadingView, a status label and a last-update label inflated from ptr_finance_header.
 * The frame's callbacks move it through reset, prepare, refresh begin and complete. Each sets the
 * status text, the loading animation and the refreshing flag, which decides whether
 * updateLastUpdateTime shows the last-update label. onUIPositionChange feeds the pull distance
 * past two thirds of the refresh offset into the loading view and swaps the pull and release
 * labels as the offset is crossed. The completion time is stored in SharedPreferences under
 * lastUpdateKey and read back lazily, and a fake header stays invisible until it is needed.
 */
package com.ss.android.caijing.breadfinance.feed.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FinanceRefreshHeader extends FrameLayout implements PtrUIHandler {
    public static ChangeQuickRedirect patchRedirect;

    private BreadPullLoadingView loadingView;
    private TextView statusText;
    private TextView lastUpdateText;
    private LinearLayout innerLayout;
    /**
     * Key for the stored completion time; while it is null or empty, nothing is stored and the
     * last-update label stays hidden.
     */
    private String lastUpdateKey;
    /**
     * -1 means not yet known; getLastUpdateTime then loads it from SharedPreferences, and
     * onUIRefreshComplete overwrites it with the current time.
     */
    private long lastUpdateMillis = -1L;
    /**
     * True after reset, prepare and complete, and false only after onUIRefreshBegin;
     * updateLastUpdateTime shows the last-update label only while it is true.
     */
    private boolean refreshing;
    private int animationDuration = 300;

    private boolean fakeHeader; // not auto appear header, we know when it should be showed

    /**
     * Formats the time of day only, on a 24-hour clock, with no date part.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

	public FinanceRefreshHeader(Context context) {
        super(context);
        // init must run before any other method, since every view field it assigns is later used
        // without a null check.
        init(null);
    }

    public void init(AttributeSet attrs) {
		if (PatchProxy.isSupport(new Object[]{attrs}, this, patchRedirect, false, 3034, new Class[]{AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{attrs}, this, patchRedirect, false, 3034, new Class[]{AttributeSet.class}, Void.TYPE);
			return;
		}
        // Reads only index 0 of PtrClassicHeader into animationDuration, keeping 300 when the
        // attribute is absent.
        TypedArray ary = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (ary != null) {
            animationDuration = ary.getInt(0, animationDuration);
            ary.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates into this view, so ptr_finance_header must contain these four ids with these
        // view types, or the casts and later calls fail.
        View header = inflater.inflate(com.ss.android.caijing.breadfinance.R.layout.ptr_finance_header, this);
        loadingView = (BreadPullLoadingView) header.findViewById(com.ss.android.caijing.breadfinance.R.id.pull_to_refresh_image);
        statusText = (TextView) header.findViewById(com.ss.android.caijing.breadfinance.R.id.pull_to_refresh_text);
        lastUpdateText = (TextView) header.findViewById(com.ss.android.caijing.breadfinance.R.id.pull_to_refresh_sub_text);
        innerLayout = (LinearLayout) header.findViewById(com.ss.android.caijing.breadfinance.R.id.fl_inner);
        // Clears any animation so the header starts idle.
        stopLoadingAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3035, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3035, new Class[0], Void.TYPE);
			return;
		}
        super.onDetachedFromWindow();
    }

    public void setLastUpdateTimeKey(String key) {
		if (PatchProxy.isSupport(new Object[]{key}, this, patchRedirect, false, 3036, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{key}, this, patchRedirect, false, 3036, new Class[]{String.class}, Void.TYPE);
			return;
		}
        // Null or empty keys are ignored, and the previous key is kept.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        lastUpdateKey = key;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
		if (PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, 3037, new Class[]{Object.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, 3037, new Class[]{Object.class}, Void.TYPE);
			return;
		}
        // Uses the class name as key, so all instances of one class share one stored time; object
        // must not be null or getClass throws.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private void stopLoadingAnimation() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3038, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3038, new Class[0], Void.TYPE);
			return;
		}
        loadingView.clearAnimation();
    }

    // Resets the header: hides a fake header and refreshes the last-update label.
    @Override
    public void onUIReset(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3039, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3039, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        stopLoadingAnimation();
        if (fakeHeader) {
            // A fake header stays hidden until onUIRefreshBegin runs or a pull passes two thirds of the refresh
            // offset.
            setVisibility(View.INVISIBLE);
        }
        // Set true so the call below can show the last-update label, provided there is a key and a
        // known time.
        refreshing = true;
        updateLastUpdateTime();
    }

    // Shows the pull label before a refresh starts.
    @Override
    public void onUIRefreshPrepare(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3040, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3040, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        refreshing = true;
        updateLastUpdateTime();
        loadingView.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getResources().getString(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_pull_label));
    }

    // Starts the loading animation and shows the refreshing label.
    @Override
    public void onUIRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3041, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3041, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        if (fakeHeader) {
            setVisibility(View.VISIBLE);
        }
        // Set false before updateLastUpdateTime, so the last-update label is hidden while loading
        // runs.
        refreshing = false;
        loadingView.startAnimation(null);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_refreshing_label);
        updateLastUpdateTime();
    }

    // Stores the completion time and shows the complete label.
    @Override
    public void onUIRefreshComplete(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3042, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3042, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        // This is the same preferences file that getLastUpdateTime reads; nothing is written when
        // there is no key.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(lastUpdateKey)) {
            // Caching the value here means getLastUpdateTime no longer needs the preferences;
            // apply writes to disk in the background.
            lastUpdateMillis = new Date().getTime();
            sharedPreferences.edit().putLong(lastUpdateKey, lastUpdateMillis).apply();
        }
        stopLoadingAnimation();
        // updateLastUpdateTime is not called here, so the last-update label stays as
        // onUIRefreshBegin left it until the next reset or prepare.
        refreshing = true;

        statusText.setVisibility(VISIBLE);
        statusText.setText(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_complete);
    }

    private void updateLastUpdateTime() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3043, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3043, new Class[0], Void.TYPE);
			return;
		}
        // Hidden when there is no key, when refreshing is false, or when no time has been stored
        // yet.
        if (TextUtils.isEmpty(lastUpdateKey) || !refreshing) {
            lastUpdateText.setVisibility(GONE);
        } else {
            String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
                lastUpdateText.setVisibility(GONE);
            } else {
                lastUpdateText.setVisibility(VISIBLE);
                lastUpdateText.setText(time);
            }
        }
    }

    private String getLastUpdateTime() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3044, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3044, new Class[0], String.class);
		}
        // Loads from preferences only while the cached value is -1; a missing entry keeps -1, so
        // the read is retried on the next call.
        if (lastUpdateMillis == -1 && !TextUtils.isEmpty(lastUpdateKey)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
            lastUpdateMillis = sharedPreferences.getLong(lastUpdateKey, -1);
        }
        if (lastUpdateMillis == -1) {
            return null;
        }
        String last = getContext().getString(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_last_update);
        // A stored time of 14:05:09 local time yields the last-update string followed by "
        // 14:05:09".
        String time = " " + dateFormat.format(new Date(lastUpdateMillis));
        return last + time;
    }

    @Override
    public void onUIPositionChange(in.srain.cube.views.ptr.PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {
		if (PatchProxy.isSupport(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, patchRedirect, false, 3045, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class, boolean.class, byte.class, in.srain.cube.views.ptr.indicator.PtrIndicator.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this, patchRedirect, false, 3045, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class, boolean.class, byte.class, in.srain.cube.views.ptr.indicator.PtrIndicator.class}, Void.TYPE);
			return;
		}
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Nothing happens until the header reaches two thirds of the refresh offset. With offset
        // 150, position 99 gives 297 < 300 and returns, while 100 goes on.
        if (currentPos * 3 < mOffsetToRefresh * 2)
            return;

        // Once shown here, a fake header stays visible until onUIReset hides it.
        if (fakeHeader) {
            setVisibility(View.VISIBLE);
        }

        // status 2 is the pulling stage
        if (status == 2) {
            // Passes how far the pull is past the two-thirds mark, with the remaining third as its
            // range. Offset 150 and position 125 give (25, 50); at 150 they give (50, 50).
            loadingView.setPullDistance(currentPos - 2.0F * mOffsetToRefresh / 3.0F, mOffsetToRefresh / 3.0F);
        }

        // Labels change only when the position crosses the offset between two calls during a
        // touch-driven pull. A jump from at or past the offset to below two thirds returns early
        // above, so the pull label is not restored in that case.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullLabel(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseLabel(frame);
            }
        }
    }

    private void showReleaseLabel(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3046, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3046, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        statusText.setVisibility(VISIBLE);
        statusText.setText(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_release_label);
    }

    private void showPullLabel(in.srain.cube.views.ptr.PtrFrameLayout frame) {
		if (PatchProxy.isSupport(new Object[]{frame}, this, patchRedirect, false, 3047, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{frame}, this, patchRedirect, false, 3047, new Class[]{in.srain.cube.views.ptr.PtrFrameLayout.class}, Void.TYPE);
			return;
		}
        statusText.setVisibility(VISIBLE);
        statusText.setText(getResources().getString(com.ss.android.caijing.breadfinance.R.string.pull_to_refresh_pull_label));
    }

    public void setIsFakeHeader(boolean fakeHeader) {
        // Read by onUIReset, onUIRefreshBegin and onUIPositionChange, so set it before the frame
        // starts calling them.
        this.fakeHeader = fakeHeader;
    }
}
