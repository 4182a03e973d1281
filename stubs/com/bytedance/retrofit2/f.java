// Stands in for the maker's HTTP client converter: b(value) converts; f.a_2 is the converter factory.
package com.bytedance.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface f<F, T> {
    T b(F value) throws IOException;

    abstract class a_2 {
        /** Response body converter, or null when this factory does not handle the type. */
        public f<com.bytedance.retrofit2.c.f, ?> a(Type type, Annotation[] annotations, q retrofit) {
            return null;
        }

        /** Request body converter, or null when this factory does not handle the type. */
        public f<?, com.bytedance.retrofit2.c.g> a(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, q retrofit) {
            return null;
        }
    }
}
