/*
 * Robolectric tests of RichContent's JSON parsing, sorting and serialising, and of
 * SpanDealerFactory putting TouchableSpans over a SpannableString for its links. A span's click
 * goes to the shared IDefaultClickListener, which records the link type and the text it receives.
 * When RichContentOptions turns the default click off, only listeners added to the span hear the
 * click.
 */
package com.ss.android.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.view.View;

import com.ss.android.richtext.link.TouchableSpan;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContent;
import com.ss.android.richtext.model.RichContentOptions;
import com.ss.android.richtext.spandealer.SpanDealerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichContentSpanTest {
    // "Read news here @bob #tag": an external link on "news", an at on "@bob", an external link of
    // an unsupported id type on "#tag".
    private static final String TEXT = "Read news here @bob #tag";
    private static final String JSON = "{\"links\":["
            + "{\"start\":15,\"length\":4,\"link\":\"sslocal://profile?uid=7\",\"type\":1,\"showedStart\":15},"
            + "{\"start\":5,\"length\":4,\"link\":\"https://news.example/a/1\",\"type\":3,\"id_type\":4,\"showedStart\":5},"
            + "{\"start\":20,\"length\":4,\"link\":\"https://news.example/t\",\"type\":3,\"id_type\":3,\"showedStart\":20}]}";

    private final List<String> clicks = new ArrayList<>();
    private final IDefaultClickListener listener = new IDefaultClickListener() {
        @Override
        public void defaultClick(View view, Link link, String text) {
            // The expected "3 ..." strings show that, for these spans, the text argument is the
            // link's URL.
            clicks.add(link.getType() + " " + text);
        }
    };

    @Test
    public void parsedLinksSortByStartAndSerializeOnlyExposedFields() {
        RichContent content = new RichContent(JSON);
        assertEquals(3, content.getLinks().size());
        // sort() reorders in place by start: 15, 5, 20 becomes 5, 15, 20.
        content.sort();
        assertEquals(5, content.getLinks().get(0).getStart());
        assertEquals(20, content.getLinks().get(2).getStart());

        String json = content.buildGsonStr();
        // showedStart is in the input but must not appear in the output of buildGsonStr. The
        // sorted order survives the round trip, so the first re-parsed link is still the news one.
        assertFalse(json.contains("showedStart"));
        assertEquals("https://news.example/a/1", new RichContent(json).getLinks().get(0).getLink());
    }

    @Test
    public void onlySupportedExternalLinksGetAClickableSpanOverTheirText() {
        SpannableString text = new SpannableString(TEXT);
        SpanDealerFactory.inst().dealSpans(text, new RichContent(JSON), listener);

        TouchableSpan[] spans = text.getSpans(0, text.length(), TouchableSpan.class);
        // Only one TouchableSpan: neither the type 1 link nor the id_type 3 link gets one.
        assertEquals(1, spans.length);
        assertEquals(5, text.getSpanStart(spans[0]));
        // The span covers start to start+length, that is [5, 9).
        assertEquals(9, text.getSpanEnd(spans[0]));

        // A null view is passed; the listener must get type 3 and the link's URL.
        spans[0].onClick(null);
        assertEquals(1, clicks.size());
        assertEquals("3 https://news.example/a/1", clicks.get(0));
    }

    @Test
    public void aLinkPastTheTextOrWithDefaultClickOffGetsNoDefaultClick() {
        SpannableString shortText = new SpannableString("Read");
        SpanDealerFactory.inst().dealSpans(shortText, new RichContent(JSON), listener);
        // "Read" has length 4 and every link starts at 5 or later, so none gets a span and nothing
        // throws.
        assertEquals(0, shortText.getSpans(0, shortText.length(), TouchableSpan.class).length);

        RichContentOptions options = new RichContentOptions();
        // With default click off, the span is still made, but its click must not reach the
        // IDefaultClickListener.
        options.useDefaultClick = false;
        SpannableString text = new SpannableString(TEXT);
        SpanDealerFactory.inst().dealSpans(text, new RichContent(JSON), options, listener);
        TouchableSpan span = text.getSpans(0, text.length(), TouchableSpan.class)[0];
        final List<String> own = new ArrayList<>();
        span.addSpanClickListener(new TouchableSpan.ITouchableSpanClick() {
            @Override
            public void onSpanClick(String url) {
                own.add(url);
            }
        });
        span.onClick(null);
        assertTrue(clicks.isEmpty());
        // The listener added to the span receives the link's URL instead.
        assertEquals("https://news.example/a/1", own.get(0));
    }
}
