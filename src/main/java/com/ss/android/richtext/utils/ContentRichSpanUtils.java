package com.ss.android.richtext.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.ss.android.common.app.ApplicationBase;
import com.ss.android.richtext.R;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContent;
import com.ss.android.richtext.model.RichTextDataConstants;
import com.ss.android.richtext.ui.MultiLineCenterSSImageSpan;

/**
 * Turns a text and its links into the text shown: an external link is shown, with link type 2, as
 * the link icon (over the marker "icon") followed by its words; each link records where it now
 * starts and what it shows, so spans can be laid over it.
 */
public class ContentRichSpanUtils {
    /** The placeholder the icon is drawn over; texts from the server may carry it already. */
    public static final String LINK_ICON_MARKER = "icon";
    /** Link type that shows external links with the icon. */
    public static final int LINK_TYPE_ICON = 2;

    /** The marker with the link icon over it, then the text; other link types give the text alone. */
    public static CharSequence getUrlLinkSpan(String text, int linkType) {
        if (linkType != LINK_TYPE_ICON) {
            return text;
        }
        SpannableString span = new SpannableString(LINK_ICON_MARKER + text);
        Context context = ApplicationBase.getAppContext();
        if (context != null) {
            Drawable icon = context.getResources().getDrawable(R.drawable.richtext_link_icon);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            int margin = (int) (2 * context.getResources().getDisplayMetrics().density);
            span.setSpan(new MultiLineCenterSSImageSpan(icon, margin, margin), 0, LINK_ICON_MARKER.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Links are taken in order of start. A link that overlaps the one before it or falls outside
     * the text keeps its words as plain text and gets a showed start of -1, so no span is laid.
     */
    public static CharSequence convertToShow(CharSequence text, RichContent richContent, int linkType) {
        if (text == null) {
            text = "";
        }
        if (richContent == null || richContent.isEmpty()) {
            return text;
        }
        richContent.sort();
        SpannableStringBuilder shown = new SpannableStringBuilder();
        int cursor = 0;
        for (Link link : richContent.getLinks()) {
            int start = link.getStart();
            int end = start + link.getLength();
            if (start < cursor || link.getLength() <= 0 || end > text.length()) {
                link.setShowedStart(-1);
                continue;
            }
            shown.append(text.subSequence(cursor, start));
            CharSequence origin = text.subSequence(start, end);
            CharSequence linkText = origin;
            if (link.getType() == RichTextDataConstants.LINK_INT_TYPE_EXTERNAL) {
                String words = origin.toString();
                if (words.startsWith(LINK_ICON_MARKER)) {
                    words = words.substring(LINK_ICON_MARKER.length());
                }
                linkText = getUrlLinkSpan(words, linkType);
            }
            link.setOriginText(origin);
            link.setShowedText(linkText);
            link.setShowedStart(shown.length());
            shown.append(linkText);
            cursor = end;
        }
        shown.append(text.subSequence(cursor, text.length()));
        return shown;
    }
}
