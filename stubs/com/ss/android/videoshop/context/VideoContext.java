// Stands in for the video player SDK's per-screen video context (com.ss.android.videoshop.context.VideoContext): listeners, the playing view, full screen.
package com.ss.android.videoshop.context;

import android.app.Activity;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.ContextWrapper;

import com.ss.android.videoshop.a.a.b_2;
import com.ss.android.videoshop.api.VideoPlayListener;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** One per activity: the playback listeners of its videos, the video playing in it, whether it is full screen. */
public class VideoContext {
    private final List<VideoPlayListener> listeners = new ArrayList<>();
    private final Map<Lifecycle, GenericLifecycleObserver> lifecycleObservers = new HashMap<>();
    private SimpleMediaView playingView;
    private boolean fullScreen;

    public static class Keeper {
        public static final Keeper KEEPER = new Keeper();
        private final Map<Activity, VideoContext> contexts = new WeakHashMap<>();

        /** The context of the activity behind this context, made on first ask; null when there is no activity. */
        public synchronized VideoContext getVideoContext(Context context) {
            Activity activity = findActivity(context);
            if (activity == null) {
                return null;
            }
            VideoContext videoContext = contexts.get(activity);
            if (videoContext == null) {
                videoContext = new VideoContext();
                contexts.put(activity, videoContext);
            }
            return videoContext;
        }
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public static VideoContext getVideoContext(Context context) {
        return Keeper.KEEPER.getVideoContext(context);
    }

    /** Short name of getVideoContext. */
    public static VideoContext a(Context context) {
        return getVideoContext(context);
    }

    /** Adds a playback listener. */
    public void a(VideoPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a playback listener. */
    public void b(VideoPlayListener listener) {
        listeners.remove(listener);
    }

    public List<VideoPlayListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /** Whether the video is full screen. */
    public boolean d() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** Leaves full screen. */
    public void c() {
        fullScreen = false;
    }

    /** Releases the playing video. */
    public void m() {
        if (playingView != null) {
            SimpleMediaView view = playingView;
            playingView = null;
            view.release();
        }
    }

    public boolean isPlaying() {
        return playingView != null && playingView.getVideoStateInquirer().isPlaying();
    }

    public void pause() {
        if (playingView != null) {
            playingView.pause();
        }
    }

    public SimpleMediaView getPlayingView() {
        return playingView;
    }

    /** A view starts playing: the one playing before stops, one video plays at a time. */
    public void onViewPlay(SimpleMediaView view) {
        if (playingView != null && playingView != view) {
            playingView.release();
        }
        playingView = view;
    }

    public void registerLifecycleHandler(Lifecycle lifecycle, final b_2 handler) {
        unregisterLifecycleHandler(lifecycle);
        GenericLifecycleObserver observer = new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    handler.a(source, VideoContext.this);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.b(source, VideoContext.this);
                }
            }
        };
        lifecycleObservers.put(lifecycle, observer);
        lifecycle.addObserver(observer);
    }

    public void unregisterLifecycleHandler(Lifecycle lifecycle) {
        GenericLifecycleObserver observer = lifecycleObservers.remove(lifecycle);
        if (observer != null) {
            lifecycle.removeObserver(observer);
        }
    }
}
