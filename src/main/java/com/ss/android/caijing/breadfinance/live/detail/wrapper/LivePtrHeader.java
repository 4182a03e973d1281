/*
 * Drives the header of a cube-ptr pull-to-refresh frame through its PtrUIHandler callbacks,
 * switching a title line, a spinning loading icon and a sub line that shows the last update time.
 * The time is kept in lastUpdateMillis and also stored in the "cube_ptr_classic_last_update"
 * SharedPreferences file under lastUpdateTimeKey. A key must be set through setLastUpdateTimeKey
 * or setLastUpdateTimeRelateObject before any time is saved or shown. isPulling is shared between
 * the callbacks and updateSubText: the time shows only while it is true. Every method that has a
 * PatchProxy.isSupport check hands the call to PatchProxy.accessDispatch and skips its own body
 * when that check passes.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * @brief Live pull-to-refresh header.
 */
public class LivePtrHeader extends FrameLayout implements PtrUIHandler {

    /**
     * Static hook passed to every PatchProxy check in this class; a method's own body runs only
     * while isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three views below are bound by initView from the constructors, and every UI callback
     * dereferences them without null checks.
     */
    private TextView titleText;
    private TextView subText;
    private ImageView loadingIcon;
    /**
     * With pivots of 0.5f relative to itself, the icon spins about its own centre from 0 to 360
     * degrees.
     */
    private RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Preferences key of the last update time
     */
    private String lastUpdateTimeKey;
    /**
     * Set true by reset, prepare and complete, and false by refresh begin; updateSubText hides the
     * time while it is false.
     */
    private boolean isPulling;

    /**
     * Formats the time of day only, so a stored time prints as, say, 09:30:05 with no date part.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Last update time
     */
    private long lastUpdateMillis = -1;

    public LivePtrHeader(Context context) {
        super(context);
        initView(null);
    }

