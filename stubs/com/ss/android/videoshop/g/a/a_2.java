// Stands in for the video player SDK's layer base under its short names (com.ss.android.videoshop.g.a.a_2).
package com.ss.android.videoshop.g.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.VideoEventInfo;
import com.ss.android.videoshop.f.e;
import com.ss.android.videoshop.layer.base.BaseVideoLayer;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Bridges BaseVideoLayer to short names: its overrides call the short abstract or default methods,
 * and its short getters call the long ones. handleEvent rewraps any event that is not already an e
 * as a new e of the same type.
 */
public abstract class a_2 extends BaseVideoLayer {
    /** createCoverLayout. */
    public Map<View, RelativeLayout.LayoutParams> a(Context context) {
        return Collections.emptyMap();
    }

    @Override
    public Map<View, RelativeLayout.LayoutParams> createCoverLayout(Context context) {
        return a(context);
    }

    /** handleEvent. */
    public boolean a(e event) {
        return false;
    }

    @Override
    public boolean handleEvent(VideoEventInfo event) {
        return a(event instanceof e ? (e) event : new e(event.getType()));
    }

    /** getPriority. */
    public abstract int a();

    /** getLayerId. */
    public abstract int b();

    /** isStickyLayer. */
    public abstract boolean c();

    /** getSupportedEvents. */
    public abstract ArrayList<Integer> d();

    @Override
    public int getPriority() {
        return a();
    }

    @Override
    public int getLayerId() {
        return b();
    }

    @Override
    public boolean isStickyLayer() {
        return c();
    }

    @Override
    public ArrayList<Integer> getSupportedEvents() {
        return d();
    }

    /** The media view hosting this layer. */
    public SimpleMediaView g() {
        return getHost();
    }

    public Context j() {
        return getContext();
    }

    public LayoutInflater b(Context context) {
        return LayoutInflater.from(context);
    }

    public PlayEntity k() {
        return getPlayEntity();
    }

    public m l() {
        return getVideoStateInquirer();
    }

    public <T extends g> T a(Class<T> capability) {
        return getCapability(capability);
    }
}
