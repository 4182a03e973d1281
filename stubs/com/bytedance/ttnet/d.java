// Stands in for the maker's network SDK dependency interface: what the app supplies to the network layer
// (context, host names, location, shared preferences, monitor logging).
package com.bytedance.ttnet;

import android.content.Context;
import android.location.Address;

import org.json.JSONObject;

import java.util.Map;

public interface d {
    Context a();

    void a(Context context, String s, String s1, JSONObject jsonObject);

    boolean b();

    String f();

    void a(Context context, JSONObject jsonObject);

    Address a(Context context);

    String a(int i, String str) throws Exception;

    String e();

    String d();

    int a(Throwable th, String[] strArr);

    void a(String str, JSONObject jSONObject);

    String h();

    int a(Context context, String str, int i);

    String a(Context context, String str, String str2);

    void a(Context context, Map<String, ?> map);

    String[] c();

    Map<String, String> g();
}
