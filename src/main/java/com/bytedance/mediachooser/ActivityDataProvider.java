package com.bytedance.mediachooser;

import org.json.JSONObject;

/**
 * An activity hosting the chooser that adds parameters to its events.
 */
public interface ActivityDataProvider {
    JSONObject getExtraJson();
}
