// Stands in for the video player SDK's media view (com.ss.android.videoshop.mediaview.SimpleMediaView): a plain player with no decoder whose clock runs on the main thread, driving the layers and listeners.
// Its picture (black, there being no decoder) and the layers' views show from a play until the video is released; at rest it shows nothing and lets taps through to what lies under it (the page's own cover).
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.api.VideoPlayListener;
import com.ss.android.videoshop.command.VideoEventCommand;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.VideoEventInfo;
import com.ss.android.videoshop.f.b_2;
import com.ss.android.videoshop.f.h;
import com.ss.android.videoshop.layer.base.BaseVideoLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SimpleMediaView extends RelativeLayout {
    /** Length the stand-in gives every video, there being no media to read it from. */
    public static int durationMs = 60000;
    static final int TICK_MS = 500;

    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, COMPLETED = 3;

    private final List<BaseVideoLayer> layers = new ArrayList<>();
    private RelativeLayout picture;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayEntity playEntity;
    private int state = IDLE;
    private int position;
    private int watched;
    private boolean rendered;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) {
                return;
            }
            position = Math.min(durationMs, position + TICK_MS);
            watched += TICK_MS;
            notifyEvent(new h(position, durationMs));
            if (position >= durationMs) {
                state = COMPLETED;
                notifyEvent(new b_2(102));
                for (VideoPlayListener listener : listeners()) {
                    listener.onVideoCompleted(inquirer, playEntity);
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private final m inquirer = new m() {
        public int getDuration() { return durationMs; }
        public int getCurrentPosition() { return position; }
        public boolean isPlaying() { return state == PLAYING; }
        public boolean isPaused() { return state == PAUSED; }
        public boolean isPlayCompleted() { return state == COMPLETED; }
        public boolean isFullScreen() {
            VideoContext context = VideoContext.getVideoContext(getContext());
            return context != null && context.d();
        }
        public int watchedDuration() { return watched; }
        public int totalDuration() { return durationMs; }
    };

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayEntity getPlayEntity() {
        return playEntity;
    }

    /** Binds a new video: what played before stops and the layers start over. */
    public void setPlayEntity(PlayEntity playEntity) {
        stop();
        this.playEntity = playEntity;
        notifyEvent(new b_2(300));
        notifyEvent(new b_2(101));
    }

    public m getVideoStateInquirer() {
        return inquirer;
    }

    /** Adds layers; a layer replaces the one with the same id. Views stack by priority, highest on top. */
    public void addLayers(BaseVideoLayer... newLayers) {
        for (BaseVideoLayer layer : newLayers) {
            BaseVideoLayer old = a(layer.getLayerId());
            if (old != null) {
                layers.remove(old);
            }
            layer.attach(this);
            layers.add(layer);
        }
        Collections.sort(layers, (x, y) -> Integer.compare(x.getPriority(), y.getPriority()));
        picture().removeAllViews();
        for (BaseVideoLayer layer : layers) {
            Map<View, RelativeLayout.LayoutParams> views = layer.createCoverLayout(getContext());
            if (views == null) {
                continue;
            }
            for (Map.Entry<View, RelativeLayout.LayoutParams> entry : views.entrySet()) {
                if (entry.getKey().getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) entry.getKey().getParent()).removeView(entry.getKey());
                }
                picture.addView(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The picture the layers' views sit on, invisible until a play. */
    private RelativeLayout picture() {
        if (picture == null) {
            picture = new RelativeLayout(getContext());
            picture.setBackgroundColor(Color.BLACK);
            picture.setVisibility(INVISIBLE);
            addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return picture;
    }

    /** The layer with this id, or null. */
    public BaseVideoLayer a(int layerId) {
        for (BaseVideoLayer layer : layers) {
            if (layer.getLayerId() == layerId) {
                return layer;
            }
        }
        return null;
    }

    public <T extends g> T findCapability(Class<T> capability) {
        for (BaseVideoLayer layer : layers) {
            if (capability.isInstance(layer)) {
                return capability.cast(layer);
            }
        }
        return null;
    }

    /** Sends the event to every layer listing its type, top layer first. */
    public boolean notifyEvent(VideoEventInfo event) {
        boolean handled = false;
        for (int i = layers.size() - 1; i >= 0; i--) {
            BaseVideoLayer layer = layers.get(i);
            ArrayList<Integer> supported = layer.getSupportedEvents();
            if (supported != null && supported.contains(event.getType())) {
                handled |= layer.handleEvent(event);
            }
        }
        return handled;
    }

    /** Short name of notifyEvent. */
    public boolean a(VideoEventInfo event) {
        return notifyEvent(event);
    }

    /** 207 play, 208 pause, 209 seek to the Long param, 214 replay. */
    public boolean execCommand(VideoEventCommand command) {
        switch (command.getCommand()) {
            case 207:
                play();
                return true;
            case 208:
                pause();
                return true;
            case 209:
                if (command.getParam() instanceof Long) {
                    seekTo((Long) command.getParam());
                }
                return true;
            case 214:
                state = IDLE;
                play();
                return true;
            default:
                return false;
        }
    }

    /** Short name of execCommand. */
    public boolean a(VideoEventCommand command) {
        return execCommand(command);
    }

    /** Short names the feed's video holders call: g plays, i tells whether it plays, j releases. */
    public void g() {
        play();
    }

    public boolean i() {
        return state == PLAYING;
    }

    public void j() {
        release();
    }

    public void play() {
        if (playEntity == null || state == PLAYING) {
            return;
        }
        picture().setVisibility(VISIBLE);
        if (state == IDLE || state == COMPLETED) {
            position = 0;
            watched = 0;
            rendered = false;
            notifyEvent(new b_2(100));
        }
        VideoContext context = VideoContext.getVideoContext(getContext());
        if (context != null) {
            context.onViewPlay(this);
        }
        state = PLAYING;
        notifyEvent(new b_2(104));
        for (VideoPlayListener listener : listeners()) {
            listener.onVideoPlay(inquirer, playEntity);
        }
        // A layer may pause on the play event (the mobile-data prompt): nothing renders while paused.
        if (!rendered && state == PLAYING) {
            rendered = true;
            notifyEvent(new b_2(112));
            for (VideoPlayListener listener : listeners()) {
                listener.onRenderStart(inquirer, playEntity);
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        state = PAUSED;
        handler.removeCallbacks(tick);
        for (VideoPlayListener listener : listeners()) {
            listener.onVideoPause(inquirer, playEntity);
        }
    }

    public void seekTo(long ms) {
        position = (int) Math.max(0, Math.min(durationMs, ms));
        notifyEvent(new h(position, durationMs));
        for (VideoPlayListener listener : listeners()) {
            listener.onVideoSeekComplete(inquirer, playEntity, ms);
        }
    }

    /** Stops and goes back to the cover. */
    public void release() {
        if (state == IDLE) {
            return;
        }
        stop();
        notifyEvent(new b_2(101));
    }

    private void stop() {
        picture().setVisibility(INVISIBLE);
        handler.removeCallbacks(tick);
        state = IDLE;
        position = 0;
    }

    private List<VideoPlayListener> listeners() {
        VideoContext context = VideoContext.getVideoContext(getContext());
        return context == null ? Collections.<VideoPlayListener>emptyList() : context.getListeners();
    }
}
