package com.bytedance.mediachooser.common;

import java.io.Serializable;

/**
 * One picked file: a picture or a video, named by its path.
 */
public abstract class Attachment implements Serializable {
    public abstract String getAttachmentPath();
}
