/*
 * Plays the video passed as a parcelable "video_attachment" in a TextureVideoView. The done button
 * confirms it with RESULT_OK, and leaving the screen cancels.
 */
package com.bytedance.mediachooser.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.model.VideoAttachment;

/**
 * Plays the picked video ("video_attachment"); done confirms it with RESULT_OK, leaving cancels.
 */
public class VideoPreviewActivity extends Activity {
    private TextureVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediachooser_video_preview);
        videoView = (TextureVideoView) findViewById(R.id.preview_video);
        VideoAttachment video = getIntent().getParcelableExtra("video_attachment");
        // Without the extra nothing plays, yet done still returns RESULT_OK.
        if (video != null) {
            videoView.setVideoPath(video.getVideoPath());
            videoView.start();
        }
        findViewById(R.id.preview_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data intent is sent back; the caller already knows which video it passed.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
