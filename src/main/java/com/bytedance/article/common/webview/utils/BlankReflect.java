/*
 * Wraps one target and hands equality, hashing and text to it, so two wrappers are equal when
 * their targets are equal or both are null.
 */
package com.bytedance.article.common.webview.utils;

public class BlankReflect {

    private Object target;

    /**
     * This cast is unchecked, so choosing the wrong T raises ClassCastException where the caller
     * uses the result, not here.
     */
    public <T>T get() {
        return (T) target;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null target hashes to 0, the same as any other wrapper of null.
        return target == null ? 0 : target.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlankReflect) {
            Object other = ((BlankReflect)obj).get();
            return target == null ? other == null : target.equals(other);
        }
        return false;
    }

    @Override
    public String toString() {
        // Yields the text "null" when the target is null.
        return String.valueOf(target);
    }

    /**
     * @description: 反射报错异常
     */
    static class BlankReflectException extends RuntimeException {
        private static final long serialVersionUID = -2243843843843438438L;

        public BlankReflectException(String msg) {
            super(msg);
        }

        public BlankReflectException(String msg, Throwable cause) {
            super(msg, cause);
        }

        public BlankReflectException() {
            super();
        }

        public BlankReflectException(Throwable cause) {
            super(cause);
        }
    }
}
