// Stands in for the maker's lenient Gson adapter for Boolean: takes true/false, a number (non-zero is
// true) or the strings "true"/"1"; null gives null.
package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        if (token == JsonToken.NUMBER) {
            return in.nextDouble() != 0d;
        }
        if (token == JsonToken.STRING) {
            String text = in.nextString().trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        in.skipValue();
        return null;
    }
}
