/*
 * Marker interface for app state listeners that declares no methods.
 */
package com.bytedance.article.baseapp.app.listener;

public interface AppStateListener {
}
