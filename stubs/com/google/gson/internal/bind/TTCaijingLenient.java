// Part of the stand-in for the maker's lenient Gson factories: reads with the adapter only when the JSON
// starts with the expected token, else skips the value and gives null.
package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TTCaijingLenient {
    private TTCaijingLenient() {
    }

    static <T> TypeAdapter<T> expecting(final TypeAdapter<T> adapter, final JsonToken start) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token != start) {
                    in.skipValue();
                    return null;
                }
                return adapter.read(in);
            }
        };
    }
}
