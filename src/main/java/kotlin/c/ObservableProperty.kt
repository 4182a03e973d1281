package kotlin.c

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions on changes.
 *
 * @param a the initial value of the property.
 */
public abstract class b_2<T>(private var a: T) : ReadWriteProperty<Any?, T> {

    // Called before a change; returning false vetoes the new value.
    protected open fun a(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    // Called after the value has been changed.
    protected open fun b(property: KProperty<*>, oldValue: T, newValue: T) {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Reading the value calls neither callback.
        return a
    }

    /**
     * a runs first; if it returns false, neither the stored value nor b changes.
     */
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.a
        if (!a(property, oldValue, value)) {
            return
        }
        this.a = value
        // Runs only after the new value is stored, with both the old and new values.
        b(property, oldValue, value)
    }
}
