// Stands in for the maker's emoji SDK: no emoji images are bundled here, so texts stay as they are
// (a code like "[smile]" shows as its text) and no emoji is counted.
package com.ss.android.emoji.utils;

import android.content.Context;
import android.text.SpannableString;

public class EmojiUtils {
    public static SpannableString parseEmoji(Context context, CharSequence text, float textSize, boolean keepSpans) {
        return SpannableString.valueOf(text == null ? "" : text);
    }

    public static int countEmoji(Context context, CharSequence text) {
        return 0;
    }
}
