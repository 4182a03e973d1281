/*
 * Serializes a value to UTF-8 JSON bytes using the adapter and Gson settings chosen by the
 * factory, and wraps them with a fixed application/json content type; b just delegates to convert.
 */
package com.bytedance.frameworks.baselib.network.converter;

import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.f;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Convert an object to JSON bytes.
 */
public final class GsonRequestBodyConverter<T> implements f<T, g> {
    private static final Charset utf8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public g b(T value) throws IOException {
        return convert(value);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public g convert(T value) throws IOException {
        // 1024 is only the starting capacity; the buffer grows for larger bodies.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        OutputStreamWriter writer = new OutputStreamWriter(baos, utf8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter's buffered characters into baos; without it
        // toByteArray could miss the end of the JSON.
        jsonWriter.close();

        return new com.bytedance.retrofit2.c.d("application/json; charset=UTF-8", baos.toByteArray());
    }
}
