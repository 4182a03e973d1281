// Stands in for the video player SDK's layer base (com.ss.android.videoshop.layer.base.BaseVideoLayer).
package com.ss.android.videoshop.layer.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.command.VideoEventCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.VideoEventInfo;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** A layer of views over a SimpleMediaView; it gets the events it lists and sends commands to the player. */
public abstract class BaseVideoLayer {
    private SimpleMediaView host;

    public void attach(SimpleMediaView host) {
        this.host = host;
    }

    public SimpleMediaView getHost() {
        return host;
    }

    /** The views of this layer with their places in the media view. */
    public Map<View, RelativeLayout.LayoutParams> createCoverLayout(Context context) {
        return Collections.emptyMap();
    }

    public boolean handleEvent(VideoEventInfo event) {
        return false;
    }

    /** Higher priorities are drawn over lower ones. */
    public abstract int getPriority();

    public abstract int getLayerId();

    public abstract boolean isStickyLayer();

    public abstract ArrayList<Integer> getSupportedEvents();

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public boolean execCommand(VideoEventCommand command) {
        return host != null && host.execCommand(command);
    }

    /** Short name of execCommand. */
    public boolean a(VideoEventCommand command) {
        return execCommand(command);
    }

    public PlayEntity getPlayEntity() {
        return host == null ? null : host.getPlayEntity();
    }

    public m getVideoStateInquirer() {
        return host == null ? null : host.getVideoStateInquirer();
    }

    /** The first layer of the same media view that has the capability. */
    public <T extends g> T getCapability(Class<T> capability) {
        return host == null ? null : host.findCapability(capability);
    }
}
