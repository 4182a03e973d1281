/*
 * Plays a URI with MediaPlayer onto this TextureView's surface and resizes the view to the video.
 * Two integers drive it: currentState follows the player (-1 after an error, 0 with no player, 1
 * while preparing, 2 prepared, 3 started, 4 paused, 5 completed), and targetState keeps what was
 * last requested, so an early start() is carried out later by the prepared or surface-size
 * callbacks. openVideo builds a player when a URI is set or the texture becomes available, and
 * destroying the texture releases it. seekWhenPrepared holds a seek that arrived too early.
 */
package com.bytedance.mediachooser.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;

import java.io.IOException;

public class TextureVideoView extends TextureView implements com.bytedance.common.utility.collection.d.a_2 {
    private MediaPlayer mediaPlayer;
    /**
     * Last percentage the player reported. It is reset to 0 for each new player and only changes
     * while the internal buffering listener is installed.
     */
    private int bufferPercentage;
    private int currentState;
    /**
     * Length cached by getDuration. -1 means it has not been read yet, and openVideo resets it for
     * each new player.
     */
    private int duration;
    private MediaPlayer.OnCompletionListener onCompletionInternalListener = new MediaPlayer
            .OnCompletionListener() {

        public void onCompletion(MediaPlayer mp) {
            // Both states become 5, which isInPlaybackState still accepts, so a later start()
            // replays without reopening.
            TextureVideoView.this.currentState = 5;
            TextureVideoView.this.targetState = 5;
            if (TextureVideoView.this.onCompletionListener != null) {
                TextureVideoView.this.onCompletionListener.onCompletion(TextureVideoView.this
                        .mediaPlayer);
            }
            if (TextureVideoView.this.onPlayStateListener != null) {
                TextureVideoView.this.onPlayStateListener.onPlayComplete();
            }
        }
    };
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private PlayStateListener onPlayStateListener;
    private TextureVideoView.OnStartedListener onStartedListener;
    private MediaPlayer.OnErrorListener onErrorInternalListener = new MediaPlayer
            .OnErrorListener() {
        // Moves both states to -1, so isInPlaybackState stays false until openVideo sets state 1
        // on a new player.
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Logger.d(TextureVideoView.this.tag, "Error: " + framework_err + "," + impl_err);
            TextureVideoView.this.currentState = -1;
            TextureVideoView.this.targetState = -1;
            // The external listener is notified, but the error is always reported as handled.
            return (TextureVideoView.this.onErrorListener == null || !TextureVideoView
                    .this.onErrorListener
                    .onError(TextureVideoView.this.mediaPlayer, framework_err, impl_err)) ? true
                    : true;
        }
    };
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private TextureVideoView.OnViewSizeChangeListener onVideoChangeListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * Seek position in ms held until the player is in a playback state. 0 means nothing is
     * pending.
     */
    private int seekWhenPrepared;
    /**
     * Built from the texture in onSurfaceTextureAvailable. It may still be null when openVideo
     * first hands it to a player.
     */
    private Surface surface;
    /**
     * Recorded only by onSurfaceTextureSizeChanged, not when the texture first becomes available,
     * so both stay 0 until a resize is reported.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * The requested state: 3 after start(), 4 after pause(), 5 on completion, -1 on error.
     * release(true) clears it to 0, while release(false) keeps it.
     */
    private int targetState;
    private Uri videoUri;
    private boolean canPause;
    private boolean canSeekBack;
    private boolean canSeekForward;
    private Handler handler;
    private String tag;
    private Context context;
    MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    MediaPlayer.OnPreparedListener onPreparedInternalListener;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    /**
     * Refreshed with a copy of the current frame on each texture update while playing.
     */
    private Bitmap currentBitmap;
    /**
     * Public so other code can reach it. initVideoView installs it on this view.
     */
    public SurfaceTextureListener surfaceTextureListener;
    /**
     * Video size in pixels as reported by the player, 0 until known. onMeasure, adjustViewSize and
     * the start checks depend on it.
     */
    private int videoWidth;
    private int videoHeight;

    public void setOnStartedListener(TextureVideoView.OnStartedListener onStartedListener) {
        this.onStartedListener = onStartedListener;
    }

    public void setOnVideoChangeListener(TextureVideoView.OnViewSizeChangeListener
                                                 onVideoChangeListener) {
        this.onVideoChangeListener = onVideoChangeListener;
    }

    /**
     * Each of the three constructors builds the same set of listeners and then calls
     * initVideoView. A change to any listener has to be repeated in all three.
     */
    public TextureVideoView(Context context) {
        super(context);
        this.seekWhenPrepared = 0;
        this.mediaPlayer = null;
        this.currentState = 0;
        this.targetState = 0;
        this.handler = new com.bytedance.common.utility.collection.d(this);
        this.tag = TextureVideoView.class.getSimpleName();
        this.currentBitmap = null;
        this.onVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Reads the size from the player rather than from the callback arguments, and
                // skips resizing while either side is 0.
                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                }
            }
        };
        this.onPreparedInternalListener = new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // Runs when prepareAsync finishes. State 2 makes isInPlaybackState true, so the
                // seekTo below reaches the player and clears seekWhenPrepared instead of storing
                // it again.
                TextureVideoView.this.currentState = 2;
                TextureVideoView.this.canSeekForward = TextureVideoView.this.canPause = TextureVideoView.this.canSeekBack = true;
                // The caller's listener runs before the size is read and before any pending seek
                // or start.
                if (TextureVideoView.this.onPreparedListener != null) {
                    TextureVideoView.this.onPreparedListener.onPrepared(TextureVideoView.this
                            .mediaPlayer);
                }

                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                int seekToPosition = TextureVideoView.this.seekWhenPrepared;
                if (seekToPosition != 0) {
                    TextureVideoView.this.seekTo(seekToPosition);
                }

                // With a known size, the layout is adjusted before a pending start. With a 0 size,
                // a pending start still runs through the else branch.
                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                    // A pending start runs here whatever the surface size, since the surface is
                    // sized to the view rather than to the video.
                    if (TextureVideoView.this.targetState == 3 ||
                            (TextureVideoView.this.surfaceWidth == TextureVideoView.this.videoWidth &&
                            TextureVideoView.this.surfaceHeight == TextureVideoView.this.videoHeight)) {
                        if (TextureVideoView.this.targetState == 3) {
                            TextureVideoView.this.start();
                        } else if (!TextureVideoView.this.isPlaying() && (seekToPosition != 0 ||
                                TextureVideoView.this.getCurrentPosition() > 0)) {
                            ;
                        }
                    }
                } else if (TextureVideoView.this.targetState == 3) {
                    TextureVideoView.this.start();
                }

            }
        };
        this.onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Default buffering listener, which keeps getBufferPercentage current.
                TextureVideoView.this.bufferPercentage = percent;
            }
        };
        this.surfaceTextureListener = new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                                  int height) {
                // Wraps the new texture and reopens the video on it, so a URI set before the
                // texture existed is played on it once it appears. The width and height given here
                // are not stored.
                TextureVideoView.this.surface = new Surface(surface);
                TextureVideoView.this.openVideo();

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                // Starts a pending playback only when start() was requested and the new surface
                // size equals the video size, applying any held seek first. For example, a
                // 1280x720 video on a 1280x720 surface with targetState 3 starts here, while a
                // 1280x721 surface does not.
                TextureVideoView.this.surfaceWidth = width;
                TextureVideoView.this.surfaceHeight = height;
                boolean isValidState = targetState == 3;
                boolean hasValidSize = videoWidth == width && videoHeight == height;
                if (TextureVideoView.this.mediaPlayer != null && isValidState && hasValidSize) {
                    if (TextureVideoView.this.seekWhenPrepared != 0) {
                        TextureVideoView.this.seekTo(TextureVideoView.this.seekWhenPrepared);
                    }
                    TextureVideoView.this.start();
                }

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases the surface and then the player with its target cleared. When a texture
                // becomes available again, the video reopens idle and waits for a new start().
                // Returning true lets the view release the texture itself.
                TextureVideoView.this.surface.release();
                TextureVideoView.this.surface = null;
                TextureVideoView.this.release(true);
                return true;

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Runs for every new frame and takes a fresh bitmap copy each time, but only while
                // playing.
                if (isPlaying()) {
                    currentBitmap = getBitmap();
                }


            }
        };
        this.context = context;
        this.initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        // Same listener setup as the single-argument constructor, for inflation with a style.
        super(context, attrs, defStyle);
        this.seekWhenPrepared = 0;
        this.mediaPlayer = null;
        this.currentState = 0;
        this.targetState = 0;
        this.handler = new com.bytedance.common.utility.collection.d(this);
        this.tag = TextureVideoView.class.getSimpleName();
        this.currentBitmap = null;
        this.onVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                }
            }
        };
        this.onPreparedInternalListener = new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                TextureVideoView.this.currentState = 2;
                TextureVideoView.this.canSeekForward = TextureVideoView.this.canPause = TextureVideoView.this.canSeekBack = true;
                if (TextureVideoView.this.onPreparedListener != null) {
                    TextureVideoView.this.onPreparedListener.onPrepared(TextureVideoView.this
                            .mediaPlayer);
                }

                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                int seekToPosition = TextureVideoView.this.seekWhenPrepared;
                if (seekToPosition != 0) {
                    TextureVideoView.this.seekTo(seekToPosition);
                }

                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                    if (TextureVideoView.this.targetState == 3 ||
                            (TextureVideoView.this.surfaceWidth == TextureVideoView.this.videoWidth &&
                            TextureVideoView.this.surfaceHeight == TextureVideoView.this.videoHeight)) {
                        if (TextureVideoView.this.targetState == 3) {
                            TextureVideoView.this.start();
                        } else if (!TextureVideoView.this.isPlaying() && (seekToPosition != 0 ||
                                TextureVideoView.this.getCurrentPosition() > 0)) {
                            ;
                        }
                    }
                } else if (TextureVideoView.this.targetState == 3) {
                    TextureVideoView.this.start();
                }

            }
        };
        this.onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                TextureVideoView.this.bufferPercentage = percent;
            }
        };
        this.surfaceTextureListener = new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                                  int height) {
                TextureVideoView.this.surface = new Surface(surface);
                TextureVideoView.this.openVideo();

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                TextureVideoView.this.surfaceWidth = width;
                TextureVideoView.this.surfaceHeight = height;
                boolean isValidState = targetState == 3;
                boolean hasValidSize = videoWidth == width && videoHeight == height;
                if (TextureVideoView.this.mediaPlayer != null && isValidState && hasValidSize) {
                    if (TextureVideoView.this.seekWhenPrepared != 0) {
                        TextureVideoView.this.seekTo(TextureVideoView.this.seekWhenPrepared);
                    }
                    TextureVideoView.this.start();
                }

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                TextureVideoView.this.surface.release();
                TextureVideoView.this.surface = null;
                TextureVideoView.this.release(true);
                return true;

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                if (isPlaying()) {
                    currentBitmap = getBitmap();
                }
            }
        };
        this.context = context;
        this.initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        // Same listener setup as the single-argument constructor, for inflation from XML
        // attributes.
        super(context, attrs);
        this.seekWhenPrepared = 0;
        this.mediaPlayer = null;
        this.currentState = 0;
        this.targetState = 0;
        this.handler = new com.bytedance.common.utility.collection.d(this);
        this.tag = TextureVideoView.class.getSimpleName();
        this.currentBitmap = null;
        this.onVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                }
            }
        };
        this.onPreparedInternalListener = new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                TextureVideoView.this.currentState = 2;
                TextureVideoView.this.canSeekForward = TextureVideoView.this.canPause = TextureVideoView.this.canSeekBack = true;
                if (TextureVideoView.this.onPreparedListener != null) {
                    TextureVideoView.this.onPreparedListener.onPrepared(TextureVideoView.this
                            .mediaPlayer);
                }
                TextureVideoView.this.videoWidth = mp.getVideoWidth();
                TextureVideoView.this.videoHeight = mp.getVideoHeight();
                int seekToPosition = TextureVideoView.this.seekWhenPrepared;
                if (seekToPosition != 0) {
                    TextureVideoView.this.seekTo(seekToPosition);
                }

                if (TextureVideoView.this.videoWidth != 0 && TextureVideoView.this.videoHeight != 0) {
                    TextureVideoView.this.adjustViewSize(TextureVideoView.this.videoWidth,
                            TextureVideoView.this.videoHeight);
                    if (TextureVideoView.this.targetState == 3 ||
                            (TextureVideoView.this.surfaceWidth == TextureVideoView.this.videoWidth &&
                            TextureVideoView.this.surfaceHeight == TextureVideoView.this.videoHeight)) {
                        if (TextureVideoView.this.targetState == 3) {
                            TextureVideoView.this.start();
                        } else if (!TextureVideoView.this.isPlaying() && (seekToPosition != 0 ||
                                TextureVideoView.this.getCurrentPosition() > 0)) {
                            ;
                        }
                    }
                } else if (TextureVideoView.this.targetState == 3) {
                    TextureVideoView.this.start();
                }

            }
        };
        this.onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                TextureVideoView.this.bufferPercentage = percent;
            }
        };
        this.surfaceTextureListener = new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                                  int height) {
                TextureVideoView.this.surface = new Surface(surface);
                TextureVideoView.this.openVideo();

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                TextureVideoView.this.surfaceWidth = width;
                TextureVideoView.this.surfaceHeight = height;
                boolean isValidState = targetState == 3;
                boolean hasValidSize = videoWidth == width && videoHeight == height;
                if (TextureVideoView.this.mediaPlayer != null && isValidState && hasValidSize) {
                    if (TextureVideoView.this.seekWhenPrepared != 0) {
                        TextureVideoView.this.seekTo(TextureVideoView.this.seekWhenPrepared);
                    }
                    TextureVideoView.this.start();
                }

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                TextureVideoView.this.surface.release();
                TextureVideoView.this.surface = null;
                TextureVideoView.this.release(true);
                return true;

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (isPlaying()) {
                    currentBitmap = getBitmap();
                }
            }
        };
        this.context = context;
        this.initVideoView();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Begins with getDefaultSize, using the video size as the suggestion, then shrinks one
        // side to keep the video's aspect ratio. For example, a 1920x1080 video in 1080x1920 gives
        // 1920*1920 > 1080*1080, so the height becomes 1080*1080/1920 = 607 and the width stays
        // 1080. With a 0 video size, the default sizes stand.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            if (this.videoWidth * height > this.videoHeight * width) {
                height = this.videoHeight * width / this.videoWidth;
            } else if (this.videoWidth * height < this.videoHeight * width) {
                width = this.videoWidth * height / this.videoHeight;
            }
        }

        this.setMeasuredDimension(width, height);
    }

    public void setVideoPath(String path) {
        // Uri.parse does not validate the string, so a bad path only fails later, inside
        // openVideo.
        this.setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        // Clears any pending seek and opens the video at once. The layout request lets onMeasure
        // pick up the video size once the player reports it.
        this.videoUri = uri;
        this.seekWhenPrepared = 0;
        this.openVideo();
        this.requestLayout();
        this.invalidate();
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    private void openVideo() {
        // Does nothing while no URI is set. Otherwise it replaces any current player, attaches the
        // listeners, sets the source and surface, and starts asynchronous preparation. The outcome
        // arrives in onPreparedInternalListener or onErrorInternalListener.
        if (this.videoUri != null) {
            // Sends the music-service pause command broadcast before this playback begins.
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");
            this.context.sendBroadcast(i);
            // Keeps targetState, so a start() requested before this reopen still takes effect once
            // the new player is prepared.
            this.release(false);

            try {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnPreparedListener(this.onPreparedInternalListener);
                this.mediaPlayer.setOnVideoSizeChangedListener(this.onVideoSizeChangedListener);
                this.duration = -1;
                this.mediaPlayer.setOnCompletionListener(this.onCompletionInternalListener);
                this.mediaPlayer.setOnErrorListener(this.onErrorInternalListener);
                this.mediaPlayer.setOnBufferingUpdateListener(this.onBufferingUpdateListener);
                // Only the listener set before this call is attached. Setting one later reaches
                // the next player, not this one.
                this.mediaPlayer.setOnSeekCompleteListener(this.onSeekCompleteListener);
                this.bufferPercentage = 0;
                this.mediaPlayer.setDataSource(this.context, this.videoUri);
                // The surface may still be null here if the texture is not yet available.
                // onSurfaceTextureAvailable then calls openVideo again with a real surface.
                this.mediaPlayer.setSurface(this.surface);
                this.mediaPlayer.setAudioStreamType(3);
                this.mediaPlayer.setScreenOnWhilePlaying(true);
                this.mediaPlayer.prepareAsync();
                // State 1 is reached only when nothing above throws. Otherwise a catch block sets
                // -1 instead.
                this.currentState = 1;
            } catch (IOException e) {
                // Every failure sets both states to -1 and runs the internal error listener with 1
                // and 0, so the caller's onErrorListener hears about it as well.
                Logger.w(this.tag, "Unable to open content: " + this.videoUri, e);
                this.currentState = -1;
                this.targetState = -1;
                this.onErrorInternalListener.onError(this.mediaPlayer, 1, 0);
            } catch (IllegalArgumentException e) {
                Logger.w(this.tag, "Unable to open content: " + this.videoUri, e);
                this.currentState = -1;
                this.targetState = -1;
                this.onErrorInternalListener.onError(this.mediaPlayer, 1, 0);
            } catch (Exception e) {
                Logger.w(this.tag, "Unable to open content: " + this.videoUri, e);
                this.currentState = -1;
                this.targetState = -1;
                this.onErrorInternalListener.onError(this.mediaPlayer, 1, 0);
            }

        }
    }

    private void initVideoView() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        // This listener drives openVideo and release. Focus is requested so that onKeyDown
        // receives media keys.
        this.setSurfaceTextureListener(this.surfaceTextureListener);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.currentState = 0;
        this.targetState = 0;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        // Called from the internal prepared listener after state 2 is set and before the video
        // size is read.
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnPlayStateListener(PlayStateListener onPlayStateListener) {
        // Receives onPlayStateChanged(true) from start(), the userPause flag from pauseInternal,
        // and onPlayComplete on completion.
        this.onPlayStateListener = onPlayStateListener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        // Replaces the listener that keeps bufferPercentage current, so for players opened after
        // this call getBufferPercentage stays at 0.
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        // Applied only inside openVideo, so it takes effect with the next player.
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    private void release(boolean cleartargetstate) {
        // Resets and releases the player and sets state 0. With no player, nothing changes, not
        // even targetState.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (cleartargetstate) {
                this.targetState = 0;
            }
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only in a playback state, and the back, volume, menu, call and end-call keys always
        // go to super. The headset hook and play/pause keys toggle, play only starts, stop and
        // pause only pause. These return true even when nothing changes.
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (this.isInPlaybackState() && isKeyCodeSupported) {
            if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    if (!this.mediaPlayer.isPlaying()) {
                        this.start();
                    }
                } else if (keyCode != KeyEvent.KEYCODE_MEDIA_STOP && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    return super.onKeyDown(keyCode, event);
                } else if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                }

                return true;
            } else {
                if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                } else {
                    this.start();
                }

                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void start() {
        // Starts immediately only in a playback state (2 to 5), notifying both listeners.
        // targetState becomes 3 either way, so an early call is carried out by onPrepared or
        // onSurfaceTextureSizeChanged.
        if (this.isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
            if (onStartedListener != null) {
                onStartedListener.onStarted(mediaPlayer);
            }
            if (this.onPlayStateListener != null) {
                this.onPlayStateListener.onPlayStateChanged(true);
            }
        }

        this.targetState = 3;
    }

    /**
     * Trackball and touch events are never consumed here. onTouchEvent only logs.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        Logger.d(this.tag, "call onTouchEvent");
        return false;
    }

    public void pause() {
        this.pauseInternal(false);
    }

    public void pauseInternal(boolean userPause) {
        // Pauses only a started player that is really playing, and passes userPause on to the
        // play-state listener: false via pause(), true via a what-0 message. targetState becomes 4
        // in every case, so a pause before preparation cancels an earlier start().
        if (this.isInPlaybackState() && this.currentState == 3 && this.mediaPlayer.isPlaying()) {
            try {
                this.mediaPlayer.pause();
            } catch (IllegalStateException e) {
                this.release(true);
                Logger.e(this.tag, e.getMessage());
            }

            this.setKeepScreenOn(false);
            this.currentState = 4;
            if (this.onPlayStateListener != null) {
                this.onPlayStateListener.onPlayStateChanged(userPause);
            }
        }

        this.targetState = 4;
    }

    public int getDuration() {
        // Asks the player once and caches a positive answer. A 0 or negative answer is asked again
        // next time. Outside a playback state, the cache is reset to -1 and that is returned.
        if (this.isInPlaybackState()) {
            if (this.duration > 0) {
                return this.duration;
            } else {
                this.duration = this.mediaPlayer.getDuration();
                return this.duration;
            }
        } else {
            this.duration = -1;
            return this.duration;
        }
    }

    public int getCurrentPosition() {
        // Returns 0 while there is no player in a playback state, including during preparation.
        return this.isInPlaybackState() ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        // Seeks now in a playback state and clears any pending seek. Otherwise, or if the player
        // throws IllegalStateException, the position is held for later. For example, seekTo(5000)
        // during preparation stores 5000, and onPrepared calls seekTo(5000) again once the state
        // is 2.
        if (this.isInPlaybackState()) {
            try {
                this.mediaPlayer.seekTo(msec);
            } catch (IllegalStateException e) {
                this.seekWhenPrepared = msec;
                return;
            }

            this.seekWhenPrepared = 0;
        } else {
            this.seekWhenPrepared = msec;
        }

    }

    public boolean isPlaying() {
        return this.isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // Returns 0 with no player, even if an older player had reported a higher value.
        return this.mediaPlayer != null ? this.bufferPercentage : 0;
    }

    private boolean isInPlaybackState() {
        // True for states 2, 3, 4 and 5 with a player present. -1, 0 and 1 are excluded, so no
        // player call is made in those states.
        return this.mediaPlayer != null && this.currentState != -1 && this.currentState != 0 &&
                this.currentState != 1;
    }

    public Bitmap getCurrentBitmap() {
        return null;
    }

    public void setVolume(float left, float right) {
        // Ignored with no player. The values are not stored for players opened later.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(left, right);
        }

    }

    // Fits the video's aspect ratio into the screen size and applies it to the layout params.
    public void adjustViewSize(int videoWidth, int videoHeight) {
        // targetWidth and targetHeight start from l.a and l.b, and the side that would overflow is
        // shrunk. For 1080x1920 and a 1920x1080 video, viewRatio is about 1.78 and vidoRatio
        // 0.5625, so targetHeight = ceil(1080*0.5625) = 608 and the width stays 1080. A 720x1440
        // video has ratio 2.0, so targetWidth = ceil(1920/2.0) = 960.
        if (videoWidth > 0 && videoHeight > 0) {
            int targetWidth = l.a(this.getContext());
            int targetHeight = l.b(this.getContext());
            double viewRatio = (double) targetHeight * 1.0D / ((double) targetWidth * 1.0D);
            double vidoRatio = (double) videoHeight * 1.0D / ((double) videoWidth * 1.0D);
            if (vidoRatio >= viewRatio && vidoRatio > 0.0D) {
                targetWidth = (int) Math.ceil((double) targetHeight / vidoRatio);
            } else {
                targetHeight = (int) Math.ceil((double) targetWidth * vidoRatio);
            }

            ViewGroup.LayoutParams params = this.getLayoutParams();
            // Without layout params nothing is applied, and the size listener is not called.
            if (params != null) {
                params.width = targetWidth;
                params.height = targetHeight;
                this.setLayoutParams(params);
                if (this.onVideoChangeListener != null) {
                    this.onVideoChangeListener.onViewSizeChanged(targetWidth, targetHeight);
                }
            }

        }
    }

    public boolean hasSurface() {
        // Null until the texture becomes available, and null again after it is destroyed.
        return this.surface != null;
    }

    @Override
    public void handleMsg(Message msg) {
        // what 0 pauses with userPause true. what 1, only while playing, seeks to arg1 and posts
        // an identical message on handler delayed by arg2 ms, so handling that message repeats the
        // seek until playback stops. Other codes are ignored.
        switch (msg.what) {
            case 0:
                this.pauseInternal(true);
                break;
            case 1:
                if (this.isPlaying()) {
                    this.seekTo(msg.arg1);
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(1, msg.arg1, msg.arg2),
                            msg.arg2);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Called from start() each time the player is actually started, not when a start is only
     * deferred.
     */
    public interface OnStartedListener {
        void onStarted(MediaPlayer mp);
    }

    /**
     * Called from adjustViewSize with the layout size it has just applied.
     */
    public interface OnViewSizeChangeListener {
        void onViewSizeChanged(int width, int height);
    }
}
