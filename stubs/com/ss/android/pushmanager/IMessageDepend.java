// Stands in for the maker's push SDK: what the host app supplies to it.
package com.ss.android.pushmanager;

import android.content.Context;
import android.util.Pair;

import com.ss.android.message.PushMessageHandler;
import com.ss.android.push.Triple;

import org.json.JSONObject;

public interface IMessageDepend {
    void initHook(Context context);

    String filterUrl(Context context, String url);

    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extra);

    Pair<String, String> getMiPushAppInfo();

    Pair<String, String> getMeizuPushAppInfo();

    Pair<String, String> getOppoPushAppInfo();

    Triple<String, String, String> getUmengPushAppInfo();

    int getExceptionStatus(Throwable th, String[] out);

    void sendMonitorEvent(Context context, String event, JSONObject data);

    PushMessageHandler getPushMessageHandler();

    void onClickNotPassThroughNotification(Context context, int type, String obj, int from, String extra);

    void reportEvent(String event, JSONObject data);
}
