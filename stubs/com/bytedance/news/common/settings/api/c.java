// Stands in for the maker's settings SDK: a settings request result (com.bytedance.news.common.settings.api.c).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class c {
    /** Success. */
    public boolean a;
    /** The settings. */
    public d b;
    /** Video info. */
    public JSONObject c;
    /** Context infos. */
    public String d;
}
