package com.bytedance.mediachooser.model;

/**
 * A picture found by the picture search, named by its small picture's address.
 */
public class IcImageAttachment extends ImageAttachment {
    public String small_img;
    public String medium_img;
    public boolean mIsSelect;

    public IcImageAttachment() {
        super(null);
    }

    @Override
    public String getAttachmentPath() {
        return small_img;
    }
}
