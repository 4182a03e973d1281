/*
 * A Robolectric test of TTRichTextView.setText with a RichContent. The external link (type 3,
 * id_type 0) over 4..18 must get one TouchableSpan plus a MultiLineCenterSSImageSpan on its first
 * four characters, while the displayed string stays as given. The second link lies inside the
 * first and must get no span. A click must hand the first link's URL to the default click
 * listener.
 */
package com.ss.android.richtext;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.view.View;

import com.ss.android.richtext.link.TouchableSpan;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContent;
import com.ss.android.richtext.ui.MultiLineCenterSSImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTRichTextViewTest {
    @Test
    public void anExternalLinkShowsTheIconAndOpensThroughTheDefaultClick() {
        final List<String> opened = new ArrayList<>();
        TTRichTextView view = new TTRichTextView(RuntimeEnvironment.getApplication());
        // "iconthe report" is the link: the marker carries the icon, the words the click.
        RichContent content = new RichContent("{\"links\":["
                + "{\"start\":4,\"length\":14,\"link\":\"https://news.example/r\",\"type\":3,\"id_type\":0},"
                + "{\"start\":10,\"length\":4,\"link\":\"https://news.example/x\",\"type\":3,\"id_type\":0}]}");
        // In "See iconthe report now", 4+14 ends at 18 and covers "iconthe report", while 10+4
        // covers "e re" inside it.
        view.setText("See iconthe report now", content, new IDefaultClickListener() {
            @Override
            public void defaultClick(View v, Link link, String text) {
                opened.add(text);
            }
        });

        Spanned shown = (Spanned) view.getText();
        // The icon span lies over existing characters and replaces none, so the shown string
        // equals the input.
        assertEquals("See iconthe report now", shown.toString());
        TouchableSpan[] links = shown.getSpans(0, shown.length(), TouchableSpan.class);
        // the second link overlaps the first, so it stays plain text
        assertEquals(1, links.length);
        assertEquals(4, shown.getSpanStart(links[0]));
        assertEquals(18, shown.getSpanEnd(links[0]));
        MultiLineCenterSSImageSpan[] icons = shown.getSpans(0, shown.length(), MultiLineCenterSSImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(4, shown.getSpanStart(icons[0]));
        // The icon covers [4, 8), the four characters of the marker "icon".
        assertEquals(8, shown.getSpanEnd(icons[0]));

        links[0].onClick(view);
        // The text passed to defaultClick is the link's URL, not the clicked words.
        assertEquals("https://news.example/r", opened.get(0));
    }
}
