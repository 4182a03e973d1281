/*
 * Holds the settings for an image and video chooser, namely header and multi-select flags,
 * per-type and mixed selection limits, a mode number, and video duration and size bounds, and
 * carries them between Android components as a Parcelable. Instances come from Builder, which
 * copies its fields in through the setters, or are rebuilt from a Parcel by CREATOR. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.bytedance.mediachooser.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageChooserConfig implements Parcelable {
    private boolean showHeader = true;
    private boolean multiSelect = true;
    private int maxImageSelectCount = 9;
    private int maxVideoSelectCount = 1;

    private boolean isMixCountMode = false;

    private int mediaChooserMode = 1;

    //视频最长时间(毫秒)
    private int videoMaxDuration = 900000;
    private int videoMinDuration = 3000;
    //视频大小(字节)
    private int videoMaxLength = 262144000;

    //总数
    private int maxMixMediaSelectCount = 9;

    /**
     * No-argument constructor used by Builder.build, which then sets every field through the
     * setters.
     */
    protected ImageChooserConfig() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value. Booleans travel as one byte, with
     * non-zero meaning true.
     */
    protected ImageChooserConfig(Parcel in) {
        showHeader = in.readByte() != 0;
        multiSelect = in.readByte() != 0;
        maxImageSelectCount = in.readInt();
        maxVideoSelectCount = in.readInt();
        mediaChooserMode = in.readInt();
        videoMaxDuration = in.readInt();
        videoMinDuration = in.readInt();
        videoMaxLength = in.readInt();
        isMixCountMode = in.readByte() == 0 ? false : true;
        maxMixMediaSelectCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showHeader ? 1 : 0));
        dest.writeByte((byte) (multiSelect ? 1 : 0));
        dest.writeInt(maxImageSelectCount);
        dest.writeInt(maxVideoSelectCount);
        dest.writeInt(mediaChooserMode);
        dest.writeInt(videoMaxDuration);
        dest.writeInt(videoMinDuration);
        dest.writeInt(videoMaxLength);
        // isMixCountMode is written after videoMaxLength, not beside the other booleans, and must
        // be read back at that same point.
        dest.writeByte((byte) (isMixCountMode ? 1 : 0));
        dest.writeInt(maxMixMediaSelectCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getMaxImageSelectCount() {
        return maxImageSelectCount;
    }

    public void setMaxImageSelectCount(int maxImageSelectCount) {
        this.maxImageSelectCount = maxImageSelectCount;
    }

    public int getMaxVideoSelectCount() {
        return maxVideoSelectCount;
    }

    public void setMaxVideoSelectCount(int maxVideoSelectCount) {
        this.maxVideoSelectCount = maxVideoSelectCount;
    }

    public int getMediaChooserMode() {
        return mediaChooserMode;
    }

    public void setMediaChooserMode(int mediaChooserMode) {
        this.mediaChooserMode = mediaChooserMode;
    }

    /**
     * Sum of the per-type limits, for example 9 + 1 = 10 with the defaults; it is separate from
     * maxMixMediaSelectCount, which defaults to 9.
     */
    public int getMaxMediaSelectCount(){
        return maxImageSelectCount + maxVideoSelectCount;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }

    public int getVideoMaxLength() {
        return videoMaxLength;
    }

    public void setVideoMaxLength(int videoMaxLength) {
        this.videoMaxLength = videoMaxLength;
    }

    public int getVideoMinDuration() {
        return videoMinDuration;
    }

    public void setVideoMinDuration(int videoMinDuration) {
        this.videoMinDuration = videoMinDuration;
    }

    public boolean isMixCountMode() {
        return isMixCountMode;
    }

    public void setMixCountMode(boolean mixCountMode) {
        isMixCountMode = mixCountMode;
    }

    public int getMaxMixMediaSelectCount() {
        return maxMixMediaSelectCount;
    }

    public void setMaxMixMediaSelectCount(int maxMixMediaSelectCount) {
        this.maxMixMediaSelectCount = maxMixMediaSelectCount;
    }

    /**
     * Lets the platform rebuild instances through the Parcel constructor when unparcelling.
     */
    public static final Creator<ImageChooserConfig> CREATOR = new Creator<ImageChooserConfig>() {
        @Override
        public ImageChooserConfig createFromParcel(Parcel in) {
            return new ImageChooserConfig(in);
        }

        @Override
        public ImageChooserConfig[] newArray(int size) {
            return new ImageChooserConfig[size];
        }
    };

    /**
     * Only maxImageSelectCount can be changed here; every other field keeps the same default as
     * the config itself and is copied over in build.
     */
    public static class Builder {
        private boolean showHeader = true;
        private boolean multiSelect = true;
        private int maxImageSelectCount = 9;
        private int maxVideoSelectCount = 1;

        //默认模式
        private int mediaChooserMode = 1;

        /**
         * 900000 ms is 15 minutes.
         */
        private int videoMaxDuration = 900000;
        private int videoMinDuration = 3000;
        /**
         * 262144000 bytes is 250 MiB, the same default as the config's video size limit.
         */
        private int videoMaxLength = 262144000;

        private boolean isMixCountMode = false;

        private int maxMixMediaSelectCount = 9;

        /**
         * Private, so instances come only from newBuilder.
         */
        private Builder() {
        }

        public static Builder newBuilder(){
            return new Builder();
        }

        public Builder withMaxImageSelectCount(int maxImageSelectCount) {
            this.maxImageSelectCount = maxImageSelectCount;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several independent
         * instances.
         */
        public ImageChooserConfig build(){
            ImageChooserConfig config = new ImageChooserConfig();
            config.setShowHeader(showHeader);
            config.setMultiSelect(multiSelect);
            config.setMaxImageSelectCount(maxImageSelectCount);
            config.setMaxVideoSelectCount(maxVideoSelectCount);
            config.setMediaChooserMode(mediaChooserMode);
            config.setVideoMaxDuration(videoMaxDuration);
            config.setVideoMinDuration(videoMinDuration);
            config.setVideoMaxLength(videoMaxLength);
            config.setMixCountMode(isMixCountMode);
            config.setMaxMixMediaSelectCount(maxMixMediaSelectCount);
            return config;
        }
    }
}
