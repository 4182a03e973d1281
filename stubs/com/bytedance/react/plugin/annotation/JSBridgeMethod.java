// Stands in for the React plugin bridge's mark of a method web pages may call by name.
package com.bytedance.react.plugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSBridgeMethod {
    String value();

    String privilege() default "public";
}
