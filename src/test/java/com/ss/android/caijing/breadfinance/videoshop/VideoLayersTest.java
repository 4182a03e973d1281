/*
 * Robolectric tests that a media view bound to a feed article shows and hides its cover, replay
 * and mobile-data layers as playback moves on, and that a horizontal drag seeks only once the
 * article is in the detail page. Setup builds an activity and places the view in it. It records
 * play, completion and seek events into one shared list, binds the article and lays the view out
 * at 1080 by 608. Each test then drives the view and checks layer visibility and the recorded
 * events in order.
 */
package com.ss.android.caijing.breadfinance.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.videoshop.api.VideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.b.a_2;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoLayersTest {
    private Activity activity;
    private SimpleMediaView mediaView;
    private Article article;
    /**
     * Events in the order they arrive; a seek is stored as "seek " plus whole seconds, so a seek
     * to 31500 ms becomes "seek 31".
     */
    private final List<String> played = new ArrayList<>();

    @Before
    public void bindAVideoInTheFeed() {
        DataTrafficHelper.setEnabled(true); // else the cover asks first on the test's mobile network
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        mediaView = new SimpleMediaView(activity);
        activity.setContentView(mediaView);
        article = new Article();
        article.setVideo_id("v1");
        article.setGroup_id("g1");
        VideoContext.getVideoContext(activity).a(new VideoPlayListener.Adapter() {
            public void onVideoPlay(VideoStateInquirer s, PlayEntity e) { played.add("play"); }
            public void onVideoCompleted(VideoStateInquirer s, PlayEntity e) { played.add("over"); }
            // Integer division drops the milliseconds, so the drag test can only compare whole
            // seconds.
            public void onVideoSeekComplete(VideoStateInquirer s, PlayEntity e, long at) { played.add("seek " + at / 1000); }
        });
        VideoFeedHelper.INSTANCE.bindMediaView(article, mediaView, 0);
        // Without an exact measure and layout the view has zero size, and the drag in the seek
        // test would cover no width of the view.
        mediaView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(608, View.MeasureSpec.EXACTLY));
        mediaView.layout(0, 0, 1080, 608);
    }

    /**
     * Returns the parent of the given child, so visibility is read from the layer that holds the
     * icon and not from the icon itself.
     */
    private View layerRoot(int childId) {
        return (View) mediaView.findViewById(childId).getParent();
    }

    @Test
    public void playingHidesTheCoverAndTheEndOffersAReplay() {
        assertEquals(View.VISIBLE, layerRoot(R.id.iv_video_poster).getVisibility());
        mediaView.a(3).a(new a_2(207));
        assertEquals(View.GONE, layerRoot(R.id.iv_video_poster).getVisibility());

        // Runs the looper past the clip's full length plus one second, so completion fires and
        // "over" is recorded.
        ShadowLooper.idleMainLooper(SimpleMediaView.durationMs + 1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, layerRoot(R.id.iv_replay).getVisibility());

        // Tapping replay must flag the article, hide the replay layer and start a second play,
        // giving play, over, play.
        mediaView.findViewById(R.id.iv_replay).performClick();
        assertTrue(article.isReplayVideo());
        assertEquals(View.GONE, layerRoot(R.id.iv_replay).getVisibility());
        assertEquals(List.of("play", "over", "play"), played);
    }

    /**
     * Builds a swipe at height 300: a down at fromX, ten moves 20 ms apart each a tenth further,
     * and an up at toX after 400 ms; from 300 to 759 the moves land at 345.9, 391.8 and so on up
     * to 759.
     */
    private void drag(float fromX, float toX) {
        View gesture = mediaView.findViewById(R.id.root_view_gesture);
        long t = SystemClock.uptimeMillis();
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 10; i++) {
            gesture.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 300, 0));
        }
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void draggingAcrossSeeksOnlyInTheDetailPage() {
        mediaView.execCommand(new a_2(207));
        drag(300, 759);
        // In the feed the same drag must leave only the play event, with no seek.
        assertEquals(List.of("play"), played);

        article.setInVideoDetail(true);
        mediaView.setPlayEntity(mediaView.getPlayEntity());
        mediaView.execCommand(new a_2(207));
        drag(300, 759);
        // half of 90% of the width between the edges seeks about half of the 60 s
        assertEquals(3, played.size());
        // The events here are play, play and then the seek, so the seek is the third entry; 459 px
        // of 972 px (90% of 1080) is about 0.47 of 60 s, about 28 s.
        int seconds = Integer.parseInt(played.get(2).substring("seek ".length()));
        // The 25 to 35 s window absorbs touch slop and rounding; on failure the message prints the
        // whole event list.
        assertTrue(played.toString(), seconds >= 25 && seconds <= 35);
    }

    @Test
    public void onMobileDataThePlayWaitsPausedBehindThePromptUntilItIsTapped() {
        // With the setting off, the play must stop at the data prompt, and the cover stays up
        // behind it.
        DataTrafficHelper.setEnabled(false);
        mediaView.a(3).a(new a_2(207));
        assertEquals(View.VISIBLE, mediaView.findViewById(R.id.tv_use_data_traffic).getVisibility());
        assertEquals(View.VISIBLE, layerRoot(R.id.iv_video_poster).getVisibility());

        // Tapping the prompt must let the play go on, which hides the cover.
        mediaView.findViewById(R.id.tv_use_data_traffic).performClick();
        assertEquals(View.GONE, layerRoot(R.id.iv_video_poster).getVisibility());
        assertTrue(mediaView.i());
    }
}
