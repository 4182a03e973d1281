/*
 * Decodes a response body into an object with the adapter chosen by the factory, reading the
 * body's stream in UTF-8 when value.a() is null and otherwise in the charset b_2.a derives from
 * it. If decoding throws a JsonSyntaxException, the failing field name is sent as a
 * server_api_error event and logged. The exception is then rethrown unchanged.
 */
package com.bytedance.frameworks.baselib.network.converter;

import android.util.Log;

import com.bytedance.retrofit2.f;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.ss.android.common.g.a_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Convert a JSON response body to an object.
 */
public final class GsonResponseBodyConverter<T> implements f<com.bytedance.retrofit2.c.f, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public T b(com.bytedance.retrofit2.c.f value) throws IOException {
        return readFrom(value);
    }

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T readFrom(com.bytedance.retrofit2.c.f value) throws IOException {
        String charset = value.a() != null ?
                           com.bytedance.retrofit2.c.b_2.a(value.a(), "UTF-8") : "UTF-8";
        InputStreamReader isr =
                new InputStreamReader(value.g_(), charset);

        JsonReader jsonReader = gson.newJsonReader(isr);
        try {
            return adapter.read(jsonReader);
        } catch (Exception e) {
            logJsonError(e);
            throw e;
        } finally {
            // The reader is closed on success and failure alike, and a close error is ignored so
            // it cannot replace the result or the original exception.
            try {
                isr.close();
            } catch (IOException ex) {
                //ignore
            }
        }
    }

    private void logJsonError(Exception e) {
        if (e instanceof JsonSyntaxException) {
            try {
                String message = e.getMessage();
                // Keep only the part after the last '.', which names the failing field.
                message = message.substring(message.lastIndexOf('.') + 1);
                // Example: a message ending in "path $.data.user_name" gives "user_name"; with no
                // '.', lastIndexOf returns -1 and the whole message is kept, while a null message
                // throws and is caught below.
                HashMap<String, String> extra = new HashMap<>();
                extra.put("error_field", message);
                com.ss.android.common.g.a_2.a(
                        "server_api_error",
                        new JSONObject(extra)
                );
                Log.e("gsonconverter", "param = " + message + " error!!!");
            } catch (Exception ex) {
                // Reporting errors are swallowed so that the decoding exception is what readFrom's
                // caller receives.
                ex.printStackTrace();
            }
        }
    }
}
