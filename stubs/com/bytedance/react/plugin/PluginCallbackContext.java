// Stands in for the React plugin bridge's callback context (com.bytedance.react.plugin.PluginCallbackContext): the handle a plugin call answers through; the app base only passes it along in its events.
package com.bytedance.react.plugin;

public class PluginCallbackContext {
}
