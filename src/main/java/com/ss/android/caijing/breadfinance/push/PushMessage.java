/*
 * Parses a push payload JSON object into public fields that start from fixed defaults and are
 * overwritten from matching keys when the object is non-null. The nested PushExtra parses a second
 * JSON document carried as a string inside the payload, so display flags are read separately from
 * the main fields.
 */
package com.ss.android.caijing.breadfinance.push;

import android.text.TextUtils;

import com.ss.android.common.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessage {
    /**
     * Key names the constructor reads; the other keys it reads are written as literal strings.
     */
    public static String titleKey = "title";
    public static String openUrlKey = "open_url";
    public static String contentKey = "content";
    public static String passThroughKey = "pass_through";
    public static String typeKey = "type";
    public static String idKey = "id";
    public static String groupIdKey = "group_id";
    public int messageId = 0;
    public long groupId = 0;
    public int passThrough = 1;
    public String content = "";
    public String title = "";
    public String imageUrl = "";
    public String openUrl = "";
    public String type = "";
    public int filter = 1;
    public int imageType = 0;
    public int lockType = 0;
    public String extraText = "";
    public int pingFlag = 0;
    public int alertType = 0;
    public boolean useLed = false;
    public boolean useSound;
    public boolean useVibrator;
    public boolean popDefaultNotify;
    public String extraInfo = "";
    /**
     * The payload object itself, kept by reference, or null when the constructor got null.
     */
    public JSONObject json;
    public boolean dismissed = false;
    public int priority = -1;
    public String channel = "";
    public PushExtra extra;

    /**
     * Reads stick and image-style flags from a JSON string; empty or unparsable input leaves every
     * field at 0 or false, because the JSONException is caught and only printed.
     */
    public static class PushExtra {
        public int stickTop = 0;
        public int imageStyle = 0;
        public boolean stickScreenTop = false;

        public PushExtra(String extraStr) {
            try {
                if (!TextUtils.isEmpty(extraStr)) {
                    JSONObject extraJson = new JSONObject(extraStr);
                    this.stickTop = extraJson.optInt("stick_top", 0);
                    this.imageStyle = extraJson.optInt("image_style", 0);
                    // Any positive integer counts as set: 1 or 2 gives true, while 0, a negative
                    // number or an absent key gives false.
                    this.stickScreenTop = extraJson.optInt("is_stick_screen_top", 0) > 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a null argument nothing is read, so every field keeps its default and extra stays null;
     * otherwise extra is always built, even from an empty extra_str.
     */
    public PushMessage(JSONObject messageJson) {
        if (messageJson != null) {
            this.json = messageJson;
            this.messageId = messageJson.optInt(idKey, 0);
            this.openUrl = messageJson.optString(openUrlKey);
            this.type = messageJson.optString(typeKey);
            this.groupId = messageJson.optLong(groupIdKey);
            this.content = messageJson.optString(contentKey);
            // Payloads that carry the body under text instead of content still fill content, e.g.
            // {"text":"hi"} yields content "hi", because optString returns an empty string for the
            // missing content key.
            if (TextUtils.isEmpty(this.content)) {
                this.content = messageJson.optString("text");
            }
            this.title = messageJson.optString(titleKey);
            this.imageUrl = messageJson.optString("image_url");
            this.imageType = messageJson.optInt("image_type", 0);
            this.lockType = messageJson.optInt("lock_type", 0);
            // An absent pass_through or filter gives 1, the same as the field initializers, not 0.
            this.passThrough = messageJson.optInt(passThroughKey, 1);
            this.filter = messageJson.optInt("filter", 1);
            this.pingFlag = messageJson.optInt("is_ping", 0);
            this.alertType = messageJson.optInt("alert_type", 0);
            this.extra = new PushExtra(messageJson.optString("extra_str"));
            this.useLed = JsonUtils.optBoolean(messageJson, "use_led", false);
            this.useSound = JsonUtils.optBoolean(messageJson, "sound", false);
            this.useVibrator = JsonUtils.optBoolean(messageJson, "use_vibrator", false);
            this.popDefaultNotify = JsonUtils.optBoolean(messageJson, "pop_def_notify", false);
        }
    }

    public boolean isDismissed() {
        return this.dismissed;
    }
}
