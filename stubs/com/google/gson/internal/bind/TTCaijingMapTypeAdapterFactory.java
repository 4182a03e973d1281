// Stands in for the maker's lenient Gson map factory: a map field whose JSON is not an object is skipped
// (null) instead of failing the whole answer.
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

public final class TTCaijingMapTypeAdapterFactory implements TypeAdapterFactory {
    private final MapTypeAdapterFactory delegate;

    public TTCaijingMapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeySerialization) {
        this.delegate = new MapTypeAdapterFactory(constructorConstructor, complexMapKeySerialization);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter<T> adapter = delegate.create(gson, typeToken);
        return adapter == null ? null : TTCaijingLenient.expecting(adapter, com.google.gson.stream.JsonToken.BEGIN_OBJECT);
    }
}
