/*
 * Checks that WebResourceLoader maps a URL under a configured prefix to a file below
 * TTCJPayJsBridgeWebData in the external cache dir and serves it with a MIME type. The map value
 * names the subfolder after its semicolon. A path that climbs out of the base folder, a missing
 * file and a URL outside every prefix each give null.
 */
package com.android.ttcjpayjsbridgesdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebResourceLoaderTest {

    /**
     * Creates the parent folders first, then writes the single character "x", which the test reads
     * back as the first byte of the served data.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.write("x");
        }
    }

    @Test
    public void servesCachedFilesInsideTheBaseFolderOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getExternalCacheDir();
        write(new File(cache, "TTCJPayJsBridgeWebData/cashdesk/app.js"));
        write(new File(cache, "secret.txt"));
        Map<String, String> map = Collections.singletonMap("https://pay.test/static/", "v1;cashdesk/");
        WebResourceLoader loader = WebResourceLoader.getInstance();

        WebResourceResponse response = loader.shouldInterceptRequest(context, "https://pay.test/static/app.js", map);
        assertEquals("text/javascript", response.getMimeType());
        assertEquals('x', response.getData().read());

        // "../../" would climb from cashdesk past the base folder to secret.txt, which does exist,
        // so the null here comes from the folder check and not from a missing file.
        assertNull(loader.shouldInterceptRequest(context, "https://pay.test/static/../../secret.txt", map));
        assertNull(loader.shouldInterceptRequest(context, "https://pay.test/static/missing.js", map));
        assertNull(loader.shouldInterceptRequest(context, "https://other.test/app.js", map));
    }
}
