package com.bytedance.mediachooser.common;

import java.util.List;

/**
 * The attachments a chooser hands back, in the order they were picked.
 */
public interface IAttachmentList {
    int size();

    List<Attachment> getAllAttachments();
}
