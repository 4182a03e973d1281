/*
 * Returns the greater of two comparable values; when they compare equal, the first argument a is
 * returned.
 */
@file:JvmName("c")
@file:JvmMultifileClass

package kotlin.a

public fun <T : Comparable<T>> b(a: T, b: T): T {
    return if (a >= b) a else b
}
