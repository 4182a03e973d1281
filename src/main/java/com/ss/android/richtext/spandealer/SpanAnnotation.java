package com.ss.android.richtext.spandealer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a list field of RichContent with the ISpanDealer class that turns its blocks into spans.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SpanAnnotation {
    Class<?> parserType();
}
