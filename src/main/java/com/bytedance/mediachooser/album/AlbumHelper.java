/*
 * Queries the media store's external pictures and videos, drops rows whose path is null or whose
 * file no longer exists, and turns the rest into ImageInfo and VideoInfo records. BucketType
 * chooses which kinds to read and whether to limit them to one bucket, then merges and sorts the
 * results. The bucket lists group the same records by bucket id and can put an entry covering all
 * of them in front. Video checks against an ImageChooserConfig and duration formatting are
 * separate static helpers that work on single records.
 */
package com.bytedance.mediachooser.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.common.ImageChooserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device's pictures and videos from the media store, newest first, by album (bucket).
 * The ids 0x1000, 0x1001 and 0x1002 name the buckets of all media, all videos and all pictures.
 */
public class AlbumHelper {
    public static final int BUCKET_ID_MEDIA_ALL = 0x1000;
    public static final int BUCKET_ID_VIDEO_ALL = 0x1001;
    public static final int BUCKET_ID_IMAGE_ALL = 0x1002;

    /** Video types the upload takes. */
    private static final String[] SUPPORTED_VIDEO_TYPES = {"mp4", "3gp", "mov", "m4v"};

    public abstract static class MediaInfo {
        private String thumbImagePath;
        private long dateTaken;
        private boolean select;
        /**
         * Starts true, and nothing in this class sets it false.
         */
        private boolean valid = true;
        /**
         * Package-private so the query methods can fill it from the store's bucket id column and
         * buckets() can group by it.
         */
        int bucketId;

        public abstract String getShowImagePath();

        public String getThumbImagePath() {
            return thumbImagePath;
        }

