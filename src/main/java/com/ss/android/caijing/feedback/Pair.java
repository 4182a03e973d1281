/*
 * Holds two values as one. The constructor or create stores them in final fields, equals compares
 * them part by part through objectsEqual, and hashCode combines the parts' hashes. Every method
 * first asks PatchProxy, through the shared quickRedirect field, whether a replacement is set up
 * for it, and if so returns that replacement's result instead of running its own body.
 */
package com.ss.android.caijing.feedback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Immutable pair whose equals and hashCode accept null parts.
 */
public class Pair<F, S> {
    /**
     * Shared by all the PatchProxy checks in this class, static and instance methods alike.
     */
    public static ChangeQuickRedirect quickRedirect;
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, 9066, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, 9066, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (!(obj instanceof Pair)) {
            return false;
        } else {
            Pair other = (Pair) obj;
            // Example: ("a", null) equals ("a", null), because objectsEqual treats two nulls as
            // equal.
            if (!objectsEqual(other.first, this.first) || !objectsEqual(other.second, this.second)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Both null or the same reference gives true. Otherwise obj must be non-null and its equals
     * decides, so a null first argument against a non-null second gives false.
     */
    private static boolean objectsEqual(Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, null, quickRedirect, true, 9067, new Class[]{Object.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj, obj2}, null, quickRedirect, true, 9067, new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj == obj2 || (obj != null && obj.equals(obj2))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9068, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9068, new Class[0], Integer.TYPE)).intValue();
        }
        // A null part counts as hash 0, which matches objectsEqual treating two nulls as equal.
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            i = this.second.hashCode();
        }
        // XOR is symmetric: (a, b) and (b, a) hash alike, and a pair with two equal parts hashes
        // to 0.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9069, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9069, new Class[0], String.class);
        }
        // Example: create("a", null) prints "Pair{a null}".
        return "Pair{" + this.first + " " + this.second + "}";
    }

    /**
     * Does the same as the constructor, with the type arguments inferred from a and b.
     */
    public static <A, B> Pair<A, B> create(A a, B b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, quickRedirect, true, 9070, new Class[]{Object.class, Object.class}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{a, b}, null, quickRedirect, true, 9070, new Class[]{Object.class, Object.class}, Pair.class);
        }
        return new Pair<>(a, b);
    }
}
