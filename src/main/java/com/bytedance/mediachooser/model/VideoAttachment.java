/*
 * Holds a video's path and duration, both fixed at construction. It is Parcelable so it can travel
 * in an intent extra, as VideoPreviewActivity reads it under "video_attachment". Its path is the
 * identity that attachment lists use.
 */
package com.bytedance.mediachooser.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.mediachooser.album.AlbumHelper;
import com.bytedance.mediachooser.common.Attachment;

/**
 * A picked video with its duration in milliseconds.
 */
public class VideoAttachment extends Attachment implements Parcelable {
    private final String videoPath;
    private final long duration;

    public VideoAttachment(String videoPath, long duration) {
        this.videoPath = videoPath;
        this.duration = duration;
    }

    public static VideoAttachment createVideoAttachment(AlbumHelper.VideoInfo info) {
        return new VideoAttachment(info.getVideoPath(), info.getDuration());
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String getAttachmentPath() {
        return videoPath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, a string then a long, must match the read order in createFromParcel.
        // Otherwise the fields are read back wrongly.
        dest.writeString(videoPath);
        dest.writeLong(duration);
    }

    public static final Creator<VideoAttachment> CREATOR = new Creator<VideoAttachment>() {
        @Override
        public VideoAttachment createFromParcel(Parcel in) {
            return new VideoAttachment(in.readString(), in.readLong());
        }

        @Override
        public VideoAttachment[] newArray(int size) {
            return new VideoAttachment[size];
        }
    };
}
