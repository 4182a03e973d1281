package com.ss.android.caijing.feedback.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the feedback conversation: type 0 is the user's own feedback, any other type a
 * reply (2 is the server's default item). time is in seconds; links mark clickable ranges of the
 * content.
 */
public class FeedbackItem {
    public final long id;
    public int type;
    public String content;
    public long time;
    public String imageUrl;
    public int imageWidth;
    public int imageHeight;
    public List<FeedbackLink> links;

    public FeedbackItem(long id) {
        this.id = id;
    }

    public void parse(JSONObject json) {
        type = json.optInt("type", 0);
        content = json.optString("content", "");
        time = json.optLong("timestamp", 0);
        imageUrl = json.optString("image_url", "");
        imageWidth = json.optInt("image_width", 0);
        imageHeight = json.optInt("image_height", 0);
        links = parseLinks(json.optJSONArray("links"));
    }

    public static List<FeedbackLink> parseLinks(JSONArray array) {
        List<FeedbackLink> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject link = array.optJSONObject(i);
                if (link != null) {
                    list.add(new FeedbackLink(link.optString("url", ""), link.optInt("start", 0), link.optInt("length", 0)));
                }
            }
        }
        return list;
    }

    public static JSONArray linksToJson(List<FeedbackLink> links) {
        JSONArray array = new JSONArray();
        if (links != null) {
            for (FeedbackLink link : links) {
                try {
                    array.put(new JSONObject().put("url", link.url).put("start", link.start).put("length", link.length));
                } catch (JSONException ignored) {
                }
            }
        }
        return array;
    }

    /** A clickable range of the content: length characters from start open url. */
    public static class FeedbackLink {
        public final String url;
        public final int start;
        public final int length;

        public FeedbackLink(String url, int start, int length) {
            this.url = url;
            this.start = start;
            this.length = length;
        }
    }
}
