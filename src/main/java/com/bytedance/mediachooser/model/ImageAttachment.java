/*
 * Wraps one picture path, fixed at construction, as an Attachment. Lists compare and remove
 * attachments by that path. The factory takes the path from an album ImageInfo's show path.
 */
package com.bytedance.mediachooser.model;

import com.bytedance.mediachooser.album.AlbumHelper;
import com.bytedance.mediachooser.common.Attachment;

/**
 * A picked picture.
 */
public class ImageAttachment extends Attachment {
    private final String imagePath;

    public ImageAttachment(String imagePath) {
        this.imagePath = imagePath;
    }

    public static ImageAttachment createImageAttachment(AlbumHelper.ImageInfo info) {
        return new ImageAttachment(info.getShowImagePath());
    }

    @Override
    public String getAttachmentPath() {
        return imagePath;
    }
}
