/*
 * Builds the Gson setup that decodes response bodies into objects and encodes objects into request
 * bodies. createDefault configures a GsonBuilder with its own adapters for primitives, their boxed
 * forms, String, collections and maps, and falls back to a plain Gson if any step throws. The
 * constructor then derives a TTCaijingReflectiveTypeAdapterFactory from that Gson's internals. The
 * first a overload swaps it in for Gson's reflective adapter when decoding, while the second a
 * overload always encodes with the Gson's own adapter.
 */
package com.bytedance.frameworks.baselib.network.converter;

import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.f;
import com.bytedance.retrofit2.q;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.BooleanTypeAdapter;
import com.google.gson.internal.bind.ByteTypeAdapter;
import com.google.gson.internal.bind.DoubleTypeAdapter;
import com.google.gson.internal.bind.FloatTypeAdapter;
import com.google.gson.internal.bind.IntegerTypeAdapter;
import com.google.gson.internal.bind.LongTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.ShortTypeAdapter;
import com.google.gson.internal.bind.StringTypeAdapter;
import com.google.gson.internal.bind.TTCaijingCollectionTypeAdapterFactory;
import com.google.gson.internal.bind.TTCaijingMapTypeAdapterFactory;
import com.google.gson.internal.bind.TTCaijingReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A converter factory which uses Gson to
 * convert JSON to a POJO.
 */
public class GsonConverterFactory extends f.a_2 {
    /**
     * Create an instance using a Gson instance with custom primitive, String, collection
     * and map adapters, falling back to a plain Gson instance if that setup fails.
     * Encoding to JSON and decoding from JSON (when no charset is specified by a
     * header) will use UTF-8.
     */
    public static GsonConverterFactory createDefault() {
        Gson gson;
        try {
            final GsonBuilder gsonBuilder = new GsonBuilder();

            // Each adapter is registered for both the boxed and the primitive class because Gson
            // looks adapters up by exact type, so an int field would not use an adapter registered
            // only for Integer.
            BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
            gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
            gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);

            IntegerTypeAdapter integerAdapter = new IntegerTypeAdapter();
            gsonBuilder.registerTypeAdapter(Integer.class, integerAdapter);
            gsonBuilder.registerTypeAdapter(int.class, integerAdapter);

            LongTypeAdapter longAdapter = new LongTypeAdapter();
            gsonBuilder.registerTypeAdapter(Long.class, longAdapter);
            gsonBuilder.registerTypeAdapter(long.class, longAdapter);

            DoubleTypeAdapter doubleAdapter = new DoubleTypeAdapter();
            gsonBuilder.registerTypeAdapter(Double.class, doubleAdapter);
            gsonBuilder.registerTypeAdapter(double.class, doubleAdapter);

            ShortTypeAdapter shortAdapter = new ShortTypeAdapter();
            gsonBuilder.registerTypeAdapter(Short.class, shortAdapter);
            gsonBuilder.registerTypeAdapter(short.class, shortAdapter);

            FloatTypeAdapter floatAdapter = new FloatTypeAdapter();
            gsonBuilder.registerTypeAdapter(Float.class, floatAdapter);
            gsonBuilder.registerTypeAdapter(float.class, floatAdapter);

            ByteTypeAdapter byteAdapter = new ByteTypeAdapter();
            gsonBuilder.registerTypeAdapter(Byte.class, byteAdapter);
            gsonBuilder.registerTypeAdapter(byte.class, byteAdapter);

            gsonBuilder.registerTypeAdapter(String.class, new StringTypeAdapter());

            // Reuse the builder's private instance creators for the collection and map factories.
            Map instanceCreators = (Map) ReflectionUtils.getFieldValue(gsonBuilder, "instanceCreators");
            // If ReflectionUtils cannot read that field, the Throwable skips the rest of this
            // block and the builder is discarded in favour of the fallback below.
            ConstructorConstructor constructorConstructor = new ConstructorConstructor(instanceCreators);

            // Registered factories are consulted before Gson's built-in ones, so these get the
            // first chance to supply adapters for the types they accept.
            gsonBuilder.registerTypeAdapterFactory(new TTCaijingCollectionTypeAdapterFactory(constructorConstructor));
            gsonBuilder.registerTypeAdapterFactory(new TTCaijingMapTypeAdapterFactory(constructorConstructor, false));
            gson = gsonBuilder.create();
        } catch (Throwable throwable) {
            // The plain Gson has none of the adapters above; the error is only printed, so
            // creating the factory still succeeds.
            gson = new com.google.gson.Gson();
            throwable.printStackTrace();
        }
        return withGson(gson);
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory withGson(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;
    /**
     * Stays null if the constructor's reflective setup fails, and a then keeps Gson's own
     * reflective adapter.
     */
    private TTCaijingReflectiveTypeAdapterFactory reflectiveFactory;

    private GsonConverterFactory(Gson gson) {
        // Rejecting null here makes withGson(null) fail at once rather than on the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;

        try {
            // Reads Gson's private constructorConstructor so the custom factory creates instances
            // with the same lookup as this Gson; naming is fixed to IDENTITY and exclusion to
            // Excluder.DEFAULT, not taken from the Gson's settings.
            ConstructorConstructor cc = (ConstructorConstructor) ReflectionUtils.getFieldValue(gson, "constructorConstructor");
            reflectiveFactory = new TTCaijingReflectiveTypeAdapterFactory(cc, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public f<com.bytedance.retrofit2.c.f, ?> a(Type type, Annotation[] annotations, q retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Replace Gson's default reflective adapter with the custom one when available.
        if (reflectiveFactory != null && adapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
            // Only an adapter Gson built reflectively is replaced; any other adapter found above,
            // including those registered in createDefault, is kept. A new adapter is requested
            // from the factory on every call.
            adapter = reflectiveFactory.create(gson, TypeToken.get(type));
        }
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public f<?, g> a(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, q retrofit) {
        // There is no reflective swap on the encoding side.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
