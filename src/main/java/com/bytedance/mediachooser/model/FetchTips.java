package com.bytedance.mediachooser.model;

/**
 * A tip for authors: its text, day and night icons and the link it opens.
 */
public class FetchTips {
    private String text;
    private String iconDayUrl;
    private String iconNightUrl;
    private String schema;

    public String getText() {
        return text;
    }

    public String getIconDayUrl() {
        return iconDayUrl;
    }

    public String getIconNightUrl() {
        return iconNightUrl;
    }

    public String getSchema() {
        return schema;
    }
}
