/*
 * Reads values from the app's default SharedPreferences: getMap decodes a stored string back into
 * a Map, getInt is a plain lookup, and both return a fallback when the context is null.
 */
package com.android.ttcjpayjsbridgesdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Map;

public class PreferenceStore {

    @SuppressWarnings("unchecked")
    public static Map<String, String> getMap(String preferencesKey, Context context) {
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        Map<String, String> map = null;
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // "NO" marks a missing key, so a stored value equal to "NO" is also treated as absent and
        // gives null.
        String preferencesVal = sharedPreferences.getString(preferencesKey, "NO");
        if (!"NO".equals(preferencesVal)) {
            try {
                // The stored string must be the NO_WRAP Base64 form of a Java-serialized Map; bad
                // Base64, a stream error or a non-Map object is printed and leaves map null.
                byte[] buffer = Base64.decode(preferencesVal, Base64.NO_WRAP);
                bis = new ByteArrayInputStream(buffer);
                ois = new ObjectInputStream(bis);
                map = (Map<String, String>) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public static int getInt(String preferencesKey, int defaultVal, Context context) {
        if (context == null) {
            return defaultVal;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(preferencesKey, defaultVal);
    }

}