        public void setDateTaken(long dateTaken) {
            this.dateTaken = dateTaken;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    public static class ImageInfo extends MediaInfo {
        private String imagePath;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public String getShowImagePath() {
            return imagePath;
        }
    }

    public static class VideoInfo extends MediaInfo {
        private String videoPath;
        private long duration;
        private long size;

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /** Milliseconds. */
        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setSize(long size) {
            this.size = size;
        }

        @Override
        public String getShowImagePath() {
            return videoPath;
        }
    }

    public static class BucketInfo {
        private final int id;
        private final String name;
        private int count;

        public BucketInfo(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    public enum BucketType {
        /**
         * The flags are, in order: read images, read videos, limit to one bucket. The *_ALL types
         * pass a null bucket id, so every bucket is read.
         */
        MEDIA_ALL(true, true, false), VIDEO_ALL(false, true, false), IMAGE_ALL(true, false, false),
        MEDIA(true, true, true), VIDEO(false, true, true), IMAGE(true, false, true);

        private final boolean images;
        private final boolean videos;
        private final boolean oneBucket;

        BucketType(boolean images, boolean videos, boolean oneBucket) {
            this.images = images;
            this.videos = videos;
            this.oneBucket = oneBucket;
        }

        /** The media of the bucket (or of all buckets for the *_ALL types), newest first. */
        public List<MediaInfo> getBucketData(Context context, int bucketId) {
            List<MediaInfo> result = new ArrayList<>();
            if (images) {
                // Only the one-bucket types box the int id. Null means no selection, so the store
                // returns the rows of every bucket.
                result.addAll(queryImages(context, oneBucket ? bucketId : null));
            }
            if (videos) {
                result.addAll(queryVideos(context, oneBucket ? bucketId : null));
            }
            // Each kind comes back already newest first, but merging two lists breaks that order,
            // so the combined list is sorted again. Comparing b before a gives descending order: a
            // date of 200 comes before 100.
            Collections.sort(result, new Comparator<MediaInfo>() {
                @Override
                public int compare(MediaInfo a, MediaInfo b) {
                    return Long.compare(b.dateTaken, a.dateTaken);
                }
            });
            return result;
        }
    }

    private static Cursor query(Context context, Uri uri, String[] columns, Integer bucketId) {
        ContentResolver resolver = context.getContentResolver();
        // The selection and its argument are built together. Without a bucket id both are null and
        // the whole table is read. With one, rows without a data path are excluded as well.
        String selection = bucketId == null ? null : MediaStore.MediaColumns.DATA + " IS NOT NULL AND bucket_id = ?";
        String[] args = bucketId == null ? null : new String[]{String.valueOf(bucketId)};
        try {
            // The store sorts each single-kind list newest first. A RuntimeException from the
            // provider becomes null, which the callers treat as no rows.
            return resolver.query(uri, columns, selection, args, "datetaken DESC");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<ImageInfo> queryImages(Context context, Integer bucketId) {
        List<ImageInfo> list = new ArrayList<>();
        Cursor c = query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_ID}, bucketId);
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                // Column indexes follow the projection: 0 is the path, 1 the date taken, 2 the
                // bucket id. Skipped rows can make the list shorter than the cursor.
                String path = c.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageInfo info = new ImageInfo();
                info.setImagePath(path);
                info.setDateTaken(c.getLong(1));
                info.bucketId = c.getInt(2);
                list.add(info);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            c.close();
        }
        return list;
    }

    private static List<VideoInfo> queryVideos(Context context, Integer bucketId) {
        List<VideoInfo> list = new ArrayList<>();
        Cursor c = query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.BUCKET_ID,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE}, bucketId);
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                VideoInfo info = new VideoInfo();
                info.setVideoPath(path);
                info.setDateTaken(c.getLong(1));
                info.bucketId = c.getInt(2);
                // Indexes 3 and 4 follow the projection's duration and size columns.
                info.setDuration(c.getLong(3));
                info.setSize(c.getLong(4));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The albums holding the given media; with withAll the bucket of everything comes first. */
    private static List<BucketInfo> buckets(Context context, List<? extends MediaInfo> media, boolean withAll, int allId, int allName) {
        // LinkedHashMap keeps buckets in the order their first item appears. For input sorted
        // newest first, the albums are ordered by their newest item: A at t=9, B at t=8 and A at
        // t=7 give A with 2, then B with 1.
        Map<Integer, BucketInfo> byId = new LinkedHashMap<>();
        for (MediaInfo m : media) {
            BucketInfo bucket = byId.get(m.bucketId);
            if (bucket == null) {
                // The bucket's name is the folder name of the first item met, or empty when the
                // path has no parent.
                File parent = new File(m.getShowImagePath()).getParentFile();
                bucket = new BucketInfo(m.bucketId, parent == null ? "" : parent.getName());
                byId.put(m.bucketId, bucket);
            }
            bucket.count++;
        }
        List<BucketInfo> result = new ArrayList<>();
        if (withAll) {
            BucketInfo all = new BucketInfo(allId, context.getString(allName));
            // The leading entry counts every input item, so its count equals the sum of the
            // per-bucket counts.
            all.count = media.size();
            result.add(all);
        }
        result.addAll(byId.values());
        return result;
    }

    public static List<BucketInfo> getMediaBuckets(Context context) {
        // Always puts the all-media entry first, because withAll is fixed to true here.
        return buckets(context, BucketType.MEDIA_ALL.getBucketData(context, BUCKET_ID_MEDIA_ALL), true,
                BUCKET_ID_MEDIA_ALL, R.string.album_bucket_title_media);
    }

    public static List<BucketInfo> getImageBuckets(Context context, boolean withAll) {
        // Album order follows the query's date order, newest first. withAll adds the all-images
        // entry in front.
        return buckets(context, queryImages(context, null), withAll, BUCKET_ID_IMAGE_ALL, R.string.album_bucket_title_image);
    }

    public static List<BucketInfo> getVideoBuckets(Context context, boolean withAll) {
        // Same shape as the image list, with the all-videos id and title.
        return buckets(context, queryVideos(context, null), withAll, BUCKET_ID_VIDEO_ALL, R.string.album_bucket_title_video);
    }

    /** "m:ss", for example 65000 ms gives "1:05". */
    public static String formatDuration(long durationMs) {
        // Rounds to the nearest second before splitting into minutes and seconds. 59600 ms gives
        // 60 s and so "1:00", while 59400 ms gives "0:59". Locale.US keeps the digits ASCII.
        long seconds = Math.round(durationMs / 1000.0);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Within the config's duration bounds (inclusive) and size limit. With showToast the reason a
     * video is refused is shown.
     */
    public static boolean isVideoValid(Context context, ImageChooserConfig config, VideoInfo video, boolean showToast) {
        // The checks stop at the first failure, so a video that is both too short and too large
        // reports only the short duration. 0 marks that no check failed. With bounds 3000 to
        // 60000, a 60000 ms video passes.
        int message = 0;
        if (video.getDuration() < config.getVideoMinDuration()) {
            message = R.string.album_upload_video_duration_too_short;
        } else if (video.getDuration() > config.getVideoMaxDuration()) {
            message = R.string.album_upload_video_duration_too_long;
        } else if (video.size > config.getVideoMaxLength()) {
            message = R.string.album_upload_video_size_too_large;
        }
        // A null context only suppresses the toast; the result is returned either way.
        if (message != 0 && showToast && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return message == 0;
    }

    /** By the file name's extension, in any case. */
    public static boolean isVideoTypeSupported(String path) {
        // A path without a dot has no extension and is refused.
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Only the text after the last dot counts, lowercased with Locale.US so the match does not
        // depend on the device locale. "clip.MOV" gives "mov" and is accepted, while "a.mp4.txt"
        // gives "txt" and is refused.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (String type : SUPPORTED_VIDEO_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