    public LivePtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LivePtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Inflating with this as root attaches the layout to the header, so the returned view is the
     * header itself. The icon starts hidden until a refresh begins. rotateAnimation is a field
     * initializer, so it already exists when initAnimation configures it here.
     */
    public void initView(AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{attributeSet}, this, changeQuickRedirect, false, 4068, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attributeSet}, this, changeQuickRedirect, false, 4068, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ptr_live_room_header, this);
        titleText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        subText = (TextView) header.findViewById(R.id.pull_to_refresh_sub_text);
        loadingIcon = (ImageView) header.findViewById(R.id.iv_ptr_header_loading);
        loadingIcon.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
        initAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4069, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4069, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Specify the last update time by this key string
     */
    public void setLastUpdateTimeKey(String key) {
        // A null or empty key is ignored, and any key set earlier stays in place.
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 4070, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 4070, new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(key)) {
        } else {
            this.lastUpdateTimeKey = key;
        }
    }

    /**
     * Specify the last update time by the class name of this object
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The key becomes the fully qualified class name, so every instance of one class shares a
        // single stored time; a null object throws NullPointerException at getClass.
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 4071, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 4071, new Class[]{Object.class}, Void.TYPE);
        } else {
            setLastUpdateTimeKey(object.getClass().getName());
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4072, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4072, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // Allows the sub line to show the stored time again after a refresh has ended.
        this.isPulling = true;
        updateSubText();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4073, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4073, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // isPulling is set before updateSubText so the time can appear as the pull starts.
        this.isPulling = true;
        updateSubText();
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(getResources().getString(R.string.live_header_pull_down_start));

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4074, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4074, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // Cleared before updateSubText is called, so the time is hidden while loading; the icon
        // spins until onUIRefreshComplete clears its animation.
        this.isPulling = false;
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(R.string.live_header_pull_down_loading);
        this.loadingIcon.setVisibility(View.VISIBLE);
        this.loadingIcon.startAnimation(this.rotateAnimation);
        updateSubText();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4075, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4075, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        // The stored time survives restarts and is read back by getLastUpdateTime from the same
        // file.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
        // Without a key, nothing is stored and lastUpdateMillis keeps its old value.
        if (!TextUtils.isEmpty(this.lastUpdateTimeKey)) {
            // Updating the in-memory copy as well means getLastUpdateTime does not have to read
            // the preferences again.
            this.lastUpdateMillis = new Date().getTime();
            sharedPreferences.edit().putLong(this.lastUpdateTimeKey, this.lastUpdateMillis).apply();
        }
        // The sub line is not redrawn here; the new time appears at the next reset or refresh
        // prepare.
        this.isPulling = true;
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(R.string.pull_to_refresh_complete);
        this.loadingIcon.setVisibility(View.GONE);
        this.loadingIcon.clearAnimation();

    }

    /**
     * The time is shown only when three conditions hold: a non-empty key, isPulling true, and a
     * non-null string from getLastUpdateTime. In every other case the sub line is GONE, so it
     * takes no space.
     */
    private void updateSubText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4076, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4076, new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.lastUpdateTimeKey) || !this.isPulling) {
            this.subText.setVisibility(View.GONE);
        } else {
            String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
                this.subText.setVisibility(View.GONE);
                return;
            }
            this.subText.setVisibility(View.VISIBLE);
            this.subText.setText(time);
        }
    }

    /**
     * -1 means no time is known. While it is still -1 and a key exists, the preferences are read,
     * and the read repeats on later calls if nothing is stored. Once a value is held it is used as
     * is, even if a different key is set later. The result is the last-update label, a space, then
     * the timeFormat text.
     */
    private String getLastUpdateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4077, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4077, new Class[0], String.class);
        }
        if (this.lastUpdateMillis == -1 && !TextUtils.isEmpty(this.lastUpdateTimeKey)) {
            this.lastUpdateMillis = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE).getLong(this.lastUpdateTimeKey, -1);
        }
        if (this.lastUpdateMillis == -1) {
            return null;
        }
        return getContext().getString(R.string.pull_to_refresh_last_update) + " " + this.timeFormat.format(new Date(this.lastUpdateMillis));
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.isSupport(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 4078, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : 0), new Byte(status), ptrIndicator}, this, changeQuickRedirect, false, 4078, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE);
            return;
        }
        // Example with an offset of 90: at currentPos 50, 150 < 180, so the method returns. Moving
        // from 95 to 85 while touched with status 2 crosses below the offset and calls
        // showPullDownStart. Moving from 85 to 95 calls showPullDownStop. A position exactly equal
        // to 90 matches neither branch.
        int refreshHeight = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        int oldPos = ptrIndicator.getLastPosY();
        // ignore positions below two thirds of the refresh offset
        if (currentPos * 3 < refreshHeight * 2) {
            return;
        }
        // The title changes only when the offset is crossed between two position updates, not on
        // every move.
        if (currentPos < refreshHeight && oldPos >= refreshHeight) {
            if (isUnderTouch && status == 2) {
                showPullDownStart(frame);
            }
        } else if (currentPos > refreshHeight && oldPos <= refreshHeight && isUnderTouch && status == 2) {
            showPullDownStop(frame);
        }
    }

    /**
     * Sets the title to live_header_pull_down_stop when a touched pull moves past the refresh
     * offset.
     */
    private void showPullDownStop(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4079, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4079, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(R.string.live_header_pull_down_stop);
    }

    /**
     * Shows the same text that onUIRefreshPrepare sets, once a touched pull moves back above the
     * offset.
     */
    private void showPullDownStart(PtrFrameLayout frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 4080, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 4080, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            return;
        }
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(getResources().getString(R.string.live_header_pull_down_start));
    }

    /**
     * Must run before the first startAnimation in onUIRefreshBegin, because it sets the timing of
     * the shared rotateAnimation.
     */
    private void initAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4081, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4081, new Class[0], Void.TYPE);
            return;
        }
        // One full turn every 500 ms, repeated until clearAnimation.
        this.rotateAnimation.setDuration(500);
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Each turn jumps from 360 back to 0 degrees, which looks seamless because both angles are
        // the same position.
        this.rotateAnimation.setRepeatMode(Animation.RESTART);
    }
}
