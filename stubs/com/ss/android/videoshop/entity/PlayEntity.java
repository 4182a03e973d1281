// Stands in for the video player SDK's play entity (com.ss.android.videoshop.entity.PlayEntity).
package com.ss.android.videoshop.entity;

import com.ss.android.videoshop.e.b_2;

/**
 * Holds a video id and a business model, both null until set.
 */
public class PlayEntity extends b_2 {
    private String videoId;
    private Object businessModel;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public Object getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(Object businessModel) {
        this.businessModel = businessModel;
    }
}
