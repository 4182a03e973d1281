/*
 * Keeps Attachments in pick order, with identity decided by getAttachmentPath. add and remove both
 * find entries by a linear, null-aware path scan, so a path is never held twice. The getters hand
 * out copies of the list or split it by type into serializable picture and video lists, both still
 * in pick order.
 */
package com.bytedance.mediachooser.model;

import com.bytedance.mediachooser.common.Attachment;
import com.bytedance.mediachooser.common.IAttachmentList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures and videos in the order they were picked, at most once per path.
 */
public class MediaAttachmentList implements IAttachmentList, Serializable {
    /**
     * Invariant: no two entries share a path, and a null path counts as one path.
     */
    private final List<Attachment> attachments = new ArrayList<>();

    public static MediaAttachmentList createFromVideoAttachment(VideoAttachment attachment) {
        MediaAttachmentList list = new MediaAttachmentList();
        list.add(attachment);
        return list;
    }

    /** False, and nothing changes, when the path is already in the list. */
    public boolean add(Attachment attachment) {
        // A second attachment whose path is null is also rejected, because indexOf matches null to
        // null.
        if (attachment == null || indexOf(attachment.getAttachmentPath()) >= 0) {
            return false;
        }
        attachments.add(attachment);
        return true;
    }

    public boolean remove(String path) {
        // Removal goes by path, so any attachment with an equal path is removed, whatever its
        // type.
        int index = indexOf(path);
        if (index < 0) {
            return false;
        }
        attachments.remove(index);
        return true;
    }

    public void clear() {
        attachments.clear();
    }

    /**
     * Runs in O(n) per call; equality is String.equals, with null equal only to null.
     */
    private int indexOf(String path) {
        for (int i = 0; i < attachments.size(); i++) {
            String p = attachments.get(i).getAttachmentPath();
            if (p == null ? path == null : p.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return attachments.size();
    }

    @Override
    public List<Attachment> getAllAttachments() {
        // A new list each call, so callers cannot change the order or contents through it. The
        // attachment objects themselves are shared.
        return new ArrayList<>(attachments);
    }

    public List<Attachment> getMediaAttachments() {
        return getAllAttachments();
    }

    public ImageAttachmentList getImageAttachmentList() {
        ImageAttachmentList images = new ImageAttachmentList();
        for (Attachment a : attachments) {
            // IcImageAttachment extends ImageAttachment, so search pictures land in the picture
            // list too.
            if (a instanceof ImageAttachment) {
                images.add((ImageAttachment) a);
            }
        }
        return images;
    }

    public VideoAttachmentList getVideoAttachmentList() {
        VideoAttachmentList videos = new VideoAttachmentList();
        for (Attachment a : attachments) {
            if (a instanceof VideoAttachment) {
                videos.add((VideoAttachment) a);
            }
        }
        return videos;
    }

    /** The picked pictures. */
    public static class ImageAttachmentList implements Serializable {
        private final List<ImageAttachment> images = new ArrayList<>();

        /**
         * Package-private, so only the outer list fills it. The outer list has already removed
         * duplicate paths.
         */
        void add(ImageAttachment attachment) {
            images.add(attachment);
        }

        public int size() {
            return images.size();
        }

        public List<ImageAttachment> getImageAttachments() {
            // Returns the live inner list, not a copy.
            return images;
        }
    }

    /** The picked videos. */
    public static class VideoAttachmentList implements Serializable {
        private final List<VideoAttachment> videos = new ArrayList<>();

        void add(VideoAttachment attachment) {
            videos.add(attachment);
        }

        public int size() {
            return videos.size();
        }
    }
}
