/*
 * Holds one process-wide MediaAttachmentList that the chooser's screens read and change through
 * getInstance. Each add and remove delegates to that list, so a duplicate path is silently ignored
 * and removal goes by path. Picks persist in the singleton until clearAttachments runs.
 */
package com.bytedance.mediachooser.selection;

import com.bytedance.mediachooser.album.AlbumHelper;
import com.bytedance.mediachooser.common.Attachment;
import com.bytedance.mediachooser.model.ImageAttachment;
import com.bytedance.mediachooser.model.MediaAttachmentList;
import com.bytedance.mediachooser.model.VideoAttachment;

/**
 * The selection shared by the chooser's screens while a chooser is open.
 */
public class AttachmentSelector {
    private static final AttachmentSelector INSTANCE = new AttachmentSelector();
    private final MediaAttachmentList selected = new MediaAttachmentList();

    public static AttachmentSelector getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, so changes made through it are seen by every screen that holds the
     * selector.
     */
    public MediaAttachmentList getMediaAttachmentList() {
        return selected;
    }

    public void addImageAttachment(AlbumHelper.ImageInfo info) {
        selected.add(ImageAttachment.createImageAttachment(info));
    }

    public void addVideoAttachment(VideoAttachment attachment) {
        selected.add(attachment);
    }

    public void addAttachment(Attachment attachment) {
        selected.add(attachment);
    }

    public void removeAttachment(Attachment attachment) {
        // Only the path is used, so an attachment object other than the one added still removes
        // the entry.
        selected.remove(attachment.getAttachmentPath());
    }

    public void removeAttachment(String path) {
        selected.remove(path);
    }

    public void clearAttachments() {
        selected.clear();
    }
}
