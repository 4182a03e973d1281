// Stand-in for Realm's io.realm.ProxyUtils: reads lists of plain values from JSON for the proxies.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProxyUtils {
    /** Fills a value list from the JSON array under name; a JSON null empties it. */
    static <E> void a(RealmList<E> list, JSONObject json, String name) throws JSONException {
        if (!json.has(name)) {
            return;
        }
        list.clear();
        if (json.isNull(name)) {
            return;
        }
        JSONArray array = json.getJSONArray(name);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.isNull(i) ? null : cast(list, array.get(i)));
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E cast(RealmList<E> list, Object value) {
        return (E) (value instanceof String ? value : String.valueOf(value));
    }

    /** Reads a JSON array of strings into a new unmanaged list; a JSON null gives null. */
    @SuppressWarnings("unchecked")
    static <E> RealmList<E> a(Class<E> elementClass, JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        RealmList<E> list = new RealmList<E>();
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                list.add(null);
            } else {
                list.add((E) reader.nextString());
            }
        }
        reader.endArray();
        return list;
    }
}
