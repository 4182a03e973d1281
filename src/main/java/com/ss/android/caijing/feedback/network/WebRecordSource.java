/*
 * Supplies recorded web data: HTML page text and lists of redirect URLs, each keyed by page.
 */
package com.ss.android.caijing.feedback.network;

import java.util.List;
import java.util.Map;

public interface WebRecordSource {
    Map<String, String> getHtmlPages();

    Map<String, List<String>> getRedirectUrls();
}
