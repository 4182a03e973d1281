/*
 * Holds what the image endpoints return: an error code and tip, a page of IcImageAttachment items,
 * and paging values such as offset, req_count and has_more.
 */
package com.bytedance.mediachooser.response;

import com.bytedance.mediachooser.model.IcImageAttachment;
import com.bytedance.utils.commonutils.keep.SerializableCompat;

import java.util.List;

public class WDIcImageResponse implements SerializableCompat {
    public String err_tips;
    public int err_no;
    public int req_count;
    public int offset;
    public List<IcImageAttachment> img_list;
    public boolean has_more;
    public String term;

    public int getErrorCode() {
        return err_no;
    }

    public String getErrorTips() {
        return err_tips;
    }
}
