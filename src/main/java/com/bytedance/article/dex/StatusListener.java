/*
 * Callback that receives a single integer status code.
 */
package com.bytedance.article.dex;

public interface StatusListener {
    void onStatus(int statusCode);
}
