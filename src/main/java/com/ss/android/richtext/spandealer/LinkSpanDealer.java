/*
 * Puts one TouchableSpan over the shown range of a Link in a Spannable. Links are first dropped if
 * their range is out of bounds, if they are of at or unknown type, or if they are external with an
 * unsupported id type or an empty link. Colors start from resource defaults and can be replaced by
 * resource ids from the options.
 */
package com.ss.android.richtext.spandealer;

import android.text.Spannable;

import com.ss.android.common.app.ApplicationBase;
import com.ss.android.richtext.IDefaultClickListener;
import com.ss.android.richtext.R;
import com.ss.android.richtext.link.TouchableSpan;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContentOptions;
import com.ss.android.richtext.model.RichTextDataConstants;

public class LinkSpanDealer implements ISpanDealer<Link> {
	
	@Override
	public void deal(Spannable spannable, Link linkBlock, IDefaultClickListener listener) {

        // Null options keep the default colors and default click.
        deal(spannable, linkBlock, null, listener);
	}

    @Override
    public void deal(Spannable spannable, Link linkBlock, RichContentOptions richContentOptions, IDefaultClickListener listener) {
        if (spannable == null || linkBlock == null)
            return;

        // For example, start 5 with shown length 4 needs a spannable of at least 9 chars;
        // otherwise setSpan would fail on the range.
        if (linkBlock.getShowedStart() < 0
                || linkBlock.getShowedStart() + linkBlock.getShowedLength() > spannable.length()) {
            return;
        }

        if(linkBlock.getType() == RichTextDataConstants.LINK_INT_TYPE_AT || linkBlock.getType() == RichTextDataConstants.LINK_INT_TYPE_UNKNOWN) {
            return;
        }

        // Only external links get the id-type and empty-link checks; tag links pass straight
        // through.
        if(linkBlock.getType() == RichTextDataConstants.LINK_INT_TYPE_EXTERNAL && (!RichTextDataConstants.isSupportedIdType(linkBlock.getId_type()) || linkBlock.getLink().isEmpty())){
            return;
        }

        //set default color
        int linkColor = ApplicationBase.getInstance().getContext().getResources().getColor(R.color.ssxinzi5);
        int pressedColor = ApplicationBase.getInstance().getContext().getResources().getColor(R.color.ssxinzi5_press);

        try {
            // A value above zero is taken as a color resource id; zero or below keeps the default.
            // If resolving fails, the colors already set stay, so the normal color may change
            // while the pressed color keeps its default.
            if(richContentOptions != null && richContentOptions.normalColor > 0) {
                linkColor = ApplicationBase.getInstance().getContext().getResources().getColor(richContentOptions.normalColor);
            }
            if(richContentOptions != null && richContentOptions.pressColor > 0) {
                pressedColor = ApplicationBase.getInstance().getContext().getResources().getColor(richContentOptions.pressColor);
            }
        } catch (Throwable t) {
        }

        // No callback is passed, so only the default listener or a later-added callback reacts to
        // clicks.
        TouchableSpan span = new TouchableSpan(linkBlock.getLink(), null, linkColor, pressedColor, true, richContentOptions, listener);
        // bindLink resets useDefaultClick to true, so the options override must come after it.
        span.bindLink(linkBlock);
        //Http link use default click
        span.setUseDefaultClick(richContentOptions != null?richContentOptions.useDefaultClick:true);
        // Zero length skips the span, but the check uses getLength while the range uses the shown
        // start and shown length.
        if(linkBlock.getLength() != 0) {
            spannable.setSpan(span, linkBlock.getShowedStart(), linkBlock.getShowedStart() + linkBlock.getShowedLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
